// Stand-in for Google Play services' call status.
package com.google.android.gms.common.api;

/**
 * Holds a success flag, not a status code.
 */
public final class Status {

    private final boolean mSuccess;
    private final String mMessage;

    public Status(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String toString() {
        return "Status{success=" + mSuccess + ", message=" + mMessage + "}";
    }
}
