/*
 * Dagger members injector for HomeBannersViewModel, writing its Endpoints, DataModel and DBUtils
 * fields from stored providers. injectMembers sets all three in one call, and the static helpers
 * set one field each from a given provider. HomeBannersViewModel relies on this having run before
 * it reads those fields, since its constructor uses them right after injection.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBannersViewModel_MembersInjector
    implements MembersInjector<HomeBannersViewModel> {
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  public HomeBannersViewModel_MembersInjector(
      Provider<Endpoints> mEndpointsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<DBUtils> mDBUtilsProvider) {
    // These checks only run with JVM assertions enabled, so a null provider may otherwise go
    // unnoticed until get() is called.
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
  }

  public static MembersInjector<HomeBannersViewModel> create(
      Provider<Endpoints> mEndpointsProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<DBUtils> mDBUtilsProvider) {
    return new HomeBannersViewModel_MembersInjector(
        mEndpointsProvider, mDataModelProvider, mDBUtilsProvider);
  }

  /**
   * Each field gets a value from its provider's get() on every call, so injecting the same
   * instance twice can swap in new objects, depending on the providers' scope.
   */
  @Override
  public void injectMembers(HomeBannersViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  /**
   * These static helpers skip the null check that injectMembers does, so a null instance fails on
   * the field write.
   */
  public static void injectMEndpoints(
      HomeBannersViewModel instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMDataModel(
      HomeBannersViewModel instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMDBUtils(
      HomeBannersViewModel instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }
}
