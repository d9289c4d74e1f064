/*
 * Shows the frozen-account screen, lets the user open an email app to write to a support address,
 * and logs the user out when they leave with Back. onCreate injects the login manager right after
 * setting the layout, so the field is filled before the click or Back handlers can run.
 */
package com.fennerel.connect.ui.components.beforeLogin.accountProblems;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.utils.DialogUtils;

import javax.inject.Inject;

public class AccountFrozenActivity extends BaseActionBarActivity {
    @Inject
    UserLoginManager mUserLoginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_frozen_activity);
        getApp().getComponent().inject(this);

        findViewById(R.id.card_is_present).setOnClickListener(v -> {
            callCustomerCare();
        });
    }

    @Override
    public void onBackPressed() {
        // Logout runs before super.onBackPressed finishes the activity, so the session is already
        // cleared when the previous screen returns.
        mUserLoginManager.logOut();
        super.onBackPressed();
    }

    private void callCustomerCare() {
        // The mailto address comes from a string resource, so it can be changed without touching
        // this code.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.account_frozen_email_address)));

        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException ex) {
            DialogUtils.showSimpleErrorDialog(this, "Can't find email application");
        }
    }
}
