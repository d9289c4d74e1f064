/*
 * Holds mobile, PIN and country strings for a JSON body. Gson takes each key from its
 * SerializedName annotation, so the m-prefixed field names never appear in the output.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class CreateAccountBody {
    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("pin")
    private String mPin;

    @SerializedName("country")
    private String mCountry;



    /**
     * Arguments are stored without checks, and Gson leaves any null field out of its output by
     * default.
     */
    public CreateAccountBody(String mobile, String pin, String country) {
        mMobile = mobile;
        mPin = pin;
        mCountry = country;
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

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }
}
