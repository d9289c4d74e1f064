/*
 * Fills the dependency fields of a CoralTaskService from eight javax.inject Providers, following
 * Dagger's MembersInjector contract. The constructor or the static create factory stores the
 * providers. injectMembers then calls get() on each one and writes the results into the service's
 * fields, so the service must not read those fields before injection has run. Each static inject
 * method sets one field the same way from a provider passed in. Every injection calls get() again,
 * so whether values are shared between services is decided by the providers, not here.
 */
package com.fennerel.connect.services;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

/**
 * Holds one provider per injected field of CoralTaskService; none of them is asked for a value
 * until injectMembers or a static inject method runs.
 */
public final class CoralTaskService_MembersInjector implements MembersInjector<CoralTaskService> {
  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<IUser> mUserProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<DbStorage> mDbStorageProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<RetailApiProvider> mRetailApiProvider;

  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  private final Provider<IConfigurationModel> mIConfigurationModelProvider;

  /**
   * Each assert only runs when the JVM has assertions enabled; otherwise a null provider is stored
   * as is and surfaces as a NullPointerException at its first get() during injection.
   */
  public CoralTaskService_MembersInjector(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<IUser> mUserProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DbStorage> mDbStorageProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<RetailApiProvider> mRetailApiProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<IConfigurationModel> mIConfigurationModelProvider) {
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mDbStorageProvider != null;
    this.mDbStorageProvider = mDbStorageProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
    assert mIConfigurationModelProvider != null;
    this.mIConfigurationModelProvider = mIConfigurationModelProvider;
  }

  /**
   * Returns the same object the constructor builds, typed as the MembersInjector interface so
   * callers depend only on that contract.
   */
  public static MembersInjector<CoralTaskService> create(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<IUser> mUserProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DbStorage> mDbStorageProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<RetailApiProvider> mRetailApiProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<IConfigurationModel> mIConfigurationModelProvider) {
    return new CoralTaskService_MembersInjector(
        mPreferencesStorageProvider,
        mUserProvider,
        mDBUtilsProvider,
        mDbStorageProvider,
        mEndpointsProvider,
        mRetailApiProvider,
        mKeyStoneProvider,
        mIConfigurationModelProvider);
  }

  @Override
  public void injectMembers(CoralTaskService instance) {
    // A null target fails with an explicit NullPointerException before any provider is asked for a
    // value, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider throws, the fields before it are
    // already set and the ones after it keep their old values.
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mDbStorage = mDbStorageProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
    instance.mIConfigurationModel = mIConfigurationModelProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check on instance: the right-hand get() is evaluated
   * first, so a null instance throws NullPointerException only after the provider has been called.
   */
  public static void injectMPreferencesStorage(
      CoralTaskService instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMUser(CoralTaskService instance, Provider<IUser> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMDBUtils(CoralTaskService instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMDbStorage(
      CoralTaskService instance, Provider<DbStorage> mDbStorageProvider) {
    instance.mDbStorage = mDbStorageProvider.get();
  }

  public static void injectMEndpoints(
      CoralTaskService instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMRetailApiProvider(
      CoralTaskService instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMKeyStoneProvider(
      CoralTaskService instance, Provider<KeyStoneProvider> mKeyStoneProvider) {
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  public static void injectMIConfigurationModel(
      CoralTaskService instance, Provider<IConfigurationModel> mIConfigurationModelProvider) {
    instance.mIConfigurationModel = mIConfigurationModelProvider.get();
  }
}
