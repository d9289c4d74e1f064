/*
 * Runs the home screen's user menu section: it reads menu items from the configuration model,
 * pushes them into the adapter and exposes a visibility flag for the layout. Injection has to
 * finish inside the constructor before the adapter is built and loaded, because both steps read
 * injected fields. Data is reloaded on refresh() and whenever ConfigurationManager reports a load
 * or an error. That listener is registered only between onViewCreated and onDestroyView. A tapped
 * item hands over a URI; relative ones get the web endpoint prefixed, and the result is shown
 * through the navigation controller.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu;

import android.databinding.ObservableBoolean;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;

import java.util.List;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

public class HomeUserMenuViewModel extends FragmentViewModel<HomeFragment> {

    @Inject
    Endpoints mEndpoints;
    @Inject
    DataModel mDataModel;
    @Inject
    KeyStoneProvider mKeyStoneProvider;
    @Inject
    ConfigurationManager mConfigurationManager;

    private INavigationProvider mNavigationProvider;

    /**
     * True only when the fragment is attached and the menu list has at least one item; recomputed
     * on every setData call.
     */
    private ObservableBoolean mVisible = new ObservableBoolean();

    private HomeUserMenuListAdapter mHomeUserMenuListAdapter;

    //--------------------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------------------
    public HomeUserMenuViewModel(@NonNull HomeFragment fragment, INavigationProvider navigationProvider) {
        super(fragment);
        // Must run before initAdapter and setData, which use mEndpoints and mDataModel.
        getApp().getComponent().inject(this);
        mNavigationProvider = navigationProvider;

        initAdapter();
        // The first load happens in the constructor, before any configuration listener is
        // registered.
        setData();
    }

    //--------------------------------------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------------------------------------
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Paired with the removal in onDestroyView, so configuration updates reach this view model
        // only while its view exists.
        mConfigurationManager.addListener(mConfigurationLoadListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mConfigurationManager.removeListener(mConfigurationLoadListener);
    }

    @Override
    public void refresh() {
        super.refresh();
        setData();
    }

    private void initAdapter() {
        mHomeUserMenuListAdapter = new HomeUserMenuListAdapter(mEndpoints);
        mHomeUserMenuListAdapter.setOnItemClickListener(this::onUserMenuItemSelected);
    }

    private void setData() {
        List<UserMenuItem> list = mDataModel.getConfigurationModel()
                .getUserMenuListItems();
        //consider user menu list can be empty.
        mVisible.set(getActivity() != null && getFragment().isAdded() && list != null
                && !list.isEmpty());

        // The adapter gets the list even when the section is hidden; a null list leaves the
        // adapter empty.
        mHomeUserMenuListAdapter.setUserMenuItemsList(list);

    }

    private void onUserMenuItemSelected(@NonNull String uri) {
        // Any URI containing "http" anywhere is used as is. For example, "/account" becomes the
        // web endpoint followed by "/account".
        if (!uri.contains("http")) {
            uri = mEndpoints.getEndpointWeb() + uri;
        }
        mNavigationProvider.provideNavigationController().show(uri);
    }

    //--------------------------------------------------------------------------------------------
    // Listeners
    //--------------------------------------------------------------------------------------------
    private ConfigurationManager.OnConfigurationLoadListener mConfigurationLoadListener = new ConfigurationManager.OnConfigurationLoadListener() {

        @Override
        public void onConfigurationLoaded() {
            setData();
        }

        @Override
        public void onError(String message) {
            // A failed configuration load still refreshes the menu from whatever the model
            // currently holds.
            setData();
        }
    };


    //--------------------------------------------------------------------------------------------
    // Getters
    //--------------------------------------------------------------------------------------------

    public ObservableBoolean getVisible() {
        return mVisible;
    }

    public HomeUserMenuListAdapter getHomeUserMenuListAdapter() {
        return mHomeUserMenuListAdapter;
    }

    @DrawableRes
    public int getDecoratorItemDrawable() {
        // Drawable used for the list's item decoration.
        return R.drawable.drawable_home_user_menu_item_decorator;
    }
}
