/*
 * Routes WebView navigation and reacts to finished pages. checkUrl, used by both
 * shouldOverrideUrlLoading overloads, loads endpoint URLs in the view, opens promotions for in-app
 * offer URLs and sends other non-blank URLs to an external ACTION_VIEW intent. onPageFinished,
 * when online and not on a blank page, builds or clears the football notification manager, records
 * the URL and updates native home, history and sports selection through the navigation controller;
 * otherwise it shows the unable-to-load screen. SSL errors cancel the load and show a dialog
 * chosen by error type.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennerel.connect.CoralUrls;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.base.LifecycleOwner;
import com.fennerel.connect.ui.components.afterLogin.footballNotification.FootballNotificationUtils;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.FootballNotificationManager;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.IncorrectFootballNotificationUrl;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.NetworkUtils;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;

/**
 * WebViewClient that decides where urls are loaded, updates navigation state
 * when pages finish loading and reports SSL errors to the user.
 */
public class CoralWebClient extends WebViewClient {

    private Context mContext;
    private Endpoints mEndpoints;
    /**
     * URL of the last page finished while online; the home main page check calls equals on it, so
     * it has to be set, here or through setCurrentUrl, before that check runs.
     */
    private String mCurrentUrl;
    private LifecycleOwner mLifecycleOwner;
    private INavigationProvider mINavigationProvider;
    private FootballNotificationsProvider mFootballNotificationsProvider;
    /**
     * One-shot flag: when true, the first home main page that finishes skips the show("home")
     * call, and any home main page finish clears it.
     */
    private boolean mSavedInstanceState;

    //internal interfaces
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private IOnFootballNotificationManagerCreatedListener mIOnFootballNotificationManagerCreatedListener;
    private FootballNotificationManager.IWebCommunicationsHelperRequestsListener mIWebCommunicationsHelperRequestsListener;
    private FootballNotificationManager.ISubscriptionCallHolder mISubscriptionCallHolder;

    public interface IOnFootballNotificationManagerCreatedListener {
        void onFootballNotificationManagerCreated(@Nullable FootballNotificationManager footballNotificationManager);
    }


    CoralWebClient(Context context, Endpoints endpoints, boolean savedInstanceState,
                   INavigationProvider iNavigationProvider,
                   FootballNotificationsProvider footballNotificationsProvider,
                   NavigationController.IWebViewsRequestsListener iWebViewsRequestsListener,
                   NavigationController.IScreenUiStateChangeRequestsListener iScreenUiStateChangeRequestsListener,
                   IOnFootballNotificationManagerCreatedListener iOnFootballNotificationManagerCreatedListener,
                   FootballNotificationManager.IWebCommunicationsHelperRequestsListener iWebCommunicationsHelperRequestsListener,
                   FootballNotificationManager.ISubscriptionCallHolder iSubscriptionCallHolder, LifecycleOwner lifecycleOwner) {
        Timber.d("on init");
        mContext = context;
        mEndpoints = endpoints;
        mSavedInstanceState = savedInstanceState;
        mINavigationProvider = iNavigationProvider;
        mFootballNotificationsProvider = footballNotificationsProvider;
        mIWebViewsRequestsListener = iWebViewsRequestsListener;
        mIScreenUiStateChangeRequestsListener = iScreenUiStateChangeRequestsListener;
        mIOnFootballNotificationManagerCreatedListener = iOnFootballNotificationManagerCreatedListener;
        mIWebCommunicationsHelperRequestsListener = iWebCommunicationsHelperRequestsListener;
        mISubscriptionCallHolder = iSubscriptionCallHolder;
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        handleSslError(handler, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return checkUrl(request.getUrl().toString(), view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return checkUrl(url, view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Timber.d("onPageStarted with url %s ", url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        Timber.d("onPageFinished url %s with progress %s", url, view.getProgress());
        // Being offline and about:blank both take the unable-to-load branch below, so navigation
        // state is left untouched for them.
        if (NetworkUtils.isConnected(mContext) && !url.equalsIgnoreCase("about:blank")) {
            if (FootballNotificationUtils.isFootballUrl(url)) {
                // On an invalid football URL the error is only logged and the listener is not
                // called at all for this page.
                try {
                    mIOnFootballNotificationManagerCreatedListener.onFootballNotificationManagerCreated(
                            new FootballNotificationManager(url, mISubscriptionCallHolder,
                                    mFootballNotificationsProvider, mIWebViewsRequestsListener,
                                    mIWebCommunicationsHelperRequestsListener));
                } catch (IncorrectFootballNotificationUrl incorrectFootballNotificationUrl) {
                    Timber.e(incorrectFootballNotificationUrl, "Incorrect url.");
                }
            } else {
                // Passing null tells the listener that no football manager applies to this page.
                mIOnFootballNotificationManagerCreatedListener.onFootballNotificationManagerCreated(null);
            }

            // The previous URL is kept so a repeat finish of the same page can be told apart from
            // a new arrival.
            String oldCurrentUrl = mCurrentUrl;
            mCurrentUrl = url;

            if (mINavigationProvider.provideNavigationController().isHome(url)) {
                mIScreenUiStateChangeRequestsListener.showNativeHome(true);
                mIWebViewsRequestsListener.clearHistory();

                if (mINavigationProvider.provideNavigationController().isHomeMainPage(url)) {
                    NavigationController.NavigationState navigationState = mINavigationProvider.provideNavigationController().getNavigationState();
                    // Showing home is skipped when the same home page finished again, when the
                    // state is already WebHome, RCOMB or Fragment, or when restoring saved state;
                    // the flag is cleared on both paths so it affects only the first finish.
                    if (oldCurrentUrl.equals(url) ||
                            navigationState == NavigationController.NavigationState.WebHome ||
                            navigationState == NavigationController.NavigationState.RCOMB ||
                            navigationState == NavigationController.NavigationState.Fragment ||
                            mSavedInstanceState) {
                        mSavedInstanceState = false;
                    } else {
                        mINavigationProvider.provideNavigationController().show("home");
                        mSavedInstanceState = false;
                    }
                }

            } else if (!url.contains("coralbettracker")) {
                mIScreenUiStateChangeRequestsListener.showNativeHome(false);
                if (mINavigationProvider.provideNavigationController().isSports(url)) {
                    mINavigationProvider.provideNavigationController().showSportsSelection();
                }
            }
            // The base callback runs only on the online path.
            super.onPageFinished(view, url);
        } else {
            // Offline or blank page: show the unable-to-load screen, which leads back to home
            mIWebViewsRequestsListener.clearMainWebView();
            mIScreenUiStateChangeRequestsListener.showUnableToLoad(v -> {
                mINavigationProvider.provideNavigationController().show("home");
                mIScreenUiStateChangeRequestsListener.hideUnableToLoad();
            });
        }
    }

    public String getCurrentUrl() {
        return mCurrentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        mCurrentUrl = currentUrl;
    }

    /**
     * Returns true when the client has dealt with the URL and the WebView must not load it, false
     * to let the WebView load it itself.
     */
    private boolean checkUrl(@NonNull String url, @NonNull WebView view) {
        boolean isHandled = true;
        if (url.startsWith(mEndpoints.getEndpointWeb()) || url.startsWith(mEndpoints.getEndpointRcomb())) {
            // Endpoint URLs are loaded again through the view and true is returned, so the
            // original navigation is dropped in favour of this load.
            view.loadUrl(url);
        } else if(CoralUrls.isInAppUrl(url)) {
            // Only offer links open native promotions and select the footer tab; other in-app URLs
            // go straight to the WebView.
            if (url.contains("/offers")) {
                mINavigationProvider.provideNavigationController().showPromotions(CoralUrls.getInAppUrlId(url));
                mINavigationProvider.provideMenusController().selectFooterTab("promotions");
            }
            // false lets the WebView load in-app URLs, offer links included, after any native
            // screens are updated.
            isHandled = false;
        } else if (!"about:blank".equals(url)) {
            // Any other non-blank URL, for example one on a different host, leaves the app through
            // an ACTION_VIEW intent and is not loaded in the view.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app to handle it the URL is only logged; isHandled stays true, so the
                // view does not load it either.
                Timber.e(e, "No activity to handle url.");
            }
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    private void handleSslError(final SslErrorHandler errorHandler, final SslError sslError) {
        // Cancelling first aborts the load whatever happens with the dialog, since neither button
        // resumes it.
        errorHandler.cancel();

        int errorMessageId;
        switch (sslError.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                errorMessageId = R.string.notification_error_ssl_not_yet_valid;
                break;
            case SslError.SSL_EXPIRED:
                errorMessageId = R.string.notification_error_ssl_expired;
                break;
            case SslError.SSL_IDMISMATCH:
                errorMessageId = R.string.notification_error_ssl_mismatch;
                break;
            case SslError.SSL_UNTRUSTED:
                errorMessageId = R.string.notification_error_ssl_untrusted;
                break;
            case SslError.SSL_DATE_INVALID:
                errorMessageId = R.string.notification_error_ssl_date_invalid;
                break;
            case SslError.SSL_INVALID:
                errorMessageId = R.string.notification_error_ssl_invalid;
                break;
            // Any other primary error code falls back to the generic certificate message.
            default:
                errorMessageId = R.string.notification_error_ssl_cert_invalid;
                break;
        }
        // The dialog is skipped while the lifecycle owner is finishing, and both button callbacks
        // are empty.
        if (!mLifecycleOwner.isFinishing()) {
            DialogUtils.showDialogWithTwoButtons(mContext, R.string.error, errorMessageId, (dialog, which) -> { }, (dialog, which) -> { }, R.string.ok, R.string.cancel);
        }
    }
}
