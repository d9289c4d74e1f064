/*
 * Models the card-login reply read by Gson: an errorCode/errorMessage/id envelope, a playercode
 * and a nested data object carrying a result code, message and authentication status. The plain
 * accessors and the chainable with* setters all read or write data, so each needs the reply to
 * have carried one. isSuccess judges success by data's result code, not by errorCode, and toString
 * renders the three data fields as a JSON-like string.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginWithCardResultData {
    /**
     * The result code that isSuccess treats as success; it is package-private, unlike the status
     * strings below.
     */
    static final int SUCCESS = 0;
    /**
     * Values for callers to compare against getAuthenticationStatus(); nothing in this class
     * checks them itself.
     */
    public static final String AUTHENTICATED = "AUTHENTICATED";
    public static final String BLOCKED = "BLOCKED";
    public static final String NOT_AUTHENTICATED = "NOT_AUTHENTICATED";
    public static final String NON_REGISTERED_CARD = "NON_REGISTERED_CARD";
    public static final String CLOSED_CARD = "CLOSED_CARD";

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("playercode")
    public String playercode;

    public String getResultMessage() {
        return data.resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
    }

    public LoginWithCardResultData withResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
        return this;
    }

    public int getResultCode() {
        return data.resultCode;
    }

    public void setResultCode(int resultCode) {
        data.resultCode = resultCode;
    }

    public LoginWithCardResultData withResultCode(int resultCode) {
        data.resultCode = resultCode;
        return this;
    }

    public String getAuthenticationStatus() {
        return data.authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        data.authenticationStatus = authenticationStatus;
    }

    public LoginWithCardResultData withAuthenticationStatus(String authenticationStatus) {
        data.authenticationStatus = authenticationStatus;
        return this;
    }

    /**
     * Compares data.resultCode with SUCCESS; a reply whose data lacked a resultCode key also
     * passes, because the int field stays 0.
     */
    public boolean isSuccess() {
        return data.resultCode == SUCCESS;
    }

    @Override
    public String toString() {
        // Null strings print as the text null inside the quotes, e.g.
        // {"resultMessage":"null",...}, while resultCode is left unquoted; a missing data object
        // makes this throw NullPointerException.
        String res = "{\"resultMessage\":\"%s\",\"resultCode\":%s,\"authenticationStatus\":\"%s\"}";
        return String.format(res, data.resultMessage, data.resultCode, data.authenticationStatus);
    }

    class Data {
        @Expose
        @SerializedName("authenticationStatus")
        public String authenticationStatus;
        @Expose
        @SerializedName("resultCode")
        public int resultCode;
        @Expose
        @SerializedName("resultMessage")
        public String resultMessage;

    }

}
