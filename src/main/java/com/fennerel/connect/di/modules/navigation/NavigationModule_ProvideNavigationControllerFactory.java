/*
 * Produces a NavigationController by asking five providers for values and passing them to
 * NavigationModule.provideNavigationController. A null result is rejected with a
 * NullPointerException. The providers are fixed at construction, either directly or through
 * create, which only calls the constructor. Every get call runs the module method again, so
 * whether one controller is shared depends on how this factory is wrapped.
 */
package com.fennerel.connect.di.modules.navigation;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.MainScreenFragmentNavigation;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideNavigationControllerFactory
    implements Factory<NavigationController> {
  private final NavigationModule module;

  private final Provider<User> userProvider;

  private final Provider<DBUtils> dbUtilsProvider;

  private final Provider<DataModel> dataModelProvider;

  private final Provider<Endpoints> endpointsProvider;

  /**
   * The fragment navigation arrives through a provider instead of from the module directly, so any
   * scoping of that binding also applies to what the controller receives.
   */
  private final Provider<MainScreenFragmentNavigation> mainScreenFragmentNavigationProvider;

  public NavigationModule_ProvideNavigationControllerFactory(
      NavigationModule module,
      Provider<User> userProvider,
      Provider<DBUtils> dbUtilsProvider,
      Provider<DataModel> dataModelProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<MainScreenFragmentNavigation> mainScreenFragmentNavigationProvider) {
    // Null checks run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert dbUtilsProvider != null;
    this.dbUtilsProvider = dbUtilsProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert mainScreenFragmentNavigationProvider != null;
    this.mainScreenFragmentNavigationProvider = mainScreenFragmentNavigationProvider;
  }

  @Override
  public NavigationController get() {
    // Providers are called in argument order (user, DB utilities, data model, endpoints, fragment
    // navigation) on every get, before the module method runs. If any provider throws, no
    // controller is built.
    return Preconditions.checkNotNull(
        module.provideNavigationController(
            userProvider.get(),
            dbUtilsProvider.get(),
            dataModelProvider.get(),
            endpointsProvider.get(),
            mainScreenFragmentNavigationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationController> create(
      NavigationModule module,
      Provider<User> userProvider,
      Provider<DBUtils> dbUtilsProvider,
      Provider<DataModel> dataModelProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<MainScreenFragmentNavigation> mainScreenFragmentNavigationProvider) {
    return new NavigationModule_ProvideNavigationControllerFactory(
        module,
        userProvider,
        dbUtilsProvider,
        dataModelProvider,
        endpointsProvider,
        mainScreenFragmentNavigationProvider);
  }
}
