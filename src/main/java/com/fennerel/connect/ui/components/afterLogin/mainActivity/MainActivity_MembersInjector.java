/*
 * Dagger members injector that fills nine fields of a MainActivity from the providers passed in.
 * injectMembers reads every provider once per call and assigns each result straight to the
 * activity's fields, so those fields cannot be private. Each static inject method does the same
 * for a single field. Whether a get() call returns a fresh object or a shared one is decided by
 * the provider, not here.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Unlike the other fields, its name lacks the Provider suffix, yet it is a Provider like them.
   * get() is called only inside the inject methods.
   */
  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  private final Provider<IUser> mUserProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<FootballNotificationsProvider> mFootballNotificationsProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null provider is stored and
   * fails with a NullPointerException at the first injectMembers call.
   */
  public MainActivity_MembersInjector(
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<IUser> mUserProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<FootballNotificationsProvider> mFootballNotificationsProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mFootballNotificationsProvider != null;
    this.mFootballNotificationsProvider = mFootballNotificationsProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same nine providers in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<IUser> mUserProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<FootballNotificationsProvider> mFootballNotificationsProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new MainActivity_MembersInjector(
        mKeyStoneProvider,
        mUserLoginManagerProvider,
        mUserProvider,
        mPreferencesStorageProvider,
        mDBUtilsProvider,
        mDataModelProvider,
        mEndpointsProvider,
        mFootballNotificationsProvider,
        mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects null up front so that no field is partly written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider's get() throws, the fields before it stay
    // set and those after it keep their old values.
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mFootballNotificationsProvider = mFootballNotificationsProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * Sets only this one field, calling get() on the given provider, which need not be the one an
   * injector instance holds. A null instance fails on the assignment itself, without the message
   * used above.
   */
  public static void injectMKeyStoneProvider(
      MainActivity instance, Provider<KeyStoneProvider> mKeyStoneProvider) {
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  public static void injectMUserLoginManager(
      MainActivity instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  /**
   * Typed with IUser, whereas the home view model's injector supplies the concrete User.
   */
  public static void injectMUser(MainActivity instance, Provider<IUser> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMPreferencesStorage(
      MainActivity instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMDBUtils(MainActivity instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMDataModel(
      MainActivity instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMEndpoints(
      MainActivity instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMFootballNotificationsProvider(
      MainActivity instance,
      Provider<FootballNotificationsProvider> mFootballNotificationsProvider) {
    instance.mFootballNotificationsProvider = mFootballNotificationsProvider.get();
  }

  public static void injectMConfigurationManager(
      MainActivity instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
