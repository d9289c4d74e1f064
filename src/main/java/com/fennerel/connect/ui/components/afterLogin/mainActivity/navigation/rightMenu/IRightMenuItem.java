/*
 * Gives each right-menu entry an integer type that the adapter uses to pick its layout.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu;

public interface IRightMenuItem {

    void setMenuItemType(int type);
    int getMenuItemType();
}
