/*
 * Shows the number to be verified and, on Send, asks UserVerificationManager to generate a
 * verification code, moving to SMSVerificationCodeFragment when the manager reports the code. The
 * listener that receives onCodeGenerated or onError is built and registered in onCreate after
 * injection. It is then added again in onStart and removed in onStop, so its callbacks follow the
 * fragment's visible lifetime. Change Number opens ChangeNumberFragment with the same number and
 * login flag taken from this fragment's arguments.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.verification.IVerificationListener;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;
import com.fennerel.connect.helpers.userManagers.verification.VerificationListenerAdapter;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public class ConfirmMobileNumberFragment extends BaseFragment implements View.OnClickListener {

  private static final String PHONE_KEY = "phone_key";
  /**
   * Public so ActivateAppActivity can write the login flag under the same key this fragment reads.
   */
  public static final String LOGIN_PROCESS_KEY = "confirm.mobile.login";
  private MaterialDialog mLoadingDialog;
  private String mPhone;
  private IVerificationListener mVerificationListener;
  private boolean mLoginProcess;

  @Inject Endpoints mEndpoints;
  @Inject TrackingManager mTrackingManager;
  @Inject RetailApiProvider mRetailApiProvider;
  @Inject UserVerificationManager mUserVerificationManager;

  public static ConfirmMobileNumberFragment newInstance(
      String phoneNumber, boolean isLoginProcess) {
    Bundle bundle = new Bundle();
    bundle.putString(PHONE_KEY, phoneNumber);
    bundle.putBoolean(LOGIN_PROCESS_KEY, isLoginProcess);
    ConfirmMobileNumberFragment fragment = new ConfirmMobileNumberFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public String getTagName() {
    return ConfirmMobileNumberFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_verification_send_number;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApp().getComponent().inject(this);
    // Must follow inject, since building and registering the listener uses
    // mUserVerificationManager.
    initVerificationManager();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle icicle) {
    // Arguments are read before the phone text is set; without arguments, mPhone stays null and
    // mLoginProcess stays false.
    if (getArguments() != null) {
      mPhone = getArguments().getString(PHONE_KEY);
      mLoginProcess = getArguments().getBoolean(LOGIN_PROCESS_KEY);
    }
    super.onViewCreated(view, icicle);
    view.findViewById(R.id.send_btn).setOnClickListener(this);
    view.findViewById(R.id.change_number_btn).setOnClickListener(this);
    ((TextView) view.findViewById(R.id.phoneNumber))
        .setText(StringUtils.getFormattedPhoneNumberString(mPhone));
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mVerificationListener != null) {
      mUserVerificationManager.addListener(mVerificationListener);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mVerificationListener != null) {
      mUserVerificationManager.removeListener(mVerificationListener);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.change_number_btn:
        showChangeNumberFragment();
        break;
      case R.id.send_btn:
        sendSMSVerification();
        break;
    }
  }

  private void initVerificationManager() {
    mVerificationListener =
        new VerificationListenerAdapter() {
          @Override
          public void onCodeGenerated(String debugCode) {
            dismissLoadingDialog();

            SMSVerificationCodeFragment smsVerificationCodeFragment =
                SMSVerificationCodeFragment.newInstance(mPhone, mLoginProcess);
            mTrackingManager.trackScreen("Send device auth code");

            // The code reported by the manager is added under the key vrcode to the arguments that
            // newInstance created.
            smsVerificationCodeFragment.getArguments().putString("vrcode", debugCode);

            // The transaction runs only while an activity is attached, so a code that arrives
            // after the fragment has left skips navigation; the tracking call and dialog dismissal
            // above still happen.
            if (getActivity() != null) {
              getActivity()
                  .getSupportFragmentManager()
                  .beginTransaction()
                  .replace(R.id.main_content, smsVerificationCodeFragment)
                  .addToBackStack(null)
                  .commit();
            }
          }

          @Override
          public void onError(String message) {
            // The error dialog is shown only while attached, because getString and the dialog need
            // the activity.
            if (getActivity() != null && !isDetached()) {
              dismissLoadingDialog();
              DialogUtils.showSimpleErrorDialog(
                  getActivity(), getString(R.string.mobile_check_error));
            }
          }
        };
    mUserVerificationManager.addListener(mVerificationListener);
  }

  private void showChangeNumberFragment() {
    ChangeNumberFragment changeNumberFragment =
        ChangeNumberFragment.newInstance(mPhone, mLoginProcess);

    // Added to the back stack under the ChangeNumberFragment name, so Back from the change screen
    // returns here.
    getActivity()
        .getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.main_content, changeNumberFragment)
        .addToBackStack(ChangeNumberFragment.class.getSimpleName())
        .commit();
  }

  private void sendSMSVerification() {
    // The progress dialog stays open until onCodeGenerated, or onError while attached, closes it.
    mLoadingDialog = DialogUtils.showSimpleProgressDialog(getActivity());
    mUserVerificationManager.generateVrCode(mPhone);
  }

  private void dismissLoadingDialog() {
    if (mLoadingDialog != null) mLoadingDialog.dismiss();
  }
}
