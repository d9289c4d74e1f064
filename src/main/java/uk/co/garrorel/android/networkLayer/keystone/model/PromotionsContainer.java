package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the promotions calls: {"promotions":[...]}. The list is null when the key is absent.
 */
public class PromotionsContainer {
    @SerializedName("promotions")
    private List<Promotion> mPromotions;

    public List<Promotion> getPromotions() {
        return mPromotions;
    }
}
