/*
 * Collects a mobile number during sign-in or registration and asks the retail API whether a player
 * already holds it before choosing the next screen. Pressing done or next on the keyboard, or
 * tapping the next button, runs findDupPhoneCheck. That method shows a progress dialog and
 * registers the request through addCall. A non-zero errorCode opens AccountFrozenActivity. A match
 * with all four details filled goes to ConfirmDetailsFragment, and a match missing any of them
 * goes to AccountExistsFragment. No match goes to ConfirmMobileNumberFragment once the number
 * passes validation. Both flags come from the newInstance arguments and are read in onCreate,
 * before the view exists.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.AccountExistsFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.ConfirmDetailsFragment;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.widget.PhoneEditText;
import com.fennerel.connect.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.FoundPlayers;
import uk.co.garrorel.android.networkLayer.retail.models.SearchDupResult;

public class EnterMobileNumberFragment extends BaseFragment {
    public static final String TAG = "EnterMobileNumberFragment";
    private static final String ARG_LOGIN = "enter.mobile.login.arg";
    private static final String ARG_ONLINE_USER = "enter.mobile.online.user.arg";

    /**
     * mLoginProgress is only passed on to ConfirmMobileNumberFragment, while mOnlineUser only
     * decides whether the online-user text stays visible.
     */
    private boolean mLoginProgress;
    private boolean mOnlineUser;
    /**
     * Holds the progress dialog from the latest lookup; it is null until findDupPhoneCheck first
     * runs, which is why dismissLoadingDialog checks it.
     */
    private MaterialDialog mLoadingDialog;
    private PhoneEditText mMobilePhoneNumber;

    @Inject
    IUser mUser;
    @Inject
    RetailApiProvider mRetailApiProvider;

    /**
     * Puts both flags into the arguments bundle, which onCreate reads back, so they survive the
     * fragment being recreated.
     */
    public static EnterMobileNumberFragment newInstance(boolean isInLoginProgress, boolean isOnlineUser) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_LOGIN, isInLoginProgress);
        args.putBoolean(ARG_ONLINE_USER, isOnlineUser);
        EnterMobileNumberFragment enterMobileNumberFragment = new EnterMobileNumberFragment();
        enterMobileNumberFragment.setArguments(args);
        return enterMobileNumberFragment;
    }

    @Override
    public String getTagName() {
        return EnterMobileNumberFragment.class.getSimpleName();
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
        // Injection happens here so mRetailApiProvider is set before onViewCreated wires the
        // handlers that call findDupPhoneCheck.
        getApp().getComponent().inject(this);
        // The defaults apply only when a key is absent: true for the login flag and false for the
        // online-user flag.
        mLoginProgress = getArguments().getBoolean(ARG_LOGIN, true);
        mOnlineUser = getArguments().getBoolean(ARG_ONLINE_USER, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The have-account button from this layout is always hidden on this screen, whatever the
        // flags.
        view.findViewById(R.id.btn_mobile_reg_have_account).setVisibility(View.GONE);
        if (!mOnlineUser) {
            view.findViewById(R.id.online_user_txt).setVisibility(View.GONE);
        }
        mMobilePhoneNumber = (PhoneEditText) view.findViewById(R.id.phone_number_validation_widget);
        // Returns true only for done or next, so any other editor action falls through to the
        // default handling.
        mMobilePhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                findDupPhoneCheck();
                handled = true;
            }
            return handled;
        });
        view.findViewById(R.id.next_btn).setOnClickListener(v -> findDupPhoneCheck());
    }

    /**
     * Validation runs here, after the lookup, so an invalid number still goes to the server and is
     * rejected only when no player matches it.
     */
    private void showConfirmMobileNumberFragment() {
        final String enteredNumber = mMobilePhoneNumber.getPhoneNumber();
        if (Validations.isMobileNumberValid(enteredNumber)) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, ConfirmMobileNumberFragment.newInstance(enteredNumber, mLoginProgress))
                    .addToBackStack(null)
                    .commit();
        } else {
            DialogUtils.showSimpleErrorDialog(getActivity(),
                    getString(R.string.registration_mobile_number_error));
        }
    }

    /**
     * Receives only the first matched player; the keyboard is hidden before the screen is swapped.
     */
    private void showConfirmDetailsFragment(FoundPlayers foundPlayers, String phone) {
        Utils.hideKeyboard(getActivity());
        if (isAdditionalInfo(foundPlayers)) {
            ConfirmDetailsFragment confirmDetailsFragment = ConfirmDetailsFragment.newInstance(foundPlayers.email,
                    foundPlayers.address, foundPlayers.postcode, foundPlayers.dob, phone);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, confirmDetailsFragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            showExistsAccountFragment(phone);
        }
    }

    /**
     * The number is read once and captured by the callback, so both the request and the next
     * screen use the same value even if the field is edited meanwhile.
     */
    private void findDupPhoneCheck() {
        String phone = mMobilePhoneNumber.getPhoneNumber();
        mLoadingDialog = DialogUtils.showSimpleProgressDialog(getActivity());
        addCall(mRetailApiProvider.findDupPhone(phone, new RetailApiProvider.OnServerResponseListener<SearchDupResult>() {

            @Override
            public void onSuccess(SearchDupResult res) {
                if (res != null) {
                    dismissLoadingDialog();
                    // Any non-zero error code, whatever its value, sends the user to the
                    // frozen-account screen instead of continuing.
                    if (res.errorCode != 0) {
                        Intent mainIntent = new Intent(getContext(), AccountFrozenActivity.class);
                        EnterMobileNumberFragment.this.startActivity(mainIntent);
                    } else {
                        List<FoundPlayers> foundPlayers = res.getFoundPlayers();
                        // Needs both a non-null list and a positive count, so a result count of 0
                        // is treated as no match even if the list has entries.
                        if (foundPlayers != null && res.getResultCount() > 0) {
                            showConfirmDetailsFragment(foundPlayers.get(0), phone);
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
                // The server's own message is shown for any non-null code other than 10050; a null
                // code or 10050 gets the generic text instead.
                if (apiError.getErrorCode() != null && apiError.getErrorCode() != 10050) {
                    DialogUtils.showSimpleErrorDialog(getActivity(), apiError.getErrorMessage());
                } else {
                    DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onServerError(Throwable t) {
                // Returns early when the fragment has lost its activity, so getString and the
                // dialogs never run without one.
                if (getActivity() == null || isDetached()) {
                    return;
                }
                dismissLoadingDialog();
                DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.something_went_wrong));
            }
        }));
    }

    // A field set to "-" counts as missing
    private boolean isAdditionalInfo(FoundPlayers playerData) {
        // All four of email, address, postcode and dob must pass; for example, a player whose dob
        // is "-" gives false, which routes to AccountExistsFragment.
        return !TextUtils.isEmpty(playerData.email) && !playerData.email.equalsIgnoreCase("-") && !TextUtils.isEmpty(playerData.address) && !playerData.address.equalsIgnoreCase("-") && !TextUtils.isEmpty(playerData.postcode) && !playerData.postcode.equalsIgnoreCase("-") && !TextUtils.isEmpty(playerData.dob) && !playerData.dob.equalsIgnoreCase("-");
    }

    /**
     * Like the other screen changes here, it replaces main_content and is added to the back stack,
     * so back returns to the number entry.
     */
    private void showExistsAccountFragment(String phone) {
        AccountExistsFragment accountExistsFragment = AccountExistsFragment.newInstance(phone);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, accountExistsFragment)
                .addToBackStack(null)
                .commit();
    }

    private void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
