/*
 * Supplies OpenApi by reading five dependencies from their providers and passing them to
 * NetworkModule.provideOpenApi. That method first sets up DataModel listeners with the
 * PreferencesStorage and sets the OpenAPI endpoint, casino name and client type on the
 * NetworkLayer. It then returns OpenApi.getInstance for the Application. Since this class keeps
 * nothing between calls, every get() repeats that setup.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;

public final class NetworkModule_ProvideOpenApiFactory implements Factory<OpenApi> {
  private final NetworkModule module;

  private final Provider<DataModel> dataModelProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkLayer> networkLayerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public NetworkModule_ProvideOpenApiFactory(
      NetworkModule module,
      Provider<DataModel> dataModelProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<Application> applicationProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    // These asserts run only with assertions enabled; without them, a null provider is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkLayerProvider != null;
    this.networkLayerProvider = networkLayerProvider;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public OpenApi get() {
    // The providers are read in parameter order: DataModel, Endpoints, Application, NetworkLayer,
    // PreferencesStorage. A null OpenApi is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideOpenApi(
            dataModelProvider.get(),
            endpointsProvider.get(),
            applicationProvider.get(),
            networkLayerProvider.get(),
            preferencesStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the five providers in the same order as the constructor and passes them straight
   * through.
   */
  public static Factory<OpenApi> create(
      NetworkModule module,
      Provider<DataModel> dataModelProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<Application> applicationProvider,
      Provider<NetworkLayer> networkLayerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new NetworkModule_ProvideOpenApiFactory(
        module,
        dataModelProvider,
        endpointsProvider,
        applicationProvider,
        networkLayerProvider,
        preferencesStorageProvider);
  }
}
