/*
 * Supplies a DataModel by calling StorageModule.provideDataModel, which constructs a new DataModel
 * on each get(); a null result would raise a NullPointerException with the message below. Because
 * it takes no providers, create needs only the module.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.models.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideDataModelFactory implements Factory<DataModel> {
  private final StorageModule module;

  public StorageModule_ProvideDataModelFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataModel get() {
    return Preconditions.checkNotNull(
        module.provideDataModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataModel> create(StorageModule module) {
    return new StorageModule_ProvideDataModelFactory(module);
  }
}
