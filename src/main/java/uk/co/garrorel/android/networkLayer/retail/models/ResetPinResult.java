/*
 * Holds the error code and message that Gson reads from a PIN reset reply.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PIN reset response.
 */
public class ResetPinResult {

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * Judged only by errorCode.
     */
    public boolean isSuccess() {
        // An absent errorCode stays at the int default 0, so it also counts as success.
        return errorCode == 0;
    }
}
