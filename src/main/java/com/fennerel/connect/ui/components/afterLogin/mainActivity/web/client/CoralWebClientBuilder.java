/*
 * Collects the collaborators for CoralWebClient through chainable setters and passes them, in
 * constructor order, to a new client on each buildCoralWebClient call. Nothing is validated: a
 * setter never called leaves its value null, or false for the saved-state flag, and the client
 * receives it as is. The builder keeps its values after building, so it can produce several
 * clients with the same setup.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client;

import android.content.Context;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.base.LifecycleOwner;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.FootballNotificationManager;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;

/**
 * Public entry point for creating CoralWebClient, whose constructor is package-private.
 */
public class CoralWebClientBuilder {

    private Context mContext;
    private Endpoints mEndpoints;
    /**
     * Becomes the client's one-shot flag that suppresses the first automatic show("home") on the
     * home main page.
     */
    private boolean mSavedInstanceState;
    /**
     * The client checks this owner to skip its SSL dialog while the owner is finishing.
     */
    private LifecycleOwner mLifecycleOwner;
    private INavigationProvider mINavigationProvider;
    private FootballNotificationsProvider mFootballNotificationsProvider;

    //internal interfaces
    private NavigationController.IScreenUiStateChangeRequestsListener mIScreenUiStateChangeRequestsListener;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private CoralWebClient.IOnFootballNotificationManagerCreatedListener mIOnFootballNotificationManagerCreatedListener;
    private FootballNotificationManager.IWebCommunicationsHelperRequestsListener mIWebCommunicationsHelperRequestsListener;
    private FootballNotificationManager.ISubscriptionCallHolder mISubscriptionCallHolder;


    /**
     * Each call returns a new client; the arguments must stay in the same order as the
     * CoralWebClient constructor's parameters.
     */
    public CoralWebClient buildCoralWebClient() {
        return new CoralWebClient(mContext, mEndpoints, mSavedInstanceState, mINavigationProvider,
                mFootballNotificationsProvider, mIWebViewsRequestsListener, mIScreenUiStateChangeRequestsListener,
                mIOnFootballNotificationManagerCreatedListener, mIWebCommunicationsHelperRequestsListener,
                mISubscriptionCallHolder, mLifecycleOwner);
    }


    /**
     * The client uses this context for connectivity checks, external intents and SSL dialogs.
     */
    public CoralWebClientBuilder setContext(Context context) {
        mContext = context;
        return this;
    }

    /**
     * The endpoints' web and Rcomb prefixes decide which URLs the client loads in the view instead
     * of sending them outside.
     */
    public CoralWebClientBuilder setEndpoints(Endpoints endpoints) {
        mEndpoints = endpoints;
        return this;
    }

    public CoralWebClientBuilder setSavedInstanceState(boolean savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        return this;
    }

    /**
     * The client queries this provider on every page finished online and on offer links, so it
     * must be set before pages load.
     */
    public CoralWebClientBuilder setINavigationProvider(INavigationProvider INavigationProvider) {
        mINavigationProvider = INavigationProvider;
        return this;
    }

    public CoralWebClientBuilder setFootballNotificationsProvider(FootballNotificationsProvider footballNotificationsProvider) {
        mFootballNotificationsProvider = footballNotificationsProvider;
        return this;
    }

    public CoralWebClientBuilder setIWebViewsRequestsListener(NavigationController.IWebViewsRequestsListener IWebViewsRequestsListener) {
        mIWebViewsRequestsListener = IWebViewsRequestsListener;
        return this;
    }

    public CoralWebClientBuilder setIScreenUiStateChangeRequestsListener(NavigationController.IScreenUiStateChangeRequestsListener IScreenUiStateChangeRequestsListener) {
        mIScreenUiStateChangeRequestsListener = IScreenUiStateChangeRequestsListener;
        return this;
    }

    /**
     * This listener receives either a new football notification manager or null after each online
     * page finish.
     */
    public CoralWebClientBuilder setIOnFootballNotificationManagerCreatedListener(CoralWebClient.IOnFootballNotificationManagerCreatedListener IOnFootballNotificationManagerCreatedListener) {
        mIOnFootballNotificationManagerCreatedListener = IOnFootballNotificationManagerCreatedListener;
        return this;
    }

    public CoralWebClientBuilder setIWebCommunicationsHelperRequestsListener(FootballNotificationManager.IWebCommunicationsHelperRequestsListener IWebCommunicationsHelperRequestsListener) {
        mIWebCommunicationsHelperRequestsListener = IWebCommunicationsHelperRequestsListener;
        return this;
    }

    public CoralWebClientBuilder setISubscriptionCallHolder(FootballNotificationManager.ISubscriptionCallHolder ISubscriptionCallHolder) {
        mISubscriptionCallHolder = ISubscriptionCallHolder;
        return this;
    }

    public CoralWebClientBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        return this;
    }
}
