package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One OTC promotion, an entry of Promotions. Dates stay as the strings sent.
 */
public class Promotion {

    @SerializedName("promotionCode")
    @Expose
    private String promotionCode;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;
    @SerializedName("value")
    @Expose
    private Value value;
    @SerializedName("campaignId")
    @Expose
    private String campaignId;
    @SerializedName("campaignName")
    @Expose
    private String campaignName;
    @SerializedName("campaignCreationDate")
    @Expose
    private String campaignCreationDate;
    @SerializedName("status")
    @Expose
    private String status;

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * The value in pence, as the raw string of the nested "value" object. Null when it is absent.
     */
    public String getValue() {
        return value != null ? value.getPence() : null;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignCreationDate() {
        return campaignCreationDate;
    }

    public String getStatus() {
        return status;
    }
}
