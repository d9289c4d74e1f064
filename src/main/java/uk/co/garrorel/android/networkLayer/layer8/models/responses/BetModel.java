/*
 * Describes one bet record as Gson deserializes it from JSON, arranged as a tree. The top level
 * carries counts, stake, bet type, payout lists and tax figures. Each Leg holds a list of Parts,
 * and each Part holds Outcomes, Prices, Deductions and EachWayTerms, with an Outcome pointing on
 * to its Event, Market, Result and category objects. Only the top level has setters, so nested
 * values come only from Gson's reflective field writes. Absent keys leave objects and lists null
 * and numeric fields 0, so callers walking down the tree must null-check each level.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson creates this with the implicit no-argument constructor and matches keys by the
 * SerializedName strings. Renaming a Java field is harmless, but changing an annotation string
 * silently drops that value.
 */
public class BetModel {

    /**
     * The int and float fields default to 0 when their key is missing. A 0 from getNumSelns(),
     * getNumLines(), getId() or getTaxRate() therefore cannot be told apart from an absent key.
     */
    @SerializedName("numSelns")
    private int mNumSelns;
    @SerializedName("numLines")
    private int mNumLines;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("receipt")
    private String mReceipt;
    @SerializedName("numLegs")
    private int mNumLegs;
    @SerializedName("callId")
    private String mCallId;
    @SerializedName("date")
    private String mDate;
    @SerializedName("id")
    private int mId;
    /**
     * Stake and BetType are nested objects in the JSON. If the key is absent, getStake() and
     * getBetType() return null rather than an empty instance.
     */
    @SerializedName("stake")
    private Stake mStake;
    @SerializedName("source")
    private String mSource;
    @SerializedName("betType")
    private BetType mBetType;
    /**
     * settled, settledAt and paid are kept as Strings exactly as received, with no conversion to
     * boolean or date here.
     */
    @SerializedName("settled")
    private String mSettled;
    @SerializedName("settledAt")
    private String mSettledAt;
    /**
     * Each payout-style list wraps its numbers in objects shaped like {value: n}. For example,
     * potentialPayout [{value: 4.5}] gives getPotentialPayout().get(0).getValue() == 4.5f. An
     * absent key leaves the list null rather than empty.
     */
    @SerializedName("potentialPayout")
    private List<FloatValue> mPotentialPayout;
    @SerializedName("refund")
    private List<FloatValue> mRefund;
    @SerializedName("winnings")
    private List<FloatValue> mWinnings;
    @SerializedName("placedBy")
    private String mPlacedBy;
    /**
     * The async fields are independent Strings; nothing here ties asyncStatus to asyncDesc or
     * asyncOriginalStake.
     */
    @SerializedName("asyncDesc")
    private String mAsyncDesc;
    @SerializedName("bonus")
    private String mBonus;
    @SerializedName("numLinesWin")
    private int mNumLinesWin;
    @SerializedName("uniqueId")
    private String mUniqueId;
    @SerializedName("paid")
    private String mPaid;
    @SerializedName("asyncOriginalStake")
    private String mAsyncOriginalStake;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("asyncStatus")
    private String mAsyncStatus;
    /**
     * taxRate and tax are separate floats read from separate keys; nothing here derives one from
     * the other.
     */
    @SerializedName("taxRate")
    private float mTaxRate;
    @SerializedName("numLinesVoid")
    private int mNumLinesVoid;
    @SerializedName("settleInfo")
    private String mSettleInfo;
    /**
     * Legs are kept in JSON array order. Nothing checks that their count matches mNumLegs or that
     * legNo values are unique.
     */
    @SerializedName("leg")
    private List<Leg> mLeg;
    @SerializedName("tax")
    private float mTax;
    @SerializedName("taxType")
    private String mTaxType;

    /**
     * Prints only mId and mDate, so two models with equal id and date print the same even if every
     * other field differs. A model with no date key prints mDate='null'.
     */
    @Override
    public String toString() {
        return "BetModel{" +
                " mId=" + mId +
                ", mDate='" + mDate + '\'' +
                '}';
    }

    /**
     * Getters return the stored field itself. List getters hand back the same list Gson built, so
     * a caller that adds or removes entries changes this model.
     */
    public int getNumSelns() {
        return mNumSelns;
    }

    public int getNumLines() {
        return mNumLines;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getReceipt() {
        return mReceipt;
    }

    public int getNumLegs() {
        return mNumLegs;
    }

    public String getCallId() {
        return mCallId;
    }

    public String getDate() {
        return mDate;
    }

    public int getId() {
        return mId;
    }

    public Stake getStake() {
        return mStake;
    }

    public String getSource() {
        return mSource;
    }

    public BetType getBetType() {
        return mBetType;
    }

    public String getSettled() {
        return mSettled;
    }

    public String getSettledAt() {
        return mSettledAt;
    }

    public List<FloatValue> getPotentialPayout() {
        return mPotentialPayout;
    }

    public String getPlacedBy() {
        return mPlacedBy;
    }

    public String getAsyncDesc() {
        return mAsyncDesc;
    }

    public int getNumLinesWin() {
        return mNumLinesWin;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public String getPaid() {
        return mPaid;
    }

    public String getAsyncOriginalStake() {
        return mAsyncOriginalStake;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getAsyncStatus() {
        return mAsyncStatus;
    }

    public float getTaxRate() {
        return mTaxRate;
    }

    public int getNumLinesVoid() {
        return mNumLinesVoid;
    }

    public String getSettleInfo() {
        return mSettleInfo;
    }

    public List<Leg> getLeg() {
        return mLeg;
    }

    public float getTax() {
        return mTax;
    }

    public String getTaxType() {
        return mTaxType;
    }

    public String getBonus() {
        return mBonus;
    }

    public List<FloatValue> getRefund() {
        return mRefund;
    }

    public List<FloatValue> getWinnings() {
        return mWinnings;
    }

    /**
     * Setters assign directly without validation, so null lists or negative counts are accepted
     * and replace deserialized values.
     */
    public void setNumSelns(int numSelns) {
        mNumSelns = numSelns;
    }

    public void setNumLines(int numLines) {
        mNumLines = numLines;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setReceipt(String receipt) {
        mReceipt = receipt;
    }

    public void setNumLegs(int numLegs) {
        mNumLegs = numLegs;
    }

    public void setCallId(String callId) {
        mCallId = callId;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setStake(Stake stake) {
        mStake = stake;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setBetType(BetType betType) {
        mBetType = betType;
    }

    public void setSettled(String settled) {
        mSettled = settled;
    }

    public void setSettledAt(String settledAt) {
        mSettledAt = settledAt;
    }

    public void setPotentialPayout(List<FloatValue> potentialPayout) {
        mPotentialPayout = potentialPayout;
    }

    public void setRefund(List<FloatValue> refund) {
        mRefund = refund;
    }

    public void setWinnings(List<FloatValue> winnings) {
        mWinnings = winnings;
    }

    public void setPlacedBy(String placedBy) {
        mPlacedBy = placedBy;
    }

    public void setAsyncDesc(String asyncDesc) {
        mAsyncDesc = asyncDesc;
    }

    public void setNumLinesWin(int numLinesWin) {
        mNumLinesWin = numLinesWin;
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public void setPaid(String paid) {
        mPaid = paid;
    }

    public void setAsyncOriginalStake(String asyncOriginalStake) {
        mAsyncOriginalStake = asyncOriginalStake;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setAsyncStatus(String asyncStatus) {
        mAsyncStatus = asyncStatus;
    }

    public void setTaxRate(float taxRate) {
        mTaxRate = taxRate;
    }

    public void setNumLinesVoid(int numLinesVoid) {
        mNumLinesVoid = numLinesVoid;
    }

    public void setSettleInfo(String settleInfo) {
        mSettleInfo = settleInfo;
    }

    public void setLeg(List<Leg> leg) {
        mLeg = leg;
    }

    public void setTax(float tax) {
        mTax = tax;
    }

    public void setTaxType(String taxType) {
        mTaxType = taxType;
    }

    public void setBonus(String bonus) {
        mBonus = bonus;
    }

    /**
     * Wraps a single string under the JSON key value; Outcome uses it for its blurb entries.
     */
    public static class StringValue {

        @SerializedName("value")
        private String mValue;

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            mValue = value;
        }
    }

    /**
     * Same wrapper shape as StringValue but holding a float, which is 0 when value is missing from
     * an entry.
     */
    public static class FloatValue {

        @SerializedName("value")
        private float mValue;

        public float getValue() {
            return mValue;
        }

        public void setValue(float value) {
            mValue = value;
        }
    }

    /**
     * Declared static, as are all nested models here, so Gson can create instances without an
     * enclosing BetModel. Leg offers getters only, so its fields are set by deserialization alone.
     */
    public static class Leg {

        @SerializedName("status")
        private String mStatus;
        /**
         * Holds this leg's parts in JSON order, or null when the key is absent.
         */
        @SerializedName("part")
        private List<Part> mPart;
        @SerializedName("legNo")
        private int mLegNo;
        @SerializedName("legSort")
        private LegSort mLegSort;
        @SerializedName("legType")
        private LegType mLegType;

        public String getStatus() {
            return mStatus;
        }

        public List<Part> getPart() {
            return mPart;
        }

        public int getLegNo() {
            return mLegNo;
        }

        public LegSort getLegSort() {
            return mLegSort;
        }

        public LegType getLegType() {
            return mLegType;
        }

        /**
         * LegType, LegSort and BetType share the name-plus-code shape but are separate classes.
         * Each maps only its own JSON key, and one cannot be passed where another is expected.
         */
        public static class LegType {

            @SerializedName("name")
            private String mName;
            @SerializedName("code")
            private String mCode;

            public String getName() {
                return mName;
            }

            public String getCode() {
                return mCode;
            }
        }

        public static class LegSort {

            @SerializedName("name")
            private String mName;
            @SerializedName("code")
            private String mCode;

            public String getName() {
                return mName;
            }

            public String getCode() {
                return mCode;
            }
        }

        /**
         * Groups the outcomes a part covers with their price, deduction and each-way data. Each of
         * these is a list that may be null when its key is missing.
         */
        public static class Part {

            /**
             * This field has no m prefix, unlike its siblings, but Gson still maps it through the
             * annotation, so getPartNo() works the same way.
             */
            @SerializedName("partNo")
            private int partNo;
            @SerializedName("outcome")
            private List<Outcome> mOutcome;
            @SerializedName("price")
            private List<Price> mPrice;
            /**
             * betInRunning, banker, noCombinationWith and betBirIndex are kept as raw Strings, so
             * callers get text and must interpret it themselves.
             */
            @SerializedName("betInRunning")
            private String mBetInRunning;
            @SerializedName("deduction")
            private List<Deduction> mDeduction;
            @SerializedName("banker")
            private String mBanker;
            @SerializedName("noCombinationWith")
            private String mNoCombinationWith;
            @SerializedName("eachWayTerms")
            private List<EachWayTerms> mEachWayTerms;
            @SerializedName("betBirIndex")
            private String mBetBirIndex;


            public List<Price> getPrice() {
                return mPrice;
            }

            public String getNoCombinationWith() {
                return mNoCombinationWith;
            }

            public List<EachWayTerms> getEachWayTerms() {
                return mEachWayTerms;
            }

            public int getPartNo() {
                return partNo;
            }

            public List<Deduction> getDeduction() {
                return mDeduction;
            }

            public String getBetBirIndex() {
                return mBetBirIndex;
            }

            public List<Outcome> getOutcome() {
                return mOutcome;
            }

            public String getBetInRunning() {
                return mBetInRunning;
            }

            public String getBanker() {
                return mBanker;
            }


            /**
             * Three independent ints, each 0 if absent. The class does no arithmetic on them, so
             * any caller that divides by getEachWayDen() must guard against 0 itself.
             */
            public static class EachWayTerms {

                @SerializedName("eachWayDen")
                private int mEachWayDen;
                @SerializedName("eachWayNum")
                private int mEachWayNum;
                @SerializedName("eachWayPlaces")
                private int mEachWayPlaces;

                public int getEachWayNum() {
                    return mEachWayNum;
                }

                public int getEachWayPlaces() {
                    return mEachWayPlaces;
                }

                public int getEachWayDen() {
                    return mEachWayDen;
                }
            }

            /**
             * Mixes types: the starting pair is Strings, while priceNum and priceDen are ints and
             * priceDecimal is a float. The two pairs need different handling; for example, an
             * absent priceNum reads as 0 but an absent priceStartingNum reads as null.
             */
            public static class Price {

                @SerializedName("priceStartingNum")
                private String mPriceStartingNum;
                @SerializedName("priceStartingDen")
                private String mPriceStartingDen;
                @SerializedName("priceDecimal")
                private float mPriceDecimal;
                @SerializedName("priceDen")
                private int mPriceDen;
                @SerializedName("priceNum")
                private int mPriceNum;
                /**
                 * priceType here is an object with a code, whereas Deduction maps the same key
                 * name to a plain String. Gson follows each declared type, so JSON of the wrong
                 * shape under either key makes deserialization fail.
                 */
                @SerializedName("priceType")
                private PriceType mPriceType;

                public String getPriceStartingNum() {
                    return mPriceStartingNum;
                }

                public String getPriceStartingDen() {
                    return mPriceStartingDen;
                }

                public float getPriceDecimal() {
                    return mPriceDecimal;
                }

                public PriceType getPriceType() {
                    return mPriceType;
                }

                public int getPriceNum() {
                    return mPriceNum;
                }

                public int getPriceDen() {
                    return mPriceDen;
                }

                public static class PriceType {

                    @SerializedName("code")
                    private String mCode;

                    public String getCode() {
                        return mCode;
                    }
                }
            }

            public static class Deduction {

                /**
                 * content is an int, so Gson rejects a fractional JSON number under this key
                 * rather than rounding it.
                 */
                @SerializedName("content")
                private int mContent;
                @SerializedName("priceType")
                private String mPriceType;
                @SerializedName("type")
                private String mType;

                public int getContent() {
                    return mContent;
                }

                public String getPriceType() {
                    return mPriceType;
                }

                public String getType() {
                    return mType;
                }
            }

            /**
             * Ties one selection to its event data. Event, Market, Result and the class, type and
             * category objects each arrive as nested JSON objects and are null when their key is
             * missing. Code reading getEvent().getName() must therefore check getEvent() first.
             */
            public static class Outcome {

                @SerializedName("id")
                private int mId;
                @SerializedName("result")
                private Result mResult;
                @SerializedName("eventClass")
                private EventClass mEventClass;
                @SerializedName("blurb")
                private List<StringValue> mBlurb;
                @SerializedName("market")
                private Market mMarket;
                @SerializedName("name")
                private String mName;
                @SerializedName("eventType")
                private EventType mEventType;
                /**
                 * runnerNumber and fbResult are Strings, while the ids around them are ints, so
                 * they keep whatever text the JSON sends.
                 */
                @SerializedName("runnerNumber")
                private String mRunnerNumber;
                @SerializedName("fbResult")
                private String mFbResult;
                @SerializedName("eventCategory")
                private EventCategory mEventCategory;
                @SerializedName("event")
                private Event mEvent;

                public EventClass getEventClass() {
                    return mEventClass;
                }

                public int getId() {
                    return mId;
                }

                public Result getResult() {
                    return mResult;
                }

                public String getFbResult() {
                    return mFbResult;
                }

                public Market getMarket() {
                    return mMarket;
                }

                public Event getEvent() {
                    return mEvent;
                }

                public String getName() {
                    return mName;
                }

                public String getRunnerNumber() {
                    return mRunnerNumber;
                }

                public List<StringValue> getBlurb() {
                    return mBlurb;
                }

                public EventType getEventType() {
                    return mEventType;
                }

                public EventCategory getEventCategory() {
                    return mEventCategory;
                }

                /**
                 * EventCategory, EventType and EventClass share the id-and-name shape but stay
                 * distinct classes, one per JSON key.
                 */
                public static class EventCategory {

                    @SerializedName("id")
                    private int mId;
                    @SerializedName("name")
                    private String mName;

                    public int getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }
                }

                public static class EventType {

                    @SerializedName("id")
                    private int mId;
                    @SerializedName("name")
                    private String mName;

                    public int getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }
                }

                public static class Event {

                    @SerializedName("id")
                    private int mId;
                    @SerializedName("name")
                    private String mName;
                    /**
                     * startTime and raceNumber are held as raw Strings; no date or number parsing
                     * happens here.
                     */
                    @SerializedName("startTime")
                    private String mStartTime;
                    @SerializedName("venue")
                    private String mVenue;
                    @SerializedName("raceNumber")
                    private String mRaceNumber;

                    public String getStartTime() {
                        return mStartTime;
                    }

                    public int getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }

                    public String getRaceNumber() {
                        return mRaceNumber;
                    }

                    public String getVenue() {
                        return mVenue;
                    }
                }

                /**
                 * Market nests one more level for marketSort. Reaching its code takes
                 * getMarket().getMarketSort().getCode(), with a null check at each step.
                 */
                public static class Market {

                    @SerializedName("id")
                    private int mId;
                    @SerializedName("name")
                    private String mName;
                    @SerializedName("marketSort")
                    private MarketSort mMarketSort;

                    public int getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }

                    public MarketSort getMarketSort() {
                        return mMarketSort;
                    }

                    public static class MarketSort {

                        @SerializedName("code")
                        private String mCode;

                        public String getCode() {
                            return mCode;
                        }
                    }
                }

                /**
                 * All three result fields are Strings, including confirmed and places, so callers
                 * compare text rather than booleans or counts.
                 */
                public static class Result {

                    @SerializedName("content")
                    private String mContent;
                    @SerializedName("confirmed")
                    private String mConfirmed;
                    @SerializedName("places")
                    private String mPlaces;

                    public String getContent() {
                        return mContent;
                    }

                    public String getConfirmed() {
                        return mConfirmed;
                    }

                    public String getPlaces() {
                        return mPlaces;
                    }
                }

                public static class EventClass {

                    @SerializedName("id")
                    private int mId;
                    @SerializedName("name")
                    private String mName;

                    public int getId() {
                        return mId;
                    }

                    public String getName() {
                        return mName;
                    }
                }
            }
        }
    }

    /**
     * Read from the top-level betType key; a bet without that key gives null from getBetType().
     */
    public static class BetType {

        @SerializedName("name")
        private String mName;
        @SerializedName("code")
        private String mCode;

        public String getName() {
            return mName;
        }

        public String getCode() {
            return mCode;
        }
    }

    /**
     * Amounts are floats that default to 0 when missing, while currency and type are Strings that
     * default to null. For example, {content: 10} yields getContent() 10f, getStakePerLine() 0f
     * and getCurrency() null.
     */
    public static class Stake {

        @SerializedName("currency")
        private String mCurrency;
        @SerializedName("type")
        private String mType;
        @SerializedName("content")
        private float mContent;
        @SerializedName("tokenValue")
        private float mTokenValue;
        @SerializedName("stakePerLine")
        private float mStakePerLine;

        public float getContent() {
            return mContent;
        }

        public float getStakePerLine() {
            return mStakePerLine;
        }

        public float getTokenValue() {
            return mTokenValue;
        }

        public String getType() {
            return mType;
        }

        public String getCurrency() {
            return mCurrency;
        }
    }
}
