/*
 * Sets the single injected field of a ForgotPinActivity, its tracking manager, from a provider
 * stored at construction. The field stays null until injection, and the activity's onCreate reads
 * it for trackScreen right after injecting.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPinActivity_MembersInjector implements MembersInjector<ForgotPinActivity> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  public ForgotPinActivity_MembersInjector(Provider<TrackingManager> mTrackingManagerProvider) {
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  public static MembersInjector<ForgotPinActivity> create(
      Provider<TrackingManager> mTrackingManagerProvider) {
    return new ForgotPinActivity_MembersInjector(mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether activities share one tracking manager depends
    // on the provider's binding, not on this class.
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMTrackingManager(
      ForgotPinActivity instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }
}
