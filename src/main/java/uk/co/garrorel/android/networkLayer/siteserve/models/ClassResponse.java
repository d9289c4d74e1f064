package uk.co.garrorel.android.networkLayer.siteserve.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the horse racing class call, a drilldown reply as EventsOutcome:
 * {"SSResponse":{"children":[{"class":{...}}, ...]}}.
 */
public class ClassResponse {

    @SerializedName("SSResponse")
    @Expose
    private SSResponse sSResponse;

    public SSResponse getSSResponse() {
        return sSResponse;
    }

    public class SSResponse {
        @Expose
        private List<Child> children = new ArrayList<Child>();

        public List<Child> getChildren() {
            return children;
        }
    }

    /**
     * Null class when the child holds another kind of record.
     */
    public class Child {
        @SerializedName("class")
        @Expose
        private Class classModel;

        public Class getClassModel() {
            return classModel;
        }
    }
}
