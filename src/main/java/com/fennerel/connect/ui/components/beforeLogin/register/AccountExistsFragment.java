/*
 * Shows the phone number the user entered during registration, which already belongs to an
 * account, and offers two ways forward. The number arrives through the arguments set by
 * newInstance and is read in onCreate. initView then formats it for display and wires the buttons:
 * one opens the login screen and the other shows the call-customer-care dialog.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;

public class AccountExistsFragment extends BaseFragment {
    private static final String ARG_PHONE = "phone_arg";
    private String mEnteredNumber;

    /**
     * The fragment gets its arguments only this way; created directly, getArguments() is null and
     * onCreate throws.
     */
    public static AccountExistsFragment newInstance(final String enteredNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, enteredNumber);
        AccountExistsFragment fragment = new AccountExistsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagName() {
        return AccountExistsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_exists;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEnteredNumber = getArguments().getString(ARG_PHONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView(view);
    }

    private void initView(final View view) {
        view.findViewById(R.id.use_existing_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true to LoginActivity.getIntent and, unlike the confirm-details screen,
                // leaves the current activity running.
                Intent intent = LoginActivity.getIntent(getContext(), true);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.create_new_account_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new account is created here; the user is sent to customer care instead.
                DialogUtils.showCallCustomerCare(getActivity());
            }
        });
        ((TextView) view.findViewById(R.id.phone_number_txt)).setText(StringUtils.getFormattedPhoneNumberString(
                mEnteredNumber));
    }
}
