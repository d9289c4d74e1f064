/*
 * Models the JSON body for readBet. The customer reference is typed as
 * PlaceBetResponse.Bet.StringRef, so the one from a placeBet response can be passed back. It is
 * followed by a list of betRef entries, each naming an id and a provider.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.garrorel.android.networkLayer.layer8.models.responses.PlaceBetResponse;

public class ReadbetRequest {
    @SerializedName("customerRef")
    private PlaceBetResponse.Bet.StringRef mCustomerRef;
    @SerializedName("betRef")
    private List<BetRef> mBetRefs;

    /**
     * Both values are stored as given; the list is not copied.
     */
    public ReadbetRequest(PlaceBetResponse.Bet.StringRef customerRef, List<BetRef> betRefs) {
        mCustomerRef = customerRef;
        mBetRefs = betRefs;
    }

    public PlaceBetResponse.Bet.StringRef getCustomerRef() {
        return mCustomerRef;
    }

    public void setCustomerRef(PlaceBetResponse.Bet.StringRef customerRef) {
        mCustomerRef = customerRef;
    }

    public List<BetRef> getBetRefs() {
        return mBetRefs;
    }

    public void setBetRefs(List<BetRef> betRefs) {
        mBetRefs = betRefs;
    }

    /**
     * id is a boxed Integer, so a null id is left out of the JSON under Gson's default settings
     * while provider may still be sent.
     */
    public static class BetRef {
        @SerializedName("id")
        private Integer mId;
        @SerializedName("provider")
        private String mProvider;

        public BetRef(Integer id, String provider) {
            mId = id;
            mProvider = provider;
        }

        public Integer getId() {
            return mId;
        }

        public void setId(Integer id) {
            mId = id;
        }

        public String getProvider() {
            return mProvider;
        }

        public void setProvider(String provider) {
            mProvider = provider;
        }
    }
}
