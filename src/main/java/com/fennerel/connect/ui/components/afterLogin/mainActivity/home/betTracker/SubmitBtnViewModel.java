/*
 * Tracks the submit button state (NORMAL, LOADING, DISABLED) for binding, and forwards clicks to
 * the listener only in NORMAL. A single main-thread Handler runs the timers that return the state
 * to NORMAL: 10 s after setLoading, or the given delay in milliseconds after setDisabled.
 * setLoading, setDisabled and setNormal each cancel the pending timer first, so only the latest
 * timer applies.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;

import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;

public class SubmitBtnViewModel extends FragmentViewModel<HomeFragment> {

    private static final int LOADING_TIMEOUT = 10000;
    private ObservableField<State> mState = new ObservableField<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnSubmitClickListener mListener;

    public SubmitBtnViewModel(HomeFragment fragment, OnSubmitClickListener listener) {
        super(fragment);
        mState.set(State.NORMAL);
        mListener = listener;
    }

    public void onSubmit() {
        if (mState.get() == State.NORMAL) {
            mListener.onClick();
        }
    }

    public void setLoading() {
        mState.set(State.LOADING);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> mState.set(State.NORMAL), LOADING_TIMEOUT);
    }

    public void setNormal() {
        // DISABLED is never left here, so a disabled period ends only through its timer,
        // setLoading or another setDisabled.
        if (mState.get() != State.DISABLED) {
            mState.set(State.NORMAL);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setDisabled(int delay) {
        mState.set(State.DISABLED);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> mState.set(State.NORMAL), delay);
    }

    public ObservableField<State> getState() {
        return mState;
    }

    public enum State {
        NORMAL,
        LOADING,
        DISABLED
    }

    public interface OnSubmitClickListener {
        void onClick();
    }
}
