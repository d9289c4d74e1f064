/*
 * Wraps a single mobile string that Gson writes under the key mobile; a null value is omitted by
 * default.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class MobileBody {

    @SerializedName("mobile")
    private String mMobile;

    public MobileBody(String mobile) {
        mMobile = mobile;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

}
