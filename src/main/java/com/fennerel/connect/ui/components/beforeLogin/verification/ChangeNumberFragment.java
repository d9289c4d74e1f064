/*
 * Lets the user edit a phone number, asks the retail API whether any account already uses it, and
 * routes to the next screen from the reply. findDupPhoneCheck is reached from the keyboard Done
 * action or the confirm button. Its callback opens AccountFrozenActivity on a nonzero error code,
 * shows ConfirmDetailsFragment or AccountExistsFragment for the first matching account, or moves
 * on to ConfirmMobileNumberFragment. The incoming number and login flag come from the arguments
 * set by newInstance and are handed back when cancelling or continuing.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.AccountExistsFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.ConfirmDetailsFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;
import com.fennerel.connect.ui.widget.PhoneEditText;
import com.fennerel.connect.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.FoundPlayers;
import uk.co.garrorel.android.networkLayer.retail.models.SearchDupResult;

public class ChangeNumberFragment extends BaseFragment {
  /**
   * PHONE_KEY matches the key ConfirmMobileNumberFragment uses, but LOGIN_PROCESS_KEY differs from
   * that class's login key, so each fragment reads only the flag written by its own newInstance.
   */
  private static final String PHONE_KEY = "phone_key";
  private static final String LOGIN_PROCESS_KEY = "change.number.login.process";
  private PhoneEditText mPhoneTxt;
  /**
   * Progress dialog opened by findDupPhoneCheck; a new call overwrites the reference, so
   * dismissLoadingDialog closes only the latest one.
   */
  private MaterialDialog mLoadingDialog;
  /**
   * Number passed in by the caller, kept so Cancel can return to ConfirmMobileNumberFragment with
   * it unchanged even after the field is edited.
   */
  private String mPhone;

  @Inject RetailApiProvider mRetailApiProvider;

  /**
   * Packs the phone number and login flag into the fragment arguments so they survive fragment
   * recreation; onViewCreated and the button handlers read them back.
   */
  public static ChangeNumberFragment newInstance(String phone, boolean isLoginProcess) {
    Bundle bundle = new Bundle();
    bundle.putString(PHONE_KEY, phone);
    bundle.putBoolean(LOGIN_PROCESS_KEY, isLoginProcess);
    ChangeNumberFragment fragment = new ChangeNumberFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public String getTagName() {
    return ChangeNumberFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_change_number;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    mPhoneTxt = (PhoneEditText) view.findViewById(R.id.phone_txt);
    // getArguments is dereferenced without a check, so the fragment must be created through
    // newInstance.
    mPhone = getArguments().getString(PHONE_KEY);

    mPhoneTxt.setText(StringUtils.getFormattedPhoneNumberString(mPhone));
    mPhoneTxt.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;

            // Only the Done action triggers the lookup and is reported as consumed; other actions
            // return false so the default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
              findDupPhoneCheck();
              handled = true;
            }

            return handled;
          }
        });

    initView(view);
  }

  private void initView(View view) {
    view
        .findViewById(R.id.confirm_btn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                findDupPhoneCheck();
              }
            });

    view
        .findViewById(R.id.cancel_btn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Cancel swaps back to the confirm screen with the number and flag first received,
                // discarding any edits; this transaction is not added to the back stack.
                getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                        R.id.main_content,
                        ConfirmMobileNumberFragment.newInstance(
                            mPhone, getArguments().getBoolean(LOGIN_PROCESS_KEY)))
                    .commit();
              }
            });
  }

  /**
   * Looks up accounts already using the entered phone number. If one is found, shows its details
   * for confirmation; otherwise continues to the mobile number confirmation.
   */
  private void findDupPhoneCheck() {
    // Captured once as final so the callback and the detail screens use the exact value that was
    // searched.
    final String phone = mPhoneTxt.getPhoneNumber();
    mLoadingDialog = DialogUtils.showSimpleProgressDialog(getActivity());
    addCall(
        mRetailApiProvider.findDupPhone(
            phone,
            new RetailApiProvider.OnServerResponseListener<SearchDupResult>() {
              @Override
              public void onSuccess(SearchDupResult res) {
                if (res != null) {
                  dismissLoadingDialog();

                  // Any nonzero errorCode sends the user to AccountFrozenActivity, regardless of
                  // the found players.
                  if (res.errorCode != 0) {
                    Intent mainIntent =
                        new Intent(getContext(), AccountFrozenActivity.class);
                    startActivity(mainIntent);
                  } else {
                    List<FoundPlayers> foundPlayers = res.getFoundPlayers();
                    // Both a non-null list and a positive result count are needed; for example, a
                    // count of 2 with a null list still falls through to the mobile confirmation
                    // step. Only the first found account is used.
                    if (foundPlayers != null && res.getResultCount() > 0) {
                      FoundPlayers firstIndex = foundPlayers.get(0);
                      showConfirmDetailsFragment(firstIndex, phone);
                    } else {
                      dismissLoadingDialog();
                      showConfirmMobileNumberFragment();
                    }
                  }
                }
              }

              @Override
              public void onApiError(ApiError apiError) {
                dismissLoadingDialog();
                DialogUtils.showSimpleErrorDialog(
                    getActivity(), getString(R.string.something_went_wrong));
              }

              @Override
              public void onServerError(Throwable t) {
                // Skips the dialog when the fragment is no longer attached as the failure arrives,
                // since getString and the dialog need a live activity.
                if (getActivity() != null && !isDetached()) {
                  dismissLoadingDialog();
                  DialogUtils.showSimpleErrorDialog(
                      getActivity(), getString(R.string.something_went_wrong));
                }
              }
            }));
  }

  /** Checks if we have additional information on the customer. */
  private boolean isAdditionalInfo(FoundPlayers data) {
    // A field counts as present only when it is non-empty and not a single dash, so an email of
    // "-" counts as missing.
    final boolean emailExist =
        !TextUtils.isEmpty(data.email) && !data.email.equalsIgnoreCase("-");
    final boolean addressExist =
        !TextUtils.isEmpty(data.address) && !data.address.equalsIgnoreCase("-");
    final boolean zipCodeExist =
        !TextUtils.isEmpty(data.postcode) && !data.postcode.equalsIgnoreCase("-");
    final boolean dateExist = !TextUtils.isEmpty(data.dob) && !data.dob.equalsIgnoreCase("-");

    // All four fields must be present; one missing field, such as a dob of "-", routes to
    // AccountExistsFragment instead.
    return emailExist && addressExist && zipCodeExist && dateExist;
  }

  /** Displays a fragment for customer to confirm their details */
  private void showConfirmDetailsFragment(FoundPlayers players, String phoneNumber) {
    // Hides the keyboard before either screen change so it does not stay over the next fragment.
    Utils.hideKeyboard(getActivity());
    if (isAdditionalInfo(players)) {
      ConfirmDetailsFragment confirmDetailsFragment =
          ConfirmDetailsFragment.newInstance(
              players.email, players.address, players.postcode, players.dob, phoneNumber);

      getActivity()
          .getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.main_content, confirmDetailsFragment)
          .addToBackStack(null)
          .commit();
    } else {
      showExistsAccountFragment(phoneNumber);
    }
  }

  /**
   * Displays the account exists fragment in case that the user has an existing account with the
   * given phone number
   *
   * @param phoneNumber Phone Number
   */
  private void showExistsAccountFragment(String phoneNumber) {
    AccountExistsFragment accountExistsFragment =
        AccountExistsFragment.newInstance(phoneNumber);

    getActivity()
        .getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.main_content, accountExistsFragment)
        .addToBackStack(null)
        .commit();
  }

  private void showConfirmMobileNumberFragment() {
    // Reads the current field text again rather than the searched value and validates it before
    // moving on; an invalid number shows the registration error dialog and stays on this screen.
    final String enteredNumber = mPhoneTxt.getPhoneNumber();
    if (Validations.isMobileNumberValid(enteredNumber)) {
      // This replace is not added to the back stack, unlike the details and account exists
      // screens.
      getActivity()
          .getSupportFragmentManager()
          .beginTransaction()
          .replace(
              R.id.main_content,
              ConfirmMobileNumberFragment.newInstance(
                  enteredNumber, getArguments().getBoolean(LOGIN_PROCESS_KEY)))
          .commit();
    } else {
      DialogUtils.showSimpleErrorDialog(
          getActivity(), getString(R.string.registration_mobile_number_error));
    }
  }

  private void dismissLoadingDialog() {
    if (mLoadingDialog != null) mLoadingDialog.dismiss();
  }
}
