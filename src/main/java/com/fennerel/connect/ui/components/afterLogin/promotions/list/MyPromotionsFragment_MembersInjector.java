/*
 * Fills the four injected fields of MyPromotionsFragment: database utilities, tracking manager,
 * endpoints and configuration model. injectMembers pulls one value from each provider stored at
 * construction. Each static inject method sets a single field from a provider passed in by the
 * caller. create is an equivalent factory for the constructor.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;

public final class MyPromotionsFragment_MembersInjector
    implements MembersInjector<MyPromotionsFragment> {
  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<IConfigurationModel> mIConfigurationModelProvider;

  public MyPromotionsFragment_MembersInjector(
      Provider<DBUtils> mDBUtilsProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<IConfigurationModel> mIConfigurationModelProvider) {
    // The asserts check for null providers only when the JVM has assertions enabled. Without them,
    // a null provider is stored and fails at its first get.
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mIConfigurationModelProvider != null;
    this.mIConfigurationModelProvider = mIConfigurationModelProvider;
  }

  public static MembersInjector<MyPromotionsFragment> create(
      Provider<DBUtils> mDBUtilsProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<IConfigurationModel> mIConfigurationModelProvider) {
    return new MyPromotionsFragment_MembersInjector(
        mDBUtilsProvider, mTrackingManagerProvider, mEndpointsProvider, mIConfigurationModelProvider);
  }

  @Override
  public void injectMembers(MyPromotionsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in the order declared. Each call to get may or may not return a shared
    // instance, depending on the provider's scope.
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mIConfigurationModel = mIConfigurationModelProvider.get();
  }

  /**
   * Unlike injectMembers, this static method ignores any stored providers and neither checks the
   * fragment nor the provider for null.
   */
  public static void injectMDBUtils(MyPromotionsFragment instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMTrackingManager(
      MyPromotionsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMEndpoints(MyPromotionsFragment instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMIConfigurationModel(
      MyPromotionsFragment instance, Provider<IConfigurationModel> mIConfigurationModelProvider) {
    instance.mIConfigurationModel = mIConfigurationModelProvider.get();
  }
}
