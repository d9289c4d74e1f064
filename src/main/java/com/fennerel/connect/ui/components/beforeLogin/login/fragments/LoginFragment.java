/*
 * Hosts the login screen: a two-tab TabLayout swaps a username/password child fragment and a card
 * child fragment into one holder view, and the login and registration buttons are exposed to other
 * code. Lifecycle callbacks go to LoginViewModel, and tab selections go through the view model,
 * which tracks the screen and then calls showUserFragment or showCardFragment. The starting tab
 * comes from the state ordinal stored by getInstance. The action bar back button follows a boolean
 * extra on the host activity's intent; it is reapplied on each start and reset to visible on stop.
 */
package com.fennerel.connect.ui.components.beforeLogin.login.fragments;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.base.mvvm.BaseMvvmFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginCardConnectFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginUsernameFragment;
import com.fennerel.connect.utils.Utils;

public class LoginFragment extends BaseMvvmFragment<LoginViewModel> {
    /**
     * Tab indexes; they must match the order of the two addTab calls in initTabView.
     */
    private static final int USERNAME_POSITION = 0;
    private static final int CARD_POSITION = 1;
    /**
     * Holds the host intent's "key_show_back" extra, read once in initBackBtn and reapplied on
     * every onStart; it stays false if the activity or its intent was missing.
     */
    private boolean mShowBackButton;
    private LoginCardConnectFragment mLoginCardConnectFragment;
    private LoginUsernameFragment mLoginUsernameFragment;
    private TabLayout mTabLayout;
    private TextView mLoginBtn;
    private TextView mRegistrationBtn;

    /**
     * Stores the state as its ordinal so setInitTabPosition can compare it with
     * CARD_LOGIN.ordinal(); reordering the State constants changes which stored number means card
     * login.
     */
    public static LoginFragment getInstance(LoginActivity.State state) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("key_state", state.ordinal());

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public String getTagName() {
        return LoginFragment.class.getSimpleName();
    }

    @Override
    protected LoginViewModel onCreateViewModel() {
        return new LoginViewModel(this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        getViewModel().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewModel().onStop();
    }

    public void showCardFragment() {
        replaceFragment(R.id.login_fragment_holder, mLoginCardConnectFragment);
    }

    public void showUserFragment() {
        replaceFragment(R.id.login_fragment_holder, mLoginUsernameFragment);
    }

    /**
     * Does nothing while the fragment is detached; otherwise the host activity must be a
     * BaseActionBarActivity or the cast throws.
     */
    public void setBackButtonVisibility(final boolean isVisible) {
        if (getActivity() != null && isAdded()) {
            ((BaseActionBarActivity) getActivity()).setBackButtonVisibility(isVisible);
        }
    }

    public void changeBackButtonVisibility() {
        setBackButtonVisibility(mShowBackButton);
    }

    /**
     * Order matters: the tab layout must be found before tabs are added, and the tabs and listener
     * must exist before setInitTabPosition selects one, so that selecting the card tab reaches the
     * listener.
     */
    public void initView(final View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.login_user_tab_layout);
        initTabView();
        initLoginView(view);
        setInitTabPosition();
        initBackBtn();
    }

    /**
     * Null until initView has run.
     */
    public TextView getLoginBtn() {
        return mLoginBtn;
    }

    public TextView getRegistrationBtn() {
        return mRegistrationBtn;
    }

    private void selectTab(final int tabPosition) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.select();
        }
    }

    private void initLoginView(final View view) {
        mLoginBtn = (TextView) view.findViewById(R.id.ButtonNextCardConnect);
        mRegistrationBtn = (TextView) view.findViewById(R.id.registration_btn);
    }

    @Nullable
    private View getTabCustomView(final int tabPosition) {
        TabLayout.Tab tab = mTabLayout.getTabAt(tabPosition);
        return tab != null ? tab.getCustomView() : null;
    }

    private void setTabTitle(final int tabPosition, final @StringRes int titleResId) {
        View tabView = getTabCustomView(tabPosition);
        if (tabView != null) {
            ((TextView) tabView.findViewById(R.id.tab_txt)).setText(titleResId);
        }
    }

    private void initTabView() {
        // Fresh child fragments are made each time the view is created, replacing any from an
        // earlier view.
        mLoginUsernameFragment = new LoginUsernameFragment();
        mLoginCardConnectFragment = new LoginCardConnectFragment();
        // Both tabs use the same custom layout; their titles are then set through its tab_txt
        // view.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_login_item));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.tab_login_item));
        setTabTitle(USERNAME_POSITION, R.string.login_holder_username_tab);
        setTabTitle(CARD_POSITION, R.string.login_holder_card_tab);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.hideKeyboard(getContext());
                switch (tab.getPosition()) {
                    case USERNAME_POSITION:
                        getViewModel().onUserNameTabSelected();
                        break;
                    case CARD_POSITION:
                        getViewModel().onCardTabSelected();
                        break;
                    // Any other position falls back to the username form.
                    default:
                        showUserFragment();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * commitAllowingStateLoss lets a tab switch made after the state is saved go through without
     * an exception, but the change may not survive a restore.
     */
    private void replaceFragment(@IdRes int fragmentHostViewId, Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(fragmentHostViewId, fragment)
                .commitAllowingStateLoss();
    }

    private void setInitTabPosition() {
        // A missing argument or key reads as 0 and ends on the username tab.
        if (getArguments() != null
                && LoginActivity.State.CARD_LOGIN.ordinal()
                        == getArguments().getInt("key_state", 0)) {
            selectTab(CARD_POSITION);
        } else {
            // TabLayout already selected the first tab when it was added, before the listener
            // existed, so this only reaches the empty onTabReselected; the username child is
            // therefore shown explicitly.
            selectTab(USERNAME_POSITION);
            showUserFragment();
        }
    }

    private void initBackBtn() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Defaults to showing the back button when the extra is absent.
            mShowBackButton = getActivity().getIntent().getBooleanExtra("key_show_back", true);
            setBackButtonVisibility(mShowBackButton);
        }
    }
}
