/*
 * Holds mobile, username and device strings that Gson writes under matching JSON keys. The
 * constructor and setters store values without checks, and the setters let any field be replaced
 * after construction.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class GenerateVrCodeBody {
    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("device")
    private String mDevice;

    /**
     * Argument order is mobile, username, device, and all three are strings, so swapped arguments
     * still compile.
     */
    public GenerateVrCodeBody(String mobile, String username, String device) {
        mMobile = mobile;
        mUsername = username;
        mDevice = device;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }
}
