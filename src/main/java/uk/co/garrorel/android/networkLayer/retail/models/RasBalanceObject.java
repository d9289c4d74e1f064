/*
 * Models the balance reply: an errorCode/errorMessage/id envelope around data holding a result
 * code, message and balance figures kept as strings. The outer getters and setters delegate to
 * data and throw NullPointerException if it is missing, while isSuccessful reads only errorCode.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RasBalanceObject {

    public static final String OTC_BETTING_BALANCE = "otcBettingBalance";
    public static final String OTC_WITHDRAWABLE_BALANCE = "otcWithdrawableBalance";
    public static final String TOTAL_ACCOUNT_BALANCE = "totalAccountBalance";
    public static final String OTC_MACHINE_FUNDS = "otcMachineFunds";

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

    /**
     * Boxes the primitive resultCode, so this never returns null and a missing key reads as 0;
     * setResultCode(null) throws on unboxing.
     */
    public Integer getResultCode() {
        return data.resultCode;
    }

    public void setResultCode(Integer resultCode) {
        data.resultCode = resultCode;
    }

    public String getTotalAccountBalance() {
        return data.totalAccountBalance;
    }

    public void setTotalAccountBalance(String totalAccountBalance) {
        data.totalAccountBalance = totalAccountBalance;
    }

    public String getOtcBettingBalance() {
        return data.otcBettingBalance;
    }

    public void setOtcBettingBalance(String otcBettingBalance) {
        data.otcBettingBalance = otcBettingBalance;
    }

    public String getOtcWithdrawableBalance() {
        return data.otcWithdrawableBalance;
    }

    public void setOtcWithdrawableBalance(String otcWithdrawableBalance) {
        data.otcWithdrawableBalance = otcWithdrawableBalance;
    }

    /**
     * Ignores data.resultCode, so a reply with errorCode 0 counts as successful even when its
     * result code is non-zero.
     */
    public boolean isSuccessful() {
        return errorCode == 0;
    }

    public class Data {
        @Expose
        @SerializedName("resultCode")
        public int resultCode;
        @Expose
        @SerializedName("resultMessage")
        public String resultMessage;
        /**
         * Balances stay exactly as the strings that were sent; no number parsing happens here.
         */
        @Expose
        @SerializedName("otcWithdrawableBalance")
        public String otcWithdrawableBalance;
        @Expose
        @SerializedName("totalAccountBalance")
        public String totalAccountBalance;
        @Expose
        @SerializedName("otcBettingBalance")
        public String otcBettingBalance;

    }
}
