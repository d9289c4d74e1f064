/*
 * Sets the tracking manager field of a welcome view model from a stored provider, acting as a
 * Dagger members injector built through create or the constructor.
 */
package com.fennerel.connect.ui.components.beforeLogin.welcome;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeViewModel_MembersInjector implements MembersInjector<WelcomeViewModel> {

    private final Provider<TrackingManager> mTrackingManagerProvider;

    public WelcomeViewModel_MembersInjector(Provider<TrackingManager> mTrackingManagerProvider) {
        // This check runs only when assertions are enabled.
        assert mTrackingManagerProvider != null;
        this.mTrackingManagerProvider = mTrackingManagerProvider;
    }

    public static MembersInjector<WelcomeViewModel> create(Provider<TrackingManager> mTrackingManagerProvider) {
        return new WelcomeViewModel_MembersInjector(mTrackingManagerProvider);
    }

    @Override
    public void injectMembers(WelcomeViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so the provider decides whether view models share one
        // tracking manager.
        instance.mTrackingManager = mTrackingManagerProvider.get();
    }

    public static void injectMTrackingManager(
            WelcomeViewModel instance, Provider<TrackingManager> mTrackingManagerProvider) {
        // There is no null check on the instance here, unlike injectMembers.
        instance.mTrackingManager = mTrackingManagerProvider.get();
    }
}
