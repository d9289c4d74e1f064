/*
 * Models the JSON body sent to buildBet as nested plain objects that Gson serialises by their
 * @SerializedName keys. A request holds a channel reference, a list of legs and a list of leg
 * groups. Each leg wraps a sports leg with a win/place reference, outcome parts and a price. Leg
 * groups carry entries with an int documentId. The constructor fills channel, legs and groups,
 * while customerRef is only set through its setter. Lists and nested objects are stored as passed,
 * so changes the caller makes afterwards appear in the body sent.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildBetRequest {
    /**
     * Not set by the constructor, so it stays null unless setCustomerRef is called, and Gson then
     * leaves the customerRef key out by default.
     */
    @SerializedName("customerRef")
    private StringIdRef mCustomerRef;
    
    @SerializedName("channelRef")
    private StringIdRef mChannelRef;

    /**
     * Written under the singular key leg even though it holds the whole list.
     */
    @SerializedName("leg")
    private List<Leg> mLegs;

    @SerializedName("legGroup")
    private List<LegGroup> mLegGroup;

    /**
     * Example shape with one leg and one group: {channelRef:{id}, leg:[{sportsLeg:{...},
     * documentId:1}], legGroup:[{legRef:[{documentId:1}]}]}.
     */
    public BuildBetRequest(StringIdRef channelRef, List<Leg> legs, List<LegGroup> legGroups) {
        mChannelRef = channelRef;
        mLegs = legs;
        mLegGroup = legGroups;
    }

    public StringIdRef getChannelRef() {
        return mChannelRef;
    }

    public List<Leg> getLegs() {
        return mLegs;
    }

    public List<LegGroup> getLegGroup() {
        return mLegGroup;
    }

    public void setChannelRef(StringIdRef channelRef) {
        mChannelRef = channelRef;
    }

    public void setLegs(List<Leg> legs) {
        mLegs = legs;
    }

    public void setLegGroup(List<LegGroup> legGroup) {
        mLegGroup = legGroup;
    }

    public StringIdRef getCustomerRef() {
        return mCustomerRef;
    }

    public void setCustomerRef(StringIdRef customerRef) {
        mCustomerRef = customerRef;
    }

    /**
     * Serialised as {legRef:[{documentId:n}, ...]}; each entry carries just an int documentId.
     */
    public static class LegGroup {
        @SerializedName("legRef")
        private List<LegRef> mLegRef;

        public LegGroup(List<LegRef> legRef) {
            mLegRef = legRef;
        }

        public List<LegRef> getLegRef() {
            return mLegRef;
        }

        public void setLegRef(List<LegRef> legRef) {
            mLegRef = legRef;
        }

        public static class LegRef {
            @SerializedName("documentId")
            private int mDocumentId;

            public LegRef(int legDocumentId) {
                mDocumentId = legDocumentId;
            }

            public int getDocumentId() {
                return mDocumentId;
            }

            public void setDocumentId(int documentId) {
                mDocumentId = documentId;
            }
        }
    }

    /**
     * documentId is a primitive int, so it is always written, even when it is 0.
     */
    public static class Leg {
        @SerializedName("sportsLeg")
        private SportsLeg mSportsLeg;
        @SerializedName("documentId")
        private int mDocumentId;

        public Leg(SportsLeg sportsLeg, int documentId) {
            mSportsLeg = sportsLeg;
            mDocumentId = documentId;
        }

        public SportsLeg getSportsLeg() {
            return mSportsLeg;
        }

        public int getDocumentId() {
            return mDocumentId;
        }

        public void setSportsLeg(SportsLeg sportsLeg) {
            mSportsLeg = sportsLeg;
        }

        public void setDocumentId(int documentId) {
            mDocumentId = documentId;
        }

        /**
         * Groups the win/place reference, the outcome parts and the price of one leg.
         */
        public static class SportsLeg {
            @SerializedName("winPlaceRef")
            private WinPlaceRef mWinPlaceRef;

            @SerializedName("legPart")
            private List<LegPart> mLegParts;

            @SerializedName("price")
            private Price mPrice;

            /**
             * The parameters share the field names, so this. is needed to assign the fields rather
             * than the parameters themselves.
             */
            public SportsLeg(WinPlaceRef mWinPlaceRef, List<LegPart> mLegParts, Price mPrice) {
                this.mWinPlaceRef = mWinPlaceRef;
                this.mLegParts = mLegParts;
                this.mPrice = mPrice;
            }

            public WinPlaceRef getWinPlaceRef() {
                return mWinPlaceRef;
            }

            public List<LegPart> getLegParts() {
                return mLegParts;
            }

            public Price getPrice() {
                return mPrice;
            }

            public void setWinPlaceRef(WinPlaceRef winPlaceRef) {
                mWinPlaceRef = winPlaceRef;
            }

            public void setLegParts(List<LegPart> legParts) {
                mLegParts = legParts;
            }

            public void setPrice(Price price) {
                mPrice = price;
            }

            /**
             * num and den are boxed so they can be absent: the one argument constructor leaves
             * them null and Gson omits them, sending only priceTypeRef. Price(5, 2, ref) instead
             * writes num 5, den 2 and the priceTypeRef object.
             */
            public static class Price {

                @SerializedName("num")
                private Integer mNum;
                @SerializedName("den")
                private Integer mDen;
                @SerializedName("priceTypeRef")
                private PriceTypeRef mPriceTypeRef;

                public Price(PriceTypeRef priceTypeRef) {

                    mPriceTypeRef = priceTypeRef;
                }

                public Price(Integer num, Integer den, PriceTypeRef priceTypeRef) {

                    mNum = num;
                    mDen = den;
                    mPriceTypeRef = priceTypeRef;
                }

                public Integer getNum() {
                    return mNum;
                }

                public Integer getDen() {
                    return mDen;
                }

                public PriceTypeRef getPriceTypeRef() {
                    return mPriceTypeRef;
                }

                public void setNum(Integer num) {
                    mNum = num;
                }

                public void setDen(Integer den) {
                    mDen = den;
                }

                public void setPriceTypeRef(PriceTypeRef priceTypeRef) {
                    mPriceTypeRef = priceTypeRef;
                }

                public static class PriceTypeRef {
                    @SerializedName("id")
                    private String mId;

                    public PriceTypeRef(String id) {
                        mId = id;
                    }

                    public String getId() {
                        return mId;
                    }

                    public void setId(String id) {
                        mId = id;
                    }
                }
            }

            /**
             * Each part holds one outcomeRef; a leg with several parts lists several outcomes
             * under legPart.
             */
            public static class LegPart {
                @SerializedName("outcomeRef")
                private OutcomeRef mOutcomeRef;

                public LegPart(OutcomeRef outcomeRef) {
                    mOutcomeRef = outcomeRef;
                }

                public OutcomeRef getOutcomeRef() {
                    return mOutcomeRef;
                }

                public void setOutcomeRef(OutcomeRef outcomeRef) {
                    mOutcomeRef = outcomeRef;
                }

                /**
                 * The outcome id is an int and goes out as a JSON number, unlike the string ids of
                 * WinPlaceRef and PriceTypeRef.
                 */
                public static class OutcomeRef {
                    @SerializedName("id")
                    private int mId;

                    public OutcomeRef(int id) {
                        mId = id;
                    }

                    public int getId() {
                        return mId;
                    }

                    public void setId(int id) {
                        mId = id;
                    }
                }
            }

            public static class WinPlaceRef {
                @SerializedName("id")
                private String mId;

                public WinPlaceRef(String id) {
                    mId = id;
                }

                public String getId() {
                    return mId;
                }

                public void setId(String id) {
                    mId = id;
                }
            }
        }
    }

    /**
     * Generic {id: string} wrapper used for both channelRef and customerRef.
     */
    public static class StringIdRef {
        @SerializedName("id")
        private String mId;

        public StringIdRef(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }
    }
}
