/*
 * Takes the SMS authorisation code for a phone number, submits it through
 * mUserManager.verification and reacts through two listener objects rather than a direct callback.
 * onViewCreated builds both listeners and adds them. onStart adds them again and onStop removes
 * them. After verification, a login run sets the player info through mUserManager.options, and
 * when onSetUserInfo arrives it records the login and opens MainActivity. A registration run goes
 * straight to RegisterPinCodeFragment. The submit step and the listener callbacks share a single
 * progress dialog field.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.options.IOptionsListener;
import com.fennerel.connect.helpers.userManagers.options.OptionListenerAdapter;
import com.fennerel.connect.helpers.userManagers.verification.IVerificationListener;
import com.fennerel.connect.helpers.userManagers.verification.VerificationListenerAdapter;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.RegisterPinCodeFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public class SMSVerificationCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key whose value onViewCreated copies into the code field when mEndpoints reports
     * debug SMS mode.
     */
    public static final String INTENT_EXTRA_DEBUG_VRCODE = "vrcode";
    public static final String PHONE_KEY = "sms.verification.phone";
    public static final String LOGIN_PROCESS_KEY = "sms.verification.login";

    /**
     * The progress dialog opened by onConfirmClicked; the listener callbacks close it through
     * dismissDialog.
     */
    private MaterialDialog mProgressDialog;
    private TextView mVerificationCode;
    private boolean mLoginProcess;
    private String mPhoneNumber;
    private IVerificationListener mVerificationListener;
    private IOptionsListener mOptionsListener;

    @Inject
    Endpoints mEndpoints;
    @Inject
    UserManager mUserManager;
    @Inject
    TrackingManager mTrackingManager;
    @Inject
    IUser mUser;
    @Inject
    RetailApiProvider mRetailApiProvider;

    /**
     * Stores the phone number and login flag for onViewCreated, and also writes the debug code key
     * that is read there in debug SMS mode.
     */
    public static SMSVerificationCodeFragment newInstance(final String phone, boolean isLoginProcess) {
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_DEBUG_VRCODE, "");
        args.putString(PHONE_KEY, phone);
        args.putBoolean(LOGIN_PROCESS_KEY, isLoginProcess);
        SMSVerificationCodeFragment fragment = new SMSVerificationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagName() {
        return SMSVerificationCodeFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate ensures that mEndpoints, mUserManager and mUser are set before
        // onViewCreated uses them.
        getApp().getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registration_enter_code;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        mVerificationCode = (TextView) view.findViewById(R.id.verificationText);
        mVerificationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks the field's own focus rather than the hasFocus argument; the hint is set
                // when focus arrives and is not reset when it leaves.
                if (mVerificationCode.hasFocus()) {
                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.averification_text_input_layout);
                    if (textInputLayout != null) {
                        textInputLayout.setHint("AUTHORISATION CODE");
                    }
                }
            }
        });
        if (mEndpoints.isDebugSms()) {
            mVerificationCode.setText(getArguments().getString(INTENT_EXTRA_DEBUG_VRCODE));
        }

        mVerificationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the GO action submits, and only while the fragment has an activity and is
                // not detached; otherwise false lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (getActivity() != null && !isDetached()) {
                        onConfirmClicked();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        // Read here, just before the listeners are built, because those listeners use mPhoneNumber
        // and mLoginProcess when verification completes.
        mPhoneNumber = getArguments().getString(PHONE_KEY);
        mLoginProcess = getArguments().getBoolean(LOGIN_PROCESS_KEY);
        view.findViewById(R.id.btn_mobile_num_verif_resend_code).setOnClickListener(this);
        view.findViewById(R.id.enter_btn).setOnClickListener(this);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_coral_color));
        // Both listeners must exist before onStart, because onStart and onStop skip their add and
        // remove steps while either is still null.
        initVerificationManager();
        initOptionsManager();
        // The marketing checkbox is wired only during a login run.
        if (mLoginProcess) {
            initMarketingCheckBox(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks mean that nothing is added if the listeners were never built.
        if (mVerificationListener != null && mOptionsListener != null) {
            mUserManager.verification.addListener(mVerificationListener);
            mUserManager.options.addListener(mOptionsListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reverses the additions from onStart, using the same two listener objects.
        if (mVerificationListener != null && mOptionsListener != null) {
            mUserManager.verification.removeListener(mVerificationListener);
            mUserManager.options.removeListener(mOptionsListener);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // The resend button does not request a new code itself; it goes back to the previous
            // screen.
            case R.id.btn_mobile_num_verif_resend_code:
                getActivity().onBackPressed();
                break;
            case R.id.enter_btn:
                onConfirmClicked();
                break;
        }
    }

    private void initOptionsManager() {
        mOptionsListener = new OptionListenerAdapter() {
            @Override
            public void onSetUserInfo() {
                // Ignored once the fragment has no activity or is not added, because
                // MainActivity.showActivity and the tracking call run on that activity's behalf.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                dismissDialog();
                mTrackingManager.trackLogin(mUser.getUsername());
                MainActivity.showActivity(getActivity());
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                // The dialog is dismissed before the check, so it closes even when no error dialog
                // can be shown.
                if (getActivity() == null || !isVisible()) {
                    return;
                }
                DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.something_went_wrong));
            }
        };
        mUserManager.options.addListener(mOptionsListener);
    }

    private void initVerificationManager() {
        mVerificationListener = new VerificationListenerAdapter() {
            @Override
            public void onVerified() {
                mTrackingManager.trackScreen("Confirm device auth code");
                // In a login run the dialog stays open after this step, until the options listener
                // gets onSetUserInfo or onError.
                if (mLoginProcess) {
                    mUserManager.options.setPlayerInfo(mUser.getUsername(), mUser.getEmail(), mPhoneNumber);
                } else {
                    // In a registration run the dialog closes at once and the verified number is
                    // handed to RegisterPinCodeFragment.
                    dismissDialog();
                    RegisterPinCodeFragment registerPinCodeFragment = RegisterPinCodeFragment.newInstance(mPhoneNumber);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, registerPinCodeFragment)
                            .addToBackStack(null)
                            .commit();
                }
            }

            @Override
            public void onIncorrectCode() {
                dismissDialog();
                DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.code_error));
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.server_error));
            }
        };
        mUserManager.verification.addListener(mVerificationListener);
    }

    private void initMarketingCheckBox(final View view) {
        // The listener is attached only when the user has not already opted in to promos; each
        // tick or untick sends the new state to setUserPromo straight away.
        if (!mUser.isUserPromosOptIn()) {
            CheckBox marketingCheckBox = (CheckBox) view.findViewById(R.id.marketing_check_box);
            marketingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mUserManager.options.setUserPromo(isChecked);
                }
            });
        }
    }

    /**
     * Hides the keyboard, closes any earlier dialog and opens a new one. A blank field closes it
     * again and shows an error without calling the manager. Otherwise the code is sent trimmed, so
     * " 1234 " goes out as "1234".
     */
    private void onConfirmClicked() {
        Utils.hideKeyboard(getActivity());
        dismissDialog();
        mProgressDialog = DialogUtils.showSimpleProgressDialog(getActivity());
        if (TextUtils.isEmpty(mVerificationCode.getText())) {
            dismissDialog();
            DialogUtils.showSimpleErrorDialog(getActivity(), R.string.verification_code_blank_error);
        } else {
            mUserManager.verification.verifyUser(mPhoneNumber, mVerificationCode.getText().toString().trim());
        }
    }

    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
