/*
 * Supplies a UserVerificationManager on each get() call by taking a User, an Endpoints and a
 * RetailApiProvider from the three injected providers and passing them to
 * ManagersModule.provideUserValidationManager. The providers are read only inside get(), and this
 * class caches nothing, so any reuse of instances depends on how those providers are scoped.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ManagersModule_ProvideUserValidationManagerFactory
    implements Factory<UserVerificationManager> {
  private final ManagersModule module;

  private final Provider<User> userProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<RetailApiProvider> retailApiProvider;

  public ManagersModule_ProvideUserValidationManagerFactory(
      ManagersModule module,
      Provider<User> userProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<RetailApiProvider> retailApiProvider) {
    // These asserts take effect only when the runtime has assertions enabled; otherwise a null
    // argument is stored as is and shows up only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert retailApiProvider != null;
    this.retailApiProvider = retailApiProvider;
  }

  @Override
  public UserVerificationManager get() {
    // The providers are read in the module method's parameter order; a null result from that
    // method becomes a NullPointerException carrying the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideUserValidationManager(
            userProvider.get(), endpointsProvider.get(), retailApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserVerificationManager> create(
      ManagersModule module,
      Provider<User> userProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<RetailApiProvider> retailApiProvider) {
    return new ManagersModule_ProvideUserValidationManagerFactory(
        module, userProvider, endpointsProvider, retailApiProvider);
  }
}
