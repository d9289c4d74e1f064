/*
 * No-op implementation of the option callbacks, so a listener can override only the events it
 * needs.
 */
package com.fennerel.connect.helpers.userManagers.options;

public class OptionListenerAdapter implements IOptionsListener {
    @Override
    public void onSetUserPromo() {

    }

    @Override
    public void onSetUserInfo() {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
