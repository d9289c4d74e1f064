/*
 * Models an account response in the common envelope of errorCode, errorMessage and id, with the
 * account details in a nested data object. Every accessor reads or writes that nested Data
 * instance, and the with-methods return this, so calls can be chained. The five-argument
 * constructor creates Data itself; after the no-arg constructor, data is null until Gson fills it
 * or it is assigned, so every accessor, toString and isValidResult need it to be non-null first.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountObject {

    /**
     * isValidResult compares the nested resultCode with this value; 51 and 34 are not checked
     * anywhere here.
     */
    public static final int SUCCESS_RESULT_CODE = 50;
    public static final int FAILURE_RESULT_CODE = 51;
    public static final int COUNTRY_ERROR_RESULT_CODE = 34;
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
     * Builds the nested Data directly, so an object made this way needs no JSON before its
     * accessors are used.
     */
    public AccountObject(String resultMessage, int resultCode, boolean isRestricted, String cardNo, String cardUid) {
        data = new Data();
        data.resultMessage = resultMessage;
        data.resultCode = resultCode;
        data.isRestricted = isRestricted;
        data.cardNo = cardNo;
        data.cardUid = cardUid;
    }

    public AccountObject() {

    }

    public String getResultMessage() {
        // The outer class can read Data's private fields, because Java lets an enclosing class
        // reach the private members of its inner classes.
        return data.resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
    }

    /**
     * Same effect as the setter, but it returns this, e.g. new
     * AccountObject(...).withCardNo("1").withResultCode(50).
     */
    public AccountObject withResultMessage(String resultMessage) {
        data.resultMessage = resultMessage;
        return this;
    }

    public int getResultCode() {
        return data.resultCode;
    }

    public void setResultCode(int resultCode) {
        data.resultCode = resultCode;
    }

    public AccountObject withResultCode(int resultCode) {
        data.resultCode = resultCode;
        return this;
    }

    public boolean isIsRestricted() {
        return data.isRestricted;
    }

    public void setIsRestricted(boolean isRestricted) {
        data.isRestricted = isRestricted;
    }

    public AccountObject withIsRestricted(boolean isRestricted) {
        data.isRestricted = isRestricted;
        return this;
    }

    public String getCardNo() {
        return data.cardNo;
    }

    public void setCardNo(String cardNo) {
        data.cardNo = cardNo;
    }

    public AccountObject withCardNo(String cardNo) {
        data.cardNo = cardNo;
        return this;
    }

    public String getCardUid() {
        return data.cardUid;
    }

    public void setCardUid(String cardUid) {
        data.cardUid = cardUid;
    }

    public AccountObject withCardUid(String cardUid) {
        data.cardUid = cardUid;
        return this;
    }

    @Override
    public String toString() {
        // Every value is written in quotes and the card keys are card_no and card_uid, not the
        // serialized names cardNo and cardUid; for example, resultCode 50 and isRestricted false
        // come out as "resultCode":"50","isRestricted":"false".
        String res = "{\"resultMessage\":\"%s\",\"resultCode\":\"%s\",\"isRestricted\":\"%s\",\"card_no\":\"%s\", \"card_uid\":\"%s\"}";
        return String.format(res, data.resultMessage, data.resultCode, data.isRestricted, data.cardNo, data.cardUid);
    }

    /**
     * Checks only the nested resultCode; the top-level errorCode plays no part.
     */
    public boolean isValidResult() {
        return data.resultCode == SUCCESS_RESULT_CODE;
    }

    /**
     * A non-static inner class, so each Data instance belongs to an AccountObject.
     */
    public class Data {
        @Expose
        @SerializedName("resultMessage")
        private String resultMessage;
        @Expose
        @SerializedName("resultCode")
        private int resultCode;
        @Expose
        @SerializedName("isRestricted")
        private boolean isRestricted;
        @Expose
        @SerializedName("cardNo")
        private String cardNo;
        @Expose
        @SerializedName("cardUid")
        private String cardUid;
    }
}
