/*
 * A Dagger members injector for the build configuration dialog. It holds one provider for each
 * injected field: Endpoints, preference storage and database utilities. injectMembers fills all
 * three on a non-null dialog, in declaration order, calling get() on each provider once per
 * injection. The static helpers set one field at a time.
 */
package com.fennerel.connect.ui.components.beforeLogin.buildConfiguration;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuildConfigurationDialog_MembersInjector implements MembersInjector<BuildConfigurationDialog> {
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  /**
   * The null checks on providers run only when Java assertions are enabled; otherwise a null
   * provider is stored and fails at its first get().
   */
  public BuildConfigurationDialog_MembersInjector(Provider<Endpoints> mEndpointsProvider, Provider<PreferencesStorage> mPreferencesStorageProvider, Provider<DBUtils> mDBUtilsProvider) {  assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;  assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;  assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
  }

  public static MembersInjector<BuildConfigurationDialog> create(Provider<Endpoints> mEndpointsProvider, Provider<PreferencesStorage> mPreferencesStorageProvider, Provider<DBUtils> mDBUtilsProvider) {
      return new BuildConfigurationDialog_MembersInjector(mEndpointsProvider, mPreferencesStorageProvider, mDBUtilsProvider);
  }

  @Override
  public void injectMembers(BuildConfigurationDialog instance) {
    // A null dialog is rejected before any provider is called, so no instances are created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() call, so sharing across dialogs depends on the provider's
    // scope, not on this class.
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  /**
   * Single-field setters skip the null check on the instance that injectMembers performs.
   */
  public static void injectMEndpoints(BuildConfigurationDialog instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMPreferencesStorage(BuildConfigurationDialog instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMDBUtils(BuildConfigurationDialog instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }
}
