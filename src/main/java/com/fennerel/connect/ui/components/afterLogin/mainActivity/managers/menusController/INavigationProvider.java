/*
 * Gives callers on-demand access to the menus controller, the navigation controller and the
 * current navigation target string.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

public interface INavigationProvider {
    MenusController provideMenusController();
    NavigationController provideNavigationController();
    String getNavigationTarget();
}
