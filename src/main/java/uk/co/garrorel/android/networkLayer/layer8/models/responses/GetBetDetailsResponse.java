/*
 * Gson-mapped model of a bet-detail reply: a version string and a response holding a return status
 * plus a transaction block with a token, an admin mode and a list of bets. Each bet carries its
 * money values, settlement state, line and leg counts, and a nested list of legs, each leg holding
 * parts that describe the selection, price and event. Almost every value arrives as a string.
 * Several Bet getters convert money strings to Double on each call, so a missing or malformed
 * value fails when read, not during parsing. The status type is borrowed from GetBetsResponse.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBetDetailsResponse {

    @SerializedName("response")
    private Response mResponse;

    @SerializedName("version")
    private String mVersion;

    public Response getResponse() {
        return mResponse;
    }

    public String getVersion() {
        return mVersion;
    }

    public static class Response {
        /**
         * Typed as GetBetsResponse's nested ReturnStatus, so code, debug and message parse
         * identically in both replies, and any change to that class changes this one too.
         */
        @SerializedName("returnStatus")
        private GetBetsResponse.Response.ReturnStatus mReturnStatus;

        @SerializedName("respTransGetBetDetail")
        private RespTransGetBetDetail mRespTransGetBetDetail;

        public GetBetsResponse.Response.ReturnStatus getReturnStatus() {
            return mReturnStatus;
        }

        public RespTransGetBetDetail getRespTransGetBetDetail() {
            return mRespTransGetBetDetail;
        }

        /**
         * Static nested class, so it can be created without an enclosing Response instance.
         */
        public static class RespTransGetBetDetail {

            @SerializedName("adminMode")
            private String mAdminMode;

            /**
             * Lacks the private modifier its siblings have, so code in the same package can read
             * or replace the list without going through getBets.
             */
            @SerializedName("bet")
            List<Bet> mBets;

            @SerializedName("token")
            private String mToken;

            public List<Bet> getBets() {
                return mBets;
            }

            public String getAdminMode() {
                return mAdminMode;
            }

            public String getToken() {
                return mToken;
            }

            /**
             * Renders the list through List.toString; Bet does not override toString, so each bet
             * prints as its class name and hash rather than its fields, and a null list prints as
             * null.
             */
            @Override
            public String toString() {
                return "RespTransGetBetDetail{" +
                        "mBets=" + mBets +
                        ", mAdminMode='" + mAdminMode + '\'' +
                        ", mToken='" + mToken + '\'' +
                        '}';
            }

            public static class Bet {
                /**
                 * Boxed Integer: null, not 0, when betId is absent.
                 */
                @SerializedName("betId")
                private Integer mBetId;
                @SerializedName("date")
                private String mDate;
                @SerializedName("ipaddr")
                private String mIpaddr;
                @SerializedName("source")
                private String mSource;
                @SerializedName("placedBy")
                private String mPlacedBy;
                @SerializedName("userId")
                private String mUserId;
                @SerializedName("currency")
                private String mCurrency;
                /**
                 * Stored as text; getStake converts it on every call.
                 */
                @SerializedName("stake")
                private String mStake;
                @SerializedName("tokenValue")
                private String mTokenValue;
                @SerializedName("taxType")
                private String mTaxType;
                @SerializedName("tax")
                private String mTax;
                @SerializedName("winnings")
                private String mWinnings;
                @SerializedName("refund")
                private String mRefund;
                @SerializedName("bonus")
                private String mBonus;
                @SerializedName("taxRate")
                private String mTaxRate;
                @SerializedName("status")
                private String mStatus;
                @SerializedName("settled")
                private String mSettled;
                @SerializedName("settledAt")
                private String mSettledAt;
                @SerializedName("settleInfo")
                private String mSettleInfo;
                /**
                 * These counts are boxed Integers and stay null when absent, so unboxing one into
                 * an int without a check throws NullPointerException.
                 */
                @SerializedName("numSelns")
                private Integer mNumSelns;
                @SerializedName("numLegs")
                private Integer mNumLegs;
                @SerializedName("numLines")
                private Integer mNumLines;
                /**
                 * The void, win and lose line counts are separate fields; nothing here checks that
                 * they add up to numLines.
                 */
                @SerializedName("numLinesVoid")
                private Integer mNumLinesVoid;
                @SerializedName("numLinesWin")
                private Integer mNumLinesWin;
                @SerializedName("numLinesLose")
                private Integer mNumLinesLose;
                @SerializedName("receipt")
                private String mReceipt;
                @SerializedName("callId")
                private String mCallId;
                @SerializedName("paid")
                private String mPaid;
                @SerializedName("uniqueId")
                private String mUniqueId;
                @SerializedName("stakePerLine")
                private String mStakePerLine;
                @SerializedName("betType")
                private String mBetType;
                @SerializedName("betTypeName")
                private String mBetTypeName;
                @SerializedName("potentialPayout")
                private String mPotentialPayout;
                @SerializedName("legType")
                private String mLegType;
                /**
                 * Kept as raw text with a plain String getter, unlike stake or winnings, so
                 * callers do any numeric conversion themselves.
                 */
                @SerializedName("cashoutValue")
                private String mCashoutValue;
                @SerializedName("cashoutStatus")
                private String mCashoutStatus;
                /**
                 * Filled from the JSON key "leg" (singular), which holds the array of legs.
                 */
                @SerializedName("leg")
                private List<Leg> mLegs;

                public Integer getBetId() {
                    return mBetId;
                }

                public String getDate() {
                    return mDate;
                }

                public String getIpaddr() {
                    return mIpaddr;
                }

                public String getSource() {
                    return mSource;
                }

                public String getPlacedBy() {
                    return mPlacedBy;
                }

                public String getUserId() {
                    return mUserId;
                }

                public String getCurrency() {
                    return mCurrency;
                }

                /**
                 * Parses the raw text on each call: "2.50" gives 2.5. A missing stake throws
                 * NullPointerException, and text such as "abc" throws NumberFormatException, so
                 * call this only when the value is known to be numeric.
                 */
                public Double getStake() {
                    return Double.parseDouble(mStake);
                }

                public String getTokenValue() {
                    return mTokenValue;
                }

                public String getTaxType() {
                    return mTaxType;
                }

                /**
                 * Same parsing rule as getStake: null text throws NullPointerException, and
                 * non-numeric text throws NumberFormatException.
                 */
                public Double getTax() {
                    return Double.parseDouble(mTax);
                }

                /**
                 * Parsed on each call with the same null and non-numeric failures as getStake.
                 */
                public Double getWinnings() {
                    return Double.parseDouble(mWinnings);
                }

                /**
                 * Parsed on each call with the same null and non-numeric failures as getStake.
                 */
                public Double getRefund() {
                    return Double.parseDouble(mRefund);
                }

                public String getBonus() {
                    return mBonus;
                }

                /**
                 * Parsed as written, so "20" yields 20.0; nothing here scales it to a fraction.
                 */
                public Double getTaxRate() {
                    return Double.parseDouble(mTaxRate);
                }

                public String getStatus() {
                    return mStatus;
                }

                public String getSettled() {
                    return mSettled;
                }

                public String getSettledAt() {
                    return mSettledAt;
                }

                public String getSettleInfo() {
                    return mSettleInfo;
                }

                public Integer getNumSelns() {
                    return mNumSelns;
                }

                public Integer getNumLegs() {
                    return mNumLegs;
                }

                public Integer getNumLines() {
                    return mNumLines;
                }

                public Integer getNumLinesVoid() {
                    return mNumLinesVoid;
                }

                public Integer getNumLinesWin() {
                    return mNumLinesWin;
                }

                public Integer getNumLinesLose() {
                    return mNumLinesLose;
                }

                public String getReceipt() {
                    return mReceipt;
                }

                public String getCallId() {
                    return mCallId;
                }

                public String getPaid() {
                    return mPaid;
                }

                public String getUniqueId() {
                    return mUniqueId;
                }

                /**
                 * Parsed on each call with the same null and non-numeric failures as getStake.
                 */
                public Double getStakePerLine() {
                    return Double.parseDouble(mStakePerLine);
                }

                public String getBetType() {
                    return mBetType;
                }

                public String getBetTypeName() {
                    return mBetTypeName;
                }

                // -1 when the payout is not a plain number
                public Double getPotentialPayout() {
                    // The pattern must match the whole string: an optional minus sign, digits,
                    // then optionally a dot followed by more digits. So "15" gives 15.0 and
                    // "-3.25" gives -3.25, while "1e3", ".5", "12." and " 15" give -1.0, although
                    // Double.parseDouble would accept each of them. A real payout of "-1" cannot
                    // be told apart from the fallback. A null payout throws NullPointerException
                    // from matches. The int -1 is widened to double before boxing.
                    return mPotentialPayout.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(mPotentialPayout) : -1;
                }

                public String getLegType() {
                    return mLegType;
                }

                public String getCashoutValue() {
                    return mCashoutValue;
                }

                public String getCashoutStatus() {
                    return mCashoutStatus;
                }

                public List<Leg> getLegs() {
                    return mLegs;
                }

                /**
                 * Static nested class with a boxed leg number, a sort string and the list of parts
                 * under the JSON key "part".
                 */
                public static class Leg {

                    /**
                     * Boxed Integer, so it is null when legNo is absent.
                     */
                    @SerializedName("legNo")
                    private Integer mLegNo;

                    @SerializedName("legSort")
                    private String mLegSort;

                    @SerializedName("part")
                    private List<Part> mPart;

                    public Integer getLegNo() {
                        return mLegNo;
                    }

                    public String getLegSort() {
                        return mLegSort;
                    }

                    public List<Part> getPart() {
                        return mPart;
                    }

                    /**
                     * Every field here is a String, including the price numerator and denominator
                     * that BuildBetResponse holds as Integers, so callers must parse any value
                     * they need as a number.
                     */
                    public static class Part {

                        @SerializedName("partNo")
                        private String mPartNo;

                        @SerializedName("outcome")
                        private String mOutcome;

                        @SerializedName("priceType")
                        private String mPriceType;

                        /**
                         * Fractional price parts arrive as separate strings, and nothing here
                         * parses or divides them.
                         */
                        @SerializedName("priceNum")
                        private String mPriceNum;

                        @SerializedName("priceDen")
                        private String mPriceDen;

                        /**
                         * Each-way terms and the number of places are raw strings with no
                         * validation.
                         */
                        @SerializedName("eachWayNum")
                        private String mEachWayNum;

                        @SerializedName("eachWayDen")
                        private String mEachWayDen;

                        @SerializedName("eachWayPlaces")
                        private String mEachWayPlaces;

                        @SerializedName("handicap")
                        private String mHandicap;

                        @SerializedName("fbResult")
                        private String mFbResult;

                        @SerializedName("description")
                        private String mDescription;

                        @SerializedName("runnerNum")
                        private String mRunnerNum;

                        @SerializedName("eventTypeDesc")
                        private String mEventTypeDesc;

                        @SerializedName("eventId")
                        private String mEventId;

                        @SerializedName("eventDesc")
                        private String mEventDesc;

                        /**
                         * Raw text; nothing here parses it or applies a time zone.
                         */
                        @SerializedName("startTime")
                        private String mStartTime;

                        @SerializedName("eventMarketDesc")
                        private String mEventMarketDesc;

                        @SerializedName("eventMarketSort")
                        private String mEventMarketSort;

                        @SerializedName("eventClassName")
                        private String mEventClassName;

                        /**
                         * The result, its confirmation and the result places are separate raw
                         * strings, and nothing here ties them together.
                         */
                        @SerializedName("result")
                        private String mResult;

                        @SerializedName("resultConf")
                        private String mResultConf;

                        @SerializedName("resultPlaces")
                        private String mResultPlaces;

                        @SerializedName("birIndex")
                        private String mBirIndex;

                        public String getPartNo() {
                            return mPartNo;
                        }

                        public String getOutcome() {
                            return mOutcome;
                        }

                        public String getPriceType() {
                            return mPriceType;
                        }

                        public String getPriceNum() {
                            return mPriceNum;
                        }

                        public String getPriceDen() {
                            return mPriceDen;
                        }

                        public String getEachWayNum() {
                            return mEachWayNum;
                        }

                        public String getEachWayDen() {
                            return mEachWayDen;
                        }

                        public String getEachWayPlaces() {
                            return mEachWayPlaces;
                        }

                        public String getHandicap() {
                            return mHandicap;
                        }

                        public String getFbResult() {
                            return mFbResult;
                        }

                        public String getDescription() {
                            return mDescription;
                        }

                        public String getRunnerNum() {
                            return mRunnerNum;
                        }

                        public String getEventTypeDesc() {
                            return mEventTypeDesc;
                        }

                        public String getEventId() {
                            return mEventId;
                        }

                        public String getEventDesc() {
                            return mEventDesc;
                        }

                        public String getStartTime() {
                            return mStartTime;
                        }

                        public String getEventMarketDesc() {
                            return mEventMarketDesc;
                        }

                        public String getEventMarketSort() {
                            return mEventMarketSort;
                        }

                        public String getEventClassName() {
                            return mEventClassName;
                        }

                        public String getResult() {
                            return mResult;
                        }

                        public String getResultConf() {
                            return mResultConf;
                        }

                        public String getResultPlaces() {
                            return mResultPlaces;
                        }

                        public String getBirIndex() {
                            return mBirIndex;
                        }
                    }
                }
            }
        }
    }
}
