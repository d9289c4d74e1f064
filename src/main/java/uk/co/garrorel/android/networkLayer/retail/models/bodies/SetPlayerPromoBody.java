/*
 * Holds a username and two flags that Gson writes as username, smsPromo and emailPromo, with the
 * flags appearing as JSON true or false.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class SetPlayerPromoBody {
    @SerializedName("username")
    private String mUsername;

    /**
     * Primitive booleans can never be null, so, unlike the username, both flags are always present
     * in Gson output.
     */
    @SerializedName("smsPromo")
    private boolean mSmsPromo;

    @SerializedName("emailPromo")
    private boolean mEmailPromo;

    public SetPlayerPromoBody(String username, boolean smsPromo, boolean emailPromo) {
        mUsername = username;
        mSmsPromo = smsPromo;
        mEmailPromo = emailPromo;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    /**
     * The is prefix does not affect the JSON key, which comes from the annotation.
     */
    public boolean isSmsPromo() {
        return mSmsPromo;
    }

    public void setSmsPromo(boolean smsPromo) {
        mSmsPromo = smsPromo;
    }

    public boolean isEmailPromo() {
        return mEmailPromo;
    }

    public void setEmailPromo(boolean emailPromo) {
        mEmailPromo = emailPromo;
    }
}
