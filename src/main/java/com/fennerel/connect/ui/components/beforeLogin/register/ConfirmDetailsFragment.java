/*
 * Shows the email, address, postcode and date of birth the user entered so that they can confirm
 * them. newInstance packs the values into the arguments, onCreate copies them to fields, and
 * initView, called from onViewCreated, writes them into the layout's text views and wires the two
 * answer buttons. Confirming opens the login screen and closes the host activity; rejecting shows
 * the call-customer-care dialog.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.utils.DialogUtils;

public class ConfirmDetailsFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_EMAIL = "confirm.details.email";
    private static final String ARG_ADDRESS = "confirm.details.address";
    private static final String ARG_POST_CODE = "confirm.details.post.code";
    private static final String ARG_DATE = "confirm.details.date.birth";
    private static final String ARG_PHONE = "confirm.details.phone";

    private String mEmail;
    private String mAddress;
    private String mPostCode;
    private String mDate;

    /**
     * Must be used to create the fragment, because onCreate reads getArguments() without a null
     * check; null values are stored as given and show as empty text.
     */
    public static ConfirmDetailsFragment newInstance(
            String email, String address, String postCode, String dateOfBirth, String phone) {

        ConfirmDetailsFragment confirmDetailsFragment = new ConfirmDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_ADDRESS, address);
        args.putString(ARG_POST_CODE, postCode);
        args.putString(ARG_DATE, dateOfBirth);
        args.putString(ARG_PHONE, phone);
        confirmDetailsFragment.setArguments(args);
        return confirmDetailsFragment;
    }

    @Override
    public String getTagName() {
        return ConfirmDetailsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_details;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmail = getArguments().getString(ARG_EMAIL);
        mAddress = getArguments().getString(ARG_ADDRESS);
        mPostCode = getArguments().getString(ARG_POST_CODE);
        mDate = getArguments().getString(ARG_DATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView(view);
    }

    private void initView(View view) {
        // The fields are filled in onCreate, which runs before onViewCreated, so they are set by
        // the time they are written here.
        View yesBtn = view.findViewById(R.id.yes_btn);
        View noBtn = view.findViewById(R.id.no_btn);

        ((TextView) view.findViewById(R.id.email_txt)).setText(mEmail);
        ((TextView) view.findViewById(R.id.address_txt)).setText(mAddress);
        ((TextView) view.findViewById(R.id.postcode_txt)).setText(mPostCode);
        ((TextView) view.findViewById(R.id.date_txt)).setText(mDate);

        yesBtn.setOnClickListener(v -> {
            // Passes false to LoginActivity.getIntent, then finishes the host so that Back from
            // login does not return to this confirmation.
            startActivity(LoginActivity.getIntent(getContext(), false));
            getActivity().finish();
        });

        // A "no" answer cannot be corrected in the app; it leads to the customer care dialog.
        noBtn.setOnClickListener(v -> DialogUtils.showCallCustomerCare(getActivity()));
    }
}
