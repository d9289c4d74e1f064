/*
 * Models the upgrade reply: envelope fields plus data holding a message, a restriction flag and
 * the card number and UID. The outer accessors delegate to data and need it present; isSuccess
 * reads only errorCode.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeToMultiResult {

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

    public String getResultMessage() {
        return data.resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
    }

    /**
     * Boxes the primitive flag, so this never returns null and a missing key reads as false;
     * passing null to setIsRestricted throws on unboxing.
     */
    public Boolean getIsRestricted() {
        return data.isRestricted;
    }

    public void setIsRestricted(Boolean isRestricted) {
        data.isRestricted = isRestricted;
    }

    public String getCardNo() {
        return data.cardNo;
    }

    public void setCardNo(String cardNo) {
        data.cardNo = cardNo;
    }

    public String getCardUid() {
        return data.cardUid;
    }

    public void setCardUid(String cardUid) {
        data.cardUid = cardUid;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    /**
     * There is no resultCode here, so success can only be judged from errorCode.
     */
    public class Data {
        @Expose
        @SerializedName("resultMessage")
        public String resultMessage;
        @Expose
        @SerializedName("isRestricted")
        public boolean isRestricted;
        @Expose
        @SerializedName("cardNo")
        public String cardNo;
        @Expose
        @SerializedName("cardUid")
        public String cardUid;
    }
}
