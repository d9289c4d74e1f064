/*
 * Drives the username-and-password login screen. It reads the two text fields, checks their
 * lengths against limits held in string resources, checks connectivity, and hands the credentials
 * to the injected UserLoginManager. The result comes back through one authentication listener.
 * That listener is built and registered in onCreate, added again on each onStart and removed on
 * each onStop. Its callbacks move to the UI thread and route to the main page, phone-number
 * confirmation or entry, app activation, online registration, a new-password screen, the
 * account-frozen screen or an error dialog. One shared progress dialog is dismissed before each
 * navigation or error, and mWasLoggedIn links an already-logged-in error to the next logout so the
 * login is retried once.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.AuthenticationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.login.IAuthenticationListener;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.EnterNewPasswordActivity;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotDetailsActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ActivateAppActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.EnterMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.RequestPlayerDetailsResults;

/**
 * The LoginUsernameFragment handles login with username and password, displaying warnings and errors.
 *
 * @see User
 * @see MainActivity
 * @see ExistingMobileFragment
 * @see EnterMobileNumberFragment
 */

public class LoginUsernameFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code sent with the new-password screen; onActivityResult re-runs login only when
     * this code returns with RESULT_OK.
     */
    public static final int CODE_NEW_PASSWORD = 1;

    private EditText mUserNameTxt;
    private EditText mPasswordTxt;

    /**
     * Host activity captured in onCreate and used as the context for dialogs, intents and fragment
     * transactions; the cast requires the host to be an AppCompatActivity.
     */
    private AppCompatActivity mParentActivity;
    /**
     * The single progress dialog opened by login; login dismisses any earlier one before opening a
     * new one, so repeated attempts do not leave an old dialog showing.
     */
    private MaterialDialog mLoadingDialog;

    @Inject
    User mUser;
    @Inject
    UserLoginManager mUserLoginManager;
    @Inject
    TrackingManager mTrackingManager;
    @Inject
    RetailApiProvider mRetailApiProvider;
    /**
     * Set only by the ALREADY_LOGGED branch of handleError; the next onLogOut callback sees it,
     * retries the login with the current field values and clears it, so each such error causes one
     * retry.
     */
    private boolean mWasLoggedIn = false;

    /**
     * Built once in onCreate; the same instance is added and removed across onStart and onStop.
     */
    private IAuthenticationListener mAuthenticationListener;


    @Override
    public String getTagName() {
        return LoginUsernameFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_with_user_fragment;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before initLoginManager, which registers with the injected
        // mUserLoginManager.
        getApp().getComponent().inject(this);
        mParentActivity = (AppCompatActivity) getActivity();
        initLoginManager();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView forgotUsernameBtn = view.findViewById(R.id.forgotUsername);
        forgotUsernameBtn.setOnClickListener(this);
        // The login and registration buttons belong to the parent fragment but send their clicks
        // here; the parent is cast to LoginFragment, so any other parent type throws
        // ClassCastException.
        if (getParentFragment() != null) {
            ((LoginFragment) getParentFragment()).getLoginBtn().setOnClickListener(this);
            ((LoginFragment) getParentFragment()).getRegistrationBtn().setOnClickListener(this);
        }

        mUserNameTxt = view.findViewById(R.id.loginUserName);
        mPasswordTxt = view.findViewById(R.id.loginPassword);
        // Runs only after both fields are looked up, because it writes into the username field.
        setOldNameIfPossible();

        mPasswordTxt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            // The keyboard's Go action on the password field logs in the same way as the login
            // button: the username is lowercased and trimmed, and the password is passed as typed.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Moving focus to the helper field takes it off the password box, and that field's
                // focus listener below also hides the keyboard.
                view.findViewById(R.id.focus_edit_txt).requestFocus();
                Utils.hideKeyboard(getActivity());
                login(mUserNameTxt.getText().toString().toLowerCase().trim(), mPasswordTxt.getText().toString());
                handled = true;
            }
            return handled;
        });

        view.findViewById(R.id.focus_edit_txt).setOnFocusChangeListener((view1, hasFocus) -> Utils.hideKeyboard(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start this adds again the instance registered in onCreate; after an onStop
        // it restores the registration that onStop removed.
        if (mAuthenticationListener != null) {
            mUserLoginManager.addListener(mAuthenticationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPasswordTxt != null) {
            // The password is wiped each time the screen comes back to the foreground, for example
            // after the user backs out of a later screen.
            mPasswordTxt.setText("");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mUserLoginManager.removeListener(mAuthenticationListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new password comes from the returned intent extra, while the username is still read
        // from the field.
        if (requestCode == CODE_NEW_PASSWORD && resultCode == Activity.RESULT_OK) {
            String password = data.getStringExtra("extra_password");
            login(mUserNameTxt.getText().toString().trim().toLowerCase(), password);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ButtonNextCardConnect:
                login(mUserNameTxt.getText().toString().toLowerCase().trim(), mPasswordTxt.getText().toString());
                break;
            case R.id.forgotUsername:
                Utils.hideKeyboard(mParentActivity);
                Intent mainIntent = new Intent(mParentActivity, ForgotDetailsActivity.class);
                startActivity(mainIntent);
                break;

            case R.id.registration_btn:
                mUser.clearStatus();
                mainIntent = new Intent(mParentActivity, RegistrationActivity.class);
                startActivity(mainIntent);
                break;
        }
    }

    /**
     * Prefills the username with the stored one unless it is empty, equals the ANONYMOUS type name
     * ignoring case, or equals the stored card number; for example, a stored username identical to
     * the card number leaves the field blank.
     */
    private void setOldNameIfPossible() {
        String oldUserName = mUser.getUsername();
        if (!TextUtils.isEmpty(oldUserName)
                && !oldUserName.equalsIgnoreCase(User.UserType.ANONYMOUS.name())
                && (TextUtils.isEmpty(mUser.getCardNumber()) || !oldUserName.equals(mUser.getCardNumber()))
                ) {
            mUserNameTxt.setText(oldUserName);
        }
    }

    /**
     * Each callback checks that the fragment still has an activity and is not detached before
     * touching views or navigating, and does its UI work through runOnUiThread.
     */
    private void initLoginManager() {
        mAuthenticationListener = new AuthenticationListenerAdapter() {
            @Override
            public void onFirstLogin() {
                mParentActivity.runOnUiThread(() -> {
                    if (getActivity() != null && !isDetached()) {
                        // Online users go to registration whether this is a first or a regular
                        // login; all other users follow firstLogin or regularLogin.
                        if (mUser.isOnlineUser()) {
                            registerOnlineUser();
                        } else {
                            firstLogin();
                        }
                    }
                });
            }

            @Override
            public void onRegularLogin(boolean authenticated) {
                mParentActivity.runOnUiThread(() -> {
                    if (getActivity() != null && !isDetached()) {
                        if (mUser.isOnlineUser()) {
                            registerOnlineUser();
                        } else {
                            regularLogin(authenticated);
                        }
                    }
                });
            }

            @Override
            public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
                // Errors that arrive while the fragment is detached are dropped without any UI
                // change.
                if (getActivity() != null && !isDetached()) {
                    getActivity().runOnUiThread(() -> {
                        dismissLoadingDialog();
                        // REQUEST_ERROR only closes the progress dialog; every other error type
                        // goes on to handleError.
                        if (errorType != UserLoginManager.LoginErrorType.REQUEST_ERROR) {
                            handleError(errorType, errorMessage);
                        }
                    });
                }
            }

            @Override
            public void onLogOut() {
                Timber.d("On logOut");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Only a logout that follows the ALREADY_LOGGED branch retries the login;
                        // any other logout does nothing here.
                        if (getActivity() != null && !isDetached() && mWasLoggedIn) {
                            login(mUserNameTxt.getText().toString().toLowerCase().trim(), mPasswordTxt.getText().toString());
                            mWasLoggedIn = false;
                        }
                    });
                }
            }

            @Override
            public void onChangePassword() {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() != null && !isDetached()) {
                            // Multi-channel and online users must pick a new password, and its
                            // result is requested with CODE_NEW_PASSWORD; other users continue as
                            // an unauthenticated regular login, which reaches regularLogin(false).
                            if (mUser.isMultiChanelUser() || mUser.isOnlineUser()) {
                                Intent mainIntent = new Intent(mParentActivity, EnterNewPasswordActivity.class);
                                getActivity().startActivityForResult(mainIntent, CODE_NEW_PASSWORD);
                            } else {
                                onRegularLogin(false);
                            }
                        }
                    });
                }
            }
        };
        mUserLoginManager.addListener(mAuthenticationListener);
    }

    /**
     * A stored phone number is offered for confirmation as an online user who is not in login
     * progress; without one, registration starts through RegistrationActivity's static helper.
     */
    private void registerOnlineUser() {
        if (!TextUtils.isEmpty(mUser.getPhone())) {
            showExistingMobileNumberFragment(mUser.getPhone(), false, true);
        } else {
            RegistrationActivity.startThisActivity(getActivity(), null, true);
        }
    }

    /**
     * Validates the entered credentials and, when the internet is available, starts the multi-channel login.
     * Without a connection a no-internet dialog is shown which retries the login.
     *
     * @param username - user login
     * @param password - user password
     */
    public void login(String username, String password) {
        dismissLoadingDialog();
        // Validation reads the two text fields, not the username and password arguments; on
        // failure it has already shown its dialog and nothing else happens.
        if (isLoginCredentialsValid()) {
            // The dialog stays up until a listener callback or the no-internet branch dismisses
            // it.
            mLoadingDialog = DialogUtils.showSimpleProgressDialog(mParentActivity);
            NetworkUtils.isInternetConnected(mParentActivity,
                    new Utils.InternetStatusListener() {
                        @Override
                        public void connected() {
                            mUserLoginManager.logInMultiChanel(username, password);
                        }

                        @Override
                        public void disconnected() {
                            dismissLoadingDialog();
                            // The retry from the no-internet dialog calls the manager directly, so
                            // it skips validation and does not reopen the progress dialog.
                            DialogUtils.showNoInternetDialog(mParentActivity,
                                    dialog -> mUserLoginManager.logInMultiChanel(username, password));
                        }
                    }
            );
        }
    }

    /**
     * A method that allows you to perform the actions depending on the result of the login of the user.
     *
     * @param authenticated - user status
     */
    private void regularLogin(boolean authenticated) {
        // Authenticated users load their marketing preferences before the main page;
        // unauthenticated users with a card number go to activation, and the rest go to
        // phone-number entry.
        if (authenticated) {
            initMarketingPref();
        } else {
            if (!TextUtils.isEmpty(mUser.getCardNumber())) {
                sendToPhoneActivate();
            } else {
                showEnterMobilePhoneFragment(false, false);
            }
        }
    }

    /**
     * The method reflects the first login process: if the user's phone number is already known, it is shown for confirmation. Otherwise the phone number is entered.
     */
    private void firstLogin() {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(mUser.getPhone())) {
            // The first login passes isInLoginProgress as true, while the online-user path passes
            // false.
            showExistingMobileNumberFragment(mUser.getPhone(), true, false);
        } else {
            Timber.i("OnlineRegisterActivity Mobile Number NOT Valid");
            showEnterMobilePhoneFragment(false, false);
        }
    }

    /**
     * The method that implements the opening of the window for the user to enter the phone number.
     * @param isInLoginProgress - login status
     * @param isOnlineUser - user type
     */
    private void showEnterMobilePhoneFragment(boolean isInLoginProgress, boolean isOnlineUser) {
        dismissLoadingDialog();
        // Replaces the content area and adds the change to the back stack, so Back returns to the
        // login screen; commit throws IllegalStateException if the activity has already saved its
        // state.
        mParentActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, EnterMobileNumberFragment.newInstance(isInLoginProgress, isOnlineUser))
                .addToBackStack("EnterMobileNumberFragment")
                .commit();
    }

    /**
     * Shows the existing mobile phone number for confirmation if it is valid. Otherwise the number has to be entered again.
     * @param phoneNumber - user phone number
     * @param isInLoginProgress - login status
     * @param isOnlineUser - type user
     */
    private void showExistingMobileNumberFragment(String phoneNumber, boolean isInLoginProgress, boolean isOnlineUser) {
        dismissLoadingDialog();
        // The value from Validations.right(phoneNumber, 10) is what gets validated, but the full
        // phoneNumber is passed to the fragment; an invalid value falls through to manual entry
        // with the same flags.
        if (Validations.isMobileNumberValid(Validations.right(phoneNumber, 10))) {
            Timber.i("OnlineRegisterActivity %s Mobile Number Valid", phoneNumber);
            ExistingMobileFragment existingMobileFragment = ExistingMobileFragment.newInstance(phoneNumber, isInLoginProgress, isOnlineUser);
            // Create new fragment and transaction
            mParentActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_content, existingMobileFragment)
                    .addToBackStack(existingMobileFragment.getTagName())
                    .commitAllowingStateLoss();
        } else {
            showEnterMobilePhoneFragment(isInLoginProgress, isOnlineUser);
        }
    }

    /**
     * Dismisses the loading dialog if one was shown.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Loads the player details to initialize the user's marketing preferences, then opens the main page.
     */
    private void initMarketingPref() {
        // Nothing is requested when the fragment is not visible.
        if (isVisible()) {
            // The lookup uses the trimmed username field, which is not lowercased as it is for
            // login, and the call is passed to addCall from BaseFragment.
            addCall(mRetailApiProvider.requestPlayerDetails(
                    mUserNameTxt.getText().toString().trim(),
                    new RetailApiProvider.OnServerResponseListener<RequestPlayerDetailsResults>() {
                        @Override
                        public void onSuccess(RequestPlayerDetailsResults response) {
                            dismissLoadingDialog();
                            if (response.data != null) {
                                // Opt-in is true if either SMS or email promotions are on; for
                                // example, sms false and email true gives true. A response without
                                // data shows a server-error dialog and the screen stays on login.
                                mUser.setUserPromosOptIn(response.data.smsPromo || response.data.emailPromo);
                                triggerIntent(MainActivity.class, null);
                            } else {
                                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.server_error);
                            }
                        }

                        @Override
                        public void onApiError(ApiError apiError) {
                            dismissLoadingDialog();
                            DialogUtils.showSimpleErrorDialog(getActivity(), R.string.server_error);
                        }

                        @Override
                        public void onServerError(Throwable t) {
                            Timber.e(t, "player details error");
                            // Only this failure branch checks that the fragment is still attached
                            // before dismissing and showing a dialog.
                            if (getActivity() != null && !isDetached()) {
                                dismissLoadingDialog();
                                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.server_error);
                            }
                        }
                    }
            ));
        }
    }

    /**
     * Function for redirecting the user to the verification page
     */
    private void sendToPhoneActivate() {
        dismissLoadingDialog();
        triggerIntent(ActivateAppActivity.class, null);
    }

    /**
     * Starts the given activity; for the main page the login is tracked and the task is cleared.
     * @param ref - activity class to start
     * @param extras - optional extras for the intent
     */
    private void triggerIntent(Class ref, @Nullable Bundle extras) {
        dismissLoadingDialog();
        Intent tempIntent = new Intent(mParentActivity, ref);
        // Only the main page is tracked as a login and gets the refresh action; NEW_TASK together
        // with CLEAR_TASK clears the existing task, so Back cannot return to the login screens.
        if (ref.equals(MainActivity.class)) {
            mTrackingManager.trackLogin(mUser.getUsername());
            tempIntent.setAction("action_refresh_user_state");
            tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (extras != null) {
            tempIntent.putExtras(extras);
        }
        startActivity(tempIntent);
    }

    /**
     * the validation method of the correctness of the entry into the authorization form.
     * If you make a mistake, a valid error message is returned.
     */
    private boolean isLoginCredentialsValid() {
        boolean isValid = false;

        // The limits live in string resources and are parsed as integers; a value that is not a
        // number throws NumberFormatException.
        final int minPasswordLength = Integer.parseInt(mParentActivity.getString(R.string.min_password_name_chars));
        final int maxPasswordLength = Integer.parseInt(mParentActivity.getString(R.string.max_password_name_chars_with_old));
        final int minUsernameLength = Integer.parseInt(mParentActivity.getString(R.string.min_user_name_chars));
        final int maxUsernameLength = Integer.parseInt(mParentActivity.getString(R.string.max_user_name_chars));

        // Checks run in order and stop at the first failure: both fields empty (with the username
        // trimmed), then password length, then username length, where the lengths count untrimmed
        // characters. For example, username "  " with an empty password shows the required
        // message, while a blank username with a valid password fails on username length if the
        // minimum is above zero.
        if (mPasswordTxt.getText().toString().isEmpty() && mUserNameTxt.getText().toString().trim().isEmpty()) {
            DialogUtils.showSimpleErrorDialog(mParentActivity, mParentActivity.getString(R.string.username_and_password_are_required), null);
        } else if (mPasswordTxt.length() < minPasswordLength || mPasswordTxt.length() > maxPasswordLength) {
            DialogUtils.showSimpleErrorDialog(mParentActivity, mParentActivity.getString(R.string.password_length_validation), null);
        } else if (mUserNameTxt.length() < minUsernameLength || mUserNameTxt.length() > maxUsernameLength) {
            DialogUtils.showSimpleErrorDialog(mParentActivity, mParentActivity.getString(R.string.username_length_validation), null);
        } else
            isValid = true;
        return isValid;
    }

    /**
     * Authorization error handling.
     * Different types are sent to the user.
     * @param errorType - error status
     * @param errorMessage - error message
     */
    private void handleError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
        // Dialogs are posted to the UI thread; BLOCKED and FROZEN both open the account-frozen
        // screen.
        dismissLoadingDialog();
        switch (errorType) {
            case LOGIN_ERROR:
                mParentActivity.runOnUiThread(() -> {
                    // A message from the manager is preferred, and an empty or null one falls back
                    // to the generic login error text.
                    DialogUtils.showSimpleErrorDialog(mParentActivity, TextUtils.isEmpty(errorMessage)
                            ? getString(R.string.login_error) : errorMessage, null);
                });
                break;
            case FRAUDULENT:
                mParentActivity.runOnUiThread(() -> {
                    DialogUtils.showSimpleErrorDialog(mParentActivity, getString(R.string.login_error_fraudulent), null);
                });
                break;
            case ALREADY_LOGGED:
                // The flag is set before logOut so that the resulting onLogOut callback retries
                // the login with the current field values.
                mWasLoggedIn = true;
                mUserLoginManager.logOut();
                break;
            case BLOCKED:
                Intent mainIntent = new Intent(getContext(), AccountFrozenActivity.class);
                startActivity(mainIntent);
                break;
            case FROZEN:
                mainIntent = new Intent(getContext(), AccountFrozenActivity.class);
                startActivity(mainIntent);
                break;
            case SERVER_ERROR:
                mParentActivity.runOnUiThread(() -> {
                    DialogUtils.showSimpleErrorDialog(mParentActivity, TextUtils.isEmpty(errorMessage)
                            ? getString(R.string.server_error) : errorMessage, null);
                });
                break;
            // Any other error type ignores the message and shows the generic login error.
            default:
                mParentActivity.runOnUiThread(() -> {
                    DialogUtils.showSimpleErrorDialog(mParentActivity, getString(R.string.login_error), null);
                });
                break;
        }
    }
}
