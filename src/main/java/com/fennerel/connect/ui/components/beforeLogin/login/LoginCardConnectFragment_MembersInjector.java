/*
 * Fills the five injected fields of a LoginCardConnectFragment, namely user, login manager,
 * preferences, tracking manager and retail API provider, from providers stored at construction.
 * injectMembers sets them all in one pass, each from a fresh get(), while the static inject
 * methods set a single field from a provider the caller passes. The fragment needs these set
 * before onStart registers its login listener with the login manager and before onViewCreated
 * reads the stored card number.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class LoginCardConnectFragment_MembersInjector
    implements MembersInjector<LoginCardConnectFragment> {
  private final Provider<User> mUserProvider;

  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  /**
   * Unlike the other four, this field's name lacks the Provider suffix, yet it still holds a
   * provider and get() yields the RetailApiProvider itself.
   */
  private final Provider<RetailApiProvider> mRetailApiProvider;

  public LoginCardConnectFragment_MembersInjector(
      Provider<User> mUserProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    // Each assert checks only when assertions are enabled; with them off, a null provider is
    // accepted and fails at its first get().
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<LoginCardConnectFragment> create(
      Provider<User> mUserProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new LoginCardConnectFragment_MembersInjector(
        mUserProvider,
        mUserLoginManagerProvider,
        mPreferencesStorageProvider,
        mTrackingManagerProvider,
        mRetailApiProvider);
  }

  @Override
  public void injectMembers(LoginCardConnectFragment instance) {
    // A null fragment is refused before any provider is called, so no dependency is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields before it stay
    // set and the rest keep their earlier values.
    instance.mUser = mUserProvider.get();
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMUser(LoginCardConnectFragment instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMUserLoginManager(
      LoginCardConnectFragment instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  public static void injectMPreferencesStorage(
      LoginCardConnectFragment instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMTrackingManager(
      LoginCardConnectFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  /**
   * Takes a provider of the API client, not the client, so the value is obtained at call time.
   */
  public static void injectMRetailApiProvider(
      LoginCardConnectFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
