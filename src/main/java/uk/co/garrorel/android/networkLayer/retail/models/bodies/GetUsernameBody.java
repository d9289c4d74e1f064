package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Request body with the card number under the key cardNo, as in AuthenticateBody.
 */
public class GetUsernameBody {
    @SerializedName("cardNo")
    private String mCardNo;

    public GetUsernameBody(String cardNo) {
        mCardNo = cardNo;
    }
}
