/*
 * Decides what a back press does on the main screen. It reads the navigation state from the
 * navigation controller and the visible fragment from the fragment manager. onBackPressed tries,
 * in order, the main web view's history, the shop locator screens, and then section fragments or
 * the RCOMB state. If none of these applies, it reports the press as unhandled so the caller can
 * apply its default behaviour. The navigation controller is fetched from the provider at each
 * check rather than cached.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.ShopLocatorFragment;

import java.util.List;

public class BackStackController {
    private FragmentManager mFragmentManager;
    private INavigationProvider mINavigationProvider;
    private IBackStackControllerListener mIBackStackControllerListener;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener;

    BackStackController(FragmentManager fragmentManager,
                                   INavigationProvider iNavigationProvider,
                                   IBackStackControllerListener iBackStackControllerListener,
                                   NavigationController.IWebViewsRequestsListener webViewsRequestsListener,
                                   NavigationController.IWebClientsRequestsListener webClientsRequestsListener)
    {
        mFragmentManager = fragmentManager;
        mINavigationProvider = iNavigationProvider;
        mIWebViewsRequestsListener = webViewsRequestsListener;
        mIWebClientsRequestsListener = webClientsRequestsListener;
        mIBackStackControllerListener = iBackStackControllerListener;
    }

    /**
     * Returns true when the press was consumed. Example: in Web state, if the main web view can go
     * back and its current URL is not a web section, the view steps back one page and true is
     * returned. If that URL is a web section, home is shown instead.
     */
    public boolean onBackPressed(){
        boolean isBackActionHandled = true;
        if ((this.isWebNavigationState() || this.isHomeTabWebRootPage())
                && mIWebViewsRequestsListener.canMainWebViewGoBack())
        {
            if (mINavigationProvider.provideNavigationController().isWebSection(mIWebViewsRequestsListener.getMainWebViewUrl())) {
                mINavigationProvider.provideNavigationController().show("home");
            } else {
                mIWebViewsRequestsListener.goMainWebViewBack();
            }
        } else if (mINavigationProvider.provideNavigationController().getNavigationState() == NavigationController.NavigationState.Fragment
                && (isShopLocatorFragment() || isShopLocatorBasedLocationServicesFragment())) {
            // The shop locator's own back listener gets the first chance. Home is shown only when
            // there is no listener or the listener declines the press.
            if (!isBackActionHandledByShopLocator()) {
                mINavigationProvider.provideNavigationController().show("home");
            }
        } else if (this.isCurrentFragmentSection() || this.isRcombNavigationState()) {
            //go back to home
            mINavigationProvider.provideNavigationController().show("home");
        } else {
            // On the web home page the screen is finished through the listener, yet false is still
            // returned, so the caller also treats the press as unhandled.
            if (this.isWebHomePage()) {
                mIBackStackControllerListener.finishScreen();
            }
            isBackActionHandled = false;
        }

        return isBackActionHandled;
    }

    private boolean isBackActionHandledByShopLocator() {
        MainActivity.OnBackPressedListener backPressedListener = mIBackStackControllerListener.getOnBackPressedListener();
        return backPressedListener != null && backPressedListener.onBackActionHandled();
    }

    /**
     * @return true if the navigation state is Web
     */
    private boolean isWebNavigationState() {
        return mINavigationProvider.provideNavigationController().getNavigationState() ==
                NavigationController.NavigationState.Web;
    }

    /**
     * True only in WebHome state when the web client has a non-empty current URL that the
     * navigation controller recognises as home. The emptiness check keeps an empty or null URL
     * from reaching isHome.
     */
    private boolean isHomeTabWebRootPage() {
        return isWebHomePage() &&
                !TextUtils.isEmpty(mIWebClientsRequestsListener.getWebClientCurrentUrl()) &&
                mINavigationProvider.provideNavigationController().isHome(mIWebClientsRequestsListener.getWebClientCurrentUrl());
    }

    private boolean isWebHomePage() {
        return mINavigationProvider.provideNavigationController().getNavigationState() ==
                NavigationController.NavigationState.WebHome;
    }

    /**
     * Compares simple class names, so any class named ShopLocatorFragment matches whatever its
     * package, while a subclass with a different name does not.
     */
    private boolean isShopLocatorFragment() {
        BaseFragment currentFragment = provideCurrentFragment();

        return currentFragment != null &&
                currentFragment.getClass().getSimpleName()
                        .equals(ShopLocatorFragment.class.getSimpleName());
    }

    private boolean isShopLocatorBasedLocationServicesFragment() {
        BaseFragment currentFragment = provideCurrentFragment();

        return currentFragment != null &&
                currentFragment.getClass().getSimpleName()
                        .equals(LocationServicesFragment.class.getSimpleName());
    }

    /**
     * Requires both Fragment state and a visible non-home fragment that reports itself as a
     * section; onBackPressed then returns to home.
     */
    private boolean isCurrentFragmentSection() {
        BaseFragment currentFragment = provideCurrentFragment();

        return mINavigationProvider.provideNavigationController().getNavigationState() == NavigationController.NavigationState.Fragment &&
                currentFragment != null &&
                currentFragment.isSection();
    }

    private boolean isRcombNavigationState() {
        return mINavigationProvider.provideNavigationController().getNavigationState() == NavigationController.NavigationState.RCOMB;
    }

    /**
     * Returns the first fragment in the manager's list that is non-null, visible, a BaseFragment
     * and not HomeFragment, or null when none qualifies, as with an empty list. HomeFragment is
     * excluded by exact class name, so a HomeFragment subclass could still be returned.
     */
    @Nullable
    private BaseFragment provideCurrentFragment() {
        List<Fragment> activeFragments = mFragmentManager.getFragments();
        BaseFragment baseFragment = null;
        for (Fragment fragment : activeFragments) {
            if (fragment != null && fragment.isVisible() && !fragment.getClass().getName().equals(HomeFragment.class.getName())
                    && fragment instanceof BaseFragment) {
                baseFragment = (BaseFragment) fragment;
                break;
            }
        }
        return baseFragment;
    }

    public interface IBackStackControllerListener{
        MainActivity.OnBackPressedListener getOnBackPressedListener();
        void finishScreen();
    }
}
