/*
 * Dagger component, scoped by MainScreenScope, that builds a NavigationController from
 * NavigationModule plus bindings exposed by ApplicationComponent.
 */
package com.fennerel.connect.di;

import com.fennerel.connect.di.modules.navigation.NavigationModule;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

import dagger.Component;

@MainScreenScope
@Component(dependencies = ApplicationComponent.class, modules = NavigationModule.class)
public interface NavigationComponent {
    NavigationController provideNavigationController();
}
