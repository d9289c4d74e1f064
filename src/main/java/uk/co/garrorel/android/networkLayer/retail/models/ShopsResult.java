package uk.co.garrorel.android.networkLayer.retail.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * All-shops response, decoded by the converter. Every shop value is kept as the string sent;
 * DbProvider parses the numbers when it stores them.
 */
public class ShopsResult {
    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("data")
    public List<Data> data = new ArrayList<Data>();

    public List<Data> getData() {
        return data;
    }

    public class Data {
        @Expose
        @SerializedName("shopNo")
        public String shopNo;
        @Expose
        @SerializedName("reg")
        public String reg;
        @Expose
        @SerializedName("area")
        public String area;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("postcode")
        public String postcode;
        @Expose
        @SerializedName("weekOpen")
        public String weekOpen;
        @Expose
        @SerializedName("weekClosed")
        public String weekClosed;
        @Expose
        @SerializedName("satOpen")
        public String satOpen;
        @Expose
        @SerializedName("satClosed")
        public String satClosed;
        @Expose
        @SerializedName("sunOpen")
        public String sunOpen;
        @Expose
        @SerializedName("sunClosed")
        public String sunClosed;
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
        @Expose
        @SerializedName("active")
        public String active;

        /**
         * A shop without a shop number cannot be stored, since the number is its key.
         */
        public boolean isNotEmpty() {
            return !TextUtils.isEmpty(shopNo);
        }
    }
}
