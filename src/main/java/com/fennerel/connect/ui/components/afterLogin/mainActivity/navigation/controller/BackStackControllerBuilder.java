/*
 * Gathers the five collaborators a BackStackController needs through chained setters. It passes
 * them to that class's package-private constructor, so code outside this package gets its
 * controller from here.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.support.v4.app.FragmentManager;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;

public class BackStackControllerBuilder {
    private FragmentManager mFragmentManager;
    private INavigationProvider mINavigationProvider;
    private BackStackController.IBackStackControllerListener mIBackStackControllerListener;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    /**
     * Used only by the home-page check in BackStackController, so it is read only while the
     * navigation state is WebHome.
     */
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener;

    public BackStackControllerBuilder setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public BackStackControllerBuilder setNavigationProvider(INavigationProvider iNavigationProvider) {
        mINavigationProvider = iNavigationProvider;
        return this;
    }

    public BackStackControllerBuilder setBackStackControllerListener(BackStackController.IBackStackControllerListener iBackStackControllerListener) {
        mIBackStackControllerListener = iBackStackControllerListener;
        return this;
    }

    public BackStackControllerBuilder setWebViewsRequestsListener(NavigationController.IWebViewsRequestsListener iWebViewsRequestsListener) {
        mIWebViewsRequestsListener = iWebViewsRequestsListener;
        return this;
    }

    public BackStackControllerBuilder setWebClientsRequestsListener(NavigationController.IWebClientsRequestsListener iWebClientsRequestsListener) {
        mIWebClientsRequestsListener = iWebClientsRequestsListener;
        return this;
    }

    /**
     * Unset fields arrive as null. onBackPressed dereferences the provider, the back stack
     * listener and the web views listener, and in WebHome state the web clients listener too, so
     * these must be set before a back press is handled.
     */
    public BackStackController buildBackStackController() {
        return new BackStackController(
                mFragmentManager,
                mINavigationProvider,
                mIBackStackControllerListener,
                mIWebViewsRequestsListener,
                mIWebClientsRequestsListener);
    }
}
