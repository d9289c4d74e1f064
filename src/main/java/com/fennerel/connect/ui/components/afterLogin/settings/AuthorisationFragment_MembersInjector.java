/*
 * Fills the five @Inject fields of AuthorisationFragment from providers supplied at construction.
 * Each injectMembers call asks every provider for a value and writes it straight into the
 * fragment's fields. This works because those fields are package-private and this class is in the
 * same package. The static inject methods each set a single field from a given provider and need
 * no injector instance.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorisationFragment_MembersInjector
    implements MembersInjector<AuthorisationFragment> {
  /**
   * Each provider is kept for the injector's lifetime and asked for a value on every injectMembers
   * call.
   */
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<IUser> mUserProvider;

  private final Provider<DataModel> mDataModelProvider;

  public AuthorisationFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<IUser> mUserProvider,
      Provider<DataModel> mDataModelProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException when injectMembers calls get() on it.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<AuthorisationFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<IUser> mUserProvider,
      Provider<DataModel> mDataModelProvider) {
    return new AuthorisationFragment_MembersInjector(
        mTrackingManagerProvider,
        mUserLoginManagerProvider,
        mPreferencesStorageProvider,
        mUserProvider,
        mDataModelProvider);
  }

  @Override
  public void injectMembers(AuthorisationFragment instance) {
    // A null target fails at once with a descriptive NullPointerException, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-argument order, each with whatever its provider's get()
    // returns.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  /**
   * Sets only mTrackingManager and leaves the other fields as they are.
   */
  public static void injectMTrackingManager(
      AuthorisationFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMUserLoginManager(
      AuthorisationFragment instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  public static void injectMPreferencesStorage(
      AuthorisationFragment instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMUser(AuthorisationFragment instance, Provider<IUser> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMDataModel(
      AuthorisationFragment instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
