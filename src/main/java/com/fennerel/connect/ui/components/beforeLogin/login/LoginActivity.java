package com.fennerel.connect.ui.components.beforeLogin.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginFragment;

import javax.inject.Inject;

/**
 * Hosts the login screen (LoginFragment) in main_content; the later login steps replace it there.
 */
public class LoginActivity extends BaseActionBarActivity {

    private static final String KEY_STATE = "key_login_state";
    /**
     * Read by LoginFragment; a missing extra shows the back button.
     */
    private static final String KEY_SHOW_BACK = "key_show_back";

    @Inject
    UserLoginManager mUserLoginManager;

    /**
     * The order is meant: the ordinal is the index of the login tab.
     */
    public enum State {
        ONLINE_LOGIN,
        CARD_LOGIN
    }

    public static Intent getIntent(Context context, State state, boolean showBackButton) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(KEY_SHOW_BACK, showBackButton);
        return intent;
    }

    /**
     * Opens the username tab.
     */
    public static Intent getIntent(Context context, boolean showBackButton) {
        return getIntent(context, State.ONLINE_LOGIN, showBackButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp().getComponent().inject(this);
        // On recreation the fragment manager restores the login screen itself.
        if (savedInstanceState == null) {
            State state = (State) getIntent().getSerializableExtra(KEY_STATE);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_content, LoginFragment.getInstance(state != null ? state : State.ONLINE_LOGIN))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new-password screen is started by this activity on behalf of the username form,
        // which sits in LoginFragment's own fragment manager, so the result is handed on here.
        if (requestCode == LoginUsernameFragment.CODE_NEW_PASSWORD) {
            Fragment loginFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            if (loginFragment instanceof LoginFragment) {
                Fragment child = loginFragment.getChildFragmentManager().findFragmentById(R.id.login_fragment_holder);
                if (child instanceof LoginUsernameFragment) {
                    child.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the login flow from its first screen drops any half-finished login.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            mUserLoginManager.logOut();
        }
        super.onBackPressed();
    }
}
