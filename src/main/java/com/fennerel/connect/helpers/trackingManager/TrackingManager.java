/*
 * Sends app analytics to Firebase Analytics, AppsFlyer and Salesforce Marketing Cloud from one
 * object built with the application, endpoint settings, current user and stored preferences.
 * startTracking configures and starts the AppsFlyer singleton, and the login and registration
 * events reuse that singleton. Screen, action and viewing-time events all go to Firebase as
 * SELECT_CONTENT. Screen events carry a bundle of user and app fields, which gains customer, login
 * and VIP fields once the user is logged in. Registration also sets the Marketing Cloud contact
 * key.
 */
package com.fennerel.connect.helpers.trackingManager;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TrackingManager {
    private static final String VALUE_USER_INTERFACE_NAME_CONNECT_ANDROID = "Connect App (Android)";
    private static final String VALUE_USER_INTERFACE_NATIVE_APP = "native app";
    private static final String VALUE_ACTION_START = "start";
    private static final String VALUE_ACTION_DONE = "done";
    private static final String VALUE_ACTION_CLOSE = "close";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_ACTION = "action";
    static final String VALUE_USER_TYPE_BROWSING_CUSTOMER = "Browsing Customer";
    private static final String VALUE_BRAND_CORAL = "Coral";
    private static final String VALUE_USER_TYPE_LOGGED_IN_CUSTOMER = "Logged in customer";
    private static final String VALUE_USER_TYPE_VISITOR = "Visitor";
    /**
     * Package-visible because TrackingBundleBuilder writes its fields under these keys.
     */
    static final String KEY_SCREEN_NAME = "screen_name";
    static final String KEY_CURRENCY = "currency";
    static final String KEY_BRAND = "brand";
    static final String KEY_USER_TYPE = "user_type";
    static final String KEY_USER_INTERFACE = "user_interface";
    static final String KEY_USER_INTERFACE_NAME = "user_interface_name";
    static final String KEY_PROFILE_ID = "profile_id";
    static final String KEY_CUSTOMER_ID = "customer_id";
    static final String KEY_LOGIN_ID = "login_id";
    static final String KEY_VIP_LEVEL = "vip_level";
    public static final String WELCOME_SCREEN_NAME = "download_overlay";
    private FirebaseAnalytics mFirebaseAnalytics;
    private Application mApplication;
    private User mUser;
    private PreferencesStorage mPreferencesStorage;

    private Endpoints mEndpoints;

    public TrackingManager(
            Application application,
            Endpoints endpoints,
            User user,
            PreferencesStorage preferencesStorage) {
        mApplication = application;
        // Obtained once and reused for every event this manager logs.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mApplication);
        mEndpoints = endpoints;
        // The user is read again on each tracking call rather than copied here, so later events
        // reflect its state at that moment.
        mUser = user;
        mPreferencesStorage = preferencesStorage;
    }

    public void startTracking() {
        initAppsFlyer();
    }

    private void initAppsFlyer() {
        // The app instance ID goes into AppsFlyer's IMEI slot and the package name into its
        // Android ID slot.
        String instantId = InstanceID.getInstance(mApplication).getId();
        AppsFlyerLib.getInstance().setImeiData(instantId);
        AppsFlyerLib.getInstance().setAndroidIdData("com.fennerel.connect");
        // The GCM project number comes from the endpoint settings.
        AppsFlyerLib.getInstance().setGCMProjectNumber(mApplication, mEndpoints.getETGCMID());
        // Called last so the identifiers set above are already in place when tracking starts.
        AppsFlyerLib.getInstance().startTracking(mApplication, "APPSFLYER_DEV_KEY_PLACEHOLDER");
    }

    //region SCREENS/ACTIONS Tracking

    public void trackScreen(String screenName) {
        // A logged-in user gets the post-login bundle with an empty customer id, since none is
        // passed here. A visitor gets only the seven pre-login keys. Example: a logged-in user on
        // screen "home" yields screen_name home, user_type Logged in customer, an empty
        // customer_id, plus login_id and vip_level.
        Bundle bundle = mUser.isUserLogged()
                ? createPostLoginBundle(screenName, "")
                : providePreLoginBundle(screenName);

        // Screen views share the SELECT_CONTENT event name with the action methods, so only their
        // parameters tell them apart.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void trackStartAction(@NonNull String actionName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, actionName);
        // The action key marks the stage. Start, done and close share one event name and the
        // content type field, so actionName is what ties a start to its done.
        bundle.putString(KEY_ACTION, VALUE_ACTION_START);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void trackDoneAction(@NonNull String actionName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, actionName);
        bundle.putString(KEY_ACTION, VALUE_ACTION_DONE);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void trackScreenViewingTime(@NonNull String screenName,
                                       @IntRange(from = 0, to = Long.MAX_VALUE) long duration) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName);
        bundle.putString(KEY_ACTION, VALUE_ACTION_CLOSE);
        // Sent as text, so 1500 becomes "1500". The unit is whatever the caller measured. IntRange
        // is a lint hint only, and a negative value is not rejected at run time.
        bundle.putString(KEY_DURATION, Long.toString(duration));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void trackLogin(String userId) {
        Map<String, Object> eventValue = new HashMap<>();
        // The id goes into the af_login event values and is then set as AppsFlyer's customer user
        // id for later events.
        eventValue.put("af_customer_user_id", userId);
        AppsFlyerLib.getInstance().trackEvent(mApplication, "af_login", eventValue);
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    public void trackRegistration(String userId) {

        Map<String, Object> eventValue = new HashMap<>();
        // Unlike login, the id is keyed by the event name itself rather than by
        // af_customer_user_id.
        eventValue.put("af_complete_registration", userId);
        AppsFlyerLib.getInstance().trackEvent(mApplication, "af_complete_registration", eventValue);
        AppsFlyerLib.getInstance().setCustomerUserId(userId);

        // Only registration, not login, links the user to Marketing Cloud.
        setMarketingCloudPlayerID(userId);
    }

    public void setMarketingCloudPlayerID(String userId) {
        Timber.d("on set player id %s", userId);
        // requestSdk supplies the SDK instance to the lambda. The contact key takes effect only on
        // commit, so edit, set and commit must stay chained.
        MarketingCloudSdk.requestSdk(
                sdk -> sdk.getRegistrationManager()
                        .edit()
                        .setContactKey(userId)
                        .commit()
        );
    }

    /**
     * Pre-login bundle extended with the customer, login and VIP level fields.
     *
     * @param screenName - tracked screen name
     * @param customerId - customer id after user logged in
     */
    private Bundle createPostLoginBundle(String screenName, String customerId) {
        // Starts from the full pre-login bundle and merges the three extra keys into it with
        // putAll. These keys do not overlap the pre-login ones, so nothing is overwritten.
        Bundle bundle = providePreLoginBundle(screenName);
        TrackingBundleBuilder bundleBuilder = new TrackingBundleBuilder();
        // A null customer id, session token or VIP level becomes an empty string, so each of the
        // ten keys always holds a string.
        customerId = customerId == null ? "" : customerId;
        // login_id carries the stored session token, or an empty string when none is stored.
        bundleBuilder
                .setCustomerId(customerId)
                .setLoginId(mPreferencesStorage.getSessionToken() != null
                        ? mPreferencesStorage.getSessionToken()
                        : "")
                .setVipLevel(mUser.getVipLevel() != null ? mUser.getVipLevel() : "");

        Bundle extendedBundle = bundleBuilder.provideBundle();
        bundle.putAll(extendedBundle);
        return bundle;
    }

    @CheckResult
    @NonNull
    private Bundle providePreLoginBundle(String screenName) {
        TrackingBundleBuilder bundleBuilder = new TrackingBundleBuilder();
        // A null screen name, currency or profile id becomes an empty string, so the bundle always
        // has all seven keys.
        screenName = screenName == null ? "" : screenName;

        // user_type is decided again from isUserLogged, so the post-login path gets Logged in
        // customer and the visitor path gets Visitor.
        bundleBuilder.setScreenName(screenName)
                .setCurrency(mUser.getCurrencyCode() != null ? mUser.getCurrencyCode() : "")
                .setBrand(VALUE_BRAND_CORAL)
                .setUserType(mUser.isUserLogged() ? VALUE_USER_TYPE_LOGGED_IN_CUSTOMER : VALUE_USER_TYPE_VISITOR)
                .setUserInterface(VALUE_USER_INTERFACE_NATIVE_APP)
                .setUserInterfaceName(VALUE_USER_INTERFACE_NAME_CONNECT_ANDROID)
                .setProfileId(mUser.getProfileId() != null ? mUser.getProfileId() : "");
        return bundleBuilder.provideBundle();
    }
    //endregion


}
