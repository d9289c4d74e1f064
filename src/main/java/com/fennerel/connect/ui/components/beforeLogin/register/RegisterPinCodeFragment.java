/*
 * Drives the registration step where the user types a PIN twice, accepts terms and picks marketing
 * consent, then creates or upgrades the account and signs in. Two pin views fill mFirstPinResults
 * and mSecondPinResults. The next button checks the terms box and that the PINs match, then calls
 * the registration manager with the phone from the arguments and the first PIN. A chain of
 * listener callbacks carries control on from there: registration success starts a card-number
 * login, login success saves the promo choice, that saves player info, and that opens
 * MainActivity. mProgressDialog is dismissed on that final success or on any error along the
 * chain, while a sliding footer and the linked terms text open web pages in a custom tab.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.login.AuthenticationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.IOptionsListener;
import com.fennerel.connect.helpers.userManagers.options.OptionListenerAdapter;
import com.fennerel.connect.helpers.userManagers.registration.RegistrationListenerAdapter;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.chrometabs.CustomTabActivityHelper;
import com.fennerel.connect.ui.chrometabs.WebviewFallback;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.widget.pin.VisiblePinTextView;
import com.fennerel.connect.utils.Utils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public class RegisterPinCodeFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Bundle key for the phone number. newInstance stores it, and onViewCreated reads it back with
   * an empty string as the default when it is absent.
   */
  private static final String ARG_PHONE = "register.phone.key";

  @Inject RetailApiProvider mRetailApiProvider;
  @Inject TrackingManager mTrackingManager;
  @Inject IUser mUser;
  @Inject UserManager mUserManager;

  private AuthenticationListenerAdapter mAuthenticationListener;
  private IOptionsListener mUserOptionsListener;
  /**
   * Written fully qualified because an unqualified IRegistrationListener in this package resolves
   * to the package's own type of that name, which RegistrationActivity implements, and not to the
   * manager's listener.
   */
  private com.fennerel.connect.helpers.userManagers.registration.IRegistrationListener
      mRegistrationListener;

  private TextView mNextButton;
  private CheckBox mConfirmAgeCheckBox;
  private CheckBox mConfirmPush;
  private String mPhone;
  private VisiblePinTextView mPinViewBottom;
  private SlidingUpPanelLayout mSlidingPanel;
  private View mTermsContainer;

  /**
   * Holds the panel's original shadow height. Expanding the panel sets the shadow to 0, and
   * collapsing it restores this value.
   */
  private int mPanelShadowHeight;

  /**
   * Set only when the first pin view reports a complete PIN and reset to null when it becomes
   * incomplete again. This is the PIN sent with the account request.
   */
  private String mFirstPinResults;
  /**
   * Set when the second pin view completes. It is used only to check against mFirstPinResults in
   * comparePinCodes.
   */
  private String mSecondPinResults;

  /**
   * Shown by verifyFlow just before the account request. dismissDialog closes it on the final
   * options success or on any error callback.
   */
  private MaterialDialog mProgressDialog;

  /**
   * The phone travels in the arguments Bundle, so it is still there when the system recreates the
   * fragment.
   */
  public static RegisterPinCodeFragment newInstance(@NonNull String phone) {
    Bundle args = new Bundle();
    args.putString(ARG_PHONE, phone);
    RegisterPinCodeFragment fragment = new RegisterPinCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getTagName() {
    return RegisterPinCodeFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_pin_code_register;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Inject fields. This must happen before onViewCreated, whose init methods and
    // listeners use mUserManager and mUser.
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mNextButton = view.findViewById(R.id.buttonNextPinCodeSetup);
    mNextButton.setOnClickListener(this);
    VisiblePinTextView pinViewFirst = view.findViewById(R.id.pinView_first);
    mPinViewBottom = view.findViewById(R.id.pinView_second);
    mPhone = getArguments().getString(ARG_PHONE, "");
    // Each init method builds a listener and adds it to its manager at once. onStart and onStop
    // add and remove the same three listeners.
    initRegistrationManager();
    initLoginManager();
    initOptionManager();

    // Completing the first PIN moves focus to the second. A later edit that makes it incomplete
    // clears the stored value, so an old PIN cannot pass comparePinCodes.
    pinViewFirst.setOnPinEnteredListener(
        (completed, pinResults) -> {
          if (completed) {
            mFirstPinResults = pinResults;
            mPinViewBottom.requestFocus();
          } else {
            mFirstPinResults = null;
          }
        });
    pinViewFirst.setEditTextActionNext(
        (v, actionId, event) -> {
          if (actionId == EditorInfo.IME_ACTION_NEXT) {
            mPinViewBottom.requestFocus();
            return true;
          }
          return false;
        });

    // Completing the second PIN hides the keyboard and checks for a match right away, so a
    // mismatch is reported before next is tapped. This does not itself start registration.
    mPinViewBottom.setOnPinEnteredListener(
        (completed, pinResults) -> {
          if (completed) {
            Utils.hideKeyboard(getContext());
            mNextButton.requestFocus();
            mSecondPinResults = pinResults;
            verifyPinCodes();
          }
        });
    mPinViewBottom.setEditTextActionDone(null);

    mConfirmAgeCheckBox = view.findViewById(R.id.confirm_age_checkBox);

    initMarketingPreferences(view);

    initPrivacyPolicy(view);
    initFooter(view);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The guard needs all three listeners, which onViewCreated builds before onStart runs.
    if (mAuthenticationListener != null
        && mRegistrationListener != null
        && mUserOptionsListener != null) {
      mUserManager.login.addListener(mAuthenticationListener);
      mUserManager.registration.addListener(mRegistrationListener);
      mUserManager.options.addListener(mUserOptionsListener);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mAuthenticationListener != null
        && mRegistrationListener != null
        && mUserOptionsListener != null) {
      mUserManager.login.removeListener(mAuthenticationListener);
      mUserManager.registration.removeListener(mRegistrationListener);
      mUserManager.options.removeListener(mUserOptionsListener);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.buttonNextPinCodeSetup:
        {
          setupPinCode();
          break;
        }
    }
  }

  /**
   * Time of the last accepted tap on next, taken from the monotonic elapsedRealtime clock. It
   * starts at zero.
   */
  private long mLastClickTime;

  private void setupPinCode() {
    // Debounce check: a tap accepted at 5000 ms sets this field, a tap at 5600 ms gives 600 < 1000
    // and is ignored, and a tap at 6100 ms passes.
    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
      return;
    }
    mLastClickTime = SystemClock.elapsedRealtime();

    if (mConfirmAgeCheckBox != null) {
      // Proceeds when the age/terms box is ticked or the terms container is GONE, which
      // initMarketingPreferences sets for online users outside LoginActivity. Otherwise it shows
      // the terms validation error.
      if ((mConfirmAgeCheckBox.isChecked()) || mTermsContainer.getVisibility() == View.GONE) {
        verifyFlow();
      } else {
        DialogUtils.showSimpleErrorDialog(
            getActivity(), R.string.online_register_terms_validation);
      }
    } else {
      verifyFlow();
    }
  }

  /**
   * Reached from either login success callback. It saves the marketing choice, and onSetUserPromo
   * in the options listener continues the chain.
   */
  private void successMainLogin() {
    mUserManager.options.setUserPromo(mConfirmPush.isChecked());
  }

  private void verifyFlow() {
    // Checked again because next can be tapped before both PINs are complete. With an empty or
    // mismatched PIN, verifyPinCodes shows the error and no request is sent.
    if (comparePinCodes()) {
      mProgressDialog = DialogUtils.showSimpleProgressDialog(getActivity());
      // Online users have their existing account upgraded, and everyone else gets a new in-shop
      // account. Both results come back through mRegistrationListener.
      if (mUser.isOnlineUser()) {
        mUserManager.registration.upgradeOnlineAccount(mPhone, mFirstPinResults);
      } else {
        mUserManager.registration.createInShopAccount(mPhone, mFirstPinResults);
      }
    } else {
      verifyPinCodes();
    }
  }

  /**
   * Builds a custom tab with the coral toolbar, a shown title and slide animations on entry and
   * exit. The CustomTabActivityHelper is given a WebviewFallback as its fallback.
   */
  private void openLink(@NonNull String url) {
    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
    int color = ContextCompat.getColor(getActivity(), R.color.background_coral_color);
    intentBuilder.setToolbarColor(color);
    intentBuilder.setShowTitle(true);
    intentBuilder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
    intentBuilder.setExitAnimations(
        getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    CustomTabActivityHelper.openCustomTab(
        getActivity(), intentBuilder.build(), Uri.parse(url), new WebviewFallback(), false);
  }

  /**
   * Shows an error when the two PINs are empty or differ, and does nothing when they match.
   */
  public void verifyPinCodes() {
    if (!comparePinCodes()) {
      DialogUtils.showSimpleErrorDialog(getActivity(), R.string.pin_code_must_be_the_same);
    }
  }

  /**
   * The null check covers error callbacks that arrive before verifyFlow has shown a dialog.
   */
  private void dismissDialog() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  private void initPrivacyPolicy(@NonNull View view) {
    final String RETAIL_TERMS_DIALOG_URL =
        "https://help.example/app/answers/detail/a_id/2130";
    final String RETAIL_TERMS_URL =
        "https://help.example/app/answers/detail/a_id/2140/~/shop-terms-and-conditions";
    final String CONNECT_TERMS_URL =
        "https://help.example/app/answers/detail/a_id/1716";
    final String PRIVACY_POLICY_URL = "https://help.example/app/answers/detail/a_id/2132";
    TextView tocPrivacy = view.findViewById(R.id.confirm_age_text);
    SpannableString ss;
    // Hardcoded symbol count positions of span are not optimal.
    // They should be recalculated on text change.
    if (mUser.isOnlineUser()) {
      ss = new SpannableString(getString(R.string.online_registration_terms));
      // Offsets are character indices into the string resource text, and they differ per branch
      // because the two texts differ. With SPAN_EXCLUSIVE_EXCLUSIVE, 71 to 82 makes characters 71
      // through 81 clickable, eleven characters in all.
      ss.setSpan(getClickableSpan(RETAIL_TERMS_DIALOG_URL), 71, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(getClickableSpan(RETAIL_TERMS_URL), 84, 94, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(getClickableSpan(CONNECT_TERMS_URL), 100, 132, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The privacy span ends at ss.length(), so it reaches the end of the text whatever its
      // length.
      ss.setSpan(
          getClickableSpan(PRIVACY_POLICY_URL), 137, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      ss = new SpannableString(getString(R.string.registration_terms));
      ss.setSpan(getClickableSpan(RETAIL_TERMS_URL), 71, 81, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(getClickableSpan(CONNECT_TERMS_URL), 87, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(
          getClickableSpan(PRIVACY_POLICY_URL), 124, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tocPrivacy.setText(ss);
    tocPrivacy.setLineSpacing(1.0f, 1.0f);
    // LinkMovementMethod is what turns taps on the text into ClickableSpan.onClick calls.
    tocPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void initRegistrationManager() {
    mRegistrationListener =
        new RegistrationListenerAdapter() {
          @Override
          public void onUserRegistered() {
            // The login is posted to the UI thread through the activity. mAuthenticationListener
            // below handles its outcome.
            getActivity()
                .runOnUiThread(
                    () -> {
                      mUserManager.login.logWithCardNumber();
                    });
          }

          @Override
          public void onUserUpgraded() {
            getActivity()
                .runOnUiThread(
                    () -> {
                      mUserManager.login.logWithCardNumber();
                    });
          }

          @Override
          public void onError(
              UserRegistrationManager.RegistrationErrorType errorType, String message) {
            // getActivity() is checked because the fragment may be detached when the callback
            // arrives. Only creation and server errors show a message; other error types just
            // close the progress dialog.
            if (getActivity() != null) getActivity().runOnUiThread(() -> {
              dismissDialog();
              if (errorType == UserRegistrationManager.RegistrationErrorType.CREATION_ERROR ||
                      errorType == UserRegistrationManager.RegistrationErrorType.SERVER_ERROR) {
                DialogUtils.showSimpleErrorDialog(getActivity(), message);
              }
            });
          }
        };

    mUserManager.registration.addListener(mRegistrationListener);
  }

  private void initLoginManager() {
    mAuthenticationListener =
        new AuthenticationListenerAdapter() {
          @Override
          public void onFirstLogin() {
            // First and regular logins end the same way, by saving the promo choice on the UI
            // thread.
            getActivity().runOnUiThread(() -> successMainLogin());
          }

          @Override
          public void onRegularLogin(boolean b) {
            getActivity().runOnUiThread(() -> successMainLogin());
          }

          @Override
          public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
            // Login errors show the manager's own message after closing the progress dialog.
            if (getActivity() != null) getActivity().runOnUiThread(() -> {
              dismissDialog();
              DialogUtils.showSimpleErrorDialog(getActivity(), errorMessage);
            });
          }
        };

    mUserManager.login.addListener(mAuthenticationListener);
  }

  private void initOptionManager() {
    mUserOptionsListener =
        new OptionListenerAdapter() {
          @Override
          public void onSetUserPromo() {
            // After the promo choice is saved, the user's name, email and phone are sent.
            // onSetUserInfo below finishes the flow.
            mUserManager.options.setPlayerInfo(
                mUser.getUsername(), mUser.getEmail(), mUser.getPhone());
          }

          @Override
          public void onSetUserInfo() {
            // Final step of the chain: it records the registration for tracking, closes the
            // progress dialog and opens MainActivity.
            mTrackingManager.trackRegistration(mUser.getUsername());
            dismissDialog();
            MainActivity.showActivity(getActivity());
          }

          @Override
          public void onError(String msg) {
            // Option failures are logged with Timber, and the user sees a generic message instead
            // of the raw text.
            dismissDialog();
            Timber.e(msg);
            DialogUtils.showSimpleErrorDialog(
                getActivity(), getString(R.string.something_went_wrong));
          }
        };

    mUserManager.options.addListener(mUserOptionsListener);
  }

  private void initMarketingPreferences(@NonNull View view) {
    mConfirmPush = view.findViewById(R.id.confirm_push);
    mTermsContainer = view.findViewById(R.id.confirm_age_checkBox_container);
    View marketingOptions = view.findViewById(R.id.confirm_push_container);
    // Only online users get these changes. For everyone else, both containers keep the visibility
    // set in the layout.
    if (mUser.isOnlineUser()) {
      // The terms box is shown only when the host is LoginActivity. Hiding it elsewhere lets
      // setupPinCode go ahead without the checkbox.
      if (getActivity() instanceof LoginActivity) {
        mTermsContainer.setVisibility(View.VISIBLE);
      } else {
        mTermsContainer.setVisibility(View.GONE);
      }
      // Pre-checking mConfirmPush makes successMainLogin send true for a user who has already
      // opted in, and hiding the options keeps it from being unticked.
      if (mUser.isUserPromosOptIn()) { // user already opted in to promos
        marketingOptions.setVisibility(View.GONE);
        mConfirmPush.setChecked(true);
      } else {
        marketingOptions.setVisibility(View.VISIBLE);
      }
    }
  }

  private void initFooter(@NonNull View view) {
    mSlidingPanel = view.findViewById(R.id.terms_and_conditions_sliding_panel);
    // Read later through post. The stored value restores the shadow when the panel collapses,
    // because expanding sets it to 0.
    mSlidingPanel.post(() -> mPanelShadowHeight = mSlidingPanel.getShadowHeight());
    initSwipingMotion(view);
    initSlideListener(view);
    initFooterButton(
        view, R.id.footer_responsible_gaming_button, "http://responsiblegambling.example");
    initFooterButton(
        view,
        R.id.footer_connect_terms_button,
        "https://help.example/app/answers/detail/a_id/1716");
    initFooterButton(
        view,
        R.id.footer_privacy_policy_button,
        "https://help.example/app/answers/detail/a_id/2132");
    initFooterButton(view, R.id.footer_when_fun_stops, "https://www.begambleaware.org/");
  }

  private void initFooterButton(@NonNull View view, int idView, final String url) {
    // Each footer button opens its fixed URL through openLink.
    view.findViewById(idView).setOnClickListener(v -> openLink(url));
  }

  private void initSlideListener(@NonNull View view) {
    final ImageView footerChevronImg = view.findViewById(R.id.footer_chevron_img);
    final View headerView = view.findViewById(R.id.terms_and_conditions_header_view);
    mSlidingPanel.addPanelSlideListener(
        new SlidingUpPanelLayout.PanelSlideListener() {
          @Override
          public void onPanelSlide(View panel, float slideOffset) {
            // slideOffset runs from 0 when collapsed to 1 when expanded, so the chevron turns from
            // 0 to 180 degrees; for example, 0.5 gives 90.
            footerChevronImg.setRotation(slideOffset * 180.0f);
          }

          @Override
          public void onPanelStateChanged(
              View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            // Expanded hides the header and the shadow, and collapsed restores both using
            // mPanelShadowHeight. Other states, such as dragging, leave them as they are.
            if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
              headerView.setVisibility(View.INVISIBLE);
              mSlidingPanel.setShadowHeight(0);
            } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
              headerView.setVisibility(View.VISIBLE);
              mSlidingPanel.setShadowHeight(mPanelShadowHeight);
            }
          }
        });
  }

  private void initSwipingMotion(@NonNull View view) {
    final LinearLayout contentLayout = view.findViewById(R.id.content_view);
    // Swipes on the content area open and close the panel.
    contentLayout.setOnTouchListener(
        new OnSwipeTouchListener(getActivity()) {
          @Override
          public void onSwipeTop() {
            mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
          }

          @Override
          public void onSwipeBottom() {
            mSlidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
          }
        });
  }

  @NonNull
  private ClickableSpan getClickableSpan(final String url) {
    return new ClickableSpan() {
      @Override
      public void onClick(@NonNull View textView) {
        openLink(url);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // Links are drawn underlined and in fake bold.
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
      }
    };
  }

  private boolean comparePinCodes() {
    // Both PINs must be non-empty and equal: "1234" and "1234" gives true, "1234" and "1243" gives
    // false, and a null second PIN gives false before equals is reached.
    return (!TextUtils.isEmpty(mFirstPinResults) && !TextUtils.isEmpty(mSecondPinResults))
        && mFirstPinResults.equals(mSecondPinResults);
  }
}
