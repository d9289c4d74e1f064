/*
 * Holds the result that JavaScript reports through onCodeResult; Gson fills it from the keys
 * success, delay and errorMessage.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models;

import com.google.gson.annotations.SerializedName;

public class CodeResult {

    /**
     * Keys absent from the JSON leave the defaults false, 0 and null.
     */
    @SerializedName("success") private boolean mSuccess;
    @SerializedName("delay") private int mDelay;
    @SerializedName("errorMessage") private String mErrorMessage;

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getDelay() {
        return mDelay;
    }
}
