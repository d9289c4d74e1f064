/*
 * Fills the package-private injected fields of EnterNewPasswordActivity from two providers, which
 * is why it sits in the activity's package. injectMembers sets both fields in one call, while the
 * two static methods set one field each from a provider passed in.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNewPasswordActivity_MembersInjector
    implements MembersInjector<EnterNewPasswordActivity> {
  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DataModel> mDataModelProvider;

  public EnterNewPasswordActivity_MembersInjector(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider) {
    // These null checks only run when Java assertions are enabled.
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<EnterNewPasswordActivity> create(
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider) {
    return new EnterNewPasswordActivity_MembersInjector(
        mPreferencesStorageProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(EnterNewPasswordActivity instance) {
    // Rejects null with an explicit exception before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a shared or a fresh
    // instance depends on how each provider is bound.
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMPreferencesStorage(
      EnterNewPasswordActivity instance,
      Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMDataModel(
      EnterNewPasswordActivity instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
