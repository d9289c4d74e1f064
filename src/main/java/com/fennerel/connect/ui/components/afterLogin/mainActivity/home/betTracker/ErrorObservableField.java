/*
 * Holds an error message for data binding and clears it to an empty string after a timer on a
 * main-thread Handler, 5000 ms by default. Each new error cancels the pending clear. setDelayError
 * also sets a flag that makes cleanError do nothing until its own timer fires and resets the flag.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;

public class ErrorObservableField extends ObservableField<String> {

    private static final int ERROR_SOWING_TIME = 5000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mUncancelble;

    public void setDefaultError(String error) {
        setError(error, ERROR_SOWING_TIME);
    }

    public void setDelayError(String error, int time) {
        setError (error,time);
        mUncancelble = true;
    }

    private void setError(String error, int time) {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            mUncancelble = false;
            cleanError();
        }, time);
        set(error);
    }

    public void cleanError() {
        if (!mUncancelble)
            set("");
    }
}
