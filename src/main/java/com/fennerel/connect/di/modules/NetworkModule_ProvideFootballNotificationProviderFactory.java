/*
 * Supplies a FootballNotificationsProvider by reading Endpoints and the NetworkLayer from their
 * providers and calling NetworkModule.provideFootballNotificationProvider. That method registers
 * the football notification endpoint on the NetworkLayer before returning its provider, and
 * nothing is cached here, so each get() repeats the registration.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.endpoint.Endpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;

public final class NetworkModule_ProvideFootballNotificationProviderFactory
    implements Factory<FootballNotificationsProvider> {
  private final NetworkModule module;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<NetworkLayer> networkLayerProvider;

  public NetworkModule_ProvideFootballNotificationProviderFactory(
      NetworkModule module,
      Provider<Endpoints> endpointsProvider,
      Provider<NetworkLayer> networkLayerProvider) {
    assert module != null;
    this.module = module;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert networkLayerProvider != null;
    this.networkLayerProvider = networkLayerProvider;
  }

  @Override
  public FootballNotificationsProvider get() {
    // Endpoints is read before the NetworkLayer, matching the module method's parameter order. A
    // null provider from the NetworkLayer becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFootballNotificationProvider(
            endpointsProvider.get(), networkLayerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static Factory<FootballNotificationsProvider> create(
      NetworkModule module,
      Provider<Endpoints> endpointsProvider,
      Provider<NetworkLayer> networkLayerProvider) {
    return new NetworkModule_ProvideFootballNotificationProviderFactory(
        module, endpointsProvider, networkLayerProvider);
  }
}
