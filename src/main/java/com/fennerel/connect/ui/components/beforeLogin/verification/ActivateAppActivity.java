/*
 * Lets the user enter a mobile number and, when Validations accepts it, replaces the main_content
 * container with a ConfirmMobileNumberFragment flagged as a login process; an invalid number shows
 * an error dialog instead. onCreate binds the phone widget that onClick later reads.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.os.Bundle;
import android.view.View;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.widget.PhoneEditText;

public class ActivateAppActivity extends BaseActionBarActivity implements View.OnClickListener {

  private static final String PHONE_KEY = "phone_key";
  private PhoneEditText mobilePhoneNumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activate_app_activity);
    mobilePhoneNumber = (PhoneEditText) findViewById(R.id.phone_number_validation_widget);
    findViewById(R.id.app_activate_btn_next).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.app_activate_btn_next:
        String enteredNumber = mobilePhoneNumber.getPhoneNumber();

        if (Validations.isMobileNumberValid(enteredNumber)) {
          ConfirmMobileNumberFragment confirmMobileNumberFragment =
              ConfirmMobileNumberFragment.newInstance(enteredNumber, true);
          // This bundle replaces the arguments newInstance already set, but it carries the same
          // phone_key string and LOGIN_PROCESS_KEY set to true, so the fragment reads the same
          // number and login flag either way.
          Bundle bundle = new Bundle();
          bundle.putString(PHONE_KEY, enteredNumber);
          bundle.putBoolean(ConfirmMobileNumberFragment.LOGIN_PROCESS_KEY, true);
          confirmMobileNumberFragment.setArguments(bundle);
          // Added to the back stack so Back returns to this number entry screen.
          getSupportFragmentManager()
              .beginTransaction()
              .replace(R.id.main_content, confirmMobileNumberFragment)
              .addToBackStack(null)
              .commit();
        } else {
          DialogUtils.showSimpleErrorDialog(
              this, getString(R.string.registration_mobile_number_error));
        }
        break;
    }
  }
}
