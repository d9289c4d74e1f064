/*
 * Fills the four @Inject fields of NewsViewModel from Dagger providers, either all at once through
 * injectMembers or one at a time through the static helpers. Each injection calls get() on every
 * provider again, so whether instances are shared depends on how each provider is scoped. create
 * is a static factory that builds the same object as the constructor.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.content.res.Resources;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsViewModel_MembersInjector implements MembersInjector<NewsViewModel> {
  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  public NewsViewModel_MembersInjector(
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<Resources> mResourcesProvider,
      Provider<TrackingManager> mTrackingManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
  }

  public static MembersInjector<NewsViewModel> create(
      Provider<DBUtils> mDBUtilsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<Resources> mResourcesProvider,
      Provider<TrackingManager> mTrackingManagerProvider) {
    return new NewsViewModel_MembersInjector(
        mDBUtilsProvider, mDataModelProvider, mResourcesProvider, mTrackingManagerProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    // Rejects null explicitly, giving a clear message instead of a bare failure at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, with one get() per provider per call.
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  /**
   * Each static helper sets a single field, so one dependency can be injected without the other
   * three providers.
   */
  public static void injectMDBUtils(
      NewsViewModel instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMDataModel(
      NewsViewModel instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMResources(
      NewsViewModel instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }

  public static void injectMTrackingManager(
      NewsViewModel instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }
}
