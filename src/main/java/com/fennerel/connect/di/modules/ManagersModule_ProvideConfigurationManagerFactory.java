/*
 * Supplies ConfigurationManager instances by calling ManagersModule.provideConfigurationManager
 * with an Application, DataModel and KeyStoneProvider pulled from their providers on every get().
 * The module and the three providers are fixed at construction, either directly or through the
 * static create method. get() rejects a null result.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class ManagersModule_ProvideConfigurationManagerFactory
    implements Factory<ConfigurationManager> {
  private final ManagersModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataModel> dataModelProvider;

  /**
   * Unlike the other fields, this one has no "Provider" suffix in its name, but it is still a
   * Provider and is read with get().
   */
  private final Provider<KeyStoneProvider> keyStoneProvider;

  public ManagersModule_ProvideConfigurationManagerFactory(
      ManagersModule module,
      Provider<Application> applicationProvider,
      Provider<DataModel> dataModelProvider,
      Provider<KeyStoneProvider> keyStoneProvider) {
    // Checked only when JVM assertions are on; without them a null is stored and fails when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert keyStoneProvider != null;
    this.keyStoneProvider = keyStoneProvider;
  }

  @Override
  public ConfigurationManager get() {
    // The providers are queried in argument order: application, data model, then key store. No
    // reference is kept, so repeated calls construct separate ConfigurationManager objects.
    return Preconditions.checkNotNull(
        module.provideConfigurationManager(
            applicationProvider.get(), dataModelProvider.get(), keyStoneProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards its four arguments unchanged, in the same order, to the
   * constructor.
   */
  public static Factory<ConfigurationManager> create(
      ManagersModule module,
      Provider<Application> applicationProvider,
      Provider<DataModel> dataModelProvider,
      Provider<KeyStoneProvider> keyStoneProvider) {
    return new ManagersModule_ProvideConfigurationManagerFactory(
        module, applicationProvider, dataModelProvider, keyStoneProvider);
  }
}
