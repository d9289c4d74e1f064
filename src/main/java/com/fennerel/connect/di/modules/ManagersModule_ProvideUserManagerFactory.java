/*
 * Supplies UserManager instances by calling ManagersModule.provideUserManager with the login,
 * registration, verification and options managers pulled from stored providers on every get().
 * This factory sits at the top of the manager chain, so one get() can pull in the whole dependency
 * graph beneath it.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory<UserManager> so Dagger can ask it for a UserManager through get().
 */
public final class ManagersModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final ManagersModule module;

  private final Provider<UserLoginManager> userLoginManagerProvider;

  private final Provider<UserRegistrationManager> userRegistrationManagerProvider;

  private final Provider<UserVerificationManager> userVerificationManagerProvider;

  private final Provider<UserOptionsManager> userOptionsManagerProvider;

  public ManagersModule_ProvideUserManagerFactory(
      ManagersModule module,
      Provider<UserLoginManager> userLoginManagerProvider,
      Provider<UserRegistrationManager> userRegistrationManagerProvider,
      Provider<UserVerificationManager> userVerificationManagerProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider) {
    // The asserts guard only when JVM assertions are on; otherwise a null provider stays stored
    // until get() fails on it.
    assert module != null;
    this.module = module;
    assert userLoginManagerProvider != null;
    this.userLoginManagerProvider = userLoginManagerProvider;
    assert userRegistrationManagerProvider != null;
    this.userRegistrationManagerProvider = userRegistrationManagerProvider;
    assert userVerificationManagerProvider != null;
    this.userVerificationManagerProvider = userVerificationManagerProvider;
    assert userOptionsManagerProvider != null;
    this.userOptionsManagerProvider = userOptionsManagerProvider;
  }

  @Override
  public UserManager get() {
    // The login provider is queried first, and building a login manager needs a TrackingManager,
    // so this call can resolve a long chain before the registration, verification and options
    // providers are read.
    return Preconditions.checkNotNull(
        module.provideUserManager(
            userLoginManagerProvider.get(),
            userRegistrationManagerProvider.get(),
            userVerificationManagerProvider.get(),
            userOptionsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the module and the four providers unchanged to the constructor; since each parameter
   * type is distinct, a misordered call fails to compile.
   */
  public static Factory<UserManager> create(
      ManagersModule module,
      Provider<UserLoginManager> userLoginManagerProvider,
      Provider<UserRegistrationManager> userRegistrationManagerProvider,
      Provider<UserVerificationManager> userVerificationManagerProvider,
      Provider<UserOptionsManager> userOptionsManagerProvider) {
    return new ManagersModule_ProvideUserManagerFactory(
        module,
        userLoginManagerProvider,
        userRegistrationManagerProvider,
        userVerificationManagerProvider,
        userOptionsManagerProvider);
  }
}
