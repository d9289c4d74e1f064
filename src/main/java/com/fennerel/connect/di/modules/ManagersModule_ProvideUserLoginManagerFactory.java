/*
 * Supplies UserLoginManager instances by calling ManagersModule.provideUserLoginManager with seven
 * values, one from each stored provider, on every get(). The module and providers are fixed in the
 * constructor or through the static create method. The tracking manager provider ties this factory
 * to the tracking chain, so one get() can also resolve a TrackingManager with its endpoints and
 * preferences.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ManagersModule_ProvideUserLoginManagerFactory
    implements Factory<UserLoginManager> {
  private final ManagersModule module;

  private final Provider<User> userProvider;

  private final Provider<OpenApi> openApiProvider;

  private final Provider<DBUtils> dbUtilsProvider;

  private final Provider<DataModel> dataModelProvider;

  /**
   * Calling get() on this provider may first build a TrackingManager, which needs application,
   * endpoints, user and preferences.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  /**
   * Unlike most fields here, this one has no "Provider" suffix in its name, but it holds a
   * Provider of RetailApiProvider, not the API provider itself.
   */
  private final Provider<RetailApiProvider> retailApiProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public ManagersModule_ProvideUserLoginManagerFactory(
      ManagersModule module,
      Provider<User> userProvider,
      Provider<OpenApi> openApiProvider,
      Provider<DBUtils> dbUtilsProvider,
      Provider<DataModel> dataModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    // Every one of these asserts is active only with JVM assertions enabled, so in a normal run a
    // null provider is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert openApiProvider != null;
    this.openApiProvider = openApiProvider;
    assert dbUtilsProvider != null;
    this.dbUtilsProvider = dbUtilsProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert retailApiProvider != null;
    this.retailApiProvider = retailApiProvider;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public UserLoginManager get() {
    // Arguments are evaluated in the order shown: user, open API, database utilities, data model,
    // tracking manager, retail API, then preferences. A null return from the module throws with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideUserLoginManager(
            userProvider.get(),
            openApiProvider.get(),
            dbUtilsProvider.get(),
            dataModelProvider.get(),
            trackingManagerProvider.get(),
            retailApiProvider.get(),
            preferencesStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All eight parameter types differ, so a reordering mistake here or in the constructor is caught
   * at compile time.
   */
  public static Factory<UserLoginManager> create(
      ManagersModule module,
      Provider<User> userProvider,
      Provider<OpenApi> openApiProvider,
      Provider<DBUtils> dbUtilsProvider,
      Provider<DataModel> dataModelProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new ManagersModule_ProvideUserLoginManagerFactory(
        module,
        userProvider,
        openApiProvider,
        dbUtilsProvider,
        dataModelProvider,
        trackingManagerProvider,
        retailApiProvider,
        preferencesStorageProvider);
  }
}
