/*
 * Supplies MainScreenFragmentNavigation by calling NavigationModule.provideNavigation, which needs
 * nothing from the graph, only state stored in the module. A null result is rejected with a
 * NullPointerException. Each get builds a new instance unless the factory is wrapped in a scope.
 */
package com.fennerel.connect.di.modules.navigation;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.MainScreenFragmentNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigationFactory
    implements Factory<MainScreenFragmentNavigation> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigationFactory(NavigationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainScreenFragmentNavigation get() {
    return Preconditions.checkNotNull(
        module.provideNavigation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainScreenFragmentNavigation> create(NavigationModule module) {
    return new NavigationModule_ProvideNavigationFactory(module);
  }
}
