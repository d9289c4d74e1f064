/*
 * Holds the upgrade-eligibility reply as Gson reads it: an envelope of errorCode, errorMessage and
 * id around a nested data object with a result code, message, eligibility and retry flags and a
 * reason. Every getter and setter on the outer class reads or writes through data, so each throws
 * NullPointerException when the reply carried no data object. The boxed Integer and Boolean
 * accessors wrap primitive fields, so the getters never return null and a null passed to a setter
 * fails on unboxing.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsEligibleForUpgradeResult {
    public String getResultMessage() {
        return data.resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
    }

    public Integer getResultCode() {
        return data.resultCode;
    }

    public void setResultCode(Integer resultCode) {
        data.resultCode = resultCode;
    }

    public Boolean getIsEligible() {
        return data.isEligible;
    }

    public void setIsEligible(Boolean isEligible) {
        data.isEligible = isEligible;
    }

    public Boolean getIsRetryAllowed() {
        return data.isRetryAllowed;
    }

    public void setIsRetryAllowed(Boolean isRetryAllowed) {
        data.isRetryAllowed = isRetryAllowed;
    }

    public String getReason() {
        return data.reason;
    }

    public void setReason(String reason) {
        data.reason = reason;
    }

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

    /**
     * Non-static inner class; a primitive field whose key is absent from the JSON keeps its
     * default of 0 or false.
     */
    public class Data {
        @Expose
        @SerializedName("resultCode")
        public int resultCode;
        @Expose
        @SerializedName("resultMessage")
        public String resultMessage;
        @Expose
        @SerializedName("isEligible")
        public boolean isEligible;
        @Expose
        @SerializedName("isRetryAllowed")
        public boolean isRetryAllowed;
        @Expose
        @SerializedName("reason")
        public String reason;


    }
}
