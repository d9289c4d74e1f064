/*
 * Shows a masked form of a mobile number passed in and asks whether it is still the user's number.
 * Yes moves to ConfirmMobileNumberFragment with the same number and login flag. No opens
 * EnterMobileNumberFragment with both flags, so a new number can be entered. All three values come
 * from the newInstance arguments and are read in onCreate.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.Validations;
import com.fennerel.connect.ui.base.BaseFragment;

public class ExistingMobileFragment extends BaseFragment {

    private static final String ARG_PHONE = "existing.mobile.number.arg";
    private static final String ARG_LOGIN = "existing.mobile.login.arg";
    private static final String ARG_ONLINE_USER = "existing.mobile.online.user.arg";
    /**
     * mLoginProgress and mOnlineUser are only forwarded to the next screen; this fragment does not
     * branch on them.
     */
    private boolean mLoginProgress;
    private boolean mOnlineUser;
    private String mPhoneNumber;

    public static ExistingMobileFragment newInstance(String mobileNumber, boolean isLoginProgress, boolean isOnlineUser) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, mobileNumber);
        args.putBoolean(ARG_LOGIN, isLoginProgress);
        args.putBoolean(ARG_ONLINE_USER, isOnlineUser);
        ExistingMobileFragment existingMobileFragment = new ExistingMobileFragment();
        existingMobileFragment.setArguments(args);
        return existingMobileFragment;
    }

    @Override
    public String getTagName() {
        return ExistingMobileFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_existing_mobile;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp().getComponent().inject(this);
        mPhoneNumber = getArguments().getString(ARG_PHONE);
        // Uses the same defaults as EnterMobileNumberFragment when a key is missing: login true
        // and online user false.
        mLoginProgress = getArguments().getBoolean(ARG_LOGIN, true);
        mOnlineUser = getArguments().getBoolean(ARG_ONLINE_USER, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView(view);
    }

    private void initView(View view) {
        // When the number is null or empty, phone_txt keeps its layout text, but the yes button
        // still forwards that value.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            // The shown text joins the fixed "+44" prefix, masked digits and the suffix that
            // Validations.right returns for 3.
            String rightNum = Validations.right(mPhoneNumber, 3);
            ((TextView) view.findViewById(R.id.phone_txt)).setText("+44 **** *** " + rightNum);
        }
        view.findViewById(R.id.yes_btn).setOnClickListener((View v) -> {
            ConfirmMobileNumberFragment confirmMobileNumberFragment = ConfirmMobileNumberFragment.newInstance(mPhoneNumber, mLoginProgress);
            // Both transactions name the back-stack entry with getTagName(), unlike the null name
            // used by the fragments they open.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, confirmMobileNumberFragment)
                    .addToBackStack(getTagName())
                    .commit();
        });

        view.findViewById(R.id.no_btn).setOnClickListener(v -> {
            EnterMobileNumberFragment enterMobileNumberFragment = EnterMobileNumberFragment.newInstance(mLoginProgress, mOnlineUser);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, enterMobileNumberFragment)
                    .addToBackStack(getTagName())
                    .commit();
        });
    }
}
