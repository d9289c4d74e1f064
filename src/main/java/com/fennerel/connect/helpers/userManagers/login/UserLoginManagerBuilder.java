/*
 * Collects the seven dependencies of UserLoginManager through chained setters and passes them to
 * its constructor in buildUserLoginManager. Each setter stores its value and returns the builder
 * so calls can be chained. Any setter left uncalled passes null, but DataModel is needed at least,
 * because the constructor calls its getUserModel.
 */
package com.fennerel.connect.helpers.userManagers.login;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public class UserLoginManagerBuilder {

  private User mUser;
  private OpenApi mOpenApi;
  private DBUtils mDbUtils;
  private DataModel mDataModel;
  private RetailApiProvider mRetailApiProvider;
  private PreferencesStorage mPreferencesStorage;

  private TrackingManager mTrackingManager;

  /**
   * Every call creates a new manager that registers itself on the data model's user models, so
   * each manager built needs its own clearUp.
   */
  public UserLoginManager buildUserLoginManager() {
    return new UserLoginManager(
        mUser,
        mOpenApi,
        mDbUtils,
        mDataModel,
        mTrackingManager,
        mRetailApiProvider,
        mPreferencesStorage);
  }

  public UserLoginManagerBuilder setUser(User user) {
    this.mUser = user;
    return this;
  }

  public UserLoginManagerBuilder setOpenApi(OpenApi openApi) {
    this.mOpenApi = openApi;
    return this;
  }

  public UserLoginManagerBuilder setDbUtils(DBUtils dbUtils) {
    this.mDbUtils = dbUtils;
    return this;
  }

  public UserLoginManagerBuilder setDataModel(DataModel dataModel) {
    this.mDataModel = dataModel;
    return this;
  }

  public UserLoginManagerBuilder setRetailApiProvider(RetailApiProvider retailApiProvider) {
    this.mRetailApiProvider = retailApiProvider;
    return this;
  }

  public UserLoginManagerBuilder setTrackingManager(TrackingManager trackingManager) {
    this.mTrackingManager = trackingManager;
    return this;
  }

  public UserLoginManagerBuilder setPreferencesStorage(PreferencesStorage preferencesStorage) {
    this.mPreferencesStorage = preferencesStorage;
    return this;
  }
}
