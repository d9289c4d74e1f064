/*
 * Callbacks that UserLoginManager fires for login, login failure, logout and password-change
 * events; each is annotated for worker-thread delivery.
 */
package com.fennerel.connect.helpers.userManagers.login;

import android.support.annotation.WorkerThread;

public interface IAuthenticationListener {

  @WorkerThread
  void onFirstLogin();

  @WorkerThread
  void onRegularLogin(boolean authenticated);

  @WorkerThread
  void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage);

  @WorkerThread
  void onLogOut();

  @WorkerThread
  void onChangePassword();
}
