/*
 * Supplies the NetworkLayer by reading the DataModel and AssetManager from their providers and
 * passing them to NetworkModule.provideNetworkLayer, which configures and builds the layer with a
 * key store loaded from the assets.
 */
package com.fennerel.connect.di.modules;

import android.content.res.AssetManager;

import com.fennerel.connect.models.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;

public final class NetworkModule_ProvideNetworkLayerFactory implements Factory<NetworkLayer> {
  private final NetworkModule module;

  private final Provider<DataModel> dataModelProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public NetworkModule_ProvideNetworkLayerFactory(
      NetworkModule module,
      Provider<DataModel> dataModelProvider,
      Provider<AssetManager> assetManagerProvider) {
    assert module != null;
    this.module = module;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public NetworkLayer get() {
    // A null key store does not trip this check; only a null NetworkLayer returned from build()
    // raises the NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNetworkLayer(dataModelProvider.get(), assetManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static Factory<NetworkLayer> create(
      NetworkModule module,
      Provider<DataModel> dataModelProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new NetworkModule_ProvideNetworkLayerFactory(
        module, dataModelProvider, assetManagerProvider);
  }
}
