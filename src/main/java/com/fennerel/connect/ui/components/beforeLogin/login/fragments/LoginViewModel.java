/*
 * Links LoginFragment's lifecycle and tab events to screen tracking, to the fragment's child swaps
 * and to its back button state.
 */
package com.fennerel.connect.ui.components.beforeLogin.login.fragments;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;

import javax.inject.Inject;

public class LoginViewModel extends FragmentViewModel<LoginFragment> {
    @Inject protected TrackingManager mTrackingManager;

    LoginViewModel(LoginFragment loginFragment) {
        super(loginFragment);
        // Fills mTrackingManager; the tab handlers rely on it being set here.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragment().changeBackButtonVisibility();
    }

    @Override
    public void onStop() {
        // Leaves the back button visible for whatever the activity shows next.
        getFragment().setBackButtonVisibility(true);
    }

    void onUserNameTabSelected() {
        mTrackingManager.trackScreen("Login by username/password");
        getFragment().showUserFragment();
    }

    void onCardTabSelected() {
        mTrackingManager.trackScreen("Login by connect card/pin");
        getFragment().showCardFragment();
    }
}
