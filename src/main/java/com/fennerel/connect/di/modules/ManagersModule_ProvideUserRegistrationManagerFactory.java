/*
 * Supplies UserRegistrationManager instances by calling
 * ManagersModule.provideUserRegistrationManager with Resources, preferences, the retail API, the
 * user and endpoints, all pulled from stored providers on every get(). The module and providers
 * are fixed at construction or through create. The result must not be null.
 */
package com.fennerel.connect.di.modules;

import android.content.res.Resources;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ManagersModule_ProvideUserRegistrationManagerFactory
    implements Factory<UserRegistrationManager> {
  private final ManagersModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Despite its name, this field is a Provider wrapping RetailApiProvider, so get() is needed to
   * reach the API provider.
   */
  private final Provider<RetailApiProvider> retailApiProvider;

  private final Provider<User> userProvider;

  /**
   * Reading this provider can build Endpoints from the stored environment, so registration follows
   * the environment selected in preferences.
   */
  private final Provider<Endpoints> endpointsProvider;

  public ManagersModule_ProvideUserRegistrationManagerFactory(
      ManagersModule module,
      Provider<Resources> resourcesProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<User> userProvider,
      Provider<Endpoints> endpointsProvider) {
    // Enforced only when JVM assertions are enabled; otherwise nulls pass through to get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
    assert retailApiProvider != null;
    this.retailApiProvider = retailApiProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public UserRegistrationManager get() {
    // Providers are read left to right, matching the module method's parameter order, which
    // differs from the order of the builder setters inside the module.
    return Preconditions.checkNotNull(
        module.provideUserRegistrationManager(
            resourcesProvider.get(),
            preferencesStorageProvider.get(),
            retailApiProvider.get(),
            userProvider.get(),
            endpointsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRegistrationManager> create(
      ManagersModule module,
      Provider<Resources> resourcesProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<User> userProvider,
      Provider<Endpoints> endpointsProvider) {
    // The five provider types are distinct, so a misordered argument list fails to compile instead
    // of swapping dependencies.
    return new ManagersModule_ProvideUserRegistrationManagerFactory(
        module,
        resourcesProvider,
        preferencesStorageProvider,
        retailApiProvider,
        userProvider,
        endpointsProvider);
  }
}
