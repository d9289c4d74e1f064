/*
 * Assembles a NavigationController from a user, database helper, data model, endpoints, saved URL,
 * activity, menus controller, main-screen fragment navigation and four listener callbacks. Callers
 * set the dependencies through chained setters in any order, then call buildNavigationController,
 * which passes every stored value to the controller's constructor. Any dependency left unset is
 * passed on as null. The builder keeps its values after building, so each further build call makes
 * a new controller that shares the same dependency instances.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;

public class NavigationControllerBuilder {
    private IUser mUser;
    private DBUtils mDBUtils;
    private DataModel mDataModel;
    private Endpoints mEndpoints;
    private String mSavedCurrentUrl;
    private BaseActivity mActivity;

    private MenusController mMenusController;

    /**
     * The four listener types are interfaces declared inside NavigationController; the builder
     * only stores them and forwards them.
     */
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener;
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    private NavigationController.IFootballNotificationsManagerRequestsListener mIFootballNotificationsManagerRequestsListener;

    private MainScreenFragmentNavigation mMainScreenFragmentNavigation;

    /**
     * The arguments are positional. The main-screen fragment navigation goes before the screen UI
     * state and football notifications listeners, which is not the order of the fields above. Any
     * change must still match the parameter order of NavigationController's constructor, or values
     * of the same type could silently swap.
     */
    public NavigationController buildNavigationController() {
        return new NavigationController(mUser,
                mDBUtils,
                mDataModel,
                mEndpoints,
                mSavedCurrentUrl,
                mActivity,
                mMenusController,
                mIWebViewsRequestsListener,
                mIWebClientsRequestsListener,
                mMainScreenFragmentNavigation,
                mIScreenUiStateChangeRequestsListener,
                mIFootballNotificationsManagerRequestsListener);
    }

    /**
     * Each setter overwrites its field, so the last call wins. Each one returns this so the calls
     * can be chained before buildNavigationController.
     */
    public NavigationControllerBuilder setUser(IUser user) {
        mUser = user;

        return this;
    }

    public NavigationControllerBuilder setDBUtils(DBUtils DBUtils) {
        mDBUtils = DBUtils;
        return this;
    }

    public NavigationControllerBuilder setDataModel(DataModel dataModel) {
        mDataModel = dataModel;
        return this;
    }

    public NavigationControllerBuilder setEndpoints(Endpoints endpoints) {
        this.mEndpoints = endpoints;
        return this;
    }

    /**
     * The string is forwarded unchanged; null is accepted and passed on as null.
     */
    public NavigationControllerBuilder setSavedCurrentUrl(String savedCurrentUrl) {
        mSavedCurrentUrl = savedCurrentUrl;
        return this;
    }

    public NavigationControllerBuilder setActivity(BaseActivity activity) {
        this.mActivity = activity;
        return this;
    }

    public NavigationControllerBuilder setMenusController(MenusController menusController) {
        this.mMenusController = menusController;
        return this;
    }

    public NavigationControllerBuilder setIWebViewsRequestsListener(
            NavigationController.IWebViewsRequestsListener IWebViewsRequestsListener) {
        mIWebViewsRequestsListener = IWebViewsRequestsListener;
        return this;
    }

    public NavigationControllerBuilder setIWebClientsRequestsListener(
            NavigationController.IWebClientsRequestsListener IWebClientsRequestsListener) {
        mIWebClientsRequestsListener = IWebClientsRequestsListener;
        return this;
    }

    public NavigationControllerBuilder setMainScreenFragmentNavigation(MainScreenFragmentNavigation mainScreenFragmentNavigation) {
        this.mMainScreenFragmentNavigation = mainScreenFragmentNavigation;
        return this;
    }

    public NavigationControllerBuilder setIScreenUiStateChangeRequestsListener(NavigationController.IScreenUiStateChangeRequestsListener IScreenUiStateChangeRequestsListener) {
        mIScreenUiStateChangeRequestsListener = IScreenUiStateChangeRequestsListener;
        return this;
    }

    public NavigationControllerBuilder setIFootballNotificationsManagerRequestsListener(NavigationController.IFootballNotificationsManagerRequestsListener IFootballNotificationsManagerRequestsListener) {
        mIFootballNotificationsManagerRequestsListener = IFootballNotificationsManagerRequestsListener;
        return this;
    }
}
