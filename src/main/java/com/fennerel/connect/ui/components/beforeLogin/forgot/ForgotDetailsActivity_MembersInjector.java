/*
 * Fills the two injected fields of a ForgotDetailsActivity, its tracking manager and data model,
 * from providers stored at construction. A caller gets an injector through create and calls
 * injectMembers once per activity; each field gets a fresh get() from its provider at that moment.
 * The static inject methods set one field at a time from a provider the caller passes instead of
 * the stored one.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotDetailsActivity_MembersInjector
    implements MembersInjector<ForgotDetailsActivity> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<DataModel> mDataModelProvider;

  public ForgotDetailsActivity_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider, Provider<DataModel> mDataModelProvider) {
    // Each assert checks only when assertions are enabled; with them off, a null provider is
    // stored and fails only when injectMembers first calls get on it.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<ForgotDetailsActivity> create(
      Provider<TrackingManager> mTrackingManagerProvider, Provider<DataModel> mDataModelProvider) {
    return new ForgotDetailsActivity_MembersInjector(mTrackingManagerProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(ForgotDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMTrackingManager(
      ForgotDetailsActivity instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMDataModel(
      ForgotDetailsActivity instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
