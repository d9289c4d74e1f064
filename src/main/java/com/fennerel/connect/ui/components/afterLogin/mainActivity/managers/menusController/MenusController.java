/*
 * Builds the main screen's bottom tab bar and right-hand drawer menu from the configuration model
 * and the current user, and keeps them in step with later events. The constructor first fills the
 * footer tabs from configured items that match the user's login state. Each tab carries a Bundle
 * tag holding its FooterMenuItem plus any pending navigation arguments. It then builds the drawer
 * list (header, configured items, then logout and refresh) and the cross-sell app links row. Tab
 * selections and drawer clicks go to the listeners passed in, and drawer clicks also highlight the
 * matching footer tab. A badge on the tab whose target is "promotions" shows the promotion count
 * minus the viewed promotions stored in preferences.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.OnItemClickListener;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.DrawerLayoutHorizontalSupport;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.FooterItem;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.HeaderItem;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.IRightMenuItem;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.NavigationMenuAdapter;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.RightMenuItem;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.crossSellLinks.CrossSellLinksItemDecoration;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.crossSellLinks.CrossSellLinksListAdapter;
import com.fennerel.connect.ui.components.beforeLogin.buildConfiguration.BuildConfigurationDialog;
import com.fennerel.connect.ui.utils.DataModelUtils;
import com.fennerel.connect.ui.utils.StringUtils;
import com.fennerel.connect.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;

public class MenusController {

    /**
     * Key under which each footer tab's tag Bundle stores its FooterMenuItem; any other entry in
     * that Bundle is a navigation argument waiting for the tab's next dispatch.
     */
    private static final String KEY_FOOTER_MENU_ITEM = "key_FooterMenuItem";

    private TabLayout mFooterTabLayout;
    /**
     * Created on the first load that finds right menu items in the configuration and reused
     * afterwards, so it stays null when that list is null; updateBalances checks for this.
     */
    private NavigationMenuAdapter mNavigationMenuAdapter;
    private RecyclerView mRightMenuRecyclerView;
    private INavigationProvider mNavigationProvider;

    private Endpoints mEndpoints;
    private IUser mUser;
    private BaseActivity mActivity;
    private DataModel mDataModel;
    private PreferencesStorage mPreferencesStorage;
    private OnRightMenuListener mOnRightMenuListener;
    private OnFooterMenuListener mOnFooterMenuListener;
    private DrawerLayoutHorizontalSupport mDrawerLayout;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;

    private RecyclerView mCrossSellLinksList;

    /**
     * Tab index to select once the footer is built; 0 leaves the tab that TabLayout selects by
     * itself.
     */
    private int mSelectedTabPosition = 0;

    MenusController(
            IUser user,
            BaseActivity activity,
            Endpoints endpoints,
            DataModel dataModel,
            int selectedTabPosition,
            TabLayout footerTabLayout,
            PreferencesStorage preferencesStorage,
            OnRightMenuListener onRightMenuListener,
            OnFooterMenuListener onFooterMenuListener,
            DrawerLayoutHorizontalSupport drawerLayout,
            INavigationProvider navigationProvider,
            NavigationController.IWebViewsRequestsListener iWebViewsRequestsListener) {
        mUser = user;
        mActivity = activity;
        mEndpoints = endpoints;
        mDataModel = dataModel;
        mSelectedTabPosition = selectedTabPosition;
        mFooterTabLayout = footerTabLayout;
        mPreferencesStorage = preferencesStorage;
        mOnRightMenuListener = onRightMenuListener;
        mOnFooterMenuListener = onFooterMenuListener;
        mDrawerLayout = drawerLayout;
        mNavigationProvider = navigationProvider;
        mIWebViewsRequestsListener = iWebViewsRequestsListener;
        // The drawer list is looked up before setupRightMenu runs, because every right-menu step
        // writes to this view.
        mRightMenuRecyclerView =
                (RecyclerView) drawerLayout.findViewById(R.id.right_menu_recycler_view);

        // The footer is built first; drawer clicks later call selectFooterTab against the tabs
        // created here.
        setupFooterMenu();
        setupRightMenu();
    }

    /**
     * Pushes a fresh name, card number and three balances to the drawer header. Each balance
     * string is the currency string followed directly by the balance, so "€" and "10.00" give
     * "€10.00". Nothing happens before the adapter exists.
     */
    public void updateBalances() {
        if (mNavigationMenuAdapter != null) {
            mNavigationMenuAdapter.updateBalances(
                    StringUtils.getFullUsername(mUser),
                    StringUtils.getFormattedCardNumber(mUser.getCardNumber()),
                    mUser.getCurrency() + mUser.getTotalBalances(),
                    mUser.getCurrency() + mUser.getWithdrawBalance(),
                    mUser.getCurrency() + mUser.getMachineBalance());
        }
    }

    /**
     * Stored viewed promotions are pruned against the current list before counting, so the viewed
     * list that showPromotionCountIcon subtracts has already been through that cleanup.
     */
    public void updatePromotionsView(List<Promotion> promotionsList) {
        removeOutdatedViewedPromotions(promotionsList);
        showPromotionCountIcon(promotionsList.size());
    }

    public void saveViewedPromotions(Promotion firstPromotionItem) {
        // Acts only for a promotion not yet recorded as viewed, so opening the same first
        // promotion twice lowers the badge once. Old entries are cleared before the new one is
        // stored, then the badge drops by one without recounting the list.
        if (!DataModelUtils.isPromotionViewed(mPreferencesStorage, firstPromotionItem)) {
            // remove old promotions from preferences
            DataModelUtils.clearOldPromotions(mPreferencesStorage);
            // save latest viewed promotion to preferences
            mPreferencesStorage.addNewViewedPromotion(firstPromotionItem);
            decreasePromotionsIndicator();
        }
    }

    private void decreasePromotionsIndicator() {
        boolean promotionsTabFind = false;

        // The loop ends after the first tab whose target is "promotions"; any later tab with that
        // target is not touched.
        for (int i = 0; i < mFooterTabLayout.getTabCount() && !promotionsTabFind; i++) {
            TabLayout.Tab tab = mFooterTabLayout.getTabAt(i);
            if (tab != null && isPromotionsTab(tab)) {
                promotionsTabFind = true;
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView countTxt = customView.findViewById(R.id.prmotions_badge_txt);
                    // A hidden badge stays hidden. A non-empty badge ends up
                    // visible with a new value, or hidden once the count reaches zero.
                    if (countTxt.getVisibility() != View.VISIBLE) return;
                    if (!TextUtils.isEmpty(countTxt.getText())) {
                        // The badge text is written by setRemainsPromotionsCount as String.valueOf
                        // of a positive int, so it parses back: "3" becomes 2 and stays shown,
                        // while "1" becomes 0 and hides the badge.
                        Integer count = Integer.valueOf(countTxt.getText().toString());
                        count -= 1;
                        if (count <= 0) countTxt.setVisibility(View.INVISIBLE);
                        else countTxt.setText(String.valueOf(count));
                    }
                }
            }
        }
    }

    private void removeOutdatedViewedPromotions(@NonNull List<Promotion> promotionsList) {
        DataModelUtils.removeOutdatedPromotionIdsFromPreferences(mPreferencesStorage, promotionsList);
    }

    private void showPromotionCountIcon(int count) {
        List<Promotion> viewedPromotions = mPreferencesStorage.getViewedPromotions();
        if (!viewedPromotions.isEmpty()) {
            // When the stored viewed count is at least the total, the badge is hidden.
            // Otherwise the badge shows the unseen remainder. For example, 5
            // promotions with 2 viewed gives a badge of 3. With no viewed promotions the full
            // count is shown.
            if (viewedPromotions.size() >= count) count = 0;
            else count -= viewedPromotions.size();
        }
        setRemainsPromotionsCount(count);
    }

    /**
     * Positive counts become visible badge text. Zero or negative hides the badge with INVISIBLE,
     * which keeps its space in the layout. If no tab has the promotions target, nothing changes.
     */
    private void setRemainsPromotionsCount(int count) {
        boolean promotionsTabFind = false;

        for (int i = 0; i < mFooterTabLayout.getTabCount() && !promotionsTabFind; i++) {
            TabLayout.Tab tab = mFooterTabLayout.getTabAt(i);
            if (tab != null && isPromotionsTab(tab)) {
                promotionsTabFind = true;
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView badgeText = customView.findViewById(R.id.prmotions_badge_txt);
                    if (count > 0) {
                        badgeText.setVisibility(View.VISIBLE);
                        badgeText.setText(String.valueOf(count));
                    } else {
                        badgeText.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    // --------------------------------------------------------------------------------
    // Right menu section

    private void setupRightMenu() {
        // The layout manager and divider are set before any adapter is attached. The cross-sell
        // row and the build button use separate views in the drawer.
        setupRightMenuList();
        loadRightNavigation();
        initCrossSellLinksSection();
        initBuildConfigurationButton();
    }

    /**
     * Rebuilds the drawer list from scratch on each call: the header first, then the configured
     * items visible to this user, then logout and refresh for a logged-in user. If the
     * configuration's right-menu list is null, the header built here is dropped and the shown list
     * is left as it was.
     */
    public void loadRightNavigation() {
        List<IRightMenuItem> rightMenuItems = new ArrayList<>();
        // Add header to list
        HeaderItem headerItem =
                new HeaderItem(
                        StringUtils.getFullUsername(mUser),
                        StringUtils.getFormattedCardNumber(mUser.getCardNumber()),
                        mUser.getCurrency() + mUser.getTotalBalances(),
                        mUser.getCurrency() + mUser.getWithdrawBalance(),
                        mUser.getCurrency() + mUser.getMachineBalance());
        // The header gets type 0 for a logged-in user and 2 otherwise. Configured items get 1 and
        // footer items 3, and the adapter receives these values with each item.
        headerItem.setMenuItemType(mUser.isUserLogged() ? 0 : 2);
        rightMenuItems.add(headerItem);
        // Add main items to right navigation
        loadRightMenuItemsToMenu(mDrawerLayout, rightMenuItems);
    }

    /**
     * Appends Log out, then Refresh, only for a logged-in user. Log out closes the right drawer
     * before notifying the listener, while Refresh leaves the drawer open.
     */
    private void addRightHandMenuFooterItem(List<IRightMenuItem> rightMenuItems) {
        // Load log out footer item
        if (mUser.isUserLogged()) {
            IRightMenuItem logoutFooterItem = new FooterItem(
                    R.string.log_out, R.drawable.ic_vector_log_out,
                    (View v) -> {
                        mDrawerLayout.closeDrawer(Gravity.END);
                        mOnRightMenuListener.onLogOutSelected();
                    }
            );
            logoutFooterItem.setMenuItemType(3);

            IRightMenuItem refreshFooterItem = new FooterItem(
                    R.string.refresh, R.drawable.ic_vector_refresh,
                    (View v) -> mOnRightMenuListener.onRefreshSelected()
            );
            refreshFooterItem.setMenuItemType(3);

            rightMenuItems.add(logoutFooterItem);
            rightMenuItems.add(refreshFooterItem);
        }
    }

    private void loadRightMenuItemsToMenu(
            @Nullable DrawerLayout drawerLayout, List<IRightMenuItem> rightMenuItems) {
        List<RightMenuItemModel> rightMenuItemModels =
                mDataModel.getConfigurationModel().getRightMenuItems();
        if (rightMenuItemModels != null) {

            for (RightMenuItemModel rightMenuItemModel : rightMenuItemModels) {
                // Each configured item goes through isMenuItemVisible, so an item marked
                // "loggedIn" is skipped for a user who is not logged in.
                if (isMenuItemVisible(rightMenuItemModel.getShowItemFor())) {
                    RightMenuItem rightMenuItem = DataModelUtils.convertRightMenuItemModel(rightMenuItemModel);
                    rightMenuItem.setMenuItemType(1);
                    rightMenuItems.add(rightMenuItem);
                }
            }

            addRightHandMenuFooterItem(rightMenuItems);

            // The first load creates the adapter and attaches it. Later loads only replace its
            // items, so the click listener, and the drawer it captured, come from the first call.
            if (mNavigationMenuAdapter == null) {
                mNavigationMenuAdapter =
                        provideNavigationMenuAdapter(drawerLayout, rightMenuItems);
                mRightMenuRecyclerView.setAdapter(mNavigationMenuAdapter);
            } else {
                mNavigationMenuAdapter.setMenuItems(rightMenuItems);
            }
        }
    }

    private void setupRightMenuList() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mRightMenuRecyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);

        // Nested scrolling is turned off and the size is fixed, so item changes do not trigger a
        // relayout of the list's own bounds.
        mRightMenuRecyclerView.setNestedScrollingEnabled(false);
        mRightMenuRecyclerView.setHasFixedSize(true);
        mRightMenuRecyclerView.setLayoutManager(layoutManager);

        Drawable decorationDrawable =
                ContextCompat.getDrawable(
                        mRightMenuRecyclerView.getContext(),
                        R.drawable.drawable_right_menu_item_separator_decoration);
        if (decorationDrawable != null) {
            DividerItemDecoration decoration =
                    new DividerItemDecoration(
                            mRightMenuRecyclerView.getContext(), layoutManager.getOrientation());
            // The decoration and the drawable set on it are the same object, so the divider drawn
            // uses the custom drawable. When that drawable is null, the list has no dividers.
            mRightMenuRecyclerView.addItemDecoration(decoration);
            decoration.setDrawable(decorationDrawable);
        }
    }

    private NavigationMenuAdapter provideNavigationMenuAdapter(
            @Nullable DrawerLayout drawerLayout, List<IRightMenuItem> rightMenuItems) {
        OnItemClickListener<NavigationMenuAdapter.ItemClickModel> onClickListener =
                (NavigationMenuAdapter.ItemClickModel itemClickModel) -> {
                    // Clicks on items with an empty target are ignored. With a drawer present, a
                    // click closes the right drawer and highlights the footer tab with the same
                    // target, or clears every highlight if no tab matches.
                    if (!TextUtils.isEmpty(itemClickModel.getTarget())) {
                        mOnRightMenuListener.onItemSelected(itemClickModel.getTarget());
                        if (drawerLayout != null) {
                            drawerLayout.closeDrawer(Gravity.END);
                            selectFooterTab(itemClickModel.getTarget());
                        }
                    }
                };

        return new NavigationMenuAdapter(mEndpoints, rightMenuItems, onClickListener);
    }

    // --------------------------------------------------------------------------------
    // Footer menu section

    private void setupFooterMenu() {
        // With no footer TabLayout, the footer steps are skipped and the right menu is still
        // built.
        if (mFooterTabLayout != null) {
            // Tabs are added before the selection listener is attached. TabLayout selects the
            // first tab added to an empty layout, and this order keeps that automatic selection
            // from reaching onTabSelected.
            loadFooterItemsToMenu();
            setupFooterListener();
            // Position 0 is already selected by default. Any other position is selected here, and
            // that selection reaches the listener. For an out-of-range index getTabAt returns
            // null, which only clears the highlight.
            if (mSelectedTabPosition != 0) {
                selectFooterTab(mSelectedTabPosition);
            }
        }
    }

    /**
     * Replaces all tabs with one per visible configured item, in configuration order. A null list
     * leaves the current tabs in place. When this runs again after setup, the listener is
     * attached, so the automatic selection of the first new tab reaches it.
     */
    public void loadFooterItemsToMenu() {
        List<FooterMenuItem> footerMenuItems =
                mDataModel.getConfigurationModel().getFooterMenuItems();
        if (footerMenuItems != null) {
            mFooterTabLayout.removeAllTabs();
            for (int i = 0; i < footerMenuItems.size(); i++) {
                FooterMenuItem footerMenuItem = footerMenuItems.get(i);

                if (isMenuItemVisible(footerMenuItem.showItemFor)) {
                    View view =
                            LayoutInflater.from(mFooterTabLayout.getContext())
                                    .inflate(R.layout.tab_menu_item, mFooterTabLayout, false);
                    // The inflated view gets explicit params of full width and content height.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    TextView textTabView = view.findViewById(R.id.tab_txt);
                    textTabView.setText(footerMenuItem.title);

                    ImageView imageTabView = view.findViewById(R.id.tab_img);
                    // The image URL is the CMS images endpoint string followed directly by the
                    // item's imageUrl, with no separator added.
                    Glide.with(mActivity)
                            .load(mEndpoints.getEndpointCmsImages() + footerMenuItem.imageUrl)
                            .asBitmap()
                            .into(imageTabView);

                    TabLayout.Tab tab = mFooterTabLayout.newTab();
                    // The tag Bundle is how every later lookup finds this tab's FooterMenuItem and
                    // any pending arguments.
                    tab.setTag(createTabBundleTag(footerMenuItem));
                    tab.setCustomView(view);
                    // Tapping a "home" or "lobby" tab that is already selected reloads the main
                    // web view, and a "bet-tracker" tab reloads the other web view. Other targets
                    // get no touch listener.
                    if (footerMenuItem.target.equals("home") || footerMenuItem.target.equals("lobby")) {
                        view.setOnTouchListener(provideOnWebTabDoubleTapListener(tab));
                    }
                    if (footerMenuItem.target.equals("bet-tracker")) {
                        view.setOnTouchListener(provideOnRcombWebTabDoubleTapListener(tab));
                    }
                    mFooterTabLayout.addTab(tab);
                }
            }
        }
    }

    /**
     * TabLayout returns -1 when no tab is selected.
     */
    public int getSelectedFooterPosition() {
        return mFooterTabLayout.getSelectedTabPosition();
    }

    public void hideFooterMenu() {
        mFooterTabLayout.setVisibility(View.GONE);
    }

    public void showFooterMenu() {
        mFooterTabLayout.setVisibility(View.VISIBLE);
    }

    public void selectFooterTab(@NonNull String target) {
        selectFooterTab(target, null);
    }

    /**
     * Finds the first tab whose target equals the given one and merges the arguments into that
     * tab's tag Bundle, where selectFooterItem picks them up. If the tab is already selected,
     * select is not called, so the arguments wait for the tab's next dispatch. If no tab matches,
     * every highlight is cleared and the arguments are dropped.
     */
    public void selectFooterTab(@NonNull String target, @Nullable Bundle argumentsBundle) {
        boolean isTabFocused = false;

        for (int i = 0; i < mFooterTabLayout.getTabCount() && !isTabFocused; i++) {
            TabLayout.Tab tab = mFooterTabLayout.getTabAt(i);
            FooterMenuItem footerMenuItem = provideFooterMenuItem(tab);
            if (tab != null && footerMenuItem != null && target.equals(footerMenuItem.target)) {
                isTabFocused = true;
                Bundle tabBundle = provideTabBundle(tab);
                if (tabBundle != null && argumentsBundle != null) {
                    tabBundle.putAll(argumentsBundle);
                }
                showFooterMenuItemSelection(tab);
                if (!tab.isSelected()) {
                    tab.select();
                }
            }
        }

        if (!isTabFocused) {
            hideFooterMenuItemSelection();
        }
    }

    private View.OnTouchListener provideOnWebTabDoubleTapListener(TabLayout.Tab tab) {
        // Selection is read on ACTION_DOWN, so the reload runs only when the tab is selected at
        // that moment. Returning false leaves the event to normal touch handling, so the tab's
        // usual click and selection still happen.
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();
                if (tab.isSelected()) mIWebViewsRequestsListener.reloadMainWebView();
            }
            return false;
        };
    }

    private View.OnTouchListener provideOnRcombWebTabDoubleTapListener(TabLayout.Tab tab) {
        // Works like the listener above, except that it calls reloadRcombWebView.
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();
                if (tab.isSelected()) mIWebViewsRequestsListener.reloadRcombWebView();
            }
            return false;
        };
    }

    private void setupFooterListener() {
        mFooterTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        FooterMenuItem footerMenuItem = provideFooterMenuItem(tab);
                        Timber.d(
                                "Tab selected with target {%s}",
                                footerMenuItem != null ? footerMenuItem.target : null);

                        // Navigation is dispatched only when the provider reports a non-empty
                        // current target that differs from the tab's. Example: if the current
                        // target is "home", selecting the "promotions" tab calls selectFooterItem,
                        // selecting "home" does nothing, and an empty current target blocks every
                        // dispatch.
                        if (!TextUtils.isEmpty(mNavigationProvider.getNavigationTarget())
                                && footerMenuItem != null
                                && !mNavigationProvider.getNavigationTarget().equals(footerMenuItem.target)) {
                            selectFooterItem(tab);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        FooterMenuItem footerMenuItem = provideFooterMenuItem(tab);
                        Timber.d(
                                "Tab reselected with target {%s}",
                                footerMenuItem != null ? footerMenuItem.target : null);

                        // Reselection uses the same test, so reselecting a tab after the drawer
                        // has navigated elsewhere sends the user back to that tab's target.
                        if (!TextUtils.isEmpty(mNavigationProvider.getNavigationTarget())
                                && footerMenuItem != null
                                && !mNavigationProvider.getNavigationTarget().equals(footerMenuItem.target)) {
                            selectFooterItem(tab);
                        }
                    }
                });
    }

    /**
     * Highlights the tab and notifies the footer listener. The listener gets a copy of the tag
     * Bundle without the FooterMenuItem entry, and the tag itself is then cut back to that entry
     * alone, so each merged argument is delivered once. Example: a tag of {item, "id"=5} sends
     * {"id"=5} and leaves {item}.
     */
    private void selectFooterItem(@Nullable TabLayout.Tab tab) {
        FooterMenuItem footerMenuItem = provideFooterMenuItem(tab);
        if (footerMenuItem != null) {
            mSelectedTabPosition = 0;
            showFooterMenuItemSelection(tab);
            Bundle tabBundle = provideTabBundle(tab);
            if (tabBundle != null) {
                Bundle bundleWithoutFooterItem = new Bundle();
                bundleWithoutFooterItem.putAll(tabBundle);
                bundleWithoutFooterItem.remove(KEY_FOOTER_MENU_ITEM);
                clearTabBundleFromFragmentArgumens(tabBundle);
                mOnFooterMenuListener.onTabSelected(footerMenuItem.target, bundleWithoutFooterItem);
            } else {
                mOnFooterMenuListener.onTabSelected(footerMenuItem.target, null);
            }
        }
    }

    /**
     * Only a Bundle that holds the footer key is reset. The same FooterMenuItem is put back after
     * clear, so later lookups still find the tab's target.
     */
    private void clearTabBundleFromFragmentArgumens(@NonNull Bundle tabBundle) {
        if (tabBundle.containsKey(KEY_FOOTER_MENU_ITEM)) {
            FooterMenuItem footerMenuItem = tabBundle.getParcelable(KEY_FOOTER_MENU_ITEM);
            tabBundle.clear();
            tabBundle.putParcelable(KEY_FOOTER_MENU_ITEM, footerMenuItem);
        }
    }

    /**
     * The same Bundle becomes the tab's tag and later collects the arguments merged in by
     * selectFooterTab.
     */
    private Bundle createTabBundleTag(@Nullable FooterMenuItem footerMenuItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FOOTER_MENU_ITEM, footerMenuItem);
        return bundle;
    }

    /**
     * Highlights the tab at the index and always calls select, so an already selected tab raises
     * onTabReselected instead of onTabSelected.
     */
    private void selectFooterTab(int number) {
        TabLayout.Tab tabAt = null;
        if (mFooterTabLayout != null) {
            tabAt = mFooterTabLayout.getTabAt(number);
        }
        showFooterMenuItemSelection(tabAt);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    private void showFooterMenuItemSelection(@Nullable TabLayout.Tab tab) {
        // Every highlight is cleared first, so at most one tab root carries the selected colour.
        hideFooterMenuItemSelection();
        if (mFooterTabLayout != null && tab != null) {
            View tabRootView = getTabRootView(tab);
            if (tabRootView != null) {
                tabRootView.setBackgroundColor(
                        ContextCompat.getColor(
                                tabRootView.getContext(), R.color.tab_selected_background_color));
            }
        }
    }

    private void hideFooterMenuItemSelection() {
        if (mFooterTabLayout != null) {
            // Only the background colour changes; TabLayout's own selection state is left as it
            // is.
            for (int i = 0; i < mFooterTabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mFooterTabLayout.getTabAt(i);
                View tabRootView = getTabRootView(tab);
                if (tabRootView != null) {
                    tabRootView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /*
     * Returns the parent view of the tab's custom view, or null if the tab, its custom view
     * or the parent is missing.
     */
    @Nullable
    private View getTabRootView(@Nullable TabLayout.Tab tab) {
        return tab != null
                && tab.getCustomView() != null
                && tab.getCustomView().getParent() != null
                ? (View) tab.getCustomView().getParent()
                : null;
    }

    @Nullable
    private FooterMenuItem provideFooterMenuItem(@Nullable TabLayout.Tab tab) {
        Bundle bundle = provideTabBundle(tab);
        // Returns null when the tab, its tag or the stored item is missing.
        return bundle != null ? bundle.getParcelable(KEY_FOOTER_MENU_ITEM) : null;
    }

    @Nullable
    private Bundle provideTabBundle(@Nullable TabLayout.Tab tab) {
        // The tag is cast to Bundle; every tag set in this class is a Bundle from
        // createTabBundleTag.
        return tab != null && tab.getTag() != null ? (Bundle) tab.getTag() : null;
    }

    private boolean isPromotionsTab(@Nullable TabLayout.Tab tab) {
        FooterMenuItem footerMenuItem = provideFooterMenuItem(tab);
        return footerMenuItem != null && footerMenuItem.target.equals("promotions");
    }

    private boolean isMenuItemVisible(String showItemFor) {
        // "both" matches every user, "loggedOut" only an anonymous user and "loggedIn" only a
        // logged-in user, with case ignored. Any other value hides the item.
        return showItemFor.equalsIgnoreCase("both")
                || (mUser.isAnonymousUser()
                && showItemFor.equalsIgnoreCase("loggedOut"))
                || (mUser.isUserLogged()
                && showItemFor.equalsIgnoreCase("loggedIn"));
    }

    private void initBuildConfigurationButton() {
        // Build type check; the button is shown only in non-release builds
        if (!"release".equals("release")) {
            ImageButton buildConfiguration = mDrawerLayout.findViewById(R.id.build_settings_btn);
            if (buildConfiguration != null) {
                buildConfiguration.setVisibility(View.VISIBLE);
                buildConfiguration.setOnClickListener(
                        v ->
                                new BuildConfigurationDialog()
                                        .show(
                                                mActivity.getFragmentManager(),
                                                BuildConfigurationDialog.class.getSimpleName()));
            }
        }
    }

    public void refreshCrossSellLinksListUi() {
        // Does nothing until initCrossSellLinksList has set an adapter, which happens only when
        // the section is shown.
        if (mCrossSellLinksList != null && mCrossSellLinksList.getAdapter() != null) {
            mCrossSellLinksList.getAdapter().notifyDataSetChanged();
        }
    }

    private void initCrossSellLinksSection() {
        View crossSellLinksContainer =
                mDrawerLayout.findViewById(R.id.cross_sell_links_section_container);
        mCrossSellLinksList =
                (RecyclerView) mDrawerLayout.findViewById(R.id.cross_sell_links_recycler_view);

        IConfigurationModel iConfigurationModel = mDataModel.getConfigurationModel();

        // The section is shown only when every configuration link is present, the enabled flag is
        // on and the raw list is not empty. Otherwise the container is GONE and the list gets no
        // adapter.
        if (iConfigurationModel != null
                && iConfigurationModel.getSystemConfiguration() != null
                && iConfigurationModel.getSystemConfiguration().getConnectApp() != null
                && iConfigurationModel.getSystemConfiguration().getConnectApp().areCrossSellLinksEnabled()
                && !iConfigurationModel.getCrossSellLinksItems().isEmpty()) {
            crossSellLinksContainer.setVisibility(View.VISIBLE);

            List<CrossSellLink> crossSellLinks =
                    checkCrossSellLinks(iConfigurationModel.getCrossSellLinksItems());

            initCrossSellLinksList(crossSellLinks);
        } else {
            crossSellLinksContainer.setVisibility(View.GONE);
        }
    }

    private List<CrossSellLink> checkCrossSellLinks(
            @NonNull List<CrossSellLink> crossSellLinks) {
        // Filters a copy, so the configuration model's list is not changed. Stepping i back after
        // a removal re-checks the element that moved into slot i: [valid, bad, bad, valid] removes
        // index 1 twice and keeps two links.
        List<CrossSellLink> links = new ArrayList<>(crossSellLinks);
        for (int i = 0; i < links.size(); i++) {
            if (!isCrossSellLinkValid(links.get(i))) {
                links.remove(i);
                i--;
            }
        }

        return links;
    }

    private boolean isCrossSellLinkValid(@Nullable CrossSellLink crossSellLink) {
        // A link needs a non-empty target, title and medium image URI; the target is later used as
        // a package name.
        return crossSellLink != null
                && !TextUtils.isEmpty(crossSellLink.getTarget())
                && !TextUtils.isEmpty(crossSellLink.getTitle())
                && !TextUtils.isEmpty(crossSellLink.getUriMedium());
    }

    private void initCrossSellLinksList(@NonNull List<CrossSellLink> crossSellLinks) {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mCrossSellLinksList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);

        // Looks up the same view id that initCrossSellLinksSection already stored in this field.
        mCrossSellLinksList =
                (RecyclerView) mDrawerLayout.findViewById(R.id.cross_sell_links_recycler_view);
        mCrossSellLinksList.setHasFixedSize(true);
        mCrossSellLinksList.setLayoutManager(layoutManager);

        OnItemClickListener<CrossSellLink> listener =
                crossSellLink -> {
                    // The target is treated as an Android package name. If that app is installed
                    // and enabled, its launch intent is started; otherwise the link opens its
                    // store page.
                    String packageName = crossSellLink.getTarget();
                    if (Utils.isAppInstalledAndEnabledOnDevice(
                            mCrossSellLinksList.getContext().getPackageManager(), packageName)) {
                        Intent launchIntent =
                                mCrossSellLinksList
                                        .getContext()
                                        .getPackageManager()
                                        .getLaunchIntentForPackage(packageName);

                        mCrossSellLinksList.getContext().startActivity(launchIntent);
                    } else {
                        showAppGooglePlayPage(mCrossSellLinksList.getContext(), packageName);
                    }
                };

        CrossSellLinksListAdapter adapter =
                CrossSellLinksListAdapter.newInstance(mEndpoints, crossSellLinks, listener);

        CrossSellLinksItemDecoration itemDecorator =
                new CrossSellLinksItemDecoration(
                        mCrossSellLinksList.getContext(), DividerItemDecoration.HORIZONTAL);

        Drawable itemDecoratorDrawable =
                ContextCompat.getDrawable(
                        mCrossSellLinksList.getContext(),
                        R.drawable.cross_sell_links_list_items_divider);
        // With a null drawable, the decoration keeps its default divider.
        if (itemDecoratorDrawable != null) {
            itemDecorator.setDrawable(itemDecoratorDrawable);
        }

        mCrossSellLinksList.addItemDecoration(itemDecorator);
        mCrossSellLinksList.setAdapter(adapter);
        mDrawerLayout.setDrawerOpeningGravity(Gravity.END);
    }

    private void showAppGooglePlayPage(Context context, @NonNull String packageName) {
        try {
            // The market scheme opens the Google Play app. When no activity handles it, the
            // resulting ActivityNotFoundException leads to the Google Play web page for the same
            // package id; an exception from that second start is not caught.
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignored) {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
