/*
 * Empty implementation of the registration callbacks, letting a listener override just the events
 * it cares about, such as only errors.
 */
package com.fennerel.connect.helpers.userManagers.registration;

public class RegistrationListenerAdapter implements IRegistrationListener {
    @Override
    public void onUserRegistered() {

    }

    @Override
    public void onUserUpgraded() {

    }

    @Override
    public void onError(UserRegistrationManager.RegistrationErrorType errorType, String errorMessage) {

    }
}
