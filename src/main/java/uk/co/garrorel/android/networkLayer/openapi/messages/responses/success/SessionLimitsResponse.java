package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Session limits reply 31049. Its data uses the key names of SetPlayerDepositLimitResponse.Data.
 */
public class SessionLimitsResponse extends AbstractResponse {
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public int getID() {
        return 31049;
    }

    public class Data {

        /**
         * Minutes. Boxed, so a missing key stays null.
         */
        @Expose
        private Integer sessionduration;

        public Integer getSessionduration() {
            return sessionduration;
        }
    }
}
