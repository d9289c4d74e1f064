/*
 * Fills the four @Inject fields of RetailApplication, each from its own Provider, when the
 * component calls injectMembers. The providers are fixed at construction, through the constructor
 * or create, and each injection asks every provider once.
 */
package com.fennerel.connect;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the endpoints, login manager, data model and Marketing Cloud manager fields of the
 * application from four providers.
 */
public final class RetailApplication_MembersInjector implements MembersInjector<RetailApplication> {
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<UserLoginManager> mUserLoginManagerProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<MarketingCloudSdkManager> mMarketingCloudSdkManagerProvider;

  public RetailApplication_MembersInjector(
      Provider<Endpoints> mEndpointsProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<MarketingCloudSdkManager> mMarketingCloudSdkManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mUserLoginManagerProvider != null;
    this.mUserLoginManagerProvider = mUserLoginManagerProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mMarketingCloudSdkManagerProvider != null;
    this.mMarketingCloudSdkManagerProvider = mMarketingCloudSdkManagerProvider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<RetailApplication> create(
      Provider<Endpoints> mEndpointsProvider,
      Provider<UserLoginManager> mUserLoginManagerProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<MarketingCloudSdkManager> mMarketingCloudSdkManagerProvider) {
    return new RetailApplication_MembersInjector(
        mEndpointsProvider,
        mUserLoginManagerProvider,
        mDataModelProvider,
        mMarketingCloudSdkManagerProvider);
  }

  @Override
  public void injectMembers(RetailApplication instance) {
    // Rejects a null target before any provider is asked, so no dependency gets created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call decides on its own whether a new or shared instance comes back; this class
    // keeps no copy, so injecting twice asks the providers twice.
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mUserLoginManager = mUserLoginManagerProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mMarketingCloudSdkManager = mMarketingCloudSdkManagerProvider.get();
  }
}
