/*
 * Holds username, mobile and PIN strings that Gson serialises under those three keys, with a
 * getter and setter for each.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class UpgradeAccountBody {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("pin")
    private String mPin;

    /**
     * Argument order is username, mobile, pin, which differs from the mobile-first order of
     * CreateAccountBody; all three are strings, so a mix-up still compiles.
     */
    public UpgradeAccountBody(String username, String mobile, String pin) {
        mUsername = username;
        mMobile = mobile;
        mPin = pin;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        mPin = pin;
    }
}
