/*
 * Holds an old card string and a PIN, which Gson serialises as oldCard and pin.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class ReplacePhysicalCardBody {

    @SerializedName("oldCard")
    private String mOldCard;

    @SerializedName("pin")
    private String mPin;

    /**
     * Arguments are stored unchanged, so a malformed card or PIN is serialised as given.
     */
    public ReplacePhysicalCardBody(String oldCard, String pin) {
        mOldCard = oldCard;
        mPin = pin;
    }

    public String getOldCard() {
        return mOldCard;
    }

    public void setOldCard(String oldCard) {
        mOldCard = oldCard;
    }

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        mPin = pin;
    }
}
