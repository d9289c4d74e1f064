/*
 * Sets the tracking-manager field of a ForgotPinFragment from a provider stored at construction.
 * The fragment calls inject in onCreate and reads the field only later, in onViewCreated.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPinFragment_MembersInjector implements MembersInjector<ForgotPinFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  public ForgotPinFragment_MembersInjector(Provider<TrackingManager> mTrackingManagerProvider) {
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  public static MembersInjector<ForgotPinFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider) {
    return new ForgotPinFragment_MembersInjector(mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPinFragment instance) {
    // Null is refused before the provider is asked, so no tracking manager is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  /**
   * Uses the provider passed in rather than the stored one, and skips the null check.
   */
  public static void injectMTrackingManager(
      ForgotPinFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }
}
