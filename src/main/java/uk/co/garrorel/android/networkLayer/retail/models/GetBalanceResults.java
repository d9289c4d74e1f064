/*
 * Gson model of a balance response whose data holds four labelled balances, each with a label and
 * amount. getBalances collects them into one list in a fixed order for display or iteration.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetBalanceResults {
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

    /**
     * Builds a new list on each call, in the order running playable, OTC gaming, videobet gaming,
     * OTC withdrawable, which differs from the order the fields are declared. It throws
     * NullPointerException if data is null, and any balance missing from the JSON becomes a null
     * entry in the list.
     */
    public List<Data.Balance> getBalances() {
        ArrayList<Data.Balance> balances = new ArrayList<Data.Balance>();
        balances.add(data.runningPlayableBalance);
        balances.add(data.otcGamingBalance);
        balances.add(data.videobetGamingBalance);
        balances.add(data.otcWithdrawableBalance);
        return balances;
    }

    public class Data {
        @Expose
        @SerializedName("responseTimestamp")
        public String responseTimestamp;
        @Expose
        @SerializedName("messageId")
        public String messageId;
        @Expose
        @SerializedName("otc_gaming_balance")
        public Balance otcGamingBalance;
        @Expose
        @SerializedName("videobet_gaming_balance")
        public Balance videobetGamingBalance;
        @Expose
        @SerializedName("otc_withdrawable_balance")
        public Balance otcWithdrawableBalance;
        @Expose
        @SerializedName("running_playable_balance")
        public Balance runningPlayableBalance;

        public class Balance {
            @SerializedName("visibleLabel")
            public String visibleLabel;
            /**
             * A double, so the amount is held in binary floating point.
             */
            @SerializedName("amount")
            public double amount;
        }
    }
}
