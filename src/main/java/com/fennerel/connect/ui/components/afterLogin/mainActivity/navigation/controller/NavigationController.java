/*
 * Routes navigation requests on the main screen to one of three kinds of display: the main web
 * view, the separate bet-tracker (rcomb) web view, or native fragments. A few targets launch
 * activities instead. Callers pass a target string to show, which switches on the known keys,
 * treats other strings containing "http" as URLs, and records the choice in mSelectedTarget and
 * mNavigationState. Screen changes inside the main activity go through the listener interfaces and
 * MainScreenFragmentNavigation given to the constructor; the state that showFragment returns
 * becomes the navigation state. Construction at once loads either the home page or a saved URL and
 * preloads the bet-tracker page, so every collaborator must be ready before it is created.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.fennerel.connect.CoralUrls;
import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.PermissionManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.BarcodeScanActivity;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.footballNotification.FootballNotificationsActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client.chrome.CoralChromeWebClient;
import com.fennerel.connect.ui.components.afterLogin.news.NewsDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.news.NewsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.AllUserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.ChangePinFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.PinChangedFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.SettingsFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.ShopLocatorFragment;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;
import com.fennerel.connect.ui.utils.DataModelUtils;
import com.fennerel.connect.utils.HtmlUtils;
import com.fennerel.connect.utils.MapsUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;
import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

/**
 * Holds the current target and navigation state, which each show method overwrites, along with
 * references to the collaborators that perform the actual screen changes.
 */
public class NavigationController {

    /**
     * Target keys accepted by show. The keys for sports, contact-us and features are also appended
     * as path segments to the web endpoint, and several keys are matched as substrings of URLs by
     * the isX checks below.
     */
    public static final String TARGET_HOME = "home";
    public static final String TARGET_SPORTS = "lobby";
    public static final String TARGET_PROMOTIONS = "promotions";
    public static final String TARGET_SHOP_LOCATOR = "shop-locator";
    public static final String TARGET_NEWS = "news";
    public static final String TARGET_SETTINGS = "settings";
    public static final String SHOW_ITEM_FOR_LOGGED_IN = "loggedIn";
    public static final String SHOW_ITEM_FOR_LOGGED_OUT = "loggedOut";
    public static final String SHOW_ITEM_FOR_BOTH = "both";
    public static final String TARGET_LOG_IN = "log-in";
    public static final String TARGET_REGISTER = "register";
    /**
     * Substring that makes isSports reject a URL even when it contains connect-app.
     */
    public static final String CORAL_BET_TRACKER = "coralbettracker";
    /**
     * Target key that switches to the preloaded bet-tracker web view instead of loading a URL.
     */
    public static final String TARGET_RCOMB = "bet-tracker";
    public static final String TARGET_CONTACT_US = "contact-us";
    public static final String TARGET_FEATURES = "features";

    public static final String TARGET_SPORTS_FOOTBALL = "football";
    public static final String TARGET_SPORTS_TENNIS = "tennis";
    public static final String TARGET_SPORTS_CRICKET = "cricket";
    public static final String TARGET_SPORTS_HORSE_RACING = "horseracing";
    public static final String TARGET_SPORTS_RUGBY_UNION = "rugbyunion";
    public static final String TARGET_SPORTS_GREYHOUND = "greyhound";
    public static final String TARGET_SPORTS_LOTTO = "lotto-results";
    public static final String TARGET_SPORTS_VOLLEYBALL = "volleyball";
    public static final String TARGET_SPORTS_RUGBY_GOLF = "golf";
    /**
     * Home-page tab names. A URL containing next-races or featured counts as home in isHome, while
     * isHomeMainPage accepts only featured.
     */
    public static final String TARGET_HOME_NEXT_RACES_TAB = "next-races";
    public static final String TARGET_HOME_FEATURED_TAB = "featured";
    public static final String TARGET_HOME_LIVE_STREAM_TAB = "live-stream";

    /**
     * Query string appended to the bet-tracker endpoint in loadRcomb.
     */
    public static final String RCOMB_CONNECT_APP_ARGUMENT = "?inConnect=true";

    private BaseActivity mActivity;

    private IWebViewsRequestsListener mIWebViewsRequestsListener;

    private IWebClientsRequestsListener mIWebClientsRequestsListener;

    private IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;

    private IFootballNotificationsManagerRequestsListener mIFootballNotificationsManagerRequestsListener;

    private IUser mUser;
    private DataModel mDataModel;
    private MenusController mMenusController;
    private MainScreenFragmentNavigation mMainScreenFragmentNavigation;
    /**
     * Null until the first successful load or fragment display. It stays null if the constructor
     * gets a saved URL while offline, so getNavigationState can return null.
     */
    private NavigationState mNavigationState;
    private Endpoints mEndpoints;
    /**
     * Last requested target key or URL; it starts empty. Fragment methods that don't set it
     * register their fragment under whatever target was chosen last.
     */
    private String mSelectedTarget = "";
    private DBUtils mDBUtils;

    //region Constructor
    NavigationController(IUser user, DBUtils DBUtils, DataModel dataModel, Endpoints endpoints,
            String savedCurrentUrl,
            BaseActivity activity,
            MenusController menusController,
            IWebViewsRequestsListener iWebViewsRequestsListener,
            IWebClientsRequestsListener iWebClientsRequestsListener,
            MainScreenFragmentNavigation mainScreenFragmentNavigation,
            IScreenUiStateChangeRequestsListener iScreenUiStateChangeRequestsListener,
            IFootballNotificationsManagerRequestsListener iFootballNotificationsManagerRequestsListener) {
        // Every collaborator is stored first, because the loads at the end of the constructor call
        // into them.
        mUser = user;
        mDBUtils = DBUtils;
        mDataModel = dataModel;
        mEndpoints = endpoints;
        mActivity = activity;
        mMenusController = menusController;
        mIWebViewsRequestsListener = iWebViewsRequestsListener;
        mIWebClientsRequestsListener = iWebClientsRequestsListener;
        mMainScreenFragmentNavigation = mainScreenFragmentNavigation;
        mIScreenUiStateChangeRequestsListener = iScreenUiStateChangeRequestsListener;
        mIFootballNotificationsManagerRequestsListener = iFootballNotificationsManagerRequestsListener;

        // The progress listener is registered before the first load so that load's progress is
        // logged too.
        setupListeners();


        // A null or empty saved URL means a fresh start, so home is loaded and its footer tab
        // selected; otherwise the saved URL is loaded without forcing.
        if (TextUtils.isEmpty(savedCurrentUrl)) {
            showHome(false);
        } else {
            loadMainWebPageUrl(savedCurrentUrl, false);
        }

        // The bet-tracker page is loaded up front in its own web view, whatever the starting page.
        // Switching to it later only changes which view is visible.
        loadRcomb();
    }
    //endregion

    //region Public functions
    public void showSportsSelection() {
        // Only marks sports as selected and highlights its footer tab. Unlike show(TARGET_SPORTS),
        // it loads no URL.
        mSelectedTarget = NavigationController.TARGET_SPORTS;
        mNavigationState = NavigationState.Web;
        mMenusController.selectFooterTab(NavigationController.TARGET_SPORTS);
    }

    /**
     * The overloads default extra to null and force to false.
     */
    public void show(@NonNull String target) {
        show(target, null, false);
    }

    public void show(@NonNull String target, @Nullable Bundle extra) {
        show(target, extra, false);
    }

    public void show(@NonNull String target, boolean force) {
        show(target, null, force);
    }

    public void show(@NonNull String target, @Nullable Bundle extra, boolean force) {
        // The target is recorded before dispatch, so an unrecognised target still becomes the
        // selected target even though nothing is shown.
        mSelectedTarget = target;

        switch (mSelectedTarget) {
            case TARGET_HOME:
                showHome(force);
                break;
            case TARGET_SPORTS:
            case TARGET_CONTACT_US:
            case TARGET_FEATURES:
                // Example: target "contact-us" with web endpoint E loads "E/contact-us". Force
                // reloads even when the view already holds that URL.
                loadMainWebPageUrl(mEndpoints.getEndpointWeb() + "/" + mSelectedTarget, force);
                break;
            case NavigationController.TARGET_RCOMB:
                showRcombWebPage();
                break;
            case TARGET_PROMOTIONS:
                // The promotion id is read from the extra under the key "/offers". A missing extra
                // or key gives null, which is passed on as the id.
                String promotionId = extra != null ? extra.getString("/offers")
                        : null;
                showPromotions(promotionId);
                break;
            case TARGET_NEWS:
                showNews();
                break;
            case TARGET_SHOP_LOCATOR:
                showShopLocator(false);
                break;
            case TARGET_SETTINGS:
                showSettings();
                break;
            case TARGET_LOG_IN:
                showLogIn();
                break;
            case TARGET_REGISTER:
                showRegister();
                break;
            default:
                // Any other string containing "http" is treated as a URL. It opens in an external
                // app when CoralUrls does not class it as in-app and it does not contain the web
                // endpoint; otherwise it loads in the main web view without forcing.
                if (mSelectedTarget.contains("http")) {
                    if (!CoralUrls.isInAppUrl(mSelectedTarget) && !target
                            .contains(mEndpoints.getEndpointWeb())) {
                        showExternalLink();
                    } else {
                        loadMainWebPageUrl(mSelectedTarget, false);
                    }
                } else {
                    // Strings that are neither known keys nor URLs are only logged.
                    Timber.e("Incorrect target: %s", mSelectedTarget);
                }
                break;
        }
    }

    /**
     * Hands mSelectedTarget to whatever app handles ACTION_VIEW. When no such app exists,
     * ActivityNotFoundException is caught and logged, and the screen does not change.
     */
    private void showExternalLink() {
        try {

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mSelectedTarget));
            mActivity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Timber.e("Activity with Action={%s} and Url to open = {%s} - Not Found",
                    Intent.ACTION_VIEW, Uri.parse(mSelectedTarget));
        }
    }

    /**
     * Logged-in users get the full promotions list fragment. Logged-out users get the user
     * promotions fragment, titled from the data model's promotions section. Both fragments receive
     * the same optional id.
     */
    public void showPromotions(@Nullable String promotionId) {
        mSelectedTarget = TARGET_PROMOTIONS;

        if (mUser.isUserLogged()) {
            AllUserPromotionsFragment fragment =
                    AllUserPromotionsFragment.newInstance(promotionId);
            mNavigationState = mMainScreenFragmentNavigation
                    .showFragment(fragment, mSelectedTarget);
        } else {
            UserPromotionsFragment fragment = UserPromotionsFragment.newInstance(promotionId, Utils.getSectionTitle(mDataModel, TARGET_PROMOTIONS));
            mNavigationState = mMainScreenFragmentNavigation
                    .showFragment(fragment, mSelectedTarget);
        }
    }

    /**
     * Shows details for a promotion object already in hand, under the promotions target; a null
     * promotion is passed to the fragment unchanged.
     */
    public void showUserPromotionDetails(@Nullable Promotion promotion) {
        mSelectedTarget = TARGET_PROMOTIONS;

        UserPromotionDetailsFragment fragment = UserPromotionDetailsFragment.newInstance(promotion, Utils.getSectionTitle(mDataModel, TARGET_PROMOTIONS));
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    /**
     * Shows campaign details from a campaign id and name instead of from a Promotion object.
     */
    public void showPromotionDetails(String promoCampaign, String promoCampaignName) {
        mSelectedTarget = TARGET_PROMOTIONS;

        PromotionDetailsFragment fragment =
                PromotionDetailsFragment.newInstance(promoCampaign, promoCampaignName);
        mNavigationState = mMainScreenFragmentNavigation
                .showFragment(fragment, mSelectedTarget);
    }

    /**
     * mSelectedTarget is left unchanged, so the fragment is registered under the current target.
     */
    public void showForgotPin() {
        ForgotPinFragment fragment = new ForgotPinFragment();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    /**
     * The back navigation runs first, so the current screen is left before the confirmation
     * fragment is shown.
     */
    public void showPinChangedFragment() {
        mIScreenUiStateChangeRequestsListener.navigateBack();
        PinChangedFragment fragment = new PinChangedFragment();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    public void showPinChangeFragment() {
        ChangePinFragment fragment = new ChangePinFragment();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    /**
     * Follows the same flow as the shop-locator target, but passes goToNearMe as true to whichever
     * fragment ends up shown.
     */
    public void showShopLocatorNearMe() {
        mSelectedTarget = TARGET_SHOP_LOCATOR;
        showShopLocator(true);
    }

    /**
     * The id must parse as a long. The parse and the database read run on a new background thread,
     * and the UI work is posted back through the listener. On the UI thread this selects the news
     * footer tab, shows the news list, and then shows the details fragment after it.
     */
    public void showNews(String id) {
        mSelectedTarget = TARGET_NEWS;

        Thread newsLoadingThread = new Thread(() -> {
            News news = mDBUtils.loadNews(Long.parseLong(id));

            mIScreenUiStateChangeRequestsListener.postShowingNewsActionOnUiThread(() -> {
                mMenusController.selectFooterTab(TARGET_NEWS);
                showNews();

                // The News row from the database is converted to UI data inside the posted
                // runnable.
                NewsUIData newsUIData = DataModelUtils.convertNewsToNewsUIData(news);
                NewsDetailsFragment fragment = NewsDetailsFragment.newInstance(newsUIData);
                mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
            });
        });

        newsLoadingThread.start();
    }

    /**
     * Shows details straight from UI data already loaded, skipping both the database and the list
     * fragment.
     */
    public void showNews(NewsUIData news) {
        mSelectedTarget = TARGET_NEWS;

        NewsDetailsFragment fragment = NewsDetailsFragment.newInstance(news);
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    /**
     * Starts the notifications activity for result only when a subscription is available; with
     * none, the call does nothing.
     */
    public void showFootballNotifications() {
        if (mIFootballNotificationsManagerRequestsListener
                .getFootballNotificationUserSubscription() != null) {
            FootballNotificationsActivity.startThisActivityForResult(mActivity,
                    mIFootballNotificationsManagerRequestsListener
                            .getFootballNotificationUserSubscription());
        }
    }

    /**
     * Unlike the settings target, which shows AuthorisationFragment, this shows SettingsFragment
     * directly, under the current target.
     */
    public void showSettingsFragment() {
        SettingsFragment fragment = new SettingsFragment();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    public void startBarcodeScan() {
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openScanActivity();
        } else {
            // Without camera permission, only the request is made, under
            // PERMISSIONS_REQUEST_CAMERA. The result comes to the activity's
            // onRequestPermissionsResult, and this method does not open the scanner on that path.
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.CAMERA},
                    MainActivity.PERMISSIONS_REQUEST_CAMERA);
        }
    }

    /**
     * Configures the zxing scanner: it uses this app's capture activity, allows rotation, beeps on
     * a scan and shows an empty prompt. initiateScan starts the scan for a result, which returns
     * to the activity's onActivityResult.
     */
    public void openScanActivity() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
        intentIntegrator.setCaptureActivity(BarcodeScanActivity.class);
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setPrompt("");
        intentIntegrator.initiateScan();
    }
    //endregion

    //region Getters
    public NavigationState getNavigationState() {
        return mNavigationState;
    }

    /**
     * Empty gives false. Otherwise a URL counts as home when it equals the home URL (with or
     * without the version parameter), contains "home" anywhere, or contains a home tab name.
     * Example: "E/next-races" is home here but not for isHomeMainPage.
     */
    public boolean isHome(@NonNull String url) {
        return !TextUtils.isEmpty(url) && (getHomeUrl().equals(url) ||
                getHomeWithAppVersionNameParameter().equals(url) || url.contains(TARGET_HOME)
                || isOneOfHomePageTabsSelected(url));
    }

    public boolean isHomeMainPage(@NonNull String url) {
        return !TextUtils.isEmpty(url) && (getHomeUrl().equals(url) ||
                getHomeWithAppVersionNameParameter().equals(url) || url.contains(TARGET_HOME)
                || url.contains(
                TARGET_HOME_FEATURED_TAB));
    }

    /**
     * True for connect-app URLs that are not home, contact-us, features or bet-tracker pages, and
     * for any URL containing "lobby". Example: "E/connect-app/football" is sports, while
     * "E/connect-app/featured" is not because isHome accepts it. url must not be null.
     */
    public boolean isSports(String url) {
        return (url.contains("connect-app") && !isHome(url) && !url
                .contains(TARGET_CONTACT_US) && !url.contains(TARGET_FEATURES) && !url
                .contains(CORAL_BET_TRACKER))
                || url.contains(NavigationController.TARGET_SPORTS);
    }

    public String getSelectedTarget() {
        return mSelectedTarget;
    }

    /**
     * True when the URL matches any of the web checks: connect-app, home, sports, the bet-tracker
     * endpoint, contact-us or features.
     */
    public boolean isWebSection(String url) {
        return url.contains("connect-app")
                || isHome(url)
                || isSports(url)
                || url.contains(mEndpoints.getEndpointRcomb())
                || url.contains(TARGET_CONTACT_US)
                || url.contains(TARGET_FEATURES);
    }

    /**
     * Home is the web endpoint plus a trailing slash. The home checks compare against this exact
     * string.
     */
    public String getHomeUrl() {
        return mEndpoints.getEndpointWeb() + "/";
    }

    /**
     * The same home URL with a fixed version query parameter appended; the home checks also accept
     * this form.
     */
    public String getHomeWithAppVersionNameParameter() {
        return getHomeUrl() + "?version=1.6.2";
    }

    //endregion

    //region Private functions
    private boolean isOneOfHomePageTabsSelected(@NonNull String url) {
        return url.contains(NavigationController.TARGET_HOME_FEATURED_TAB)
                || url.contains(NavigationController.TARGET_HOME_NEXT_RACES_TAB);
    }

    /**
     * Example: bet-tracker endpoint R becomes "R?inConnect=true".
     */
    private void loadRcomb() {
        mIWebViewsRequestsListener
                .loadRcombUrl(mEndpoints.getEndpointRcomb() + RCOMB_CONNECT_APP_ARGUMENT);
    }

    /**
     * Online, the state becomes RCOMB, the footer follows the selected target, and the already
     * loaded bet-tracker view is shown. Offline, an error view appears whose retry button runs
     * this method again and then hides the error view.
     */
    private void showRcombWebPage() {
        if (NetworkUtils.isConnected(mActivity)) {
            mNavigationState = NavigationState.RCOMB;
            mMenusController.selectFooterTab(mSelectedTarget);
            mIScreenUiStateChangeRequestsListener.showRcombWebViewPage();
        } else {
            mIScreenUiStateChangeRequestsListener.showUnableToLoad(view -> {
                showRcombWebPage();
                mIScreenUiStateChangeRequestsListener.hideUnableToLoad();
            });
        }
    }

    private void showRegister() {
        RegistrationActivity.startThisActivity(mActivity, false);
    }

    /**
     * Login starts the first loading activity on top of this one instead of showing a fragment.
     */
    private void showLogIn() {
        Intent intent = new Intent(mActivity, FirstLoadingActivity.class);
        mActivity.startActivity(intent);
    }

    private void showHome(boolean force) {
        // Order matters. loadMainWebPageUrl sets the state to Web when online, so WebHome must be
        // assigned after it for that state to stick. The load itself still reads the previous
        // state and target.
        loadMainWebPageUrl(getHomeUrl(), force);
        mNavigationState = NavigationState.WebHome;
        mMenusController.selectFooterTab(NavigationController.TARGET_HOME);
        mSelectedTarget = TARGET_HOME;
        refreshPromotions();
    }

    /**
     * For logged-in users, each home visit starts a promotions fetch through the task service;
     * logged-out users trigger nothing.
     */
    private void refreshPromotions() {
        if (mUser.isUserLogged()) {
            CoralTaskService.callTaskService(mActivity, CoralTaskService.ACTION_GET_PROMOTIONS, true);
        }
    }

    /**
     * The settings target opens AuthorisationFragment, not SettingsFragment; SettingsFragment is
     * reached through showSettingsFragment.
     */
    private void showSettings() {
        AuthorisationFragment fragment = new AuthorisationFragment();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    /**
     * Nothing is shown unless the Play Services check passes. After that check, both location
     * permissions are requested and the listener picks the screen.
     */
    private void showShopLocator(final boolean goToNearMe) {
        if (Utils.checkPlayServices(mActivity)) {

            PermissionManager.PermissionsListener permissionsListener
                    = new PermissionManager.PermissionsListener() {
                @Override
                public void onDeny() {
                    // A denial only shows a toast; the current screen stays.
                    Toast.makeText(mActivity,
                            mActivity.getString(R.string.location_permission_denied),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAllow() {
                    // With permission granted but location turned off, the location-services
                    // fragment is shown with the same near-me flag. Otherwise the shop locator is
                    // shown and registered as the back-press handler.
                    if (!MapsUtils.isLocationEnabled(mActivity)) {
                        LocationServicesFragment fragment =
                                LocationServicesFragment.newInstance(goToNearMe);
                        mNavigationState = mMainScreenFragmentNavigation
                                .showFragment(fragment, mSelectedTarget);
                    } else {
                        ShopLocatorFragment fragment =
                                ShopLocatorFragment.newInstance(goToNearMe);
                        mNavigationState = mMainScreenFragmentNavigation
                                .showFragment(fragment, mSelectedTarget);
                        mIScreenUiStateChangeRequestsListener
                                .setOnBackPressedListener(fragment);
                    }
                }

                @Override
                public void showRequestPermissionRationale() {

                }
            };

            PermissionManager.requestPermission(mActivity, permissionsListener,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void showNews() {
        // Sets the target to news itself because showNews(String) calls it from a posted runnable.
        mSelectedTarget = TARGET_NEWS;
        NewsFragment fragment = NewsFragment.getInstance();
        mNavigationState = mMainScreenFragmentNavigation.showFragment(fragment, mSelectedTarget);
    }

    private boolean isNewUrlEqualsToMainWebViewUrl(String newUrl) {
        // Compares against the URL the web client last recorded, using HtmlUtils URL equality
        // instead of plain string equality.
        return HtmlUtils
                .areUrlsEquals(newUrl, mIWebClientsRequestsListener.getWebClientCurrentUrl());
    }

    private void loadMainWebPageUrl(String url, boolean forceReload) {
        // Offline, only the retry view is shown, and neither the web view nor the state changes.
        // Online, three things always happen afterwards: home URLs request the native home, the
        // web view is shown, and the state becomes Web.
        if (NetworkUtils.isConnected(mActivity)) {
            // A URL equal to the recorded one without force skips loading. Any other case clears
            // the view and then either reloads it or loads the new URL.
            if (isNewUrlEqualsToMainWebViewUrl(url) && !forceReload) {
                // This reads the state from before this call. Example: target lobby, same URL,
                // previous state Web leads to the sports footer tab being selected; after a home
                // visit it is not reselected.
                if (!isNavigationStateWebHome()) {
                    tryToSelectSportsTab();
                }
            } else {
                mIScreenUiStateChangeRequestsListener.setKeyboardAdjustResizeMode();
                mIWebViewsRequestsListener.clearMainWebView();

                if (forceReload && isNewUrlEqualsToMainWebViewUrl(url)) {
                    // A forced request for the URL already held reloads the view; any other URL
                    // is loaded directly.
                    mIWebViewsRequestsListener.reloadMainWebView();
                } else {
                    mIWebViewsRequestsListener.loadMainWebViewUrl(url);
                }

                // This recorded URL is what later equality checks compare against, so it is
                // updated on every real load, forced reloads included.
                mIWebClientsRequestsListener.setWebClientCurrentUrl(url);
            }

            // Home URLs also request the native home view, always with forceReload true.
            if (isHome(url)) mIScreenUiStateChangeRequestsListener.showNativeHome(true);

            showMainWebView();
            mNavigationState = NavigationState.Web;
        } else {
            showUnableToLoad(url);
        }
    }

    private boolean isNavigationStateWebHome() {
        return mNavigationState != null && mNavigationState == NavigationState.WebHome;
    }

    private void tryToSelectSportsTab() {
        // Only reselects the footer when sports is the current target; other targets leave the
        // footer as it is.
        if (mSelectedTarget.equals(TARGET_SPORTS)) {
            mMenusController.selectFooterTab(TARGET_SPORTS);
        }
    }

    private void showUnableToLoad(String url) {
        // Retry calls loadMainWebPageUrl again with the same URL, without forcing, and then hides
        // the error view.
        mIScreenUiStateChangeRequestsListener.showUnableToLoad(view -> {
            loadMainWebPageUrl(url, false);
            mIScreenUiStateChangeRequestsListener.hideUnableToLoad();
        });
    }

    private void showMainWebView() {
        // Connectivity is checked again here. When offline, the error view's button only hides the
        // error and does not retry.
        if (NetworkUtils.isConnected(mActivity)) {
            mIScreenUiStateChangeRequestsListener.showMainWebView();
        } else {
            mIScreenUiStateChangeRequestsListener
                    .showUnableToLoad(view -> mIScreenUiStateChangeRequestsListener
                            .hideUnableToLoad());
        }
    }

    private void setupListeners() {
        // The only listener registered here logs main web view load progress at debug level.
        mIWebClientsRequestsListener.setMainWebChromeClientLoadingListener(newProgress -> {
            Timber.d("WebView(Main) load progress: %d", newProgress);
        });
    }
    //endregion

    //region Interfaces

    //region IFootballNotificationsManagerRequestsListener
    public interface IFootballNotificationsManagerRequestsListener {

        /**
         * Returns the current subscription, or null; with null, showFootballNotifications does
         * nothing.
         */
        FullSubscription getFootballNotificationUserSubscription();
    }
    //endregion

    //region IWebViewsRequestsListener
    public interface IWebViewsRequestsListener {

        /**
         * Web view operations. This class calls only clearMainWebView, loadMainWebViewUrl,
         * reloadMainWebView and loadRcombUrl.
         */
        boolean canMainWebViewGoBack();
        void goMainWebViewBack();
        void clearMainWebView();
        void loadMainWebViewUrl(String url);
        void reloadMainWebView();
        void reloadRcombWebView();
        void loadRcombUrl(String url);
        void postMainWebViewDelayedAction(Runnable runnable, long delay);
        void clearHistory();
        String getMainWebViewUrl();
    }
    //endregion

    //region IWebClientsRequestsListener
    public interface IWebClientsRequestsListener {

        /**
         * Holds the URL recorded by loadMainWebPageUrl. getWebClientCurrentUrl feeds the equality
         * check that decides whether a load is skipped or reloaded.
         */
        void setWebClientCurrentUrl(String url);
        String getWebClientCurrentUrl();
        void setMainWebChromeClientLoadingListener(
                CoralChromeWebClient.LoadListener loadListener);
    }
    //endregion

    //region IScreenUiStateChangeRequestsListener
    public interface IScreenUiStateChangeRequestsListener {

        /**
         * UI changes requested by this class. postShowingNewsActionOnUiThread must run its
         * runnable on the UI thread, because showNews(String) calls it from a worker thread.
         */
        void setKeyboardAdjustResizeMode();
        void setOnBackPressedListener(MainActivity.OnBackPressedListener onBackPressedListener);
        void navigateBack();
        void showMainWebView();
        void showRcombWebViewPage();
        void showFragmentView();
        void setMainContentVisible();
        void showUnableToLoad(View.OnClickListener tryAgainOnClickListener);
        void hideUnableToLoad();
        void showNativeHome(boolean forceReload);
        void postShowingNewsActionOnUiThread(Runnable runnable);
    }
    //endregion

    //endregion

    public enum NavigationState {Web, WebHome, RCOMB, Fragment}
}
