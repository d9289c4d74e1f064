/*
 * Supplies UserOptionsManager instances by calling ManagersModule.provideUserOptionsManager with
 * the retail API and the user pulled from providers on every get(), and rejects a null result.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ManagersModule_ProvideUserOptionsManagerFactory
    implements Factory<UserOptionsManager> {
  private final ManagersModule module;

  /**
   * Despite its name, this field is a Provider of RetailApiProvider and must be read with get().
   */
  private final Provider<RetailApiProvider> retailApiProvider;

  private final Provider<User> userProvider;

  public ManagersModule_ProvideUserOptionsManagerFactory(
      ManagersModule module,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<User> userProvider) {
    // Checked only with JVM assertions enabled.
    assert module != null;
    this.module = module;
    assert retailApiProvider != null;
    this.retailApiProvider = retailApiProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public UserOptionsManager get() {
    // The retail API is fetched before the user, and a new UserOptionsManager comes back each time
    // because nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideUserOptionsManager(retailApiProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserOptionsManager> create(
      ManagersModule module,
      Provider<RetailApiProvider> retailApiProvider,
      Provider<User> userProvider) {
    return new ManagersModule_ProvideUserOptionsManagerFactory(
        module, retailApiProvider, userProvider);
  }
}
