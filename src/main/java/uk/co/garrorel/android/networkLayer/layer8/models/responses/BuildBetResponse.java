/*
 * Gson-mapped model of a build-bet reply: a list of priced bets, each with its bet type, stake
 * limits, potential payout, line count and references to legs, plus the list of legs themselves.
 * Leg.getRequestLeg rebuilds a BuildBetRequest.Leg from a returned leg, reading the nested
 * SportsLeg and Price fields directly. Several nested fields are typed with BuildBetRequest's own
 * classes (leg parts, win/place ref, price type ref), so the JSON shapes of request and response
 * must stay in step.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.layer8.models.requests.BuildBetRequest;

public class BuildBetResponse {

    /**
     * Declared as ArrayList rather than List, and getBets exposes that type; Gson fills it with an
     * ArrayList, and it stays null when the key is absent.
     */
    @SerializedName("bets")
    private ArrayList<Bet> mBets;

    @SerializedName("legs")
    private List<Leg> mLegs;

    public List<Leg> getLegs() {
        return mLegs;
    }

    public ArrayList<Bet> getBets() {
        return mBets;
    }

    public static class Bet {

        @SerializedName("betTypeRef")
        private BetTypeRef mBetTypeRef;

        /**
         * Primitive int, so a missing documentId reads as 0 rather than null.
         */
        @SerializedName("documentId")
        private int mDocumentId;

        /**
         * Each LegRef carries only a documentId int; nothing in this type resolves it to a Leg
         * object from getLegs.
         */
        @SerializedName("legRef")
        private List<LegRef> mLegRef;

        @SerializedName("lines")
        private Lines mLines;

        @SerializedName("payout")
        private Payout mPayout;

        @SerializedName("stake")
        private Stake mStake;

        public int getDocumentId() {
            return mDocumentId;
        }

        public BetTypeRef getBetTypeRef() {
            return mBetTypeRef;
        }

        public Payout getPayout() {
            return mPayout;
        }

        public Stake getStake() {
            return mStake;
        }

        public Lines getLines() {
            return mLines;
        }

        public List<LegRef> getLegRef() {
            return mLegRef;
        }

        /**
         * Gson sets mDocumentId straight from the JSON; the constructor and setter serve code that
         * builds instances by hand.
         */
        public static class LegRef {

            @SerializedName("documentId")
            private int mDocumentId;

            public LegRef(int documentId) {
                mDocumentId = documentId;
            }

            public int getDocumentId() {
                return mDocumentId;
            }

            public void setDocumentId(int documentId) {
                mDocumentId = documentId;
            }
        }

        public static class Lines {

            @SerializedName("number")
            private int mNumber;

            public Lines(int number) {
                mNumber = number;
            }

            public int getNumber() {
                return mNumber;
            }

            public void setNumber(int number) {
                mNumber = number;
            }
        }

        /**
         * Inner (non-static) class, unlike LegRef and Lines. Both limits are primitive doubles
         * that default to 0 when their keys are missing, so a max of 0 cannot be told apart from
         * an absent one.
         */
        public class Stake {

            @SerializedName("currencyRef")
            private CurrencyRef mCurrencyRef;

            @SerializedName("maxAllowed")
            private double mMaxAllowed;

            @SerializedName("minAllowed")
            private double mMinAllowed;

            public double getMinAllowed() {
                return mMinAllowed;
            }

            public double getMaxAllowed() {
                return mMaxAllowed;
            }

            public CurrencyRef getCurrencyRef() {
                return mCurrencyRef;
            }

            public class CurrencyRef {

                @SerializedName("id")
                private String mId;

                public String getId() {
                    return mId;
                }
            }
        }

        public class Payout {

            @SerializedName("legType")
            private String mLegType;

            /**
             * Held as a float, so large values lose precision: for example 123456.78 is stored as
             * 123456.78125.
             */
            @SerializedName("potential")
            private float mPotential;

            public float getPotential() {
                return mPotential;
            }

            public String getLegType() {
                return mLegType;
            }
        }

        /**
         * When keys are absent, mOrdering reads as 0 and mId as null.
         */
        public static class BetTypeRef {

            @SerializedName("id")
            private String mId;

            @SerializedName("ordering")
            private int mOrdering;

            public int getOrdering() {
                return mOrdering;
            }

            public String getId() {
                return mId;
            }
        }
    }

    public class Leg {

        @SerializedName("documentId")
        private int mDocumentId;

        @SerializedName("sportsLeg")
        private SportsLeg mSportsLeg;

        public SportsLeg getSportsLeg() {
            return mSportsLeg;
        }

        public int getDocumentId() {
            return mDocumentId;
        }

        public void setDocumentId(int documentId) {
            mDocumentId = documentId;
        }

        /**
         * Builds a new request Price, then SportsLeg, then Leg from this leg's fields. mSportsLeg
         * and its mPrice must be non-null, or the first statement throws NullPointerException. The
         * leg parts, win/place ref and price type ref are passed on as they are, since they are
         * already request types.
         */
        public BuildBetRequest.Leg getRequestLeg() {
            BuildBetRequest.Leg.SportsLeg.Price price = new BuildBetRequest.Leg.SportsLeg.Price(mSportsLeg.mPrice.getPriceNum(), mSportsLeg.mPrice.getPriceDen(), mSportsLeg.mPrice.mPriceTypeRef);
            BuildBetRequest.Leg.SportsLeg sportsLeg = new BuildBetRequest.Leg.SportsLeg(mSportsLeg.mWinPlaceRef, mSportsLeg.mLegParts, price);
            return new BuildBetRequest.Leg(sportsLeg, mDocumentId);
        }

        public class SportsLeg {

            /**
             * Typed with BuildBetRequest's LegPart, so the same JSON shape parses for request and
             * response, and getRequestLeg can pass the list on with no mapping.
             */
            @SerializedName("legPart")
            private List<BuildBetRequest.Leg.SportsLeg.LegPart> mLegParts;

            @SerializedName("price")
            private Price mPrice;

            @SerializedName("winPlaceRef")
            private BuildBetRequest.Leg.SportsLeg.WinPlaceRef mWinPlaceRef;

            public BuildBetRequest.Leg.SportsLeg.WinPlaceRef getWinPlaceRef() {
                return mWinPlaceRef;
            }

            public List<BuildBetRequest.Leg.SportsLeg.LegPart> getLegParts() {
                return mLegParts;
            }

            public Price getPrice() {
                return mPrice;
            }

            public class Price {
                @SerializedName("priceDen")
                private Integer mPriceDen;

                @SerializedName("priceNum")
                private Integer mPriceNum;

                @SerializedName("priceTypeRef")
                private BuildBetRequest.Leg.SportsLeg.Price.PriceTypeRef mPriceTypeRef;

                public Integer getPriceNum() {
                    return mPriceNum;
                }

                public Integer getPriceDen() {
                    return mPriceDen;
                }

                public void setPriceNum(Integer priceNum) {
                    mPriceNum = priceNum;
                }

                public void setPriceDen(Integer priceDen) {
                    mPriceDen = priceDen;
                }

                public BuildBetRequest.Leg.SportsLeg.Price.PriceTypeRef getPriceTypeRef() {
                    return mPriceTypeRef;
                }
            }
        }
    }
}
