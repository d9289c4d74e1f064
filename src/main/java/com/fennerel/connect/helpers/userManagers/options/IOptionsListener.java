/*
 * Callbacks that report the outcome of user option updates to observers.
 */
package com.fennerel.connect.helpers.userManagers.options;

public interface IOptionsListener {
    void onSetUserPromo();

    void onSetUserInfo();

    void onError(String errorMessage);
}
