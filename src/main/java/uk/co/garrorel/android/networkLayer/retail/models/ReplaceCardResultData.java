/*
 * Models the card-replacement reply: envelope fields plus a data object with a result code,
 * message, new card number and card UID. The outer accessors and with* chain methods go through
 * data and need it present; the card number and UID are private to Data and appear only in its
 * toString, which the outer toString forwards to.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplaceCardResultData {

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

    public ReplaceCardResultData withResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
        return this;
    }

    public int getResultCode() {
        return data.resultCode;
    }

    public void setResultCode(int resultCode) {
        data.resultCode = resultCode;
    }

    public ReplaceCardResultData withResultCode(int resultCode) {
        data.resultCode = resultCode;
        return this;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when the reply had no data.
        return data.toString();
    }

    public class Data {
        @Expose
        @SerializedName("resultCode")
        private int resultCode;
        @Expose
        @SerializedName("resultMessage")
        private String resultMessage;
        @Expose
        @SerializedName("cardNo")
        private String cardNo;
        @Expose
        @SerializedName("cardUid")
        private String cardUid;


        @Override
        public String toString() {
            String res = "{\"resultMessage\":\"%s\",\"resultCode\":%s,\"cardNo\":\"%s\",\"cardUid\":\"%s\"}";
            // TextUtils.isEmpty treats null and empty alike, so both print as null in quotes, e.g.
            // cardNo "" gives "cardNo":"null"; resultCode is printed unquoted.
            return String.format(res, TextUtils.isEmpty(resultMessage) ? "null" : resultMessage, resultCode, TextUtils.isEmpty(cardNo) ? "null" : cardNo, TextUtils.isEmpty(cardUid) ? "null" : cardUid);
        }
    }
}
