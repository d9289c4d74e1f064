/*
 * Swaps BaseFragment screens into a single container view of the main screen and keeps the footer
 * tab and visible content in step with each change. showFragment selects the matching footer tab,
 * asks the listener to show the fragment view and, for section fragments, clears the back stack
 * first. It then replaces the container content and records the change on the back stack.
 * removeFragment reverses the visible state by showing the main content again.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;

import java.util.List;

public class MainScreenFragmentNavigation {
    private MenusController mMenusController;
    private FragmentManager mFragmentManager;
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    @IdRes
    private int mFragmentLayoutId;

    public MainScreenFragmentNavigation(MenusController menusController,
                                        FragmentManager fragmentManager,
                                        NavigationController.IScreenUiStateChangeRequestsListener iScreenUiStateChangeRequestsListener,
                                        @IdRes int fragmentLayoutId) {
        mMenusController = menusController;
        mFragmentManager = fragmentManager;
        mIScreenUiStateChangeRequestsListener = iScreenUiStateChangeRequestsListener;
        mFragmentLayoutId = fragmentLayoutId;
    }

    NavigationController.NavigationState showFragment(@NonNull BaseFragment baseFragment, @NonNull String menuItemTarget) {
        mMenusController.selectFooterTab(menuItemTarget);

        mIScreenUiStateChangeRequestsListener.showFragmentView();

        // Clearing before a section means the new section starts a back stack holding only its own
        // entry.
        if (baseFragment.isSection()) {
            this.clearFragmentsStack();
        }

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(mFragmentLayoutId, baseFragment, baseFragment.getTagName());
        fragmentTransaction.addToBackStack(baseFragment.getTagName());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the switch happen even after the activity state is saved;
        // the change is then lost if that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();

        return NavigationController.NavigationState.Fragment;
    }

    /*
        Pops every entry off the fragment back stack.
     */
    void clearFragmentsStack() {
        // The count is read once beforehand. Each immediate pop removes one entry synchronously,
        // so looping that many times empties the stack.
        int entryCount = mFragmentManager.getBackStackEntryCount();

        for (int i = 0; i < entryCount; i++) {
            mFragmentManager.popBackStackImmediate();
        }
    }

    /*
         Makes the main content visible and removes the fragment from screen.
     */
    void removeFragment(Fragment fragment) {
        mIScreenUiStateChangeRequestsListener.setMainContentVisible();

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        // Unlike showFragment, this plain commit throws if it runs after the activity state has
        // been saved.
        fragmentTransaction.commit();
    }

    /**
     * True if any fragment in the manager's list is visible, including HomeFragment. A null or
     * empty list gives false.
     */
    boolean isFragmentActive() {
        List<Fragment> activeFragments = mFragmentManager.getFragments();

        if (activeFragments != null && activeFragments.size() > 0) {
            for (Fragment fragment : activeFragments) {
                if (fragment.isVisible()) return true;
            }
        }

        return false;
    }
}
