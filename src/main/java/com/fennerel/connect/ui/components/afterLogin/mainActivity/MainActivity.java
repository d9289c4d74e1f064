package com.fennerel.connect.ui.components.afterLogin.mainActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fennerel.connect.CoralUrls;
import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.di.DaggerNavigationComponent;
import com.fennerel.connect.di.NavigationComponent;
import com.fennerel.connect.di.modules.navigation.NavigationModule;
import com.fennerel.connect.di.modules.navigation.NavigationModuleBuilder;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.events.CodeSubmittedEvent;
import com.fennerel.connect.events.OnBalancesLoadedEvent;
import com.fennerel.connect.events.OnNewsLoadedEvent;
import com.fennerel.connect.events.OnPromotionsLoaded;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.KeyboardOpenHelper;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.userManagers.login.AuthenticationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.login.IAuthenticationListener;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.base.LifecycleOwner;
import com.fennerel.connect.ui.components.afterLogin.benefits.IViewedUserPromotionsManager;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.OnScanningManualCodeEntryButtonPressedEvent;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.FootballNotificationManager;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.MenusControllerBuilder;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.OnFooterMenuListener;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.OnRightMenuListener;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.BackStackController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.BackStackControllerBuilder;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client.CoralWebClient;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client.CoralWebClientBuilder;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client.chrome.CoralChromeWebClient;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.WebCommunicationHelper;
import com.fennerel.connect.ui.components.afterLogin.promotions.PromotionsUtils;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;

/**
 * Besides being the screen, it is handed to collaborators as their navigation provider (exposing
 * the navigation and menus controllers), as the sink for viewed promotions, and as the lifecycle
 * owner given to the web client builder.
 */
public class MainActivity extends BaseActivity implements INavigationProvider, IViewedUserPromotionsManager, LifecycleOwner {

    /**
     * Intent actions that onNewIntent dispatches on; any other action, or an empty one, is ignored
     * there.
     */
    public static final String ACTION_OPEN_URL = "action_open_url";
    public static final String ACTION_REFRESH_USER_STATE = "action_refresh_user_state";

    /**
     * Saved-state keys; the URL under KEY_CURRENT_URL is only written and only read back when the
     * saved target is one of the web view targets.
     */
    public static final String KEY_TARGET_POSITION = "selected.target.position";
    public static final String KEY_TAB_POSITION = "selected.tab.position";
    public static final String KEY_CURRENT_URL = "selected.current.url";

    /**
     * JavaScript name under which each web view exposes its own from-web bridge object, so page
     * scripts use the same name in both views.
     */
    public static final String NATIVE_BRIDGE = "NativeBridge";

    /**
     * Request codes: the camera one is matched in onRequestPermissionsResult, the football
     * notifications one in onActivityResult.
     */
    public static final int PERMISSIONS_REQUEST_CAMERA = 3;
    public static final int REQUEST_FOOTBALL_NOTIFICATIONS = 4;

    /**
     * Extra holding a URL to open; read in onCreate, after a one-second delay, and in onNewIntent
     * for ACTION_OPEN_URL.
     */
    public static final String KEY_OPEN_URL = "key_open_url";

    private NavigationComponent mNavigationComponent;

    private TextView mTotalBalancesTxt;
    private TextView mTotalBalancesCurrency;

    /**
     * Footer tab restored from saved state; it is read by setupMenuController, so it must be
     * restored before the menus controller is built, and stays 0 on a fresh start.
     */
    private int mSelectedTabPosition = 0;
    private View mToolbarMenuBalances;

    @Inject
    UserLoginManager mUserLoginManager;

    private MenusController mMenusController;

    private NavigationController mNavigationController;

    private IAuthenticationListener mAuthenticationListener;

    private MaterialDialog mLoadingDialog;

    private BackStackController mBackStackController;

    private FrameLayout mMainContent;

    @Inject
    PreferencesStorage mPreferencesStorage;
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    Endpoints mEndpoints;
    @Inject
    DataModel mDataModel;
    @Inject
    DBUtils mDBUtils;
    @Inject
    IUser mUser;
    @Inject
    KeyStoneProvider mKeyStoneProvider;

    private DrawerLayoutHorizontalSupport mDrawerLayout;
    private View mUnableToLoad;
    private View mProgressUnableToLoad;

    /**
     * Non-null only when a web view target was restored; besides being reopened, it tells the web
     * client builder that state was restored and goes into the navigation module.
     */
    private String mSavedCurrentUrl;
    private String mSavedSelectedTarget;

    private OnBackPressedListener mOnBackPressedListener;
    private KeyboardOpenHelper mKeyboardOpenHelper;
    private View mLoadingView;

    /**
     * Runs the delayed hide of the loading view; onStop clears it, so a hide still pending at that
     * point is dropped.
     */
    private Handler mHandler = new Handler();

    @Inject
    FootballNotificationsProvider mFootballNotificationsProvider;
    /**
     * Set by the web client through mIOnFootballNotificationManagerCreatedListener and null until
     * then, which is why every reader checks it first.
     */
    private FootballNotificationManager mCurrentFootballNotificationManager;
    /**
     * One communication helper per web view; scanned or typed codes go to the rcomb page, while
     * news and football button state go to the main page.
     */
    private WebCommunicationHelper mMainWebCommunicationHelper;
    private WebCommunicationHelper mRcombWebCommunicationHelper;

    private CoralWebClient mWebClient;
    private CoralWebView mMainWebView;
    private CoralWebView mRcombWebView;


    private HomeFragment mHomeFragment;
    private CoralChromeWebClient mMainChromeWebClient;
    private CoralChromeWebClient mRcombChromeWebClient;
    private ViewGroup mScrollChildContainer;
    private ViewGroup mScreenMainContent;
    private View mHomePageScrollableContainer;

    /**
     * Starts this activity as the root of a new task, clearing whatever task was there, with the
     * refresh-user-state action set.
     */
    public static void showActivity(@NonNull Activity activeActivity) {
        Intent intent = new Intent(activeActivity, MainActivity.class);
        intent.setAction(ACTION_REFRESH_USER_STATE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activeActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // Injection must come before checkWelcomeScreen, which already reads the injected
        // preferences storage.
        getApp().getComponent().inject(this);

        checkWelcomeScreen();

        // Restores the footer tab and target first, because the web client, the menus controller
        // and the navigation module all read these fields while being built below.
        if (savedInstanceState != null) {
            mSelectedTabPosition = savedInstanceState.getInt(KEY_TAB_POSITION);
            mSavedSelectedTarget = savedInstanceState.getString(KEY_TARGET_POSITION);
            if (isCurrentScreeTargetWebView(mSavedSelectedTarget)) {
                mSavedCurrentUrl = savedInstanceState.getString(KEY_CURRENT_URL);
            }
        }

        initToolbar();
        // The web views and their clients must exist before the controllers, since the controllers
        // receive listeners that call straight into these views and clients.
        setupWebViews();

        mMainContent = findViewById(R.id.main_native_content);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mUnableToLoad = findViewById(R.id.unable_load_content_view);
        mProgressUnableToLoad = findViewById(R.id.progress_unable_to_load);
        mLoadingView = findViewById(R.id.home_to_sports_redirect_progress_bar);
        mHomePageScrollableContainer = findViewById(R.id.home_page_scrollable_container);
        mScrollChildContainer = findViewById(R.id.scroll_container);
        mScreenMainContent = findViewById(R.id.main_content);

        // Order matters: the navigation module takes mMenusController, the navigation controller
        // comes from that module, and the back-stack controller needs the web view and web client
        // listeners ready.
        setupLoginManager();
        setupMenuController();
        buildNavigationComponent();
        setupNavigationController();
        createBackStackController();

        // At this point the toolbar balance views are not found yet, so only the menus get
        // balances; updateActionBarBalances skips while those views are null and
        // setupActionBarMenu fills them in just after.
        getBalances();
        loadUsersData();
        setupActionBarMenu();
        setupKeyboardHelper();
        checkUserLogin();

        initHomeFragment();
        if (!mUser.isAnonymousUser()) {
            mPreferencesStorage.saveUserAsLogged(mUser.getUsername());
        }

        // A restored URL wins: the web client is told its current URL and the URL itself is shown,
        // so the saved target is only used when no URL was kept.
        if (mSavedCurrentUrl != null) {
            mWebClient.setCurrentUrl(mSavedCurrentUrl);
            mNavigationController.show(mSavedCurrentUrl);
        }

        if (mSavedSelectedTarget != null && mSavedCurrentUrl == null) {
            mNavigationController.show(mSavedSelectedTarget);
        }
        // Posted on the main web view one second later rather than run at once, and only when the
        // launching intent carries a non-empty URL.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_OPEN_URL))) {
            mIWebViewsRequestsListener.postMainWebViewDelayedAction(() -> {
                openUrl(getIntent().getStringExtra(KEY_OPEN_URL));
            }, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Everything attached here is detached in onStop, so events and login callbacks are only
        // received while the screen is started.
        mKeyboardOpenHelper.enable();
        EventBus.getDefault().register(this);
        mRcombWebView.onStart();
        if (mAuthenticationListener != null) {
            mUserLoginManager.addListener(mAuthenticationListener);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the toolbar is set as the support action bar again with its
        // title and navigation icon cleared.
        initToolbar();
        // Menus count as loaded only when the configuration has both footer and right-menu items;
        // otherwise the unable-to-load view is shown until the configuration listener rebuilds the
        // controllers.
        if (!areMenusLoaded()) {
            reSetupMenuController();
        } else {
            mMenusController.refreshCrossSellLinksListUi();
            // Recovers from an earlier error view once menus are present by hiding it and showing
            // the current target again.
            if (mUnableToLoad.getVisibility() == View.VISIBLE) {
                mIScreenUiStateChangeRequestsListener.hideUnableToLoad();
                mNavigationController.show(mNavigationController.getSelectedTarget());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the listener stops a configuration load that finishes while paused from
        // rebuilding the controllers; onResume adds it back when the menus are still missing.
        mConfigurationManager.removeListener(mConfigurationLoadListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The footer position and target are always saved; a URL is only saved for web view
        // targets, taken from the rcomb view for bet-tracker and from the web client's tracked URL
        // for the other three.
        outState.putInt(KEY_TAB_POSITION, mMenusController.getSelectedFooterPosition());
        outState.putString(KEY_TARGET_POSITION, mNavigationController.getSelectedTarget());
        if (isCurrentScreeTargetWebView(mNavigationController.getSelectedTarget()))
            if(mRcombWebView!=null && (mNavigationController.getSelectedTarget().equals("bet-tracker"))){
                //handle betTracker screen
                outState.putString(KEY_CURRENT_URL, mRcombWebView.getUrl());
            }
            else {
                outState.putString(KEY_CURRENT_URL, mWebClient.getCurrentUrl());
            }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mKeyboardOpenHelper.disable();
        // removeCallbacksAndMessages(null) drops every pending runnable on mHandler, including a
        // pending hide of the loading view.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);

        mRcombWebView.onStop();

        if (mAuthenticationListener != null) {
            mUserLoginManager.removeListener(mAuthenticationListener);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives a new intent; the open-URL case reads the URL
        // from the new intent, not from getIntent().
        if (!TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case ACTION_OPEN_URL: {
                    openUrl(intent.getStringExtra(KEY_OPEN_URL));
                    break;
                }
                case ACTION_REFRESH_USER_STATE: {
                    updateScreenUserState();
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first grant result is checked; if granted, the scanner opens, and a denial
            // or an empty result does nothing.
            case PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mNavigationController.openScanActivity();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open end drawer takes the back press first; then the back-stack controller, and only
        // when it reports the press as unhandled does the default behaviour run.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            if (!mBackStackController.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan with contents sends the code to the rcomb page; a result without contents, as
        // when scanning is left without a code, posts the event that opens manual code entry
        // instead.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    mRcombWebCommunicationHelper.getToWebCommunication().sendCode(result.getContents());
                } else {
                    EventBus.getDefault().post(new OnScanningManualCodeEntryButtonPressedEvent());
                }
            }
        } else if (requestCode == REQUEST_FOOTBALL_NOTIFICATIONS) {
            // Only saved when the result is OK and a notification manager exists; the subscription
            // is read from the "notification.data.arg" parcelable extra.
            if (resultCode == RESULT_OK && mCurrentFootballNotificationManager != null) {
                FullSubscription fullSubscription = data.getParcelableExtra("notification.data.arg");
                mCurrentFootballNotificationManager.saveSubscriptions(fullSubscription);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public NavigationController provideNavigationController() {
        return mNavigationController;
    }

    @Override
    public MenusController provideMenusController() {
        return mMenusController;
    }

    @NonNull
    @Override
    public String getNavigationTarget() {
        // Returns an empty string until the navigation controller has been built, keeping the
        // non-null contract.
        return mNavigationController != null ? mNavigationController.getSelectedTarget() : "";
    }

    @Override
    public void saveViewedPromotions(Promotion firstPromotionItem) {
        mMenusController.saveViewedPromotions(firstPromotionItem);
    }

    /**
     * Set by the current screen through setOnBackPressedListener and handed to the back-stack
     * controller on demand, so a screen can take over the back press.
     */
    public interface OnBackPressedListener {
        boolean onBackActionHandled();
    }

    /**
     * Moves the main web view only when it is not already where it should be, judged by the exact
     * class of its parent: LinearLayout counts as the scroll container, FrameLayout as the main
     * content. With switchToHome true and a FrameLayout parent, it leaves mScreenMainContent,
     * joins mScrollChildContainer and gets WRAP_CONTENT height so it grows inside the scroll;
     * moving away gets MATCH_PARENT.
     */
    private void moveUiToHomeDefaultHierarchy(boolean switchToHome) {
        if(
                switchToHome && !mMainWebView.getParent().getClass().equals(LinearLayout.class)
                || !switchToHome && !mMainWebView.getParent().getClass().equals(FrameLayout.class)
        ) {
            removeMainWebViewFromViewGroup(switchToHome ? mScreenMainContent : mScrollChildContainer);
            addMainWebViewToViewGroup(switchToHome ? mScrollChildContainer : mScreenMainContent);
            mMainWebView.getLayoutParams().height = switchToHome ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            mMainWebView.invalidate();
        }
    }

    private void removeMainWebViewFromViewGroup(ViewGroup viewGroup) {
        viewGroup.removeView(mMainWebView);
    }

    private void addMainWebViewToViewGroup(ViewGroup viewGroup) {
        // Index 1 places the web view right after the group's first child rather than at the end.
        viewGroup.addView(mMainWebView, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnBalancesLoadedEvent event) {
        // Refreshes both the drawer menus and the toolbar from the user's stored balances.
        updateAllBalances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnNewsLoadedEvent event) {
        // Sends the first stored news item to the main page as the web communication News model,
        // with its id turned into a string, then passes the same event on to the configuration
        // manager.
        News news = mDBUtils.loadFirstNews();
        mMainWebCommunicationHelper.getToWebCommunication().sendNews(new com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.News(String.valueOf(news.getId()), news.getNewsTitle(), news.getMediaContent()));
        if (mConfigurationManager != null) {
            mConfigurationManager.onEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEntered(CodeSubmittedEvent codeEvent) {
        this.mRcombWebCommunicationHelper.getToWebCommunication().sendCode(codeEvent.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnPromotionsLoaded event) {
        // restartLoader with the same id discards the previous load, so every promotions event
        // runs the query again; each finished cursor is turned into a list for the menus, and a
        // reset needs no cleanup.
        getSupportLoaderManager().restartLoader(LOADER_ID_PROMOTIONS, null, new LoaderManager.LoaderCallbacks<SquidCursor<Promotion>>() {
            @Override
            public Loader<SquidCursor<Promotion>> onCreateLoader(int id, Bundle args) {
                Query query = mDBUtils.getPromotions();
                return new SquidSupportCursorLoader<>(MainActivity.this, mDBUtils.getDB(), Promotion.class, query);
            }

            @Override
            public void onLoadFinished(Loader<SquidCursor<Promotion>> loader, SquidCursor<Promotion> data) {
                mMenusController.updatePromotionsView(PromotionsUtils.providePromotionsList(data));
            }

            @Override
            public void onLoaderReset(Loader<SquidCursor<Promotion>> loader) {

            }
        });
    }

    private void initHomeFragment() {
        // The home fragment is declared in the layout and only looked up here; it may be null, and
        // every use checks for that.
        mHomeFragment = ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.native_header_fragment));
    }

    private void createBackStackController() {
        // Given the listeners so that back navigation can drive the web views, web client and
        // screen, and finish the activity through mIBackStackControllerListener.
        mBackStackController = new BackStackControllerBuilder()
                .setFragmentManager(getSupportFragmentManager())
                .setNavigationProvider(this)
                .setBackStackControllerListener(mIBackStackControllerListener)
                .setWebViewsRequestsListener(mIWebViewsRequestsListener)
                .setWebClientsRequestsListener(mIWebClientsRequestsListener)
                .buildBackStackController();
    }

    /**
     * Loader id used by restartLoader in the promotions event handler.
     */
    private static final int LOADER_ID_PROMOTIONS = 2;

    private void checkWelcomeScreen() {
        // The flag is set right after starting the welcome screen, so it shows once even if the
        // user leaves it at once; this activity goes on being created underneath it.
        if (!mPreferencesStorage.isWelcomeScreenViewed()) {
            startActivity(WelcomeActivity.provideIntent(this));
            mPreferencesStorage.setWelcomeScreenViewed(true);
        }
    }

    private void buildNavigationComponent() {
        // Built again after a late configuration load, so it always gets the menus controller
        // current at that time along with the listener fields.
        NavigationModule navigationModule = new NavigationModuleBuilder()
                .setSavedCurrentUrl(mSavedCurrentUrl)
                .setActivity(this)
                .setFragmentLayoutId(R.id.main_native_content)
                .setMenusController(mMenusController)
                .setFragmentManager(getSupportFragmentManager())
                .setIWebViewsRequestsListener(mIWebViewsRequestsListener)
                .setIWebClientsRequestsListener(mIWebClientsRequestsListener)
                .setIScreenUiStateChangeRequestsListener(mIScreenUiStateChangeRequestsListener)
                .setIFootballNotificationsManagerRequestsListener(mIFootballNotificationsManagerRequestsListener)
                .buildNavigationModule();

        // A child graph on top of the application component, with the module supplying the pieces
        // specific to this activity.
        mNavigationComponent = DaggerNavigationComponent.builder()
                .applicationComponent(getApp().getComponent())
                .navigationModule(navigationModule)
                .build();
    }

    private void setupNavigationController() {
        mNavigationController = mNavigationComponent.provideNavigationController();
    }

    /**
     * True only for the four web view targets; for example "lobby" gives true, while "news", "" or
     * null give false.
     */
    private boolean isCurrentScreeTargetWebView(@Nullable String targetToCheck) {
        return !TextUtils.isEmpty(targetToCheck) &&
                (targetToCheck.equals("home")
                        || targetToCheck.equals("lobby")
                        || targetToCheck.equals("bet-tracker")
                        || targetToCheck.equals("contact-us"));
    }

    private void checkUserLogin() {
        // Logs out when the verified flag and the logged-in flag disagree: verified false with
        // logged true, or verified true with logged false; both true or both false leave the
        // session as it is.
        if ((!mUser.isVerifiedUser() && mUser.isUserLogged()) || (mUser.isVerifiedUser() && !mUser.isUserLogged())) {
            mUserLoginManager.logOut();
        }
    }

    private void showLoading(boolean visible) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the loading view and hides it timeout milliseconds later through mHandler, unless
     * onStop drops the hide first.
     */
    public void showAutoHideLoading(int timeout) {
        showLoading(true);
        mHandler.postDelayed(() -> showLoading(false), timeout);
    }

    /**
     * Only a switch from home to lobby gets the loading cover, which the footer listener shows for
     * 2000 ms.
     */
    private boolean isLoadingRequired(@NonNull String newTarget) {
        return mNavigationController.getSelectedTarget().equals("home") &&
                newTarget.equals("lobby");
    }

    private void setupMenuController() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Footer selections get the loading cover when needed and then go through
        // showPageByTarget, like right-menu selections.
        OnFooterMenuListener onFooterMenuListener = (target, data) -> {
            if (isLoadingRequired(target)) {
                showAutoHideLoading(2000);
            }
            showPageByTarget(target, data);
        };
        OnRightMenuListener onRightMenuListener = new OnRightMenuListener() {
            @Override
            public void onItemSelected(String item) {
                showPageByTarget(item, null);
            }

            @Override
            public void onLogOutSelected() {
                // The progress dialog is dismissed in onLogout once the login manager reports the
                // logout back through mAuthenticationListener.
                mLoadingDialog = DialogUtils.showSimpleProgressDialog(MainActivity.this);
                mUserLoginManager.logOut();
            }

            @Override
            public void onRefreshSelected() {
                getBalances();
            }
        };

        // The right-menu listener opens pages, logs out and refreshes balances; the footer
        // listener opens pages, and the menus get the web view listener.
        mMenusController = new MenusControllerBuilder()
                .setUser(mUser)
                .setActivity(this)
                .setEndpoints(mEndpoints)
                .setDataModel(mDataModel)
                .setSelectedTabPosition(mSelectedTabPosition)
                .setFooterTabLayout(tabLayout)
                .setPreferencesStorage(mPreferencesStorage)
                .setOnRightMenuListener(onRightMenuListener)
                .setOnFooterMenuListener(onFooterMenuListener)
                .setDrawerLayout(mDrawerLayout)
                .setNavigationProvider(this)
                .setWebViewsRequestsListener(mIWebViewsRequestsListener)
                .buildMenusController();
    }

    private boolean areMenusLoaded() {
        // Both lists come from the configuration model; either one null or empty counts as not
        // loaded.
        List<FooterMenuItem> footerMenuItems = mDataModel.getConfigurationModel().getFooterMenuItems();
        List<RightMenuItemModel> rightMenuItemModels = mDataModel.getConfigurationModel().getRightMenuItems();
        return footerMenuItems != null && !footerMenuItems.isEmpty() &&
                rightMenuItemModels != null && !rightMenuItemModels.isEmpty();
    }

    private void reSetupMenuController() {
        // The listener stays attached until onPause removes it, so the retry button and any later
        // load can both rebuild the menus.
        mConfigurationManager.addListener(mConfigurationLoadListener);
        showUnableToLoadConfigurationView();
    }

    /**
     * A successful load rebuilds the menus controller, the navigation module and the navigation
     * controller in that order, then clears the error view; an error keeps the error view showing
     * with a fresh retry action.
     */
    private ConfigurationManager.OnConfigurationLoadListener mConfigurationLoadListener = new ConfigurationManager.OnConfigurationLoadListener() {
        @Override
        public void onConfigurationLoaded() {
            setupMenuController();
            buildNavigationComponent();
            setupNavigationController();
            mIScreenUiStateChangeRequestsListener.hideUnableToLoad();
        }

        @Override
        public void onError(String errorMessage) {
            showUnableToLoadConfigurationView();
        }
    };

    /**
     * Keeps the manager the web client created, for activity results and for the navigation
     * controller's subscription requests.
     */
    private CoralWebClient.IOnFootballNotificationManagerCreatedListener mIOnFootballNotificationManagerCreatedListener = footballNotificationManager -> mCurrentFootballNotificationManager = footballNotificationManager;

    /**
     * Gives the back-stack controller the back listener of the current screen at the time of the
     * call, and a way to finish this activity.
     */
    private BackStackController.IBackStackControllerListener mIBackStackControllerListener = new BackStackController.IBackStackControllerListener() {
        @Override
        public OnBackPressedListener getOnBackPressedListener() {
            return mOnBackPressedListener;
        }

        @Override
        public void finishScreen() {
            finish();
        }
    };

    private void showUnableToLoadConfigurationView() {
        // The retry asks for the configuration again only when the device is connected;
        // showUnableToLoad also checks, shows progress and reloads the main web view.
        mIScreenUiStateChangeRequestsListener.showUnableToLoad(v -> {
            if (NetworkUtils.isConnected(MainActivity.this)) {
                mConfigurationManager.loadConfiguration();
            }
        });
    }

    /**
     * Does nothing until the navigation controller exists; after showing the target it tells both
     * pages they switched to native and refreshes balances.
     */
    private void showPageByTarget(@NonNull String target, @Nullable Bundle data) {
        if (mNavigationController != null) {
            mNavigationController.show(target, data);
            mMainWebCommunicationHelper.getToWebCommunication().switchedToNative();
            mRcombWebCommunicationHelper.getToWebCommunication().switchedToNative();
            getBalances();
        }
    }

    private void setupKeyboardHelper() {
        mKeyboardOpenHelper = new KeyboardOpenHelper(this, findViewById(R.id.main_container),
                new KeyboardOpenHelper.KeyboardOpenListener() {
                    // Tracks whether the keyboard is open, so the footer is hidden once per
                    // opening and shown again once per closing, both skipped while a native
                    // fragment is the navigation state.
                    boolean isOpen = false;

                    @Override
                    public void onOpen() {
                        Timber.d("onOpen Keyboard");
                        if (!isOpen && mNavigationController.getNavigationState() != NavigationController.NavigationState.Fragment) {
                            mMenusController.hideFooterMenu();
                        }
                        isOpen = true;
                    }

                    @Override
                    public void onClose() {
                        Timber.d("onClose Keyboard");
                        if (isOpen && mNavigationController.getNavigationState() != NavigationController.NavigationState.Fragment) {
                            // isOpen is only reset here, so a close while in the Fragment state
                            // keeps it true, and the next opening does not hide the footer again.
                            isOpen = false;
                            mMenusController.showFooterMenu();
                        }
                    }
                });
    }

    /**
     * Lets the football notification manager change the football button on the main page.
     */
    private FootballNotificationManager.IWebCommunicationsHelperRequestsListener mIWebCommunicationsHelperRequestsListener = new FootballNotificationManager.IWebCommunicationsHelperRequestsListener() {
        @Override
        public void changeFootballButtonState(boolean isClicked) {
            mMainWebCommunicationHelper.getToWebCommunication().changeFootballButtonState(isClicked);
        }
    };

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        View iconImageView = findViewById(R.id.connect_icon_img);

        // The toolbar gets no navigation icon, no click handler and no title; the logo, when
        // present, takes the user to home.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (iconImageView != null) {
            iconImageView.setOnClickListener(view -> mNavigationController.show("home"));
        }
    }

    private void setOnToolbarMenuClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.toolbar_menu_btn).setOnClickListener(onClickListener);
    }

    private void updateActionBarBalances() {
        // Skipped until setupActionBarMenu has found both text views.
        if (mTotalBalancesCurrency != null && mTotalBalancesTxt != null) {
            mTotalBalancesCurrency.setText(mUser.getCurrency());
            mTotalBalancesTxt.setText(mUser.getTotalBalances());
        }
    }

    /**
     * Shows the stored balances at once, then asks the background service for fresh balances only
     * when a user is logged in.
     */
    private void getBalances() {
        updateAppBalances();
        if (mUser.isUserLogged()) {
            CoralTaskService.callTaskService(this, CoralTaskService.ACTION_GET_BALANCES, true);
        }
    }

    private void updateAppBalances() {
        updateActionBarBalances();
        mMenusController.updateBalances();
    }

    private boolean isAuthorisationFragmentAttached() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_native_content);
        // Compared by class name; while the authorisation fragment is in the content area, logout
        // and login-error callbacks leave the screen alone.
        return currentFragment != null && currentFragment.getClass().getName().equals(AuthorisationFragment.class.getName());
    }

    private void setupLoginManager() {
        mAuthenticationListener = new AuthenticationListenerAdapter() {

            @Override
            public void onLogOut() {
                if (!isAuthorisationFragmentAttached()) {
                    // runOnUiThread runs at once when already on the UI thread and otherwise posts
                    // there, so callbacks from any thread can touch views.
                    runOnUiThread(() -> onLogout());
                }
            }

            @Override
            public void onLoginError(UserLoginManager.LoginErrorType errorType, String message) {
                if (!isAuthorisationFragmentAttached()) {
                    runOnUiThread(() -> onLogout());
                }
            }
        };
        mUserLoginManager.addListener(mAuthenticationListener);
    }

    private void onLogout() {
        // Resets the screen for the new user state and closes the logout progress dialog if one
        // was opened.
        updateScreenUserState();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private void loadUsersData() {
        // Asks the background service to fetch benefits as soon as the screen is created.
        CoralTaskService.callTaskService(this, CoralTaskService.ACTION_GET_BENEFITS, true);
    }

    private void setupActionBarMenu() {
        // The login and balances buttons fill the same toolbar spot; showCorrectUserToolbar makes
        // one visible and the other INVISIBLE, which keeps its space in the layout.
        mToolbarMenuLogin = findViewById(R.id.toolbar_menu_btn);
        mToolbarMenuBalances = findViewById(R.id.toolbar_balances_btn);
        mTotalBalancesTxt = findViewById(R.id.total_balances_txt);
        mTotalBalancesCurrency = findViewById(R.id.total_balances_currency_txt);
        View toolbarMenuLoginBtn = findViewById(R.id.toolbar_login_btn);

        // The menu and balances buttons both open the end drawer, and the login button opens the
        // first-loading activity.
        setOnToolbarMenuClickListener(view -> mDrawerLayout.openDrawer(Gravity.END));
        toolbarMenuLoginBtn.setOnClickListener(view -> {
            Intent firstLoadingActivityIntent = new Intent(this, FirstLoadingActivity.class);
            startActivity(firstLoadingActivityIntent);
        });
        findViewById(R.id.toolbar_balances_btn).setOnClickListener(view -> mDrawerLayout.openDrawer(Gravity.END));

        showCorrectUserToolbar();
        updateActionBarBalances();
    }

    private void showCorrectUserToolbar() {
        if (mUser.isUserLogged()) {
            showLoggedUserToolbar();
        } else {
            showNonLoggedUserToolbar();
        }
    }

    private void showNonLoggedUserToolbar() {
        mToolbarMenuLogin.setVisibility(View.VISIBLE);
        mToolbarMenuBalances.setVisibility(View.INVISIBLE);
    }

    private void showLoggedUserToolbar() {
        mToolbarMenuLogin.setVisibility(View.INVISIBLE);
        mToolbarMenuBalances.setVisibility(View.VISIBLE);
    }

    /**
     * Same work as updateAppBalances in the other order; used when the balances event arrives.
     */
    private void updateAllBalances() {
        mMenusController.updateBalances();
        updateActionBarBalances();
    }

    private View mToolbarMenuLogin;

    /**
     * Used by the navigation, menus and back-stack controllers and by the web client so they can
     * load, reload, clear and step back the two web views without holding them.
     */
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener = new NavigationController.IWebViewsRequestsListener() {
        @Override
        public void loadRcombUrl(String url) {
            mRcombWebView.loadUrl(url);
        }

        @Override
        public void loadMainWebViewUrl(String url) {
            mMainWebView.loadUrl(url);
        }

        @Override
        public void reloadMainWebView() {
            mMainWebView.reload();
        }

        @Override
        public void reloadRcombWebView() {
            mRcombWebView.reload();
        }

        @Override
        public void clearMainWebView() {
            mMainWebView.clearWebView();
        }

        @Override
        public void clearHistory() {
            mMainWebView.clearHistory();
        }

        @Override
        public void postMainWebViewDelayedAction(Runnable runnable, long delayMillis) {
            // Posts on the main web view's own queue, so the action runs on the UI thread; onStop
            // clears only mHandler, not this queue.
            mMainWebView.postDelayed(runnable, delayMillis);
        }

        @Override
        public void goMainWebViewBack() {
            mMainWebView.goBack();
        }

        @Override
        public boolean canMainWebViewGoBack() {
            return mMainWebView.canGoBack();
        }

        @Override
        public String getMainWebViewUrl() {
            return mMainWebView.getUrl();
        }
    };

    private void setupWebViews() {
        mMainWebView = findViewById(R.id.main_web_content);
        // The rcomb web view is found here and depends on onStart and onStop being forwarded to
        // it.
        mRcombWebView = findViewById(R.id.rcomb_web_content);

        setupWebViewClients();

        // Each web view gets its own communication helper, and the from-web side is added under
        // the same bridge name in both.
        mMainWebCommunicationHelper = new WebCommunicationHelper(mUser, mDBUtils, mMainWebView, this);
        mRcombWebCommunicationHelper = new WebCommunicationHelper(mUser, mDBUtils, mRcombWebView, this);

        mMainWebView.addJavascriptInterface(mMainWebCommunicationHelper.getFromWebCommunication(), NATIVE_BRIDGE);
        mRcombWebView.addJavascriptInterface(mRcombWebCommunicationHelper.getFromWebCommunication(), NATIVE_BRIDGE);
    }

    private void setupWebViewClients() {
        // One web client serves both web views; setSavedInstanceState gets true only when a URL
        // was restored, so restore must run before this builder.
        mWebClient = new CoralWebClientBuilder()
                .setContext(this)
                .setEndpoints(mEndpoints)
                .setSavedInstanceState(mSavedCurrentUrl != null)
                .setINavigationProvider(this)
                .setFootballNotificationsProvider(mFootballNotificationsProvider)
                .setIWebViewsRequestsListener(mIWebViewsRequestsListener)
                .setIScreenUiStateChangeRequestsListener(mIScreenUiStateChangeRequestsListener)
                .setIOnFootballNotificationManagerCreatedListener(mIOnFootballNotificationManagerCreatedListener)
                .setIWebCommunicationsHelperRequestsListener(mIWebCommunicationsHelperRequestsListener)
                .setISubscriptionCallHolder(mISubscriptionCallHolder)
                .setLifecycleOwner(this)
                .buildCoralWebClient();

        // Each web view gets its own chrome client, and only the main one's load listener can be
        // set, through mIWebClientsRequestsListener.
        mMainChromeWebClient = new CoralChromeWebClient(this);
        mRcombChromeWebClient = new CoralChromeWebClient(this);

        mMainWebView.setWebChromeClient(mMainChromeWebClient);
        mMainWebView.setWebViewClient(mWebClient);
        mRcombWebView.setWebChromeClient(mRcombChromeWebClient);
        mRcombWebView.setWebViewClient(mWebClient);
    }

    /**
     * Hands each call from the football notification manager to addCall.
     */
    private FootballNotificationManager.ISubscriptionCallHolder mISubscriptionCallHolder = call -> addCall(call);

    /**
     * Runs on logout, on a login error and on the refresh action: refreshes the home fragment,
     * balances, toolbar buttons and both menus, then returns to home.
     */
    private void updateScreenUserState() {
        if (mHomeFragment != null) {
            mHomeFragment.refresh();
        }
        getBalances();
        showCorrectUserToolbar();
        mMenusController.loadFooterItemsToMenu();
        mMenusController.loadRightNavigation();

        // show home page
        mNavigationController.show("home", true);
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Any URL that is not in-app opens on the lobby tab; in-app URLs are matched in order,
            // so one containing both "/news" and "/rcomb" goes to news. For example, an in-app
            // "/offers" URL puts its id, or "" when none is found, under the "/offers" key for the
            // promotions tab.
            if (!CoralUrls.isInAppUrl(url)) {
                mMenusController.selectFooterTab("lobby");
                mNavigationController.show(url);
                return;
            } else if (url.contains("/offers")) {
                String id = CoralUrls.getInAppUrlId(url);
                Bundle data = new Bundle();
                data.putString("/offers", id != null ? id : "");
                mMenusController.selectFooterTab("promotions", data);
                return;
            } else if (url.contains("/news")) {
                mMenusController.selectFooterTab("news");
                return;
            } else if (url.contains("/rcomb")) {
                mMenusController.selectFooterTab("bet-tracker");
                return;
            } else if (url.contains("/shop-locator")) {
                mNavigationController.showShopLocatorNearMe();
                mMenusController.selectFooterTab("shop-locator");
                return;
            }
        }
        // Reached for a null or empty URL and for an in-app URL that matches none of the paths.
        mNavigationController.show("home");
    }

    /**
     * Lets the navigation controller, web client and back-stack controller switch which content is
     * visible, show or hide the error view, and set the back listener and keyboard mode.
     */
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener = new NavigationController.IScreenUiStateChangeRequestsListener() {

        @Override
        public void setMainContentVisible() {
            mMainContent.setVisibility(View.VISIBLE);
        }

        @Override
        public void showUnableToLoad(View.OnClickListener onClickListener) {
            mUnableToLoad.setVisibility(View.VISIBLE);
            // The drawer is locked closed while the error view shows and unlocked again by
            // hideUnableToLoad.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // Each call replaces the retry handler; a tap while offline does nothing, otherwise it
            // shows progress, runs the caller's listener and reloads the main web view.
            findViewById(R.id.try_to_reload_btn).setOnClickListener((v) -> {
                if (NetworkUtils.isConnected(MainActivity.this)) {
                    mProgressUnableToLoad.setVisibility(View.VISIBLE);
                    onClickListener.onClick(v);
                    mMainWebView.reload();
                }
            });
        }

        @Override
        public void hideUnableToLoad() {
            mUnableToLoad.setVisibility(View.GONE);
            mProgressUnableToLoad.setVisibility(View.INVISIBLE);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
            mOnBackPressedListener = onBackPressedListener;
        }

        @Override
        public void setKeyboardAdjustResizeMode() {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        @Override
        public void navigateBack() {
            onBackPressed();
        }

        @Override
        public void postShowingNewsActionOnUiThread(Runnable runnable) {
            runOnUiThread(runnable);
        }

        @Override
        public void showNativeHome(boolean show) {
            // Fragment transactions are skipped after the state is saved, since committing then
            // would throw an IllegalStateException.
            if (mHomeFragment != null && mHomePageScrollableContainer != null &&
                    !getSupportFragmentManager().isStateSaved()) {
                if (show) {
                    moveUiToHomeDefaultHierarchy(true);
                    mHomeFragment.refresh();
                    getSupportFragmentManager().beginTransaction()
                            .show(mHomeFragment).commit();
                    // Showing home also scrolls the container back to the top.
                    mHomePageScrollableContainer.setScrollY(0);
                } else {
                    moveUiToHomeDefaultHierarchy(false);
                    getSupportFragmentManager().beginTransaction()
                            .hide(mHomeFragment).commit();
                }
            }
        }

        @Override
        public void showFragmentView() {
            Utils.hideKeyboard(MainActivity.this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setMainContentVisible();
            mHomePageScrollableContainer.setVisibility(View.GONE);
            mRcombWebView.setVisibility(View.GONE);
        }

        @Override
        public void showMainWebView() {
            // Main web view mode: the home scroll container shows and both other areas hide, with
            // the window resized for the keyboard.
            setKeyboardAdjustResizeMode();
            Utils.hideKeyboard(MainActivity.this);
            mHomePageScrollableContainer.setVisibility(View.VISIBLE);
            mRcombWebView.setVisibility(View.GONE);
            mMainContent.setVisibility(View.GONE);
        }

        @Override
        public void showRcombWebViewPage() {
            // Rcomb mode: only the rcomb web view shows; unlike the other modes, the keyboard is
            // not hidden here.
            setKeyboardAdjustResizeMode();
            mHomePageScrollableContainer.setVisibility(View.GONE);
            mRcombWebView.setVisibility(View.VISIBLE);
            mMainContent.setVisibility(View.GONE);
        }
    };

    private NavigationController.IFootballNotificationsManagerRequestsListener mIFootballNotificationsManagerRequestsListener = new NavigationController.IFootballNotificationsManagerRequestsListener() {
        @Override
        public FullSubscription getFootballNotificationUserSubscription() {
            // Null until the web client has created a notification manager.
            return mCurrentFootballNotificationManager != null ? mCurrentFootballNotificationManager.getUserSubscription() : null;
        }
    };

    /**
     * Lets navigation read and set the URL that the shared web client tracks, and attach a load
     * listener to the main chrome client.
     */
    private NavigationController.IWebClientsRequestsListener mIWebClientsRequestsListener = new NavigationController.IWebClientsRequestsListener() {
        @Override
        public void setWebClientCurrentUrl(String currentUrl) {
            mWebClient.setCurrentUrl(currentUrl);
        }

        @Override
        public void setMainWebChromeClientLoadingListener(CoralChromeWebClient.LoadListener listener) {
            mMainChromeWebClient.setLoadListener(listener);
        }

        @Override
        public String getWebClientCurrentUrl() {
            return mWebClient.getCurrentUrl();
        }
    };
}
