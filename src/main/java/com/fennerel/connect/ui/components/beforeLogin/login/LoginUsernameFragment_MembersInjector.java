/*
 * Fills the four @Inject fields of LoginUsernameFragment from Dagger providers, either all
 * together through injectMembers or one at a time through the static inject methods. Each
 * provider's get() is called at the moment of assignment, so the fragment holds whatever instance
 * that provider supplies then.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class LoginUsernameFragment_MembersInjector
    implements MembersInjector<LoginUsernameFragment> {
  private final Provider<User> mUserProvider;

  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<RetailApiProvider> mRetailApiProvider;

  public LoginUsernameFragment_MembersInjector(
      Provider<User> mUserProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    // These null checks are Java assert statements, which run only when assertions are enabled;
    // otherwise a null provider is stored and only fails when get() is called on it.
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the four providers.
   */
  public static MembersInjector<LoginUsernameFragment> create(
      Provider<User> mUserProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new LoginUsernameFragment_MembersInjector(
        mUserProvider, mUserLoginManagerProvider, mTrackingManagerProvider, mRetailApiProvider);
  }

  @Override
  public void injectMembers(LoginUsernameFragment instance) {
    // A null fragment is rejected with NullPointerException; otherwise get() is called once on
    // each provider and the results are assigned to the matching fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUser = mUserProvider.get();
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  /**
   * Each static helper sets a single field from the given provider and does not need an injector
   * instance.
   */
  public static void injectMUser(
      LoginUsernameFragment instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMUserLoginManager(
      LoginUsernameFragment instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  public static void injectMTrackingManager(
      LoginUsernameFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMRetailApiProvider(
      LoginUsernameFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
