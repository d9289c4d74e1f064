/*
 * Supplies a DbStorage on request by pulling a DBUtils from its provider and passing it to
 * StorageModule.provideDbStorage. A null result is rejected with a NullPointerException carrying
 * the message shown. Each get call runs the module method again, so whether callers share one
 * instance depends on that method or on how this factory is wrapped.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.database.DBUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.data.DbStorage;

public final class StorageModule_ProvideDbStorageFactory implements Factory<DbStorage> {
  private final StorageModule module;

  private final Provider<DBUtils> dbUtilsProvider;

  public StorageModule_ProvideDbStorageFactory(
      StorageModule module, Provider<DBUtils> dbUtilsProvider) {
    // Assert checks run only when assertions are enabled; with them off, a null module or provider
    // is stored and fails later inside get.
    assert module != null;
    this.module = module;
    assert dbUtilsProvider != null;
    this.dbUtilsProvider = dbUtilsProvider;
  }

  @Override
  public DbStorage get() {
    return Preconditions.checkNotNull(
        module.provideDbStorage(dbUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbStorage> create(
      StorageModule module, Provider<DBUtils> dbUtilsProvider) {
    return new StorageModule_ProvideDbStorageFactory(module, dbUtilsProvider);
  }
}
