/*
 * Sets up the Marketing Cloud SDK with the app id, access token and sender id from Endpoints and
 * with a custom notification builder, then subscribes itself to registration events.
 * initMarketingCloudSdk has to run before the SDK can build any notification through that builder.
 * Registration events arrive at a handler that does nothing.
 */
package com.fennerel.connect.marketingCloud;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.fennerel.connect.endpoint.Endpoints;
import com.salesforce.marketingcloud.MCLogListener;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import timber.log.Timber;

public class MarketingCloudSdkManager implements RegistrationManager.RegistrationEventListener {

  private Application mApplication;
  private Endpoints mEndpoints;
  private MarketingCloudSdkNotificationBuilder mMarketingCloudSdkNotificationBuilder;

  public MarketingCloudSdkManager(Application application, Endpoints endpoints,
      MarketingCloudSdkNotificationBuilder marketingCloudSdkNotificationBuilder) {
    mEndpoints = endpoints;
    mApplication = application;
    mMarketingCloudSdkNotificationBuilder = marketingCloudSdkNotificationBuilder;
  }

  public void initMarketingCloudSdk() {

    // The builder passed to the constructor is replaced here by a new one made from the same
    // Endpoints, and this new one is the builder given to the SDK config.
    mMarketingCloudSdkNotificationBuilder =
        new MarketingCloudSdkNotificationBuilder(mEndpoints);

    // SDK logging is limited to error level and sent to the Android log.
    MarketingCloudSdk.setLogLevel(Log.ERROR);
    MarketingCloudSdk.setLogListener(new MCLogListener.AndroidLogListener());

    // Analytics and PI analytics are on, and geofencing, cloud pages and proximity are off. The
    // completion callback only logs the initialization status.
    MarketingCloudSdk.init(mApplication, MarketingCloudConfig.builder()
        .setApplicationId(mEndpoints.getETAppId())
        .setAccessToken(mEndpoints.getETAccessToken())
        .setGcmSenderId(mEndpoints.getETGCMID())
        .setAnalyticsEnabled(true)
        .setPiAnalyticsEnabled(true)
        .setGeofencingEnabled(false)
        .setCloudPagesEnabled(false)
        .setProximityEnabled(false)
        .setNotificationBuilder(mMarketingCloudSdkNotificationBuilder)
        .setNotificationChannelName(MarketingCloudSdkNotificationBuilder.NOTIFICATION_CHANNEL_ID)
        .build(), initializationStatus ->
        Timber.d("InitializationStatus: %s", initializationStatus.status()));

    // requestSdk delivers the SDK instance through a callback, and this object is registered for
    // registration events only at that point.
    MarketingCloudSdk.requestSdk(marketingCloudSdk ->
        marketingCloudSdk.getRegistrationManager().registerForRegistrationEvents(this));
  }

  @Override
  public void onRegistrationReceived(@NonNull Registration registration) {
    //get to know about events
  }
}
