/*
 * Supplies an IConfigurationModel by reading the DataModel from its provider and asking
 * NetworkModule.provideConfigurationModel for the model's configuration. get() turns a null result
 * into a NullPointerException carrying the message below, so a DataModel without a configuration
 * model cannot be injected through this path.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.models.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;

public final class NetworkModule_ProvideConfigurationModelFactory
    implements Factory<IConfigurationModel> {
  private final NetworkModule module;

  private final Provider<DataModel> dataModelProvider;

  public NetworkModule_ProvideConfigurationModelFactory(
      NetworkModule module, Provider<DataModel> dataModelProvider) {
    assert module != null;
    this.module = module;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public IConfigurationModel get() {
    return Preconditions.checkNotNull(
        module.provideConfigurationModel(dataModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IConfigurationModel> create(
      NetworkModule module, Provider<DataModel> dataModelProvider) {
    return new NetworkModule_ProvideConfigurationModelFactory(module, dataModelProvider);
  }
}
