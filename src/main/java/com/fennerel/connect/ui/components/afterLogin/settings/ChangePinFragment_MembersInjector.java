/*
 * Fills the three @Inject fields of ChangePinFragment from providers given at construction. Each
 * injectMembers call asks every provider for a value and assigns it straight into the fragment's
 * package-private fields. The static inject methods do the same for one field at a time, without
 * an injector instance.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ChangePinFragment_MembersInjector implements MembersInjector<ChangePinFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<User> mUserProvider;

  /**
   * Unlike the other two fields, this name lacks the Provider suffix, but it holds a Provider of
   * RetailApiProvider.
   */
  private final Provider<RetailApiProvider> mRetailApiProvider;

  public ChangePinFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<ChangePinFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new ChangePinFragment_MembersInjector(
        mTrackingManagerProvider, mUserProvider, mRetailApiProvider);
  }

  @Override
  public void injectMembers(ChangePinFragment instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMTrackingManager(
      ChangePinFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  /**
   * Sets only mUser and leaves the other injected fields untouched.
   */
  public static void injectMUser(ChangePinFragment instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMRetailApiProvider(
      ChangePinFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
