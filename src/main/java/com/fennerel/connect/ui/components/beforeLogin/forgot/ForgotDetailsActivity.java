/*
 * Form screen for recovering a forgotten username or password. The radio group picks the request
 * type: it shows or hides the username field and tracks a screen view. The send button checks the
 * fields in order, then checks connectivity. Next it sends the matching OpenApi request and starts
 * DetailsSentActivity with the email and a sent message.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fennerel.connect.R;
import com.fennerel.connect.events.FirebaseTrackingEvents;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.utils.DateUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import java.text.ParseException;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.openapi.OpenApi;

/**
 * Asks for a forgotten username (date of birth and email) or password (also the username). The
 * request goes out through OpenApi and DetailsSentActivity waits for its outcome.
 */
public class ForgotDetailsActivity extends BaseActionBarActivity {

    /**
     * The date of birth is entered and sent in this form.
     */
    private static final String BIRTH_DATE_PATTERN = "yyyy-MM-dd";

    @Inject
    TrackingManager mTrackingManager;
    @Inject
    DataModel mDataModel;

    private EditText mUsernameTxt;
    private EditText mBirthDateTxt;
    private EditText mEmailTxt;
    /**
     * Request type, mirroring the checked radio button; both send and sendRequest branch on it.
     */
    private boolean mForgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_details);
        // Must come before the first setForgotPassword call below, which uses the tracking
        // manager.
        getApp().getComponent().inject(this);

        mUsernameTxt = findViewById(R.id.forgot_username_txt);
        mBirthDateTxt = findViewById(R.id.forgot_birth_date_txt);
        mEmailTxt = findViewById(R.id.forgot_email_txt);
        RadioGroup forgotTypeGroup = findViewById(R.id.forgot_type_group);
        forgotTypeGroup.setOnCheckedChangeListener((group, checkedId) ->
                setForgotPassword(checkedId == R.id.forgot_password_option));
        // The change listener fires only on later changes, so the initial selection is applied
        // here. If no button is checked, the id is -1, which never matches the password option, so
        // the form starts in username mode.
        setForgotPassword(forgotTypeGroup.getCheckedRadioButtonId() == R.id.forgot_password_option);
        findViewById(R.id.forgot_send_btn).setOnClickListener(v -> send());
    }

    /**
     * Only the password request needs the username.
     */
    private void setForgotPassword(boolean forgotPassword) {
        mForgotPassword = forgotPassword;
        mUsernameTxt.setVisibility(forgotPassword ? View.VISIBLE : View.GONE);
        mTrackingManager.trackScreen(forgotPassword
                ? FirebaseTrackingEvents.FORGOT_PASSWORD : FirebaseTrackingEvents.FORGOT_USERNAME);
    }

    private void send() {
        Utils.hideKeyboard(this);
        // Only the username is lowercased: " JoeB " becomes "joeb", while the date and email are
        // only trimmed.
        final String username = mUsernameTxt.getText().toString().trim().toLowerCase();
        final String birthDate = mBirthDateTxt.getText().toString().trim();
        final String email = mEmailTxt.getText().toString().trim();
        // The checks run in this order and stop at the first failure, showing that failure's
        // dialog and sending nothing. The username is required only for the password request.
        if (mForgotPassword && TextUtils.isEmpty(username)) {
            DialogUtils.showSimpleErrorDialog(this, R.string.forgot_username_required);
        } else if (!isBirthDateValid(birthDate)) {
            DialogUtils.showSimpleErrorDialog(this, R.string.forgot_birth_date_error);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            DialogUtils.showSimpleErrorDialog(this, R.string.forgot_email_error);
        } else {
            NetworkUtils.isInternetConnected(this, new Utils.InternetStatusListener() {
                @Override
                public void connected() {
                    sendRequest(username, birthDate, email);
                }

                @Override
                public void disconnected() {
                    // When offline, the no-internet dialog's callback sends the same values
                    // without checking connectivity again.
                    DialogUtils.showNoInternetDialog(ForgotDetailsActivity.this,
                            dialog -> sendRequest(username, birthDate, email));
                }
            });
        }
    }

    private boolean isBirthDateValid(String birthDate) {
        try {
            // Empty input is refused before parsing, and both a parse failure and a null result
            // count as invalid.
            return !TextUtils.isEmpty(birthDate) && DateUtils.parseDate(birthDate, BIRTH_DATE_PATTERN) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * DetailsSentActivity shows the outcome, which arrives on the user model; an earlier outcome
     * is cleared first so that only this request's is shown.
     */
    private void sendRequest(String username, String birthDate, String email) {
        // Both outcomes are cleared whichever request is sent, so a result left from the other
        // request type cannot show either.
        mDataModel.getUserModel().getForgotPasswordModel().clearStatus();
        mDataModel.getUserModel().getForgotUsernameModel().clearStatus();
        OpenApi openApi = OpenApi.getInstance(getApplicationContext());
        if (mForgotPassword) {
            openApi.sendForgotPasswordRequest(username, birthDate, email);
        } else {
            // The username request sends only the date and email, so any typed username is
            // ignored.
            openApi.sendForgotUsernameRequest(birthDate, email);
        }
        // Started as soon as the request is issued, without waiting for a reply; this activity
        // stays on the back stack.
        Intent intent = new Intent(this, DetailsSentActivity.class);
        intent.putExtra(DetailsSentActivity.KEY_EMAIL, email);
        intent.putExtra(DetailsSentActivity.KEY_MESSAGE, getString(mForgotPassword
                ? R.string.forgot_password_sent_message : R.string.forgot_username_sent_message));
        startActivity(intent);
    }
}
