/*
 * Hands Dagger the AssetManager of the module's Application each time get is called; with no
 * dependency providers it needs only the module, passed to create or the constructor.
 */
package com.fennerel.connect.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory with no dependency providers: provideAssetManager reads only the module's Application.
 */
public final class ApplicationModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAssetManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetManager get() {
    // provideAssetManager calls getAssets on every get; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAssetManagerFactory(module);
  }
}
