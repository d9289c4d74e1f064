/*
 * Declares four singleton storage bindings: an Application-backed DBUtils, a DbStorage implemented
 * by DbProvider over that DBUtils, a DataModel built with no arguments, and an Application-backed
 * PreferencesStorage. Application comes from the included ApplicationModule.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.DbProvider;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import dagger.Provides;

import javax.inject.Singleton;

import uk.co.garrorel.android.networkLayer.data.DbStorage;

@dagger.Module(includes = ApplicationModule.class)
public class StorageModule {

  @Provides
  @Singleton
  public DbStorage provideDbStorage(DBUtils dbUtils) {
    // Callers asking for DbStorage get a DbProvider wrapping the singleton DBUtils, so both share
    // one DBUtils.
    return new DbProvider(dbUtils);
  }

  @Provides
  @Singleton
  public DBUtils provideDbUtils(Application application) {
    return new DBUtils(application);
  }

  @Provides
  @Singleton
  public DataModel provideDataModel() {
    return new DataModel();
  }

  @Singleton
  @Provides
  public PreferencesStorage providePreferencesStorage(Application application) {
    return new PreferencesStorage(application);
  }
}
