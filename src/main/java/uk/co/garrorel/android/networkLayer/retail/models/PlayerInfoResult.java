/*
 * Models the player-info reply, whose data is a JSON array of records with card IDs, contact
 * details, codes and opt-in flags. The record class is private, so outside code reaches none of
 * its fields; the only value exposed is getPushFlag, derived from the first record's e_optin.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerInfoResult {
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
    public Data[] data;

    /**
     * True only when the array exists, its first record is non-null and that record's e_optin
     * equals Y in any case, e.g. "y" gives true; "N", null, an empty array or a missing data key
     * give false. Records after the first are ignored.
     */
    public boolean getPushFlag() {
        return data != null && data.length > 0 && data[0] != null && "Y".equalsIgnoreCase(data[0].eOptin);
    }

    private class Data {
        @Expose
        @SerializedName("VIP_ID")
        public String vipId;
        @Expose
        @SerializedName("CONNECT_CARDID")
        public String connectCard;
        @Expose
        @SerializedName("FOB_CARDID")
        public String fobCardId;
        @Expose
        @SerializedName("mobile")
        public String mobile;
        @Expose
        @SerializedName("MOBILE_VR_CODE")
        public String mobileVrCode;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("EMAIL_VR_CODE")
        public String emailVrCode;
        @Expose
        @SerializedName("m_optin")
        public String mOptin;
        @Expose
        @SerializedName("N_OPTIN")
        public String nOptin;
        @Expose
        @SerializedName("e_optin")
        public String eOptin;
        @Expose
        @SerializedName("CONNECTCODE")
        public String connectCode;
        @Expose
        @SerializedName("DCMS_ACCT_STATE")
        public String dcmsAcctState;
        @Expose
        @SerializedName("CONNECTUSERNAME")
        public String connectUserName;
        @Expose
        @SerializedName("FOB_UID")
        public String fobUId;
        @Expose
        @SerializedName("SHOPID")
        public String shopId;

    }
}
