/*
 * Records tracking events for the welcome screen. Lifecycle callbacks drive a running view-time
 * total, and the close, start and back actions each send one action event before the activity
 * reacts.
 */
package com.fennerel.connect.ui.components.beforeLogin.welcome;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.mvvm.ActivityViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Measures how long the "download_overlay" screen is viewed. Time from onResume to onPause adds up,
 * and onStop reports the total in whole seconds and then resets it.
 */
public class WelcomeViewModel extends ActivityViewModel<WelcomeActivity> {

    /**
     * Not private, so the generated members injector in this package can assign it; the
     * constructor fills it before any lifecycle callback uses it.
     */
    @Inject
    protected TrackingManager mTrackingManager;
    private long mTrackingTime = 0L;
    private long mTrackingStartTime = 0L;

    WelcomeViewModel(WelcomeActivity activity) {
        super(activity);
        getApp().getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both reset the start time, so the interval counted begins at
        // whichever of them ran last.
        startTracking();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTracking();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTracking();
    }

    @Override
    public boolean onBackKeyPress() {
        trackDoneAction();
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTracking();
    }

    public void onCloseClick() {
        // If the activity is gone, the click is dropped and no event is sent.
        if (getActivity() != null) {
            trackDoneAction();
            getActivity().onCloseClick();
        }
    }

    public void onStartNowClick() {
        if (getActivity() != null) {
            trackStartAction();
            getActivity().onStartNowClick();
        }
    }

    void trackStartAction() {
        mTrackingManager.trackStartAction("download_overlay");
    }

    private void trackDoneAction() {
        mTrackingManager.trackDoneAction("download_overlay");
    }

    private void stopTracking() {
        // Example: resumed at 10,000 ms and paused at 13,500 adds 3,500 ms; a later 2,200 ms visit
        // brings the total to 5,700 ms, which is reported as 5 seconds because the conversion
        // truncates.
        mTrackingManager.trackScreenViewingTime(
                "download_overlay",
                TimeUnit.MILLISECONDS.toSeconds(mTrackingTime)
        );
        mTrackingTime = 0L;
    }

    private void startTracking() {
        mTrackingStartTime = System.currentTimeMillis();
    }

    private void pauseTracking() {
        mTrackingTime += (System.currentTimeMillis() - mTrackingStartTime);
    }
}
