/*
 * Fills the activity's single injected field, the login manager, from a Dagger provider. Each
 * injection calls get() once, so whether activities share one manager depends on how the provider
 * is scoped.
 */
package com.fennerel.connect.ui.components.beforeLogin.accountProblems;

import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFrozenActivity_MembersInjector implements MembersInjector<AccountFrozenActivity> {
  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  /**
   * These asserts only run when Java assertions are enabled; otherwise a null provider is kept and
   * fails later at get().
   */
  public AccountFrozenActivity_MembersInjector(Provider<UserLoginManager> mUserLoginManagerProvider) {  assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
  }

  public static MembersInjector<AccountFrozenActivity> create(Provider<UserLoginManager> mUserLoginManagerProvider) {
      return new AccountFrozenActivity_MembersInjector(mUserLoginManagerProvider);
  }

  @Override
  public void injectMembers(AccountFrozenActivity instance) {
    // Injecting into null fails fast with a clear message rather than a bare NullPointerException
    // on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  /**
   * Static form that sets only this field, with no null check on the instance.
   */
  public static void injectMUserLoginManager(AccountFrozenActivity instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }
}
