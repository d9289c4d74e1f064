package uk.co.garrorel.android.networkLayer.siteserve.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Drilldown reply: {"SSResponse":{"children":[{"event":{...}}, ...]}}.
 */
public class EventsOutcome {

    @SerializedName("SSResponse")
    @Expose
    private SSResponse sSResponse;

    public SSResponse getSSResponse() {
        return sSResponse;
    }

    public class SSResponse {
        /**
         * Starts as an empty list, so a reply without children gives an empty list.
         */
        @Expose
        private List<Child> children = new ArrayList<Child>();

        public List<Child> getChildren() {
            return children;
        }
    }

    /**
     * Null event when the child holds another kind of record.
     */
    public class Child {
        @Expose
        private Event event;

        public Event getEvent() {
            return event;
        }
    }
}
