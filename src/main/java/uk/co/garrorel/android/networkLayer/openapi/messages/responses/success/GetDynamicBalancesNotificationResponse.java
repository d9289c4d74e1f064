/*
 * Response with identifier 31021 carrying a timestamp string and a list of balance items, each
 * pairing a balance-type string with a Balance of currency code and amount. Fields use m-prefixed
 * Java names mapped to plain JSON keys through @SerializedName, so renaming a field leaves the
 * wire format unchanged. Balance also has value equality over both strings. Its getAmount fills in
 * a two-digit fraction for whole amounts before returning.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class GetDynamicBalancesNotificationResponse extends AbstractResponse
{
    @Expose
    @SerializedName("data")
    private Data mData;

    public int getID()
    {
        return 31021;
    }

    public Data getData()
    {
        return mData;
    }

    /**
     * Both fields stay null if their keys are absent from the JSON, so getBalances can return null
     * rather than an empty list.
     */
    public class Data
    {
        @Expose
        @SerializedName("responseTimestamp")
        private String mResponseTimestamp;

        @Expose
        @SerializedName("balances")
        private List<BalanceItem> mBalances;

        public String getResponseTimestamp()
        {
            return mResponseTimestamp;
        }

        public List<BalanceItem> getBalances()
        {
            return mBalances;
        }
    }

    public class BalanceItem
    {
        @Expose
        @SerializedName("balance")
        private Balance mBalance;

        @Expose
        @SerializedName("balanceType")
        private String mBalanceType;

        public Balance getBalance()
        {
            return mBalance;
        }

        public String getBalanceType()
        {
            return mBalanceType;
        }
    }

    public class Balance
    {
        @Expose
        @SerializedName("currencyCode")
        private String mCurrencyCode;

        @Expose
        @SerializedName("amount")
        private String mAmount;

        /**
         * A no-argument constructor next to the two-argument one, so an empty Balance can be made
         * and filled through the setters.
         */
        public Balance() { }

        public Balance(String currencyCode, String amount)
        {
            mCurrencyCode = currencyCode;
            mAmount = amount;
        }

        public String getCurrencyCode()
        {
            return mCurrencyCode;
        }

        public void setCurrencyCode(String currencyCode)
        {
            mCurrencyCode = currencyCode;
        }

        /**
         * Rewrites the stored field on first read: "100" becomes "100.00" and stays so, while
         * "12.5" is returned unchanged. A null amount throws NullPointerException from contains.
         */
        public String getAmount()
        {
            if (!mAmount.contains("."))
                mAmount += ".00";
            return mAmount;
        }

        public void setAmount(String amount)
        {
            this.mAmount = amount;
        }

        /**
         * Compares the raw fields, so a Balance holding "100" differs from one holding "100.00"
         * until getAmount has been called on the first.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so only objects of exactly this class can be
            // equal.
            if (o == null || getClass() != o.getClass()) return false;

            Balance that = (Balance) o;

            if (mCurrencyCode != null ? !mCurrencyCode.equals(that.mCurrencyCode) : that.mCurrencyCode != null)
                return false;
            if (mAmount != null ? !mAmount.equals(that.mAmount) : that.mAmount != null)
                return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            int result = mCurrencyCode != null ? mCurrencyCode.hashCode() : 0;
            // Uses the usual multiply-by-31 combination; a null field contributes 0, matching the
            // null handling in equals.
            result = 31 * result + (mAmount != null ? mAmount.hashCode() : 0);
            return result;
        }
    }
}
