/*
 * Gson-mapped model of a bet-list reply: a version string and a response holding a model, a
 * request time and a return status. The model carries a list of BetModel summaries under
 * "betSummary" and a paging block that keeps only a token. The nested ReturnStatus is also the
 * status type of GetBetDetailsResponse, so editing it changes how both replies parse.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBetsResponse {

    @SerializedName("response")
    private Response mResponse;

    @SerializedName("version")
    private String mVersion;

    public Response getResponse() {
        return mResponse;
    }

    public void setResponse(Response response) {
        mResponse = response;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public class Response {

        @SerializedName("model")
        private Model mModel;

        /**
         * Raw text; nothing here parses it as a time.
         */
        @SerializedName("requestTime")
        private String mRequestTime;

        @SerializedName("returnStatus")
        private ReturnStatus mReturnStatus;

        public Model getModel() {
            return mModel;
        }

        public void setModel(Model model) {
            mModel = model;
        }

        public String getRequestTime() {
            return mRequestTime;
        }

        public void setRequestTime(String requestTime) {
            mRequestTime = requestTime;
        }

        public ReturnStatus getReturnStatus() {
            return mReturnStatus;
        }

        public void setReturnStatus(ReturnStatus returnStatus) {
            mReturnStatus = returnStatus;
        }

        public class Model {

            /**
             * Null when the paging key is absent, so getPaging().getToken() needs a null check
             * first.
             */
            @SerializedName("paging")
            private Paging mPaging;

            /**
             * Null, not an empty list, when "betSummary" is missing from the JSON.
             */
            @SerializedName("betSummary")
            private List<BetModel> mBetSummary;

            public Paging getPaging() {
                return mPaging;
            }

            public List<BetModel> getBetSummary() {
                return mBetSummary;
            }

            /**
             * Inner class of an inner class: building one by hand needs a Model instance, which in
             * turn needs a Response.
             */
            public class Paging {

                @SerializedName("token")
                private String mToken;

                public String getToken() {
                    return mToken;
                }
            }
        }

        /**
         * Also referenced from GetBetDetailsResponse.Response. Because it is a non-static inner
         * class of Response, an instance made in code needs a Response, as in response.new
         * ReturnStatus().
         */
        public class ReturnStatus {

            @SerializedName("code")
            private String mCode;

            @SerializedName("debug")
            private String mDebug;

            @SerializedName("message")
            private String mMessage;

            public String getMessage() {
                return mMessage;
            }

            public void setMessage(String message) {
                mMessage = message;
            }

            public String getCode() {
                return mCode;
            }

            public void setCode(String code) {
                mCode = code;
            }

            public String getDebug() {
                return mDebug;
            }

            public void setDebug(String debug) {
                mDebug = debug;
            }
        }
    }
}
