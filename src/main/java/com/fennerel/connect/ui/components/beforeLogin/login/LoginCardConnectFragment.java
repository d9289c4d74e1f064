/*
 * Logs in with a card number and PIN: it checks both fields locally, checks connectivity, then
 * passes them to the login manager and reacts to its callbacks. The listener is built once in
 * onCreate, added in onStart and removed in onStop, so results that arrive while the fragment is
 * stopped never reach it. Callbacks are moved to the UI thread and dropped if the fragment is
 * detached; a first login goes to phone confirmation, an authenticated regular login loads player
 * details before opening the main page, and errors become dialogs or the frozen-account screen.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.AuthenticationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.login.IAuthenticationListener;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ActivateAppActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.EnterMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;
import com.fennerel.connect.ui.widget.SimpleCreditCardView;
import com.fennerel.connect.ui.widget.pin.VisiblePinTextView;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.RequestPlayerDetailsResults;

/**
 * Login with the Connect card number and its PIN. The result arrives through the login listener:
 * a first login on this device confirms the phone, a regular one opens the main page.
 *
 * @see LoginUsernameFragment
 */
public class LoginCardConnectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared user model: its phone picks the first-login route, its username feeds the
     * player-details request and login tracking, and its status is cleared before registration
     * opens.
     */
    @Inject
    User mUser;
    @Inject
    UserLoginManager mUserLoginManager;
    @Inject
    PreferencesStorage mPreferencesStorage;
    @Inject
    TrackingManager mTrackingManager;
    @Inject
    RetailApiProvider mRetailApiProvider;

    private SimpleCreditCardView mCardNumberTxt;
    private VisiblePinTextView mPinTxt;
    /**
     * Holds the last progress dialog shown; it is not reset on dismiss, so dismissLoadingDialog
     * may dismiss an already closed dialog again.
     */
    private MaterialDialog mLoadingDialog;
    /**
     * Kept in a field so onStop removes the same object onStart added; a new instance there would
     * leave the old one registered.
     */
    private IAuthenticationListener mAuthenticationListener;

    @Override
    public String getTagName() {
        return LoginCardConnectFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_with_card_fragment;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp().getComponent().inject(this);
        // Created here, before onStart registers it; built any later, onStart would add null.
        initLoginListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent LoginFragment's login and registration buttons act for this tab while it is
        // shown.
        if (getParentFragment() != null) {
            ((LoginFragment) getParentFragment()).getLoginBtn().setOnClickListener(this);
            ((LoginFragment) getParentFragment()).getRegistrationBtn().setOnClickListener(this);
        }
        // The forgot-PIN button is in this tab's own layout, not the parent's.
        view.findViewById(R.id.forgot_pin_btn).setOnClickListener(this);

        mCardNumberTxt = view.findViewById(R.id.card_number_txt);
        mPinTxt = view.findViewById(R.id.pin_txt);
        // The last card used on this device is filled in.
        if (!TextUtils.isEmpty(mPreferencesStorage.getCardNumber())) {
            mCardNumberTxt.setText(mPreferencesStorage.getCardNumber());
        }
        // Done on the PIN keyboard logs in like the button; other editor actions return false and
        // keep their default handling.
        mPinTxt.setEditTextActionDone((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(getActivity());
                login();
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mUserLoginManager.addListener(mAuthenticationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The PIN must be entered again after returning from another screen.
        mPinTxt.clearText();
    }

    @Override
    public void onStop() {
        super.onStop();
        mUserLoginManager.removeListener(mAuthenticationListener);
    }

    @Override
    public void onClick(View v) {
        // Ids are matched from this layout and the parent's buttons; any other id is ignored.
        switch (v.getId()) {
            case R.id.ButtonNextCardConnect:
                Utils.hideKeyboard(getActivity());
                login();
                break;
            case R.id.forgot_pin_btn:
                startActivity(new Intent(getActivity(), ForgotPinActivity.class));
                break;
            case R.id.registration_btn:
                mUser.clearStatus();
                startActivity(new Intent(getActivity(), RegistrationActivity.class));
                break;
        }
    }

    private void initLoginListener() {
        // Callbacks may come from any thread; each one runs on the UI thread and only while the
        // fragment is attached.
        mAuthenticationListener = new AuthenticationListenerAdapter() {
            // Only these three callbacks are handled; the adapter supplies the others.
            @Override
            public void onFirstLogin() {
                runOnUiThread(() -> firstLogin());
            }

            @Override
            public void onRegularLogin(boolean authenticated) {
                runOnUiThread(() -> regularLogin(authenticated));
            }

            @Override
            public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
                runOnUiThread(() -> handleError(errorType, errorMessage));
            }
        };
    }

    /**
     * Two checks: the outer one skips posting when there is no activity, the inner one re-checks
     * when the action runs, since the fragment may be detached by then. A dropped result is not
     * replayed later.
     */
    private void runOnUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (getActivity() != null && isAdded()) {
                    action.run();
                }
            });
        }
    }

    /**
     * The card number is checked before the PIN, so with both wrong only the card error shows; the
     * previous progress dialog is closed first so repeated attempts don't stack dialogs.
     */
    private void login() {
        dismissLoadingDialog();
        // Values are captured once, so the no-internet retry sends what was checked here even if
        // the fields change meanwhile.
        final String cardNumber = mCardNumberTxt.getString();
        final String pin = mPinTxt.getText();
        if (!mCardNumberTxt.isValid()) {
            DialogUtils.showSimpleErrorDialog(getActivity(), R.string.card_number_error);
        } else if (!StringUtils.isPinLengthCorrect(pin)) {
            DialogUtils.showSimpleErrorDialog(getActivity(), R.string.pin_code_blank_error);
        } else {
            // The progress dialog opens before the connectivity check; when connected it stays
            // until a login callback closes it.
            mLoadingDialog = DialogUtils.showSimpleProgressDialog(getActivity());
            NetworkUtils.isInternetConnected(getActivity(), new Utils.InternetStatusListener() {
                @Override
                public void connected() {
                    mUserLoginManager.logWithCardNumber(cardNumber, pin);
                }

                @Override
                public void disconnected() {
                    // The retry from the no-internet dialog calls the login manager directly, with
                    // no progress dialog and no new connectivity check.
                    dismissLoadingDialog();
                    DialogUtils.showNoInternetDialog(getActivity(),
                            dialog -> mUserLoginManager.logWithCardNumber(cardNumber, pin));
                }
            });
        }
    }

    /**
     * First login on this device: the phone is confirmed by SMS before the main page.
     */
    private void firstLogin() {
        dismissLoadingDialog();
        String phone = mUser.getPhone();
        BaseFragment fragment;
        // The phone counts only if it is non-empty and isMobileNumberValid accepts
        // Validations.right(phone, 10); the full phone, not that result, goes to
        // ExistingMobileFragment. An empty or rejected phone leads to EnterMobileNumberFragment.
        if (!TextUtils.isEmpty(phone) && Validations.isMobileNumberValid(Validations.right(phone, 10))) {
            fragment = ExistingMobileFragment.newInstance(phone, true, false);
        } else {
            fragment = EnterMobileNumberFragment.newInstance(true, false);
        }
        // Replaces the whole login screen in main_content and adds to the back stack, so back
        // returns to login and LoginActivity's back handling skips its logout;
        // commitAllowingStateLoss lets this run if the callback lands after state was saved.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, fragment)
                .addToBackStack(fragment.getTagName())
                .commitAllowingStateLoss();
    }

    /**
     * An authorised device goes to the main page once the marketing preference is read; otherwise
     * the app is activated with the phone number first.
     */
    private void regularLogin(boolean authenticated) {
        // An unauthenticated device goes to activation with no player-details request.
        if (!authenticated) {
            dismissLoadingDialog();
            startActivity(new Intent(getActivity(), ActivateAppActivity.class));
            return;
        }
        addCall(mRetailApiProvider.requestPlayerDetails(mUser.getUsername(),
                new RetailApiProvider.OnServerResponseListener<RequestPlayerDetailsResults>() {
                    @Override
                    public void onSuccess(RequestPlayerDetailsResults response) {
                        dismissLoadingDialog();
                        if (response.data != null) {
                            // Opt-in is the OR of both flags: smsPromo false with emailPromo true
                            // gives true; only both false gives false.
                            mUser.setUserPromosOptIn(response.data.smsPromo || response.data.emailPromo);
                            showMainActivity();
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
                        // Only transport failures are logged; API errors show the same dialog with
                        // no log entry.
                        Timber.e(t, "player details error");
                        dismissLoadingDialog();
                        DialogUtils.showSimpleErrorDialog(getActivity(), R.string.server_error);
                    }
                }));
    }

    private void showMainActivity() {
        // Login is tracked only on the way to the main page, so first logins and failures record
        // nothing here.
        mTrackingManager.trackLogin(mUser.getUsername());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setAction("action_refresh_user_state");
        // NEW_TASK with CLEAR_TASK empties the task, so back from the main page cannot return to
        // the login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void handleError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
        dismissLoadingDialog();
        // NOT_AUTHENTICATED, SERVER_ERROR and the default case prefer the server's message when it
        // is non-empty, else a fixed string; the card and closed-card cases always use fixed
        // strings.
        switch (errorType) {
            case NON_REGISTERED_CARD:
                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.not_authenticated_cart_number_error);
                break;
            case NOT_AUTHENTICATED:
                DialogUtils.showSimpleErrorDialog(getActivity(), TextUtils.isEmpty(errorMessage)
                        ? getString(R.string.not_authenticated_pin_error) : errorMessage);
                break;
            case CLOSED_CARD:
                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.closed_card_error);
                break;
            // Only this case leaves the screen: stored preferences are cleared, the frozen-account
            // screen opens and the host activity finishes.
            case BLOCKED:
                mPreferencesStorage.clearPrefsOnSignOut();
                startActivity(new Intent(getActivity(), AccountFrozenActivity.class));
                getActivity().finish();
                break;
            case SERVER_ERROR:
                DialogUtils.showSimpleErrorDialog(getActivity(), TextUtils.isEmpty(errorMessage)
                        ? getString(R.string.server_error) : errorMessage);
                break;
            default:
                DialogUtils.showSimpleErrorDialog(getActivity(), TextUtils.isEmpty(errorMessage)
                        ? getString(R.string.login_error) : errorMessage);
                break;
        }
    }

    /**
     * Each result handler calls this before its own dialog or screen; with no dialog yet shown it
     * does nothing.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
