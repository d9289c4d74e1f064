/*
 * Tracks the user's notification subscription for a single football event page. The constructor
 * takes the event id from the page URL and at once requests the stored subscription, using the
 * Marketing Cloud system token. Each network Call is handed to ISubscriptionCallHolder. Successful
 * results go into mUserSubscription, and the page's football button is enabled when that
 * subscription has any types and disabled when it has none. saveSubscriptions replaces the stored
 * subscription only after the server accepts it. API and server errors are only logged.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers;

import android.text.TextUtils;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import retrofit2.Call;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.ApiError;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.BaseSubscription;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public class FootballNotificationManager {
    public static final String FOOTBALL_URL_PATH = "/football/event/";
    private String mEventId;

    /**
     * Stays null until a load or save succeeds, so getUserSubscription can return null.
     */
    private FullSubscription mUserSubscription;
    private ISubscriptionCallHolder mISubscriptionCallHolder;
    private IWebCommunicationsHelperRequestsListener mIWebCommunicationsHelperRequestsListener;
    private NavigationController.IWebViewsRequestsListener mIWebViewsRequestsListener;
    private FootballNotificationsProvider mFootballNotificationsProvider;

    public interface ISubscriptionCallHolder {
        void addSubscriptionCall(Call call);
    }

    public interface IWebCommunicationsHelperRequestsListener {
        void changeFootballButtonState(boolean enabled);
    }

    public FullSubscription getUserSubscription() {
        return mUserSubscription;
    }

    public FootballNotificationManager(String webUrl, ISubscriptionCallHolder iSubscriptionsListener,
                                       FootballNotificationsProvider footballNotificationsProvider,
                                       NavigationController.IWebViewsRequestsListener iWebViewsRequestsListener,
                                       IWebCommunicationsHelperRequestsListener iWebCommunicationsHelperRequestsListener)
            throws IncorrectFootballNotificationUrl {
        mISubscriptionCallHolder = iSubscriptionsListener;
        mFootballNotificationsProvider = footballNotificationsProvider;
        mIWebViewsRequestsListener = iWebViewsRequestsListener;
        mIWebCommunicationsHelperRequestsListener = iWebCommunicationsHelperRequestsListener;

        // The listeners are assigned before this point because the load's callbacks use them. A
        // malformed URL throws before any request is made.
        mEventId = findEventId(webUrl);
        // Can also throw IllegalStateException out of the constructor, when the SDK instance or
        // its token is missing.
        loadUserEventSubscriptions();
    }

    public void saveSubscriptions(FullSubscription subscription) {
        Call call = mFootballNotificationsProvider.setUserEventSubscriptions(subscription,
                new FootballNotificationsProvider.OnServerResponseListener<FullSubscription>() {
                    @Override
                    public void onSuccess(FullSubscription response) {
                        Timber.d("User subscription saved.");
                        // Stores the subscription that was sent, not the server response, then
                        // refreshes the button.
                        FootballNotificationManager.this.mUserSubscription = subscription;
                        updateNotificationButtonState();
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        Timber.e("Error saving user event subscription. Code: %s, Message: %s.", apiError.getCode(), apiError.getMessage());
                    }

                    @Override
                    public void onServerError(Throwable t) {
                        Timber.e(t, "Error saving user event subscription.");
                    }
                });
        // The caller receives every Call, both from loads and from saves.
        mISubscriptionCallHolder.addSubscriptionCall(call);
    }

    private void loadUserEventSubscriptions() {
        MarketingCloudSdk cloudSdk = MarketingCloudSdk.getInstance();
        if (cloudSdk == null) {
            // Thrown when MarketingCloudSdk.getInstance() returns null.
            throw new IllegalStateException("error getting system token %s");
        }
        BaseSubscription baseSubscription = new BaseSubscription();
        baseSubscription.setEventId(mEventId);
        baseSubscription.setToken(cloudSdk.getRegistrationManager().getSystemToken());
        baseSubscription.setPlatform("helium_android");

        // The token is checked after the request is built but before any request is sent.
        if (TextUtils.isEmpty(baseSubscription.getToken())) {
            throw new IllegalStateException("MarketingCloudSdk, baseSubscription.getToken() is empty");
        }
        Call call = mFootballNotificationsProvider.getUserEventSubscriptions(baseSubscription, new FootballNotificationsProvider.OnServerResponseListener<FullSubscription>() {
            @Override
            public void onSuccess(FullSubscription response) {
                FootballNotificationManager.this.mUserSubscription = response;
                // The button update is posted through the web views listener, to run after a 1000
                // ms delay.
                mIWebViewsRequestsListener.postMainWebViewDelayedAction(() -> updateNotificationButtonState(), 1000L);
            }

            @Override
            public void onApiError(ApiError apiError) {
                Timber.e("Error loading user event subscription. Code: %s, Message: %s.", apiError.getCode(), apiError.getMessage());
            }

            @Override
            public void onServerError(Throwable t) {
                Timber.e(t, "Error loading user event subscription.");
            }
        });
        mISubscriptionCallHolder.addSubscriptionCall(call);
    }

    private void updateNotificationButtonState() {
        // Any non-empty types list enables the button; an empty one disables it.
        if (mUserSubscription.getTypes().size() > 0) {
            mIWebCommunicationsHelperRequestsListener.changeFootballButtonState(true);
        } else {
            mIWebCommunicationsHelperRequestsListener.changeFootballButtonState(false);
        }
    }

    private String findEventId(String webUrl) throws IncorrectFootballNotificationUrl {
        String[] urlParts = webUrl.split("[?#]")[0].split("/");

        // Fewer than seven parts means no event id position exists.
        if (urlParts.length < 7) {
            throw new IncorrectFootballNotificationUrl();
        }
        return urlParts[6];
    }
}
