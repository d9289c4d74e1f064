/*
 * Gson-mapped model of a single-bet reply: a version string and a response made of a model, a
 * request time and a return status. The model holds a token and a list of BetModel entries under
 * the JSON key "bet". Every level has public setters, so a reply can be assembled or altered in
 * code as well as parsed.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBetResponse {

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

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in
     * getBetResponse.new Response().
     */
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

            @SerializedName("token")
            private String mToken;

            /**
             * Filled from the JSON key "bet" (singular), and null when that key is absent.
             */
            @SerializedName("bet")
            private List<BetModel> mBet;

            public String getToken() {
                return mToken;
            }

            public void setToken(String token) {
                mToken = token;
            }

            public List<BetModel> getBet() {
                return mBet;
            }

            public void setBet(List<BetModel> bet) {
                mBet = bet;
            }
        }

        /**
         * Uses the same three JSON keys as GetBetsResponse.Response.ReturnStatus but is a separate
         * type, so the two cannot be assigned to each other; GetBetDetailsResponse uses the other
         * one.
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
