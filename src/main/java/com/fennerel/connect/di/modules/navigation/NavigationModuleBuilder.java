/*
 * Collects the activity-bound values that a NavigationModule needs through chained setters, each
 * storing one value and returning this; buildNavigationModule then copies all nine into a new
 * module. No setter is required and nothing is validated, so unset references reach the module as
 * null and an unset layout id as 0. The builder can be reused: a later build sees any values
 * changed since, while modules already built keep what they were given.
 */
package com.fennerel.connect.di.modules.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

public class NavigationModuleBuilder {
    private String mSavedCurrentUrl;
    private BaseActivity mActivity;
    @IdRes
    private int mFragmentLayoutId;
    private MenusController mMenusController;
    private FragmentManager mFragmentManager;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener;
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    private NavigationController.IFootballNotificationsManagerRequestsListener mIFootballNotificationsManagerRequestsListener;

    /**
     * Each call creates a separate module from the current field values, so two calls give two
     * modules that refer to the same objects.
     */
    public NavigationModule buildNavigationModule() {
        return new NavigationModule(
                mSavedCurrentUrl,
                mActivity,
                mFragmentLayoutId,
                mMenusController,
                mFragmentManager,
                mIWebViewsRequestsListener,
                mIWebClientsRequestsListener,
                mIScreenUiStateChangeRequestsListener,
                mIFootballNotificationsManagerRequestsListener);
    }

    public NavigationModuleBuilder setSavedCurrentUrl(String savedCurrentUrl) {
        mSavedCurrentUrl = savedCurrentUrl;
        return this;
    }

    public NavigationModuleBuilder setActivity(BaseActivity activity) {
        mActivity = activity;
        return this;
    }

    /**
     * No range check is made; the id is only passed on, through the module, to
     * MainScreenFragmentNavigation.
     */
    public NavigationModuleBuilder setFragmentLayoutId(@IdRes int fragmentLayoutId) {
        mFragmentLayoutId = fragmentLayoutId;
        return this;
    }

    public NavigationModuleBuilder setMenusController(MenusController menusController) {
        mMenusController = menusController;
        return this;
    }

    /**
     * Used only for MainScreenFragmentNavigation; the controller never receives it directly.
     */
    public NavigationModuleBuilder setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public NavigationModuleBuilder setIWebViewsRequestsListener(NavigationController.IWebViewsRequestsListener IWebViewsRequestsListener) {
        mIWebViewsRequestsListener = IWebViewsRequestsListener;
        return this;
    }

    public NavigationModuleBuilder setIWebClientsRequestsListener(NavigationController.IWebClientsRequestsListener IWebClientsRequestsListener) {
        mIWebClientsRequestsListener = IWebClientsRequestsListener;
        return this;
    }

    /**
     * This listener ends up in both the NavigationController and the MainScreenFragmentNavigation
     * built from the module.
     */
    public NavigationModuleBuilder setIScreenUiStateChangeRequestsListener(NavigationController.IScreenUiStateChangeRequestsListener IScreenUiStateChangeRequestsListener) {
        mIScreenUiStateChangeRequestsListener = IScreenUiStateChangeRequestsListener;
        return this;
    }

    public NavigationModuleBuilder setIFootballNotificationsManagerRequestsListener(NavigationController.IFootballNotificationsManagerRequestsListener IFootballNotificationsManagerRequestsListener) {
        mIFootballNotificationsManagerRequestsListener = IFootballNotificationsManagerRequestsListener;
        return this;
    }
}
