/*
 * Gson model of a card-information response: the usual errorCode, errorMessage and id envelope,
 * plus a data object of token and registration details.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInformationResult {

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * Null when the response has no data key, so callers should check it before reading the nested
     * fields.
     */
    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * Static nested, so it can be created without an enclosing CardInformationResult instance.
     */
    public static class Data {

        @Expose
        @SerializedName("messageId")
        public String messageId;
        @Expose
        @SerializedName("registrationVenue")
        public String registrationVenue;
        /**
         * All token and venue values are kept as plain strings, with no parsing or validation.
         */
        @Expose
        @SerializedName("printedTokenCode")
        public String printedTokenCode;
        @Expose
        @SerializedName("registrationDevice")
        public String registrationDevice;
        @Expose
        @SerializedName("lastLoginVenue")
        public String lastLoginVenue;
        @Expose
        @SerializedName("tokenType")
        public String tokenType;
        @Expose
        @SerializedName("username")
        public String username;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("tokenCode")
        public String tokenCode;

    }

}
