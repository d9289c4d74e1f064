package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Request body with keys username, email and mobile. Gson drops a key whose value is null.
 */
public class SetPlayerInfoBody {
    @SerializedName("username")
    private String mUsername;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("mobile")
    private String mMobile;

    public SetPlayerInfoBody(String username, String email, String mobile) {
        mUsername = username;
        mEmail = email;
        mMobile = mobile;
    }
}
