/*
 * Holds main-screen objects that cannot come from the dependency graph: the activity, fragment
 * manager, container id, menus controller, saved URL and four listener callbacks. It combines them
 * with graph-supplied User, DBUtils, DataModel, Endpoints and fragment navigation to build the
 * navigation objects. Instances are made by NavigationModuleBuilder through the package-private
 * constructor. Both provider methods carry @MainScreenScope, so in a component with that scope
 * each object is built once.
 */
package com.fennerel.connect.di.modules.navigation;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.di.MainScreenScope;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.MainScreenFragmentNavigation;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationControllerBuilder;

import dagger.Provides;

@dagger.Module
@MainScreenScope
public class NavigationModule {
    /**
     * Passed unchanged to the controller builder; it is null when the builder never set it.
     */
    private String mSavedCurrentUrl;
    private BaseActivity mActivity;
    /**
     * Given only to MainScreenFragmentNavigation; it is 0 if the builder's setter was never
     * called.
     */
    @IdRes
    private int mFragmentLayoutId;
    private MenusController mMenusController;
    private FragmentManager mFragmentManager;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener;
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    private NavigationController.IFootballNotificationsManagerRequestsListener mIFootballNotificationsManagerRequestsListener;


    /**
     * Package-private, so modules are created through NavigationModuleBuilder in this package;
     * each argument is stored without any check.
     */
    NavigationModule(String savedCurrentUrl,
                     BaseActivity activity,
                     @IdRes int fragmentLayoutId,
                     MenusController menusController,
                     FragmentManager fragmentManager,
                     NavigationController.IWebViewsRequestsListener IWebViewsRequestsListener,
                     NavigationController.IWebClientsRequestsListener IWebClientsRequestsListener,
                     NavigationController.IScreenUiStateChangeRequestsListener IScreenUiStateChangeRequestsListener,
                     NavigationController.IFootballNotificationsManagerRequestsListener IFootballNotificationsManagerRequestsListener) {
        mSavedCurrentUrl = savedCurrentUrl;
        mActivity = activity;
        mFragmentLayoutId = fragmentLayoutId;
        mMenusController = menusController;
        mFragmentManager = fragmentManager;
        mIWebViewsRequestsListener = IWebViewsRequestsListener;
        mIWebClientsRequestsListener = IWebClientsRequestsListener;
        mIScreenUiStateChangeRequestsListener = IScreenUiStateChangeRequestsListener;
        mIFootballNotificationsManagerRequestsListener = IFootballNotificationsManagerRequestsListener;
    }

    /**
     * Mixes the five graph-provided dependencies with the stored activity, URL, menus controller
     * and all four listeners. The fragment manager and layout id reach the controller only through
     * the MainScreenFragmentNavigation argument.
     */
    @Provides
    @MainScreenScope
    public NavigationController provideNavigationController(User user, DBUtils dbUtils, DataModel dataModel,
                                                            Endpoints endpoints, MainScreenFragmentNavigation mainScreenFragmentNavigation) {
        return new NavigationControllerBuilder()
                .setUser(user)
                .setDBUtils(dbUtils)
                .setDataModel(dataModel)
                .setEndpoints(endpoints)
                .setSavedCurrentUrl(mSavedCurrentUrl)
                .setActivity(mActivity)
                .setMenusController(mMenusController)
                .setIWebViewsRequestsListener(mIWebViewsRequestsListener)
                .setIWebClientsRequestsListener(mIWebClientsRequestsListener)
                .setMainScreenFragmentNavigation(mainScreenFragmentNavigation)
                .setIScreenUiStateChangeRequestsListener(mIScreenUiStateChangeRequestsListener)
                .setIFootballNotificationsManagerRequestsListener(mIFootballNotificationsManagerRequestsListener)
                .buildNavigationController();
    }

    /**
     * Uses only the menus controller, fragment manager, UI-state listener and container id. That
     * same UI-state listener also goes to the controller, so both objects report to one listener.
     */
    @Provides
    @MainScreenScope
    public MainScreenFragmentNavigation provideNavigation() {
        return new MainScreenFragmentNavigation(
                mMenusController,
                mFragmentManager,
                mIScreenUiStateChangeRequestsListener,
                mFragmentLayoutId);
    }
}
