/*
 * Holds a mobile, a vrCode and a device string, which Gson writes under the keys mobile, vrCode
 * and device.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class VrCheckBody {
    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("vrCode")
    private String mVrCode;

    @SerializedName("device")
    private String mDevice;

    /**
     * The three string parameters come in the order mobile, vrCode, device, and the compiler
     * cannot catch swapped arguments.
     */
    public VrCheckBody(String mobile, String vrCode, String device) {
        mMobile = mobile;
        mVrCode = vrCode;
        mDevice = device;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getVrCode() {
        return mVrCode;
    }

    public void setVrCode(String vrCode) {
        mVrCode = vrCode;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }
}
