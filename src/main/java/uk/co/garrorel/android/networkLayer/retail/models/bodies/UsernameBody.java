package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying only the username key, shared by the calls that need nothing else.
 */
public class UsernameBody {
    @SerializedName("username")
    private String mUsername;

    public UsernameBody(String username) {
        mUsername = username;
    }
}
