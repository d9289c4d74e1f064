/*
 * Turns touches on a view into swipe-up and swipe-down calls by passing every event to a gesture
 * detector and judging its flings. Subclasses override onSwipeTop or onSwipeBottom; both do
 * nothing here.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports vertical flings as swipes up or down.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Both limits are in raw units, pixels of travel for distance and pixels per second for
     * velocity, and each must be strictly exceeded.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector mGestureDetector;

    public OnSwipeTouchListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the fling that follows.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float distanceY = e2.getY() - e1.getY();
                // Example: a fling from y 500 to y 350 with 40 px sideways and velocityY -900 is
                // mostly vertical, travels 150 and is fast enough, so distanceY -150 calls
                // onSwipeTop.
                if (Math.abs(distanceY) > Math.abs(e2.getX() - e1.getX())
                        && Math.abs(distanceY) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceY < 0) {
                        onSwipeTop();
                    } else {
                        onSwipeBottom();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
