/*
 * Adapts EndpointsModule.provideBuildConfiguration to Dagger's Factory interface. It holds the
 * module and Providers for Resources and PreferencesStorage, and each get() pulls one value from
 * each provider and hands them to the module method. The static create method is a shortcut for
 * the constructor.
 */
package com.fennerel.connect.di.modules;

import android.content.res.Resources;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EndpointsModule_ProvideBuildConfigurationFactory
    implements Factory<Endpoints> {
  private final EndpointsModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public EndpointsModule_ProvideBuildConfigurationFactory(
      EndpointsModule module,
      Provider<Resources> resourcesProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public Endpoints get() {
    // Arguments are evaluated left to right, so Resources is fetched before PreferencesStorage. A
    // null result throws with the message below. Nothing is cached here, and the module builds a
    // new Endpoints on every call.
    return Preconditions.checkNotNull(
        module.provideBuildConfiguration(
            resourcesProvider.get(), preferencesStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Endpoints> create(
      EndpointsModule module,
      Provider<Resources> resourcesProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new EndpointsModule_ProvideBuildConfigurationFactory(
        module, resourcesProvider, preferencesStorageProvider);
  }
}
