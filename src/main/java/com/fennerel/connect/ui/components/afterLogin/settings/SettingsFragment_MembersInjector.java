/*
 * Fills SettingsFragment's three injected fields, TrackingManager, User and UserOptionsManager,
 * from their providers. The constructor, reached directly or through create, stores the providers.
 * injectMembers then rejects a null fragment and assigns all three in one call, while each static
 * inject method sets a single field without that check. Every assignment calls get() on its
 * provider at injection time, so the fragment holds whatever the provider returned then.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<User> mUserProvider;

  private final Provider<UserOptionsManager> mOptionsManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<UserOptionsManager> mOptionsManagerProvider) {
    // Each assert runs only with JVM assertions enabled; without them a null provider is accepted
    // here and surfaces as a NullPointerException at injection.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mOptionsManagerProvider != null;
    this.mOptionsManagerProvider = mOptionsManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<UserOptionsManager> mOptionsManagerProvider) {
    return new SettingsFragment_MembersInjector(
        mTrackingManagerProvider, mUserProvider, mOptionsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      // Fails immediately with a descriptive message instead of on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mOptionsManager = mOptionsManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check instance, so a null fragment throws on
   * the field assignment itself.
   */
  public static void injectMTrackingManager(
      SettingsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMUser(SettingsFragment instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMOptionsManager(
      SettingsFragment instance, Provider<UserOptionsManager> mOptionsManagerProvider) {
    instance.mOptionsManager = mOptionsManagerProvider.get();
  }
}
