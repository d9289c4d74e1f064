/*
 * Models the reply to a promo-preference update, which returns the player's email and mobile with
 * their opt-in flags in a static nested Data exposed through read-only getters.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetPlayerPromoResult {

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

    public static class Data {

        @SerializedName("e_optin")
        private String mEOptin;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("m_optin")
        private String mMOptin;
        @SerializedName("mobile")
        private String mMobile;

        public String getMobile() {
            return mMobile;
        }


        public String getEmail() {
            return mEmail;
        }

        public String getMOptin() {
            return mMOptin;
        }

        public String getEOptin() {
            return mEOptin;
        }
    }
}
