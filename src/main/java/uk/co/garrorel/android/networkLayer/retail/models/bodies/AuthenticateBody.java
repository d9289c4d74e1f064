/*
 * Holds a card number and PIN, which Gson writes under the JSON keys cardNo and pin; the class has
 * no getters.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class AuthenticateBody {
    @SerializedName("cardNo")
    private String cardNo;

    @SerializedName("pin")
    private String pin;

    public AuthenticateBody(String cardNo, String pin) {
        this.cardNo = cardNo;
        this.pin = pin;
    }
}
