/*
 * Supplies a RetailApiProvider by reading PreferencesStorage, the NetworkLayer and Endpoints from
 * their providers and passing them to NetworkModule.provideRetailProvider. That method registers a
 * retail API provider on the NetworkLayer, adding the VR endpoint only in debug SMS mode, and
 * returns the provider the layer then holds. Nothing is cached here, so every get() repeats the
 * registration.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class NetworkModule_ProvideRetailProviderFactory implements Factory<RetailApiProvider> {
    private final NetworkModule module;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<NetworkLayer> networkLayerProvider;

    private final Provider<Endpoints> endpointsProvider;

    public NetworkModule_ProvideRetailProviderFactory(
            NetworkModule module,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<NetworkLayer> networkLayerProvider,
            Provider<Endpoints> endpointsProvider) {
        // These asserts run only with assertions enabled; without them, a null provider is stored
        // and fails later, inside get().
        assert module != null;
        this.module = module;
        assert preferencesStorageProvider != null;
        this.preferencesStorageProvider = preferencesStorageProvider;
        assert networkLayerProvider != null;
        this.networkLayerProvider = networkLayerProvider;
        assert endpointsProvider != null;
        this.endpointsProvider = endpointsProvider;
    }

    @Override
    public RetailApiProvider get() {
        // The providers are read as PreferencesStorage, NetworkLayer, Endpoints, the module
        // method's order; a null RetailApiProvider from the NetworkLayer is rejected with the
        // message below.
        return Preconditions.checkNotNull(
                module.provideRetailProvider(
                        preferencesStorageProvider.get(),
                        networkLayerProvider.get(),
                        endpointsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the providers in the same order as the constructor and passes them straight through.
     */
    public static Factory<RetailApiProvider> create(
            NetworkModule module,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<NetworkLayer> networkLayerProvider,
            Provider<Endpoints> endpointsProvider) {
        return new NetworkModule_ProvideRetailProviderFactory(
                module, preferencesStorageProvider, networkLayerProvider, endpointsProvider);
    }
}
