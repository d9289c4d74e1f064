/*
 * Supplies a KeyStoneProvider by reading the Application, the NetworkLayer and Endpoints from
 * their providers and passing them to NetworkModule.provideKeystoneProvider. That method adds a
 * keystone provider to the NetworkLayer and returns the one the layer then holds. This class
 * caches nothing, so every get() makes that add call again.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class NetworkModule_ProvideKeystoneProviderFactory
    implements Factory<KeyStoneProvider> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkLayer> networkLayerProvider;

  private final Provider<Endpoints> endpointsProvider;

  public NetworkModule_ProvideKeystoneProviderFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<Endpoints> endpointsProvider) {
    // These asserts run only with assertions enabled; without them, a null provider is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkLayerProvider != null;
    this.networkLayerProvider = networkLayerProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public KeyStoneProvider get() {
    // The providers are read as Application, NetworkLayer, Endpoints, the module method's order; a
    // null KeyStoneProvider is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideKeystoneProvider(
            applicationProvider.get(), networkLayerProvider.get(), endpointsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyStoneProvider> create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<Endpoints> endpointsProvider) {
    return new NetworkModule_ProvideKeystoneProviderFactory(
        module, applicationProvider, networkLayerProvider, endpointsProvider);
  }
}
