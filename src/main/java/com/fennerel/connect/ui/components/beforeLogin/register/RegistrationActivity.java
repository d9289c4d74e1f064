/*
 * Hosts the registration screens and picks the first one from the launch intent. startThisActivity
 * puts an optional mobile number and an online-user flag into the intent. onCreate reads them back
 * and adds ExistingMobileFragment when the number is non-empty and passes Validations, and
 * MobileNumberRegistrationFragment otherwise. Leaving with back while no fragment is on the back
 * stack logs the user out.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;

import javax.inject.Inject;

public class RegistrationActivity extends BaseActionBarActivity implements IRegistrationListener {
  private static final String ONLINE_USER_ARG = "registration.activity.online.user";
  private static final String MOBILE_NUMBER_ARG = "registration.activity.mobile.number";

  public static void startThisActivity(
      Context context, String mobileNumber, boolean isOnlineUser) {
    Intent intent = new Intent(context, RegistrationActivity.class);
    intent.putExtra(MOBILE_NUMBER_ARG, mobileNumber);
    intent.putExtra(ONLINE_USER_ARG, isOnlineUser);
    context.startActivity(intent);
  }

  /**
   * Without a number, onCreate gets null from getStringExtra. TextUtils.isEmpty treats that as
   * empty, so MobileNumberRegistrationFragment is shown.
   */
  public static void startThisActivity(Context context, boolean isOnlineUser) {
    Intent intent = new Intent(context, RegistrationActivity.class);
    intent.putExtra(ONLINE_USER_ARG, isOnlineUser);
    context.startActivity(intent);
  }

  private static final String MARKETING_ARG = "registration.activity.marketing.opted";
  @Inject UserLoginManager mUserLoginManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBackButtonVisibility(true);
    getApp().getComponent().inject(this);
    // A missing flag defaults to false, meaning not an online user.
    boolean onlineUser = getIntent().getBooleanExtra(ONLINE_USER_ARG, false);
    String mMobileNumber = getIntent().getStringExtra(MOBILE_NUMBER_ARG);

    // Fragments are added only on a fresh start; after recreation the fragment manager restores
    // the existing one, and adding again would stack a duplicate. The main_content check skips
    // this when the layout has no such container.
    if (findViewById(R.id.main_content) != null) {
      if (savedInstanceState == null) {
        if (!TextUtils.isEmpty(mMobileNumber) && Validations.isMobileNumberValid(mMobileNumber)) {
          ExistingMobileFragment existingMobileFragment =
              ExistingMobileFragment.newInstance(mMobileNumber, false, false);
          getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.main_content, existingMobileFragment, "MOBILE_REGISTER_FRAGMENT")
              .commitAllowingStateLoss();
        } else {
          MobileNumberRegistrationFragment mobileNumberRegistrationFragment =
              MobileNumberRegistrationFragment.newInstance(onlineUser, false);
          getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.main_content, mobileNumberRegistrationFragment, "MOBILE_REGISTER_FRAGMENT")
              .commitAllowingStateLoss();
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // With an empty back stack, back leaves the activity, so the login session is ended before
    // super.onBackPressed runs.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      mUserLoginManager.logOut();
    }
    super.onBackPressed();
  }

  @Override
  public void setToolbarVisibility(int visibility) {
    // Lets hosted fragments show or hide the toolbar directly.
    toolbarView.setVisibility(visibility);
  }
}
