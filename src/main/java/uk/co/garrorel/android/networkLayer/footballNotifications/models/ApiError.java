package uk.co.garrorel.android.networkLayer.footballNotifications.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error reply of the notification endpoint, for example {"code":"404","message":"Not found"}.
 * Both fields stay null when the reply leaves them out, or when it is created empty.
 */
public class ApiError {

    @SerializedName("code")
    private String mCode;

    @SerializedName("message")
    private String mMessage;

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
