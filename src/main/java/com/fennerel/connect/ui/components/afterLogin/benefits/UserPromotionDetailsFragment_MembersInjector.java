/*
 * Fills the three injected fields of UserPromotionDetailsFragment from Dagger Provider objects. An
 * instance holds one provider per field, and injectMembers sets all three on the given fragment,
 * taking a fresh value from each provider on every call. The static inject methods each set one
 * field from a provider passed in. The fields are assigned directly, so they must stay non-private
 * and this class must stay in the fragment's package.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPromotionDetailsFragment_MembersInjector
    implements MembersInjector<UserPromotionDetailsFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<DataModel> mDataModelProvider;

  public UserPromotionDetailsFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<DataModel> mDataModelProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here, and only a later call to get() on it would throw.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<UserPromotionDetailsFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<DataModel> mDataModelProvider) {
    return new UserPromotionDetailsFragment_MembersInjector(
        mTrackingManagerProvider, mEndpointsProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(UserPromotionDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  /**
   * Each of these static methods sets a single field, and none of them checks the fragment for
   * null.
   */
  public static void injectMTrackingManager(
      UserPromotionDetailsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMEndpoints(
      UserPromotionDetailsFragment instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMDataModel(
      UserPromotionDetailsFragment instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
