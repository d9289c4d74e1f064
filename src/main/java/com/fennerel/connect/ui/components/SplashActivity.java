package com.fennerel.connect.ui.components;

import android.content.Intent;
import android.os.Bundle;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

/**
 * Launcher. Starts tracking and loads the CMS configuration, then opens MainActivity with this
 * intent's extras (such as "key_open_url" from RunAppReceiver) and finishes. A failed load still
 * opens MainActivity, which offers the retry.
 */
public class SplashActivity extends BaseActivity
    implements ConfigurationManager.OnConfigurationLoadListener {

  @Inject
  TrackingManager mTrackingManager;
  @Inject
  User mUser;
  @Inject
  Endpoints mEndpoints;
  @Inject
  PreferencesStorage mPreferencesStorage;
  @Inject
  DataModel mDataModel;
  @Inject
  KeyStoneProvider mKeyStoneProvider;
  @Inject
  ConfigurationManager mConfigurationManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApp().getComponent().inject(this);

    mTrackingManager.startTracking();
    mConfigurationManager.addListener(this);
    mConfigurationManager.loadConfiguration();
  }

  @Override
  public void onConfigurationLoaded() {
    openMainActivity();
  }

  @Override
  public void onError(String errorMessage) {
    openMainActivity();
  }

  private void openMainActivity() {
    if (isFinishing()) {
      return;
    }
    Intent intent = new Intent(this, MainActivity.class);
    if (getIntent().getExtras() != null) {
      intent.putExtras(getIntent().getExtras());
    }
    startActivity(intent);
    finish();
  }

  @Override
  protected void onDestroy() {
    // Removed here, not in the callbacks: the manager is still iterating its listeners then.
    mConfigurationManager.removeListener(this);
    super.onDestroy();
  }
}
