/*
 * Copies a TrackingManager from its provider into PinChangedFragment's package-visible field.
 * injectMembers rejects a null fragment before assigning. The static injectMTrackingManager
 * assigns the same field without that check. Each call invokes get() on the provider at injection
 * time.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinChangedFragment_MembersInjector
    implements MembersInjector<PinChangedFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  public PinChangedFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider) {
    // The assert only checks when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  public static MembersInjector<PinChangedFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider) {
    return new PinChangedFragment_MembersInjector(mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(PinChangedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMTrackingManager(
      PinChangedFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }
}
