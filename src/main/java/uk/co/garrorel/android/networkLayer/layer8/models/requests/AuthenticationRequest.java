/*
 * Immutable JSON body for the authorize call; Gson writes it as an object with username and token
 * keys.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.requests;

import com.google.gson.annotations.SerializedName;

public class AuthenticationRequest {

    @SerializedName("username")
    private final String mUsername;

    @SerializedName("token")
    private final String mToken;

    public AuthenticationRequest(String username, String token) {
        mUsername = username;
        mToken = token;
    }
}
