/*
 * Plain record for one promotion or voucher entry, with public fields and matching getters and
 * setters. Dates and bonusValue stay as the raw strings from the JSON, so any parsing is left to
 * the caller.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FOBTData {
    /**
     * Fields are public as well as having setters, so code can assign them directly without going
     * through the setters.
     */
    @Expose
    @SerializedName("bonusCode")
    public String bonusCode;
    /**
     * Dates are stored as received; no format is checked or converted.
     */
    @Expose
    @SerializedName("startDate")
    public String startDate;
    @Expose
    @SerializedName("endDate")
    public String endDate;
    @Expose
    @SerializedName("bonusDesc")
    public String bonusDesc;
    @Expose
    @SerializedName("bonusTitle")
    public String bonusTitle;
    @Expose
    @SerializedName("campaign")
    public String campaign;
    /**
     * A String, not a number, so the value keeps whatever text form the server sent.
     */
    @Expose
    @SerializedName("bonusValue")
    public String bonusValue;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here, such as null, a string, a
     * number or a map.
     */
    @Expose
    @SerializedName("redeemDate")
    public Object redeemDate;
    @Expose
    @SerializedName("imsPlayerCode")
    public String imsPlayerCode;
    @Expose
    @SerializedName("voucherType")
    public String voucherType;
    /**
     * Explicit public no-arg constructor; the fields stay null until deserialization or the
     * setters fill them.
     */
    public FOBTData() {
    }

    @SerializedName("bonuscode")
    public String getBonusCode() {
        return bonusCode;
    }

    /**
     * Writes the bonusCode field.
     */
    public void setBonuscode(String bonuscode) {
        this.bonusCode = bonuscode;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public void setBonusDesc(String bonusDesc) {
        this.bonusDesc = bonusDesc;
    }

    public String getBonusTitle() {
        return bonusTitle;
    }

    public void setBonusTitle(String bonusTitle) {
        this.bonusTitle = bonusTitle;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(String bonusValue) {
        this.bonusValue = bonusValue;
    }

    /**
     * Callers must check the runtime type of the value before using it.
     */
    public Object getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(Object redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getImsPlayerCode() {
        return imsPlayerCode;
    }

    public void setImsPlayerCode(String imsPlayerCode) {
        this.imsPlayerCode = imsPlayerCode;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

}
