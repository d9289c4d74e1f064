/*
 * Supplies IUser by taking a User from its provider and passing it to UserModule.provideIUser,
 * which returns that same object. A null result is rejected with a NullPointerException carrying
 * the message shown.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.models.IUser;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideIUserFactory implements Factory<IUser> {
  private final UserModule module;

  private final Provider<User> userProvider;

  public UserModule_ProvideIUserFactory(UserModule module, Provider<User> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public IUser get() {
    // The user provider is queried on every call; sharing depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideIUser(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUser> create(UserModule module, Provider<User> userProvider) {
    return new UserModule_ProvideIUserFactory(module, userProvider);
  }
}
