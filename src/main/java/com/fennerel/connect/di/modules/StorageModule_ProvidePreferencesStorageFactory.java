/*
 * Supplies PreferencesStorage on request by fetching the Application from its provider and passing
 * it to StorageModule.providePreferencesStorage. A null result is turned into a
 * NullPointerException with the message shown, so consumers never receive null. Each get call
 * re-runs the module method, so sharing one storage object depends on that method or on how this
 * factory is wrapped.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidePreferencesStorageFactory
    implements Factory<PreferencesStorage> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  public StorageModule_ProvidePreferencesStorageFactory(
      StorageModule module, Provider<Application> applicationProvider) {
    // These asserts only fire when assertions are enabled; otherwise nulls are kept and fail on
    // the first get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesStorage get() {
    return Preconditions.checkNotNull(
        module.providePreferencesStorage(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesStorage> create(
      StorageModule module, Provider<Application> applicationProvider) {
    return new StorageModule_ProvidePreferencesStorageFactory(module, applicationProvider);
  }
}
