/*
 * Gson fills this from the OTC promotions reply through the @Expose and @SerializedName fields:
 * data holds resultCode and a promotions wrapper, and getPromotions unwraps that wrapper to its
 * list.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OTC promotions response: data.resultCode and data.promotions.promotion[].
 */
public class GetOTCPromos {
    /**
     * Gson leaves this null when the reply has no data key, so getData then returns null.
     */
    @Expose
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        @Expose
        @SerializedName("resultCode")
        private int resultCode;
        @Expose
        @SerializedName("promotions")
        private Promotions promotions;

        public int getResultCode() {
            return resultCode;
        }

        /**
         * The list inside the "promotions" wrapper; promotions must be present.
         */
        public List<Promotion> getPromotions() {
            return promotions.getPromotion();
        }
    }
}
