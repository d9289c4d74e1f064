/*
 * Assigns the four injected fields of PromotionDetailsFragment from Providers held since
 * construction. injectMembers calls get() on each Provider at injection time and writes the result
 * straight into the fragment's package-visible fields, which is why those fields are not private.
 * The static inject methods set one field each from a given Provider. A null fragment passed to
 * injectMembers throws NullPointerException.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.details;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionDetailsFragment_MembersInjector
    implements MembersInjector<PromotionDetailsFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<DataModel> mDataModelProvider;

  /**
   * The asserts only check for null Providers when the JVM runs with assertions enabled; otherwise
   * a null is stored and fails later on get().
   */
  public PromotionDetailsFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider) {
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  /**
   * Factory that simply forwards the four Providers to the constructor.
   */
  public static MembersInjector<PromotionDetailsFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider) {
    return new PromotionDetailsFragment_MembersInjector(
        mTrackingManagerProvider, mEndpointsProvider, mDBUtilsProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(PromotionDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the Provider decides whether instances are shared or
    // new.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMTrackingManager(
      PromotionDetailsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMEndpoints(
      PromotionDetailsFragment instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMDBUtils(
      PromotionDetailsFragment instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMDataModel(
      PromotionDetailsFragment instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
