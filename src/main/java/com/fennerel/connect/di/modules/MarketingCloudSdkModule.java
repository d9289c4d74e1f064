/*
 * Declares two singleton bindings: a MarketingCloudSdkNotificationBuilder built from Endpoints,
 * and a MarketingCloudSdkManager built from the Application, the same Endpoints and that builder.
 * Application and Endpoints come from the included ApplicationModule and EndpointsModule.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkNotificationBuilder;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {ApplicationModule.class, EndpointsModule.class})
public class MarketingCloudSdkModule {
  @Provides
  @Singleton
  public MarketingCloudSdkManager provideMarketingCloudSdkManager(
      Application application,
      Endpoints endpoints,
      MarketingCloudSdkNotificationBuilder notificationBuilder) {
    // Within one scoped component, the builder argument is the singleton from
    // provideMarketingCloudSdkBuilder, so the manager and every other consumer share one builder.
    return new MarketingCloudSdkManager(application, endpoints, notificationBuilder);
  }

  @Provides
  @Singleton
  public MarketingCloudSdkNotificationBuilder provideMarketingCloudSdkBuilder(
      Endpoints endpoints) {
    return new MarketingCloudSdkNotificationBuilder(endpoints);
  }
}
