/*
 * Parent view model for the home fragment, which builds five child view models for the app
 * features, bet tracker, banner carousel, go-to-digital and user menu sections. Each child is
 * given the same fragment, and the three children that need navigation also get the shared
 * navigation provider. Every child is handed to the base class through addViewModel, and getters
 * expose it for binding. One LayoutTransition is also created here for the layout to share.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import android.animation.LayoutTransition;

import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;

public class HomeViewModel extends FragmentViewModel<HomeFragment> {
  private HomeAppFeaturesViewModel mHomeAppFeaturesViewModel;
  private HomeUserMenuViewModel mHomeUserMenuViewModel;
  private HomeBetTrackerViewModel mHomeBetTrackerViewModel;
  private HomeBannersViewModel mHomeBannersViewModel;
  private HomeGoToDigitalViewModel mHomeGoToDigitalViewModel;
  private LayoutTransition mLayoutTransition;

  HomeViewModel(HomeFragment homeFragment, INavigationProvider navigationProvider) {
    super(homeFragment);
    // The constructor fully builds every child before any of them is passed to addViewModel, so
    // the base class never receives a half-built set.
    mHomeAppFeaturesViewModel = new HomeAppFeaturesViewModel(homeFragment);
    mHomeBetTrackerViewModel = new HomeBetTrackerViewModel(homeFragment, navigationProvider);
    mHomeBannersViewModel = new HomeBannersViewModel(homeFragment, navigationProvider);
    mHomeGoToDigitalViewModel = new HomeGoToDigitalViewModel(homeFragment);
    mHomeUserMenuViewModel = new HomeUserMenuViewModel(homeFragment, navigationProvider);

    // The children are registered in this order, which may set the order in which the base class
    // reaches them.
    addViewModel(mHomeAppFeaturesViewModel);
    addViewModel(mHomeBetTrackerViewModel);
    addViewModel(mHomeBannersViewModel);
    addViewModel(mHomeGoToDigitalViewModel);
    addViewModel(mHomeUserMenuViewModel);

    // CHANGING is disabled by default in a LayoutTransition; enabling it also animates containers
    // whose children resize, not only the ones that gain or lose a child.
    mLayoutTransition = new LayoutTransition();
    mLayoutTransition.enableTransitionType(LayoutTransition.CHANGING);
  }

  public HomeAppFeaturesViewModel getHomeAppFeaturesViewModel() {
    return mHomeAppFeaturesViewModel;
  }

  public HomeBetTrackerViewModel getHomeBetTrackerViewModel() {
    return mHomeBetTrackerViewModel;
  }

  public HomeBannersViewModel getHomeBannersViewModel() {
    return mHomeBannersViewModel;
  }

  public HomeGoToDigitalViewModel getHomeGoToDigitalViewModel() {
    return mHomeGoToDigitalViewModel;
  }

  public HomeUserMenuViewModel getHomeUserMenuViewModel() {
    return mHomeUserMenuViewModel;
  }

  public LayoutTransition getLayoutTransition() {
    return mLayoutTransition;
  }
}
