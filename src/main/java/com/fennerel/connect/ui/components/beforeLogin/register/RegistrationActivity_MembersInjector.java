/*
 * Sets the mUserLoginManager field of a RegistrationActivity from a Provider of UserLoginManager
 * that is stored at construction. The injector is built once through create or the constructor,
 * then injectMembers fills each activity instance passed to it, while the static
 * injectMUserLoginManager writes the same field from a provider given per call.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  public RegistrationActivity_MembersInjector(
      Provider<UserLoginManager> mUserLoginManagerProvider) {
    // Java asserts run only when assertions are enabled, so this null check does not run
    // otherwise.
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<UserLoginManager> mUserLoginManagerProvider) {
    return new RegistrationActivity_MembersInjector(mUserLoginManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }

  public static void injectMUserLoginManager(
      RegistrationActivity instance, Provider<UserLoginManager> mUserLoginManagerProvider) {
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
  }
}
