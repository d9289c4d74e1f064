/*
 * Sets the login-manager field of a LoginActivity from a provider stored at construction. The
 * activity reads that field in onBackPressed to log out when its back stack is empty, so injection
 * must precede any back press; its onCreate injects right after super.onCreate.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  public LoginActivity_MembersInjector(Provider<UserLoginManager> mUserLoginManagerProvider) {
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserLoginManager> mUserLoginManagerProvider) {
    return new LoginActivity_MembersInjector(mUserLoginManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  /**
   * Sets only the login manager, from the provider passed in rather than the one stored here.
   */
  public static void injectMUserLoginManager(
      LoginActivity instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }
}
