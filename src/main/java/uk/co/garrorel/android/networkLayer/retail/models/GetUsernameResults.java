/*
 * Gson model of a get-username response, with the usual envelope and a data object holding the
 * username, a message id and a Token of registration details. The username, token and message-id
 * accessors read and write through data, so data must be present first. Only getErrorCode and
 * setErrorCode work on the outer object alone.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUsernameResults {
    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;

    public String getMessageId() {
        return data.messageId;
    }

    public void setMessageId(String messageId) {
        this.data.messageId = messageId;
    }

    /**
     * Returns the top-level int code, not the String errorCode inside Data.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Token getToken() {
        return data.token;
    }

    /**
     * Replaces the token on the existing data object and needs data to be non-null.
     */
    public void setToken(Token token) {
        this.data.token = token;
    }

    public String getUsername() {
        return data.username;
    }

    public void setUsername(String username) {
        this.data.username = username;
    }

    public class Data {

        @Expose
        @SerializedName("messageId")
        public String messageId;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("token")
        public Token token;
        /**
         * A String, separate from the outer int errorCode, so the two values can differ within one
         * response.
         */
        @Expose
        @SerializedName("errorCode")
        public String errorCode;
        @Expose
        @SerializedName("severity")
        public String severity;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("username")
        public String username;
    }

    /**
     * Inner class holding the token details, including the pin, as plain strings.
     */
    public class Token {

        @Expose
        @SerializedName("registrationDevice")
        public String registrationDevice;
        @Expose
        @SerializedName("registrationTime")
        public String registrationTime;
        @Expose
        @SerializedName("registrationVenue")
        public String registrationVenue;
        @Expose
        @SerializedName("printedTokenCode")
        public String printedTokenCode;
        @Expose
        @SerializedName("pin")
        public String pin;
        @Expose
        @SerializedName("tokenType")
        public String tokenType;
        @Expose
        @SerializedName("tokenCode")
        public String tokenCode;
        @Expose
        @SerializedName("status")
        public String status;
    }
}
