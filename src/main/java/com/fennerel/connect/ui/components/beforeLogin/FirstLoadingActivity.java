/*
 * Landing screen offering three choices: log in with an existing card, log in with an online
 * account, or register a new account. Each choice is tracked as a screen before navigating.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;

import javax.inject.Inject;

public class FirstLoadingActivity extends BaseActionBarActivity
    implements View.OnClickListener {

  @Inject
  TrackingManager mTrackingManager;
  @Inject
  Endpoints mEndpoints;
  @Inject
  User mUser;

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Injection has to happen before the tracking call below, which would otherwise hit a null
    // field.
    getApp().getComponent().inject(this);

    setContentView(R.layout.first_login_page);
    mTrackingManager.trackScreen("Landing page");
    toolbarView.setVisibility(View.VISIBLE);

    findViewById(R.id.card_is_present).setOnClickListener(this);
    findViewById(R.id.online_account_present).setOnClickListener(this);
    findViewById(R.id.create_account_btn).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Stays null for the registration branch, which starts its own activity, and for any other
    // view id, so nothing extra is launched.
    Intent mainIntent = null;
    switch (v.getId()) {
      case R.id.card_is_present:
        mTrackingManager.trackScreen("Existing connect card check");
        mainIntent = LoginActivity.getIntent(this, LoginActivity.State.CARD_LOGIN, true);
        break;
      case R.id.online_account_present:
        mTrackingManager.trackScreen("Online user login");
        mainIntent = LoginActivity.getIntent(this, LoginActivity.State.ONLINE_LOGIN, true);
        break;
      case R.id.create_account_btn:
        mTrackingManager.trackScreen("New in-shop registration");
        // Clears the shared user's status before registration starts.
        mUser.clearStatus();
        RegistrationActivity.startThisActivity(this, false);
        break;
    }
    if (mainIntent != null) {
      startActivity(mainIntent);
    }
  }
}
