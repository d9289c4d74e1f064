/*
 * Implements Dagger's MembersInjector for LoginViewModel, filling its TrackingManager field from a
 * Provider held since construction.
 */
package com.fennerel.connect.ui.components.beforeLogin.login.fragments;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  public LoginViewModel_MembersInjector(Provider<TrackingManager> mTrackingManagerProvider) {
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<TrackingManager> mTrackingManagerProvider) {
    return new LoginViewModel_MembersInjector(mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so which instance each view model gets depends on how the
    // provider is scoped.
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  /**
   * Does the same assignment for one instance without keeping an injector; unlike injectMembers it
   * does no null check, so a null instance fails at the field access.
   */
  public static void injectMTrackingManager(LoginViewModel instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }
}
