/*
 * Lets the user set a new password. The confirm button validates the two fields, shows a progress
 * dialog and, once a connection check passes, sends a change-password request carrying the stored
 * password and the new one. The reply comes back through the user model's change listener, which
 * is registered only between onStart and onStop. On success the activity finishes with RESULT_OK
 * and the new password under EXTRA_PASSWORD; on error it shows a dialog and stays open.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;

public class EnterNewPasswordActivity extends BaseActionBarActivity
    implements IUserModel.UserChangeListener {

  public static final String EXTRA_PASSWORD = "extra_password";
  private EditText mPassword;
  private EditText mPasswordCheck;
  private MaterialDialog mLoadingDialog;

  @Inject
  DataModel mDataModel;
  @Inject
  PreferencesStorage mPreferencesStorage;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.enter_new_password);

    // Must run before any click can reach enterPassword, which uses both injected fields.
    getApp().getComponent().inject(this);

    mPassword = (EditText) findViewById(R.id.input_password);
    mPasswordCheck = (EditText) findViewById(R.id.reenter_password);
    View button = findViewById(R.id.confirm_password);

    button.setOnClickListener(v -> enterPassword());
  }

  @Override
  protected void onStart() {
    super.onStart();
    mDataModel.getUserModel().addListener(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    mDataModel.getUserModel().removeListener(this);
  }

  @Override
  public void onUserChange(IUserModel aUserModel) {

    // Dialog and finish calls have to run on the UI thread, so the whole handling is posted there.
    runOnUiThread(() -> {

      // 2 = success, 1 = error
      if (aUserModel.getChangePasswordModel().getResponseStatus() == 2) {

        dismissLoadingDialog();

        Intent intent = new Intent();
        intent.putExtra(EXTRA_PASSWORD, mPassword.getText().toString());
        setResult(RESULT_OK, intent);
        finish();

      } else if (aUserModel.getChangePasswordModel().getResponseStatus() == 1) {
        dismissLoadingDialog();

        // Error code 149 shows the server's own message; any other code gets the generic
        // reset-failure text.
        if (aUserModel.getChangePasswordModel().getErrorModel().getErrorCode().intValue() == 149) {
          DialogUtils.showSimpleErrorDialog(EnterNewPasswordActivity.this,
              aUserModel.getChangePasswordModel().getErrorModel().getErrorMessage());
        } else {
          DialogUtils.showSimpleErrorDialog(EnterNewPasswordActivity.this , getString(R.string.passwords_can_not_reset));
        }

      }
      // Runs after every notification, whatever the status, so the same result is not handled
      // again on a later notification.
      aUserModel.getChangePasswordModel().clearStatus();
    });
  }

  private void enterPassword() {

    if (!isLoginCredentialsValid()) {
      return;
    }

    mLoadingDialog = DialogUtils.showSimpleProgressDialog(this);

    // The stored password is read once here and reused by both the direct send and the retry from
    // the no-internet dialog.
    final String tmpPassword = mPreferencesStorage.getPassword();

    NetworkUtils.isInternetConnected(this, new Utils.InternetStatusListener() {
      @Override
      public void connected() {
        OpenApi.getInstance(getApplicationContext())
            .sendChangePasswordRequest(tmpPassword, mPassword.getText().toString());
      }

      @Override
      public void disconnected() {
        dismissLoadingDialog();
        // The dialog callback resends the same request, using the field's text as it is at retry
        // time.
        DialogUtils
            .showNoInternetDialog(EnterNewPasswordActivity.this, (dialog) -> OpenApi.getInstance(
                getApplicationContext())
                .sendChangePasswordRequest(tmpPassword, mPassword.getText().toString()));
      }
    });
  }

  /**
   * Checks run in order: empty, then length inside the inclusive range read from string resources,
   * then a match with the re-entered field. Only the first failure shows a dialog. With limits of
   * 6 and 20, a 5-character password fails on length before the two fields are compared.
   */
  private boolean isLoginCredentialsValid() {

    final int minPasswordLength = Integer
        .parseInt(getString(R.string.min_password_name_chars));
    final int maxPasswordLength = Integer
        .parseInt(getString(R.string.max_password_name_chars));
    boolean isValid = false;

    if (mPassword.getText().toString().isEmpty()) {
      DialogUtils.showSimpleErrorDialog(
          this, getString(R.string.username_and_password_are_required), null);
    } else if (mPassword.length() >= minPasswordLength && mPassword.length() <= maxPasswordLength) {
        if (!mPassword.getText().toString().equals(mPasswordCheck.getText().toString())) {
          DialogUtils.showSimpleErrorDialog(this, getString(R.string.passwords_do_not_match));
        } else {
          isValid = true;
        }
    } else {
      DialogUtils.showSimpleErrorDialog(
          this, getString(R.string.password_length_validation), null);
    }

    return isValid;
  }

  private void dismissLoadingDialog() {
    if (mLoadingDialog != null) mLoadingDialog.dismiss();
  }

}
