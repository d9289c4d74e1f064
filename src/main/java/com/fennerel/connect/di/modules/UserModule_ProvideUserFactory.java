/*
 * Supplies a User by fetching PreferencesStorage from its provider and handing it to
 * UserModule.provideUser, which constructs a new User each time. A null result is rejected with a
 * NullPointerException carrying the message shown. Reusing one User therefore relies on the
 * factory being wrapped in a scope.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserFactory implements Factory<User> {
  private final UserModule module;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public UserModule_ProvideUserFactory(
      UserModule module, Provider<PreferencesStorage> preferencesStorageProvider) {
    // Checked only when assertions are enabled; without them, nulls fail later inside get.
    assert module != null;
    this.module = module;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public User get() {
    return Preconditions.checkNotNull(
        module.provideUser(preferencesStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(
      UserModule module, Provider<PreferencesStorage> preferencesStorageProvider) {
    return new UserModule_ProvideUserFactory(module, preferencesStorageProvider);
  }
}
