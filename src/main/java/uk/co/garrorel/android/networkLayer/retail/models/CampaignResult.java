/*
 * Gson model of a campaign response whose data array becomes a list of campaigns holding a
 * description, campaign and title.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignResult {
    @Expose
    @SerializedName("data")
    public List<Campaign> campaigns = new ArrayList<Campaign>();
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
     * Package-private, so code outside this package cannot refer to the element type.
     */
    class Campaign {
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("campaign")
        public String campaign;
        @Expose
        @SerializedName("title")
        public String title;
    }
}
