/*
 * Lets a registration screen ask its host to show or hide the toolbar.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

public interface IRegistrationListener {

    void setToolbarVisibility(int visibility);
}
