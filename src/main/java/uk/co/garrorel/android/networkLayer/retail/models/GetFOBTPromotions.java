/*
 * Gson model of a promotions response whose data carries an Error string and a list of FOBTData
 * entries. The accessors and isSuccess all go through data, so data must be non-null before any of
 * them is called.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFOBTPromotions {
    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;

    public List<FOBTData> getPromotions() {
        return data.promotions;
    }

    public void setPromotions(List<FOBTData> promotions) {
        this.data.promotions = promotions;
    }

    /**
     * TextUtils.isEmpty is true for null and "", so Error "" with promotions [] gives true, while
     * any non-empty Error gives false.
     */
    public boolean isSuccess() {
        return TextUtils.isEmpty(data.Error) && data.promotions != null;
    }

    public class Data {

        @Expose
        @SerializedName("Error")
        public String Error;
        @Expose
        @SerializedName("promotions")
        public List<FOBTData> promotions = new ArrayList<FOBTData>();
    }
}
