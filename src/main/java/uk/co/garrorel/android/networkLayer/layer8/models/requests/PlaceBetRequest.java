/*
 * Models the JSON body sent to placeBet: a betslip, a list of bets and a list of legs. The legs,
 * and each bet's leg references and lines, use BuildBetResponse types, so values returned by
 * buildBet can be copied straight into this request. The top level class, Bet, BetSlip, Stake and
 * SlipPlacement have no constructors and are filled through setters. Any object field left unset
 * is null and omitted by Gson by default, while int and double fields are always written.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.garrorel.android.networkLayer.layer8.models.responses.BuildBetResponse;

public class PlaceBetRequest {

    @SerializedName("betslip")
    private BetSlip mBetSlip;

    @SerializedName("bet")
    private List<Bet> mBets;

    /**
     * Typed as BuildBetResponse.Leg so the legs from a build response can be passed unchanged.
     */
    @SerializedName("leg")
    private List<BuildBetResponse.Leg> mLegs;

    public List<BuildBetResponse.Leg> getLegs() {
        return mLegs;
    }

    public void setLegs(List<BuildBetResponse.Leg> legs) {
        mLegs = legs;
    }

    public List<Bet> getBets() {
        return mBets;
    }

    public void setBets(List<Bet> bets) {
        mBets = bets;
    }

    public BetSlip getBetSlip() {
        return mBetSlip;
    }

    public void setBetSlip(BetSlip betSlip) {
        mBetSlip = betSlip;
    }

    /**
     * This and the CurrencyRef and CustomerRef classes below each serialise as {id: string}.
     */
    public static class ChannelRef {
        @SerializedName("id")
        private String mId;

        public ChannelRef(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }
    }

    public static class CurrencyRef {
        @SerializedName("id")
        private String mId;

        public CurrencyRef(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }
    }

    /**
     * documentId is a String here, so it is written as a JSON string such as "7", whereas Bet and
     * BetSlip write documentId as a number.
     */
    public static class BetRef {
        @SerializedName("documentId")
        private String mDocumentId;

        public BetRef(String documentId) {
            mDocumentId = documentId;
        }

        public String getDocumentId() {
            return mDocumentId;
        }

        public void setDocumentId(String documentId) {
            mDocumentId = documentId;
        }
    }

    /**
     * The key is the capitalised IPAddress; changing the annotation changes what the server
     * receives.
     */
    public static class SlipPlacement {
        @SerializedName("channelRef")
        private ChannelRef mChannelRef;
        @SerializedName("IPAddress")
        private String mIpAddress;

        public String getIpAddress() {
            return mIpAddress;
        }

        public void setIpAddress(String ipAddress) {
            mIpAddress = ipAddress;
        }

        public ChannelRef getChannelRef() {
            return mChannelRef;
        }

        public void setChannelRef(ChannelRef channelRef) {
            mChannelRef = channelRef;
        }
    }

    public static class CustomerRef {
        @SerializedName("id")
        private String mId;

        public CustomerRef(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }
    }

    /**
     * Shared by Bet and BetSlip; amount and stakePerLine are primitive doubles, so both are always
     * sent and an unset value goes out as 0.0.
     */
    public static class Stake {
        @SerializedName("amount")
        private double mAmount;
        @SerializedName("currencyRef")
        private CurrencyRef mCurrencyRef;
        @SerializedName("stakePerLine")
        private double mStakePerLine;

        public double getAmount() {
            return mAmount;
        }

        public void setAmount(double amount) {
            mAmount = amount;
        }

        public double getStakePerLine() {
            return mStakePerLine;
        }

        public void setStakePerLine(double stakePerLine) {
            mStakePerLine = stakePerLine;
        }

        public CurrencyRef getCurrencyRef() {
            return mCurrencyRef;
        }

        public void setCurrencyRef(CurrencyRef currencyRef) {
            mCurrencyRef = currencyRef;
        }
    }

    /**
     * legRef and lines reuse BuildBetResponse.Bet types, so a built bet's values can be copied in;
     * documentId is an int written as a number.
     */
    public static class Bet {
        @SerializedName("betTypeRef")
        private BetTypeRef mBetTypeRef;
        @SerializedName("documentId")
        private int mDocumentId;
        @SerializedName("legRef")
        private List<BuildBetResponse.Bet.LegRef> mLegRef;
        @SerializedName("lines")
        private BuildBetResponse.Bet.Lines mLines;
        @SerializedName("stake")
        private Stake mStake;

        public int getDocumentId() {
            return mDocumentId;
        }

        public BetTypeRef getBetTypeRef() {
            return mBetTypeRef;
        }

        public Stake getStake() {
            return mStake;
        }

        public BuildBetResponse.Bet.Lines getLines() {
            return mLines;
        }

        public List<BuildBetResponse.Bet.LegRef> getLegRef() {
            return mLegRef;
        }

        public void setDocumentId(int documentId) {
            mDocumentId = documentId;
        }

        public void setBetTypeRef(BetTypeRef betTypeRef) {
            mBetTypeRef = betTypeRef;
        }

        public void setStake(Stake stake) {
            mStake = stake;
        }

        public void setLines(BuildBetResponse.Bet.Lines lines) {
            mLines = lines;
        }

        public void setLegRef(List<BuildBetResponse.Bet.LegRef> legRef) {
            mLegRef = legRef;
        }

        /**
         * Has no setter, so the id is fixed once constructed.
         */
        public static class BetTypeRef {
            @SerializedName("id")
            private String mId;

            public BetTypeRef(String id) {
                mId = id;
            }

            public String getId() {
                return mId;
            }

        }
    }

    /**
     * Wraps the whole slip: betRef entries list bets by string documentId, and the slip carries
     * its own Stake object alongside any per bet stakes.
     */
    public static class BetSlip {
        @SerializedName("betRef")
        private List<BetRef> mBetRef;
        @SerializedName("clientUserAgent")
        private String mClientUserAgent;
        @SerializedName("customerRef")
        private CustomerRef mCustomerRef;
        /**
         * Primitive int, so it is always written, as 0 if never set.
         */
        @SerializedName("documentId")
        private int mDocumentId;
        /**
         * A String rather than a boolean, so whatever flag value the caller sets is sent verbatim.
         */
        @SerializedName("isAccountBet")
        private String mIsAccountBet;
        @SerializedName("slipPlacement")
        private SlipPlacement mSlipPlacement;
        @SerializedName("stake")
        private Stake mStake;

        public String getIsAccountBet() {
            return mIsAccountBet;
        }

        public void setIsAccountBet(String isAccountBet) {
            mIsAccountBet = isAccountBet;
        }

        public int getDocumentId() {
            return mDocumentId;
        }

        public void setDocumentId(int documentId) {
            mDocumentId = documentId;
        }

        public String getClientUserAgent() {
            return mClientUserAgent;
        }

        public void setClientUserAgent(String clientUserAgent) {
            mClientUserAgent = clientUserAgent;
        }

        public Stake getStake() {
            return mStake;
        }

        public void setStake(Stake stake) {
            mStake = stake;
        }

        public CustomerRef getCustomerRef() {
            return mCustomerRef;
        }

        public void setCustomerRef(CustomerRef customerRef) {
            mCustomerRef = customerRef;
        }

        public SlipPlacement getSlipPlacement() {
            return mSlipPlacement;
        }

        public void setSlipPlacement(SlipPlacement slipPlacement) {
            mSlipPlacement = slipPlacement;
        }

        public List<BetRef> getBetRef() {
            return mBetRef;
        }

        public void setBetRef(List<BetRef> betRef) {
            mBetRef = betRef;
        }
    }
}
