/*
 * Supplies a DBUtils on request by fetching the Application from its provider and handing it to
 * StorageModule.provideDbUtils. A null result is rejected with a NullPointerException carrying the
 * message shown. Every get call goes back to the module, so reuse of one DBUtils depends on that
 * method or on wrapping this factory.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.database.DBUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDbUtilsFactory implements Factory<DBUtils> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  public StorageModule_ProvideDbUtilsFactory(
      StorageModule module, Provider<Application> applicationProvider) {
    // Assert checks run only when assertions are enabled, so without them a null argument is
    // stored and fails later in get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DBUtils get() {
    return Preconditions.checkNotNull(
        module.provideDbUtils(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBUtils> create(
      StorageModule module, Provider<Application> applicationProvider) {
    return new StorageModule_ProvideDbUtilsFactory(module, applicationProvider);
  }
}
