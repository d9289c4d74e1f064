/*
 * Fills the two injected fields of AllUserPromotionsFragment, its preferences storage and data
 * model, with one value pulled from each provider held since construction. Callers either build an
 * injector through create and call injectMembers on a fragment, or set a single field with the
 * static inject methods, which read the provider passed in rather than a stored one.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllUserPromotionsFragment_MembersInjector
    implements MembersInjector<AllUserPromotionsFragment> {
  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DataModel> mDataModelProvider;

  public AllUserPromotionsFragment_MembersInjector(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get.
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<AllUserPromotionsFragment> create(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider) {
    return new AllUserPromotionsFragment_MembersInjector(
        mPreferencesStorageProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(AllUserPromotionsFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether fragments share one instance depends on how the
    // provider is scoped.
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMPreferencesStorage(
      AllUserPromotionsFragment instance,
      Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMDataModel(
      AllUserPromotionsFragment instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
