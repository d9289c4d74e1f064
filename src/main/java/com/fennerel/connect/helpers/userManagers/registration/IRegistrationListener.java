/*
 * Callbacks that UserRegistrationManager uses to report account creation, upgrade, and typed
 * failures.
 */
package com.fennerel.connect.helpers.userManagers.registration;

public interface IRegistrationListener {

    void onUserRegistered();

    void onUserUpgraded();

    void onError(UserRegistrationManager.RegistrationErrorType errorType, String errorMessage);
}
