/*
 * Builds the Dagger component once in onCreate with an ApplicationModule around this Application,
 * injects the four fields from it, then passes the endpoints to CoralUrls and starts
 * mMarketingCloudSdkManager; getComponent hands out that same component.
 */
package com.fennerel.connect;

import android.app.Application;

import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.di.DaggerApplicationComponent;
import com.fennerel.connect.di.modules.ApplicationModule;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkManager;
import com.fennerel.connect.models.DataModel;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the single application component that every screen injects itself from, then starts
 * logging and the Marketing Cloud SDK.
 */
public class RetailApplication extends Application {

  @Inject
  Endpoints mEndpoints;
  @Inject
  UserLoginManager mUserLoginManager;
  @Inject
  DataModel mDataModel;
  @Inject
  MarketingCloudSdkManager mMarketingCloudSdkManager;

  private ApplicationComponent mComponent;

  @Override
  public void onCreate() {
    super.onCreate();
    Timber.plant(new Timber.DebugTree());

    mComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
    // Must come before the next two lines, which read injected fields that are null until here.
    mComponent.inject(this);
    CoralUrls.init(mEndpoints);

    mMarketingCloudSdkManager.initMarketingCloudSdk();
  }

  /**
   * Null if called before onCreate has run.
   */
  public ApplicationComponent getComponent() {
    return mComponent;
  }
}
