/*
 * Gson maps a bet placement reply onto these classes: the top level holds the placed bets, any bet
 * errors, the legs and the bet slip, and each nested class mirrors one JSON object. Fields are
 * filled by reflection through their @SerializedName keys and are read only through getters;
 * StringRef alone can also be built and changed in code. Bet is reused by ReadBetResponse, and
 * several fields reuse types from BuildBetResponse and the request models, so changing those
 * classes changes how these replies parse.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.garrorel.android.networkLayer.layer8.models.requests.BuildBetRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.PlaceBetRequest;

public class PlaceBetResponse {

	/**
	 * A missing "bet" key leaves this list null rather than empty, so callers must check before
	 * iterating; the same holds for the other lists.
	 */
	@SerializedName("bet")
	private List<Bet> mBets;

	/**
	 * Typed with the request's BetSlip class, so the reply's slip is parsed with the same shape
	 * that was sent.
	 */
	@SerializedName("betslip")
	private PlaceBetRequest.BetSlip mBetSlip;

	@SerializedName("betError")
	private List<BetError> mBetErrors;

	@SerializedName("leg")
	private List<BuildBetResponse.Leg> mLegs;

	public List<Bet> getBets() {
		return mBets;
	}

	public PlaceBetRequest.BetSlip getBetSlip() {
		return mBetSlip;
	}

	public List<BetError> getBetErrors() {
		return mBetErrors;
	}

	public List<BuildBetResponse.Leg> getLegs() {
		return mLegs;
	}

	public static class BetError {

		/**
		 * Parsed as BuildBetResponse.Bet.LegRef, but getBetRef returns it as Object, so callers
		 * cast back to that type to read its fields.
		 */
		@SerializedName("betRef")
		private BuildBetResponse.Bet.LegRef mBetRef;

		@SerializedName("errorDesc")
		private String mErrorDesc;

		@SerializedName("code")
		private String mCode;

		@SerializedName("subErrorCode")
		private String mSubErrorCode;

		@SerializedName("outcomeRef")
		private Bet.StringRef mOutcomeRef;

		@SerializedName("price")
		private BuildBetResponse.Leg.SportsLeg.Price mPrice;

		public String getErrorDesc() {
			return mErrorDesc;
		}

		public String getSubErrorCode() {
			return mSubErrorCode;
		}

		public String getCode() {
			return mCode;
		}

		public Object getBetRef() {
			return mBetRef;
		}

		public Bet.StringRef getOutcomeRef() {
			return mOutcomeRef;
		}

		public BuildBetResponse.Leg.SportsLeg.Price getPrice() {
			return mPrice;
		}
	}

	public static class Bet {

		@SerializedName("betTypeRef")
		private StringRef mBetTypeRef;

		/**
		 * Holds the "stake" object; read it through getDtake.
		 */
		@SerializedName("stake")
		private Stake mDtake;

		@SerializedName("payout")
		private Payout mPayout;

		@SerializedName("lines")
		private Lines mLines;

		@SerializedName("cashoutValue")
		private CashoutValue mCashoutValue;

		@SerializedName("leg")
		private BuildBetResponse.Leg mLeg;

		/**
		 * Boxed, yet getId returns int, so unboxing throws NullPointerException when the reply has
		 * no "id".
		 */
		@SerializedName("id")
		private Integer mId;

		@SerializedName("addr")
		private String mAddr;

		@SerializedName("receipt")
		private String mReceipt;

		@SerializedName("legRef")
		private List<BuildBetRequest.LegGroup.LegRef> mLegRef;

		/**
		 * These flags are kept as the JSON text rather than booleans, so callers compare strings.
		 */
		@SerializedName("isSettled")
		private String mIsSettled;

		@SerializedName("isFunded")
		private String mIsFunded;

		@SerializedName("isConfirmed")
		private String mIsConfirmed;

		@SerializedName("timeStamp")
		private String mTimeStamp;

		@SerializedName("cashoutBetDelayId")
		private String mCashoutBetDelayId;

		@SerializedName("isCashedOut")
		private String mIsCashedOut;

		@SerializedName("settleDate")
		private String mSettleDate;

		@SerializedName("provider")
		private String mProvider;

		/**
		 * Boxed so a missing value stays null; nothing here converts it to a time.
		 */
		@SerializedName("confirmationExpectedAt")
		private Integer mConfirmationExpectedAt;

		@SerializedName("documentId")
		private String mDocumentId;

		public String getAddr() {
			return mAddr;
		}

		public Integer getConfirmationExpectedAt() {
			return mConfirmationExpectedAt;
		}

		public List<BuildBetRequest.LegGroup.LegRef> getLegRef() {
			return mLegRef;
		}

		public String getDocumentId() {
			return mDocumentId;
		}

		public int getId() {
			return mId;
		}

		public String getIsConfirmed() {
			return mIsConfirmed;
		}

		public String getIsFunded() {
			return mIsFunded;
		}

		public String getIsSettled() {
			return mIsSettled;
		}

		public String getReceipt() {
			return mReceipt;
		}

		public String getProvider() {
			return mProvider;
		}

		public String getTimeStamp() {
			return mTimeStamp;
		}

		public StringRef getBetTypeRef() {
			return mBetTypeRef;
		}

		public Stake getDtake() {
			return mDtake;
		}

		public Payout getPayout() {
			return mPayout;
		}

		public Lines getLines() {
			return mLines;
		}

		public CashoutValue getCashoutValue() {
			return mCashoutValue;
		}

		public BuildBetResponse.Leg getLeg() {
			return mLeg;
		}

		public String getCashoutBetDelayId() {
			return mCashoutBetDelayId;
		}

		public String getIsCashedOut() {
			return mIsCashedOut;
		}

		public String getSettleDate() {
			return mSettleDate;
		}

		/**
		 * Wraps an object of the form {"id": ...}; the no-argument constructor lets Gson create
		 * it, and the other builds one in code for a known id.
		 */
		public static class StringRef {

			@SerializedName("id")
			private String mId;

			public StringRef() {
			}
			public StringRef(String id) {
				this.mId = id;
			}

			public String getId() {
				return mId;
			}

			public void setId(String id) {
				this.mId = id;
			}
		}

		/**
		 * Amounts are boxed Doubles, so each is null when its key is absent instead of 0.
		 */
		public static class Stake {

			@SerializedName("amount")
			private Double mAmount;

			@SerializedName("currencyRef")
			private StringRef mCurrencyRef;

			@SerializedName("freebet")
			private Double mFreebet;

			@SerializedName("stakePerLine")
			private Double mStakePerLine;

			public Double getStakePerLine() {
				return mStakePerLine;
			}

			public Double getFreebet() {
				return mFreebet;
			}

			public Double getAmount() {
				return mAmount;
			}

			public StringRef getCurrencyRef() {
				return mCurrencyRef;
			}
		}

		public static class Payout {

			@SerializedName("bonus")
			private Double mBonus;

			@SerializedName("refunds")
			private Double mRefunds;

			@SerializedName("winnings")
			private Double mWinnings;

			@SerializedName("potential")
			private Double mPotential;

			public Double getBonus() {
				return mBonus;
			}

			public Double getRefunds() {
				return mRefunds;
			}

			public Double getWinnings() {
				return mWinnings;
			}

			public Double getPotential() {
				return mPotential;
			}
		}

		public static class Lines {

			/**
			 * Primitive int, so a missing "number" reads as 0, not null.
			 */
			@SerializedName("number")
			private int mNumber;

			public int getNumber() {
				return mNumber;
			}
		}

		/**
		 * Unlike Stake's amount, this amount is kept as a String, so callers parse it before doing
		 * arithmetic.
		 */
		public static class CashoutValue {


			@SerializedName("amount")
			private String mAmount;

			public String getAmount() {
				return mAmount;
			}
		}
	}
}
