/*
 * Pairs a device string with a hash string for a JSON body, keyed device and hash by the
 * annotations.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class GetWebTokenBody {

    public GetWebTokenBody(String device, String hash) {
        mDevice = device;
        mHash = hash;
    }

    /**
     * The key comes from the annotation, so renaming this field does not change the JSON.
     */
    @SerializedName("device")
    private String mDevice;

    @SerializedName("hash")
    private String mHash;

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }

    public String getHash() {
        return mHash;
    }

    public void setHash(String hash) {
        mHash = hash;
    }
}
