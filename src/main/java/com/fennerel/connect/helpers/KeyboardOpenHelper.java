/*
 * Detects the soft keyboard opening and closing by comparing the window's visible frame with the
 * root view height on each global layout pass, and reports each change to a listener. The
 * constructor attaches the layout listener to the decor view; disable detaches it and enable
 * attaches it again.
 */
package com.fennerel.connect.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardOpenHelper {

    /**
     * Fraction of root height that must be hidden before the keyboard counts as open: with a
     * 2000px root and a visible bottom of 1400, 600 > 300, so open.
     */
    private static final double RATIO = 0.15;
    private KeyboardOpenListener mListener;
    private View mDecorView;
    private View mContentView;
    /**
     * Starts null, so the first pass always reports; disable does not reset it, so after enable
     * only a change from the last reported state is reported.
     */
    private Boolean mIsOpen;

    private ViewTreeObserver.OnGlobalLayoutListener onKeyboardOpenListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {

        // This runs on every layout pass; only a change is reported, since a listener that
        // relays out its content would otherwise start the next pass, and so on without end.
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mContentView.getWindowVisibleDisplayFrame(r);
            int heightDiff = mContentView.getRootView().getHeight() - r.bottom;
            boolean isOpen = heightDiff > (mContentView.getRootView().getHeight() * RATIO);
            if (Boolean.valueOf(isOpen).equals(mIsOpen)) return;
            mIsOpen = isOpen;

            if (isOpen) {
                mListener.onOpen();
            } else {
                mListener.onClose();
            }
        }
    };

    public KeyboardOpenHelper(Activity act, View contentView, KeyboardOpenListener listener) {
        this.mDecorView = act.getWindow().getDecorView();
        this.mContentView = contentView;
        this.mListener = listener;
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(onKeyboardOpenListener);
    }

    public void enable(){
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(onKeyboardOpenListener);
    }

    public void disable(){
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(onKeyboardOpenListener);
    }

    public interface KeyboardOpenListener {
        void onOpen();

        void onClose();
    }
}
