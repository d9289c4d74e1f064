/*
 * Plain Gson model for the player-details reply: the usual errorCode, errorMessage and id envelope
 * plus a data object of profile fields that callers read directly, as the class has no accessors
 * or logic.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


public class RequestPlayerDetailsResults {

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

    /**
     * Every field is public and mutable; a key missing from the JSON leaves a String null and a
     * boolean false.
     */
    public class Data {

        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("accountBusinessPhase")
        public String accountBusinessPhase;
        @Expose
        @SerializedName("cellPhone")
        public String cellPhone;
        @Expose
        @SerializedName("zip")
        public String zip;
        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("city")
        public String city;
        @Expose
        @SerializedName("activeIdToken")
        public String activeIdToken;
        /**
         * Dates are kept as the raw strings sent; nothing here parses them or checks their format.
         */
        @Expose
        @SerializedName("birthDate")
        public String birthDate;
        @Expose
        @SerializedName("firstName")
        public String firstName;
        /**
         * emailPromo and smsPromo bind to JSON booleans, while frozen and suspended stay strings,
         * so callers compare those as text.
         */
        @Expose
        @SerializedName("emailPromo")
        public boolean emailPromo;
        @Expose
        @SerializedName("frozen")
        public String frozen;
        @Expose
        @SerializedName("ageVerificationStatus")
        public String ageVerificationStatus;
        @Expose
        @SerializedName("countryCode")
        public String countryCode;
        @Expose
        @SerializedName("lastName")
        public String lastName;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("currency")
        public String currency;
        @Expose
        @SerializedName("username")
        public String username;
        @Expose
        @SerializedName("smsPromo")
        public boolean smsPromo;
        @Expose
        @SerializedName("signupDate")
        public String signupDate;
        @Expose
        @SerializedName("suspended")
        public String suspended;

    }

}
