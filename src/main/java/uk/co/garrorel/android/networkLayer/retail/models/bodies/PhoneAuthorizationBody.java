/*
 * Holds a mobile and a device string that Gson writes as the keys mobile and device, with a getter
 * and setter for each.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class PhoneAuthorizationBody {
    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("device")
    private String mDevice;

    /**
     * Both arguments are strings, so passing device before mobile compiles and silently swaps the
     * two keys.
     */
    public PhoneAuthorizationBody(String mobile, String device) {
        mMobile = mobile;
        mDevice = device;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }
}
