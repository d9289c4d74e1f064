/*
 * Collects a mobile number during sign-up, checks it locally, then asks the retail API whether the
 * number already belongs to a player and routes the user by the answer. The keyboard Done/Next
 * action and the next button both lead into findDuplicatePhone, which validates the number and
 * checks connectivity before findDupPhoneCheck sends the request. The response handler opens one
 * of four screens: frozen account, confirm details, account exists, or number confirmation. The
 * two booleans given to newInstance control the online-user notice and are passed on to the
 * confirmation step.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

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
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.widget.PhoneEditText;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.FoundPlayers;
import uk.co.garrorel.android.networkLayer.retail.models.SearchDupResult;

public class MobileNumberRegistrationFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Injected in onCreate, so it is set before any request is made.
   */
  @Inject RetailApiProvider mRetailApiProvider;
  /**
   * Bundle keys for the two flags written by newInstance and read in onCreate and
   * showConfirmMobileNumberFragment.
   */
  private static final String ARG_ONLINE_USER = "mobile.registration.online.user";
  private static final String ARG_LOGIN = "mobile.registration.online.login";

  private PhoneEditText mMobilePhoneNumber;
  private boolean mOnlineUser;
  /**
   * Progress dialog opened in findDupPhoneCheck and kept here so the response handlers can dismiss
   * it.
   */
  private MaterialDialog mLoadingDialog;

  public static MobileNumberRegistrationFragment newInstance(
      boolean isOnlineUser, boolean isLogin) {
    Bundle args = new Bundle();
    args.putBoolean(ARG_ONLINE_USER, isOnlineUser);
    args.putBoolean(ARG_LOGIN, isLogin);
    MobileNumberRegistrationFragment fragment = new MobileNumberRegistrationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getTagName() {
    return MobileNumberRegistrationFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_enter_mobile;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before the view exists, because both lookup triggers use
    // mRetailApiProvider.
    getApp().getComponent().inject(this);
    // Without arguments, mOnlineUser keeps its default of false and the online-user text stays
    // hidden.
    if (getArguments() != null) {
      mOnlineUser = getArguments().getBoolean(ARG_ONLINE_USER, false);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    mMobilePhoneNumber = view.findViewById(R.id.phone_number_validation_widget);
    // Done and Next run the same lookup as the next button and return true to consume the action.
    // Any other action returns false and gets the default handling.
    mMobilePhoneNumber.setOnEditorActionListener(
        (v, actionId, event) -> {
          boolean handled = false;

          if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            String phone = mMobilePhoneNumber.getPhoneNumber();
            findDuplicatePhone(phone);
            handled = true;
          }

          return handled;
        });

    view.findViewById(R.id.next_btn).setOnClickListener(this);
    view.findViewById(R.id.btn_mobile_reg_have_account).setOnClickListener(this);
    // INVISIBLE rather than GONE, so the text still takes up its space in the layout.
    view.findViewById(R.id.online_user_txt)
        .setVisibility(mOnlineUser ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_mobile_reg_have_account:
        Intent mainIntent = LoginActivity.getIntent(getContext(), true);
        startActivity(mainIntent);
        // Finishing the host activity means the back button will not return to registration from
        // login.
        getActivity().finish();
        break;
      case R.id.next_btn:
        String phone = mMobilePhoneNumber.getPhoneNumber();
        findDuplicatePhone(phone);
        break;
      default:
        // no-op
    }
  }

  /**
   * An invalid number only shows an error dialog and no request is sent.
   */
  private void findDuplicatePhone(String phone) {
    Utils.hideKeyboard(getActivity());
    if (!Validations.isMobileNumberValid(phone)) {
      DialogUtils.showSimpleErrorDialog(getActivity(), R.string.registration_mobile_number_error);
    } else {
      NetworkUtils.isInternetConnected(
          getActivity(),
          new Utils.InternetStatusListener() {
            @Override
            public void connected() {
              // The connectivity result can arrive after the fragment has detached, so the lookup
              // runs only while an activity is still attached.
              if (getActivity() != null) {
                findDupPhoneCheck(phone);
              }
            }

            @Override
            public void disconnected() {
              // The dialog's callback retries the lookup directly and does not test connectivity
              // again first.
              DialogUtils.showNoInternetDialog(
                  getContext(),
                  dialog -> {
                    if (getActivity() != null) {
                      findDupPhoneCheck(phone);
                    }
                  });
            }
          });
    }
  }

  private void findDupPhoneCheck(String phone) {
    // Shown before the request starts. Success paths that open another screen do not always
    // dismiss it.
    mLoadingDialog = DialogUtils.showSimpleProgressDialog(getActivity());
    addCall(
        mRetailApiProvider.findDupPhone(
            phone,
            new RetailApiProvider.OnServerResponseListener<SearchDupResult>() {
              @Override
              public void onSuccess(SearchDupResult res) {
                if (res != null) {
                  dismissLoadingDialog();
                  // A non-zero errorCode with empty data shows a generic error. Any other non-zero
                  // case goes to the frozen screen, including when data is null. For example,
                  // errorCode 1 with null data opens AccountFrozenActivity.
                  if (res.errorCode != 0) {
                    if (res.data != null && res.data.isDataEmpty()) {
                      DialogUtils.showSimpleErrorDialog(
                          getActivity(), getString(R.string.server_response_error));
                    } else {
                      showFrozenAccountActivity();
                    }
                  } else {
                    List<FoundPlayers> foundPlayers = res.getFoundPlayers();
                    // Only the first matching player is considered. frozen == 1 sends the user to
                    // the frozen screen, and any other value goes on to the details check.
                    if ((foundPlayers != null) && (res.getResultCount() > 0)) {
                      if (foundPlayers.get(0).frozen == 1) {
                        showFrozenAccountActivity();
                      } else {
                        showConfirmDetailsFragment(foundPlayers.get(0), phone);
                      }
                    } else {
                      // No matching player means the number is new, so registration continues with
                      // number confirmation.
                      dismissLoadingDialog();
                      showConfirmMobileNumberFragment();
                    }
                  }
                }
              }

              @Override
              public void onApiError(ApiError apiError) {
                // Guards against showing a dialog after the fragment has left its activity.
                if (getActivity() != null && !isDetached()) {
                  dismissLoadingDialog();
                  DialogUtils.showSimpleErrorDialog(
                      getActivity(), getString(R.string.server_response_error));
                }
              }

              @Override
              public void onServerError(Throwable t) {
                if (getActivity() != null && !isDetached()) {
                  dismissLoadingDialog();
                  DialogUtils.showSimpleErrorDialog(
                      getActivity(), getString(R.string.server_response_error));
                }
              }
            }));
  }

  /**
   * Reads the number from the widget again instead of taking a parameter, and validates it once
   * more before navigating.
   */
  private void showConfirmMobileNumberFragment() {
    String enteredNumber = mMobilePhoneNumber.getPhoneNumber();
    if (Validations.isMobileNumberValid(enteredNumber)) {
      getActivity()
          .getSupportFragmentManager()
          .beginTransaction()
          .replace(
              R.id.main_content,
              ConfirmMobileNumberFragment.newInstance(
                  enteredNumber, getArguments().getBoolean(ARG_LOGIN, false)))
          .addToBackStack(null)
          .commit();
    } else {
      DialogUtils.showSimpleErrorDialog(
          getActivity(), getString(R.string.registration_mobile_number_error));
    }
  }

  /**
   * The keyboard is hidden again because this screen replaces the current one in the main_content
   * container.
   */
  private void showConfirmDetailsFragment(FoundPlayers foundPlayers, String phone) {
    Utils.hideKeyboard(getActivity());
    if (isAdditionalInfo(foundPlayers)) {
      ConfirmDetailsFragment confirmDetailsFragment =
          ConfirmDetailsFragment.newInstance(
              foundPlayers.email,
              foundPlayers.address,
              foundPlayers.postcode,
              foundPlayers.dob,
              phone);
      getActivity()
          .getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.main_content, confirmDetailsFragment)
          .addToBackStack(null)
          .commit();
    } else {
      showExistsAccountFragment(phone);
    }
  }

  /**
   * All four of email, address, postcode and dob must be non-empty and not "-". For example, a
   * player with address "-" gives false, so showConfirmDetailsFragment opens the account-exists
   * screen instead.
   */
  private boolean isAdditionalInfo(FoundPlayers playerData) {
    return !TextUtils.isEmpty(playerData.email)
        && !playerData.email.equalsIgnoreCase("-")
        && !TextUtils.isEmpty(playerData.address)
        && !playerData.address.equalsIgnoreCase("-")
        && !TextUtils.isEmpty(playerData.postcode)
        && !playerData.postcode.equalsIgnoreCase("-")
        && !TextUtils.isEmpty(playerData.dob)
        && !playerData.dob.equalsIgnoreCase("-");
  }

  /**
   * Added to the back stack so the user can go back to number entry.
   */
  private void showExistsAccountFragment(String phone) {
    AccountExistsFragment accountExistsFragment = AccountExistsFragment.newInstance(phone);
    getActivity()
        .getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.main_content, accountExistsFragment)
        .addToBackStack(null)
        .commit();
  }

  /**
   * Starts the frozen-account screen without finishing the current activity.
   */
  private void showFrozenAccountActivity() {
    Intent mainIntent = new Intent(getContext(), AccountFrozenActivity.class);
    startActivity(mainIntent);
  }

  /**
   * Null-safe because no dialog exists until the first request.
   */
  private void dismissLoadingDialog() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }
}
