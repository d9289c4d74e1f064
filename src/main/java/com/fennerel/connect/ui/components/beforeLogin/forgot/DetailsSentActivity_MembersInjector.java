/*
 * A Dagger members injector that fills the activity's data model field from a provider.
 * injectMembers rejects a null activity and calls get() once per injection.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsSentActivity_MembersInjector implements MembersInjector<DetailsSentActivity> {
  private final Provider<DataModel> mDataModelProvider;

  /**
   * The provider null check runs only with Java assertions enabled.
   */
  public DetailsSentActivity_MembersInjector(Provider<DataModel> mDataModelProvider) {  assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<DetailsSentActivity> create(Provider<DataModel> mDataModelProvider) {
      return new DetailsSentActivity_MembersInjector(mDataModelProvider);
  }

  @Override
  public void injectMembers(DetailsSentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataModel = mDataModelProvider.get();
  }

  /**
   * Static setter for the same field, with no null check on the instance.
   */
  public static void injectMDataModel(DetailsSentActivity instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
