/*
 * Empty implementations of every authentication callback, so a listener can override only the
 * events it needs.
 */
package com.fennerel.connect.helpers.userManagers.login;

public class AuthenticationListenerAdapter implements IAuthenticationListener {

  @Override
  public void onFirstLogin() {}

  @Override
  public void onRegularLogin(boolean authenticated) {}

  @Override
  public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {}

  @Override
  public void onLogOut() {}

  @Override
  public void onChangePassword() {}
}
