/*
 * Asks a user whose card is already known to re-enter their PIN before settings open, then acts on
 * the login result. The PIN field's Done key and the confirm button both call confirmAction, which
 * checks the PIN and passes it with the stored card number to UserLoginManager while a progress
 * dialog shows. The result comes back later through the listener built in initLoginListener. That
 * listener is registered only between onStart and onStop; it dismisses the dialog and then opens
 * settings, shows the error or signs out. The onOpen and onClose callbacks from KeyboardOpenHelper
 * enlarge the content view's layout params and later reset them.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.KeyboardOpenHelper;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.login.AuthenticationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.login.IAuthenticationListener;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;
import com.fennerel.connect.ui.widget.pin.VisiblePinTextView;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

public class AuthorisationFragment extends BaseFragment implements KeyboardOpenHelper.KeyboardOpenListener {

    /**
     * Margin passed to setLayoutParams in onOpen; onClose passes 0 to undo it.
     */
    private static final int EXPAND_KEYBOARD_MARGIN = 300;
    /**
     * Injected fields are package-private so the members injector in this package can assign them
     * directly; they stay null until onCreate runs the injection.
     */
    @Inject
    TrackingManager mTrackingManager;
    @Inject
    UserLoginManager mUserLoginManager;
    @Inject
    PreferencesStorage mPreferencesStorage;
    @Inject
    IUser mUser;
    @Inject
    DataModel mDataModel;
    private VisiblePinTextView mPinTxt;
    /**
     * Built in onViewCreated and registered only between onStart and onStop, so it receives login
     * results only while the fragment is started.
     */
    private IAuthenticationListener mAuthenticationListener;
    private View mContentView;
    private ScrollView mScrollView;
    private KeyboardOpenHelper mKeyboardOpenHelper;
    /**
     * Progress dialog from the latest logIn call; null until the first attempt, and each listener
     * callback dismisses it.
     */
    private MaterialDialog mMaterialDialog;

    public static AuthorisationFragment newInstance() {
        return new AuthorisationFragment();
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public String getTagName() {
        return AuthorisationFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authorisation_required;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated uses mTrackingManager and the other
        // injected fields.
        getApp().getComponent().inject(this);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTrackingManager.trackScreen("Settings");
        initView(view);
        // The listener must exist before onStart, which registers it.
        initLoginListener();

        initBackButton(view);
        // Created last because it needs mContentView from initView; onResume enables it, so this
        // must run before the first resume.
        mKeyboardOpenHelper = new KeyboardOpenHelper(getActivity(), mContentView, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null only if no view was created, in which case nothing is registered or later removed.
        if (mAuthenticationListener != null) {
            mUserLoginManager.addListener(mAuthenticationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mKeyboardOpenHelper.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyboardOpenHelper.disable();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAuthenticationListener != null) {
            mUserLoginManager.removeListener(mAuthenticationListener);
        }
    }

    @Override
    public void onOpen() {
        // Enlarge the content view by EXPAND_KEYBOARD_MARGIN, then scroll the ScrollView to the
        // bottom of the content.
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        setLayoutParams(EXPAND_KEYBOARD_MARGIN, lp);
        mContentView.setLayoutParams(lp);
        scrollToBottom(mContentView, mScrollView);
    }


    @Override
    public void onClose() {
        isNeedsScrolling = true;
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // Margin 0 undoes the enlargement made in onOpen.
        setLayoutParams(0, lp);
        mContentView.setLayoutParams(lp);
    }

    private void initLoginListener() {
        mAuthenticationListener = new AuthenticationListenerAdapter() {
            @Override
            public void onRegularLogin(boolean isLocalLogin) {
                // Successful login: hide the spinner, clear the PIN and navigate to settings.
                dismissMaterialDialog();
                showSettingsFragment();
            }

            @Override
            public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
                dismissMaterialDialog();
                // Error handling needs a live activity for dialogs and intents, so a result that
                // arrives after detach is dropped once the spinner is dismissed.
                if (getActivity() == null || !isAdded()) return;
                handleError(errorType, errorMessage);
            }

            @Override
            public void onLogOut() {
                dismissMaterialDialog();
                signOut();
            }
        };
    }


    /**
     * NON_REGISTERED_CARD, NOT_AUTHENTICATED and SERVER_ERROR each show a dialog.
     * NOT_AUTHENTICATED shows the server's message, or a stock string when that message is null or
     * empty. BLOCKED wipes the saved prefs and replaces this activity with AccountFrozenActivity.
     * Any other error type signs the user out.
     */
    private void handleError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
        switch (errorType) {
            case NON_REGISTERED_CARD:
                DialogUtils.showSimpleErrorDialog(getActivity(), getResources().getString(R.string.not_authenticated_cart_number_error));
                break;
            case NOT_AUTHENTICATED:
                DialogUtils.showSimpleErrorDialog(getActivity(), TextUtils.isEmpty(errorMessage) ?
                        getResources().getString(R.string.not_authenticated_pin_error) : errorMessage);
                break;
            case BLOCKED:
                mPreferencesStorage.clearPrefsOnSignOut();
                Intent intent = new Intent(getActivity(), AccountFrozenActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();
                break;
            case SERVER_ERROR:
                DialogUtils.showSimpleErrorDialog(getActivity(), errorMessage);
                break;
            default:
                signOut();
        }
    }


    private void initView(View view) {
        mPinTxt = (VisiblePinTextView) view.findViewById(R.id.pin_txt);
        // The keyboard's Done key submits like the confirm button; other IME actions return false
        // so their default handling still applies.
        mPinTxt.setEditTextActionDone((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmAction();
                handled = true;
            }
            return handled;
        });

        mContentView = view.findViewById(R.id.content_view);
        mScrollView = (ScrollView) view.findViewById(R.id.container_view);

        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> confirmAction());
        // Cancel opens the forgot-PIN screen rather than going back; the host activity must
        // implement INavigationProvider or the cast fails.
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            if (getActivity() != null) {
                ((INavigationProvider) getActivity()).provideNavigationController().showForgotPin();
            }
        });
    }

    /**
     * An empty PIN shows an error dialog; a non-empty PIN is submitted only when
     * StringUtils.isPinLengthCorrect accepts it.
     */
    private void confirmAction() {
        String pin = mPinTxt.getText();
        if (TextUtils.isEmpty(pin)) {
            DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.pin_code_blank_error));
        } else if (StringUtils.isPinLengthCorrect(pin)) {
            logIn(pin);
        }
    }

    /**
     * The card number comes from the injected user, so only the PIN is typed; the outcome arrives
     * through mAuthenticationListener.
     */
    private void logIn(String pin) {
        mMaterialDialog = DialogUtils.showSimpleProgressDialog(getActivity());
        mUserLoginManager.logWithCardNumber(mUser.getCardNumber(), pin);
    }


    private void showSettingsFragment() {
        if (getActivity() != null) {
            // Clear the typed PIN so it is not still shown if this fragment is returned to.
            mPinTxt.clearText();
            ((INavigationProvider) getActivity()).provideNavigationController().showSettingsFragment();
        }
    }

    /**
     * Prefs are cleared even when the fragment is detached; only the redirect needs an activity.
     * NEW_TASK combined with CLEAR_TASK empties the current task so LoginActivity starts as its
     * root, and finish closes the current activity as well.
     */
    public void signOut() {
        mPreferencesStorage.clearPrefsOnSignOut();
        if (getActivity() == null || !isAdded()) return;
        Intent mainIntent = LoginActivity.getIntent(getContext(), false);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(mainIntent);
        getActivity().finish();
    }

    private void dismissMaterialDialog() {
        if (mMaterialDialog != null) mMaterialDialog.dismiss();
    }

    /**
     * Sets the header to the settings section title from the data model and makes the header act
     * as a back press.
     */
    private void initBackButton(final View view) {
        ((TextView) view.findViewById(R.id.title_txt)).setText(Utils.getSectionTitle(mDataModel, "settings"));

        view.findViewById(R.id.back_section_title).setOnClickListener(view1 -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
}
