package com.fennerel.connect.di.modules;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The only module built with an argument: the Application, which every other module includes
 * this one to reach, together with its Resources and AssetManager.
 */
@dagger.Module
public class ApplicationModule {

  private final Application mApplication;

  public ApplicationModule(Application application) {
    mApplication = application;
  }

  @Provides
  @Singleton
  public Application provideApplication() {
    return mApplication;
  }

  @Provides
  @Singleton
  public Resources provideResources() {
    return mApplication.getResources();
  }

  @Provides
  @Singleton
  public AssetManager provideAssetManager() {
    return mApplication.getAssets();
  }
}
