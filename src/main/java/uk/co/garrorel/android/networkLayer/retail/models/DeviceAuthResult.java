/*
 * Gson model of a device-authorisation response that reports success by its error code.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class DeviceAuthResult {

    /**
     * Error code for a wrong code entered during device authorisation.
     */
    public static final int INCORRECT_CODE_ENTERED = 10071;

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("data")
    private JSONObject data;
    @Expose
    @SerializedName("id")
    public String id;

    /**
     * A missing errorCode keeps the int default of 0, so it also counts as success.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return data == null ? "null" : data.toString();
    }
}
