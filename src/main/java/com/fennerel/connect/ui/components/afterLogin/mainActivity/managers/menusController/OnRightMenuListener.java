/*
 * Callbacks for the right menu: a chosen item target, log out or refresh.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController;

public interface OnRightMenuListener {
    void onItemSelected(String itemTarget);
    void onLogOutSelected();
    void onRefreshSelected();
}
