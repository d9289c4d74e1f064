/*
 * Gson model for a reply holding Promotion objects under the key promotion; the getter returns
 * that list itself, or null when the key was absent.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Promotions {

    @SerializedName("promotion")
    @Expose
    private ArrayList<Promotion> promotions;

    public ArrayList<Promotion> getPromotion() {
        return promotions;
    }

    public void setPromotions(ArrayList<Promotion> promotions) {
        this.promotions = promotions;
    }

}
