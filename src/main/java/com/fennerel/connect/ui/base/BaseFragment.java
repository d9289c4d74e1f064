package com.fennerel.connect.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.helpers.CallsManager;

import retrofit2.Call;

/**
 * Root of every fragment: inflates getLayoutId() and cancels the calls handed to addCall when the
 * fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set back to true when the keyboard closes, so the next opening scrolls to the bottom once.
     */
    protected boolean isNeedsScrolling = true;
    private CallsManager mCallsManager = new CallsManager();

    public abstract String getTagName();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * A section is a top-level screen: showing it clears the fragment back stack first.
     */
    public abstract boolean isSection();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        mCallsManager.cancelAllCalls();
        super.onDestroy();
    }

    public RetailApplication getApp() {
        return (RetailApplication) getActivity().getApplication();
    }

    public void addCall(Call call) {
        mCallsManager.addCall(call);
    }

    /**
     * Removes a string argument, so a recreated fragment does not act on it again.
     */
    protected void clearStringArgument(String key) {
        if (getArguments() != null) {
            getArguments().remove(key);
        }
    }

    /**
     * Gives the content a bottom margin, so it can scroll above the open keyboard; 0 restores it.
     */
    protected void setLayoutParams(int bottomMargin, ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomMargin;
        }
    }

    /**
     * Scrolls once to the bottom of the content; the keyboard helper calls onOpen on every layout
     * pass, so isNeedsScrolling stops it scrolling again until the keyboard has closed.
     */
    protected void scrollToBottom(final View contentView, final ScrollView scrollView) {
        if (isNeedsScrolling) {
            isNeedsScrolling = false;
            scrollView.post(() -> scrollView.smoothScrollTo(0, contentView.getBottom()));
        }
    }
}
