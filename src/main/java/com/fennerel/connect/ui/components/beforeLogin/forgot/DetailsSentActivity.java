/*
 * The confirmation screen after a forgotten username or password request. It shows the email
 * address and message passed in the intent and links back to login. While the screen is started it
 * listens to the user model, and on each change it reads both forgot-request statuses, shows an
 * error dialog on failure, and then clears both statuses.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.utils.DialogUtils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.data.IUserModel;

public class DetailsSentActivity extends BaseActionBarActivity implements IUserModel.UserChangeListener {

    /**
     * Of these keys, this activity reads only KEY_EMAIL and KEY_MESSAGE.
     */
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA_SEND = "data_send";
    public static final String KEY_DATE = "date";
    @Inject
    DataModel mDataModel;

    private String mMessage;
    private String mEmail;
    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sent_username_or_password);
        getApp().getComponent().inject(this);

        getIntentData();

        // Empty or missing extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(mMessage)) {
            TextView mTxtInsert = findViewById(R.id.message_text);
            mTxtInsert.setText(mMessage);
        }
        if (!TextUtils.isEmpty(mEmail)) {
            TextView emailInsert = findViewById(R.id.email);
            emailInsert.setText(mEmail);
        }

        setupListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached only between onStart and onStop, so user-model changes made
        // while the screen is stopped are not delivered here.
        mDataModel.getUserModel().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataModel.getUserModel().removeListener(this);
    }

    @Override
    public void onUserChange(final IUserModel userModel) {
        // The work is posted to the UI thread because it touches dialogs, and the callback thread
        // is not known here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errorMsg = null;

                // Response status 2 means success, 1 means error
                if (userModel.getForgotPasswordModel().getResponseStatus() == 2
                        || userModel.getForgotUsernameModel().getResponseStatus() == 2) {
                    // Success on either request wins over an error on the other. For example,
                    // password status 2 with username status 1 shows no error.
                    DetailsSentActivity.this.dismissDialog();
                } else if (userModel.getForgotPasswordModel().getResponseStatus() == 1) {
                    errorMsg = userModel.getForgotPasswordModel().getErrorModel().getErrorMessage();
                } else if (userModel.getForgotUsernameModel().getResponseStatus() == 1) {
                    errorMsg = userModel.getForgotUsernameModel().getErrorModel().getErrorMessage();
                }

                if (errorMsg != null) {
                    DetailsSentActivity.this.dismissDialog();
                    // The dialog text is the localized prefix, " - ", then the server's message,
                    // for example "<details_sent_error> - <errorMessage>".
                    DialogUtils.showSimpleErrorDialog(DetailsSentActivity.this, String.format("%s - %s", getString(R.string.details_sent_error), errorMsg));
                }
                // Both statuses are cleared after every change, so a later change does not act on
                // the same result twice.
                userModel.getForgotPasswordModel().clearStatus();
                userModel.getForgotUsernameModel().clearStatus();
            }
        });
    }

    private void getIntentData() {
        // getExtras() returns null when the intent carries no extras, which makes this throw, so
        // the activity must be started with a bundle.
        mEmail = getIntent().getExtras().getString(KEY_EMAIL);
        mMessage = getIntent().getExtras().getString(KEY_MESSAGE);
    }

    private void setupListeners() {
        findViewById(R.id.back_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = LoginActivity.getIntent(getBaseContext(), true);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen, and
                // finish() then removes this one.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        });
    }

    private void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
