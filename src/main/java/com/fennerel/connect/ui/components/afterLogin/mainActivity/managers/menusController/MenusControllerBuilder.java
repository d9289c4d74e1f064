/*
 * Collects the collaborators a MenusController needs through chained setters and hands them all to
 * its constructor in one call. Each setter stores its argument and returns the same builder, so
 * the setters can be called in any order before buildMenusController. Nothing is checked here: any
 * reference left unset reaches the constructor as null. The builder keeps its values after
 * building.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController;

import android.support.design.widget.TabLayout;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.DrawerLayoutHorizontalSupport;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

public class MenusControllerBuilder {
    private IUser mUser;
    private BaseActivity mActivity;
    private Endpoints mEndpoints;
    private DataModel mDataModel;
    /**
     * Stays 0 when setSelectedTabPosition is never called, because an int field defaults to zero.
     */
    private int mSelectedTabPosition;
    private PreferencesStorage mPreferencesStorage;
    private TabLayout mFooterTabLayout;
    private OnRightMenuListener mOnRightMenuListener;
    private OnFooterMenuListener mOnFooterMenuListener;
    private DrawerLayoutHorizontalSupport mDrawerLayout;
    private INavigationProvider mINavigationProvider;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;

    public MenusControllerBuilder setUser(IUser user) {
        mUser = user;
        return this;
    }

    public MenusControllerBuilder setActivity(BaseActivity activity) {
        mActivity = activity;
        return this;
    }

    public MenusControllerBuilder setEndpoints(Endpoints endpoints) {
        mEndpoints = endpoints;
        return this;
    }

    public MenusControllerBuilder setDataModel(DataModel dataModel) {
        mDataModel = dataModel;
        return this;
    }

    /**
     * The position is passed through unchanged; nothing here checks it against the number of
     * footer tabs.
     */
    public MenusControllerBuilder setSelectedTabPosition(int selectedTabPosition) {
        mSelectedTabPosition = selectedTabPosition;
        return this;
    }

    public MenusControllerBuilder setFooterTabLayout(TabLayout footerTabLayout) {
        mFooterTabLayout = footerTabLayout;
        return this;
    }

    public MenusControllerBuilder setPreferencesStorage(PreferencesStorage preferencesStorage) {
        mPreferencesStorage = preferencesStorage;
        return this;
    }

    public MenusControllerBuilder setOnRightMenuListener(OnRightMenuListener onRightMenuListener) {
        mOnRightMenuListener = onRightMenuListener;
        return this;
    }

    public MenusControllerBuilder setOnFooterMenuListener(OnFooterMenuListener onFooterMenuListener) {
        mOnFooterMenuListener = onFooterMenuListener;
        return this;
    }

    public MenusControllerBuilder setDrawerLayout(DrawerLayoutHorizontalSupport drawerLayout) {
        mDrawerLayout = drawerLayout;
        return this;
    }

    public MenusControllerBuilder setNavigationProvider(INavigationProvider navigationProvider){
        mINavigationProvider = navigationProvider;
        return this;
    }

    public MenusControllerBuilder setWebViewsRequestsListener(NavigationController.IWebViewsRequestsListener webViewsRequestsListener){
        mIWebViewsRequestsListener = webViewsRequestsListener;
        return this;
    }

    /**
     * Each call builds a fresh MenusController from the current field values. The footer tab
     * layout is passed before the preferences storage, which is the reverse of the setter order,
     * so this argument list must be kept aligned with the constructor signature. Calling this
     * twice gives two controllers that share the same activity, views and listeners.
     */
    public MenusController buildMenusController(){
        return new MenusController(
                mUser,
                mActivity,
                mEndpoints,
                mDataModel,
                mSelectedTabPosition,
                mFooterTabLayout,
                mPreferencesStorage,
                mOnRightMenuListener,
                mOnFooterMenuListener,
                mDrawerLayout,
                mINavigationProvider,
                mIWebViewsRequestsListener);
    }
}
