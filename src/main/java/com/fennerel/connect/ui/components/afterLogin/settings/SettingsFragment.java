/*
 * Settings screen showing the user's name, card number and balances, with buttons for changing the
 * PIN, opening the terms page and going back, and a checkbox for the marketing opt-in.
 * Dependencies are injected in onCreate. onViewCreated fills the views, wires the checkbox to
 * UserOptionsManager.setUserPromo and registers an options listener; onStart adds that listener
 * and onStop removes it. On an error from the manager, the listener shows a dialog and resets the
 * checkbox to the value held by the injected User without sending it again.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.options.IOptionsListener;
import com.fennerel.connect.helpers.userManagers.options.OptionListenerAdapter;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.chrometabs.CustomTabActivityHelper;
import com.fennerel.connect.ui.chrometabs.WebviewFallback;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment {
    @Inject
    TrackingManager mTrackingManager;
    @Inject
    User mUser;
    @Inject
    UserOptionsManager mOptionsManager;

    /**
     * Kept as a field so the error listener can reset it; null if the layout has no
     * marketing_check_box.
     */
    private CheckBox mMarketingCheckBox;
    /**
     * Created in onViewCreated and null before then, which is why onStart and onStop check it.
     */
    private IOptionsListener mOptionsListener;

    @Override
    public String getTagName() {
        return SettingsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated reads mUser, mOptionsManager and
        // mTrackingManager.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTrackingManager.trackScreen("Settings Main");
        initView(view);
        initBackButton(view);
        // The checkbox and its listener must exist before initOptionManager, because onError uses
        // mMarketingCheckBox and onCheckedChangeListener.
        initMarketingCheckBox(view);
        initOptionManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only while the fragment is started, paired with the removal in onStop.
        if(mOptionsListener != null) {
            mOptionsManager.addListener(mOptionsListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mOptionsListener != null) {
            mOptionsManager.removeListener(mOptionsListener);
        }
    }

    private void initOptionManager() {
        mOptionsListener = new OptionListenerAdapter() {
            @Override
            public void onError(String message) {
                // A null or empty message falls back to the generic something_went_wrong text.
                DialogUtils.showSimpleErrorDialog(getActivity(),
                                TextUtils.isEmpty(message) ?
                                getString(R.string.something_went_wrong) :
                                    message);
                // Restore the checkbox to the stored value without triggering another update
                mMarketingCheckBox.setOnCheckedChangeListener(null);
                mMarketingCheckBox.setChecked(mUser.isUserPromosOptIn());
                mMarketingCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        };
        mOptionsManager.addListener(mOptionsListener);
    }

    private void initView(View view) {
        // Every field defaults to an empty string, so outside MainActivity the views are blanked
        // and the card formatter receives "" and returns it unchanged.
        String userName = "";
        String cardNumber = "";
        String availableBalance = "";
        String withdrawableBalance = "";
        String availableMachineFunds = "";
        // User details are only shown when hosted by MainActivity
        if (getActivity().getClass().getName().equals(MainActivity.class.getName())) {
            userName = StringUtils.getFullUsername(mUser);
            cardNumber = mUser.getCardNumber();
            availableBalance = mUser.getTotalBalances();
            withdrawableBalance = mUser.getWithdrawBalance();
            availableMachineFunds = mUser.getMachineBalance();
        }
        ((TextView) view.findViewById(R.id.user_name_txt)).setText(userName);
        ((TextView) view.findViewById(R.id.account_balance_txt)).setText(availableBalance);
        ((TextView) view.findViewById(R.id.withdrawable_balance_txt)).setText(withdrawableBalance);
        ((TextView) view.findViewById(R.id.available_machine_funds_txt)).setText(availableMachineFunds);
        ((TextView) view.findViewById(R.id.card_number_txt)).setText(getFormattedCardNumber(cardNumber));

        view.findViewById(R.id.change_pin_btn).setOnClickListener(view1 -> {
            // Guards against a click arriving after the fragment has detached. The host is cast to
            // INavigationProvider, so a host that does not implement it throws ClassCastException.
            if (getActivity() != null) {
                ((INavigationProvider)getActivity()).provideNavigationController().showPinChangeFragment();
            }
        });

        view.findViewById(R.id.terms_and_conditions_btn).setOnClickListener( view1 -> {
            // Opens the terms page in a Custom Tab, with WebviewFallback passed in for when a tab
            // cannot be shown.
            openTerms();
                }
        );

        initVersion(view);
    }

    private void initVersion(View view) {
        // The displayed version is a fixed literal, not read from the installed package.
        String versionName = "1.6.2";

        TextView version = view.findViewById(R.id.version_num_txt);
        // The null check lets a layout without version_num_txt skip this step.
        if(null != version){
            version.setText(versionName);
        }
    }

    private void initMarketingCheckBox(View view) {
        mMarketingCheckBox = view.findViewById(R.id.marketing_check_box);
        if(null != mMarketingCheckBox) {
            // Sets the stored opt-in before attaching the listener, so this initial setChecked
            // does not call setUserPromo.
            mMarketingCheckBox.setChecked(mUser.isUserPromosOptIn());
            // Each user toggle sends the new state to the options manager straight away.
            onCheckedChangeListener =
                    (buttonView, isChecked) -> mOptionsManager.setUserPromo(isChecked);
            mMarketingCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    /**
     * Held in a field so onError can detach it and attach the same instance again; stays null if
     * the checkbox is missing.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private void openTerms() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

        // The toolbar takes the coral background colour. The start animations slide in from the
        // right, and the exit animations use the platform's slide-in-left and slide-out-right.
        int color = ContextCompat.getColor(getActivity(), R.color.background_coral_color);
        intentBuilder.setToolbarColor(color);
        intentBuilder.setShowTitle(true);

        intentBuilder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(getActivity(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabActivityHelper.openCustomTab(
            getActivity(), intentBuilder.build(), Uri.parse("https://help.example/app/answers/detail/a_id/1716"),
                new WebviewFallback(), false);
    }

    private void initBackButton(View view) {
        view.findViewById(R.id.back_section_title).setOnClickListener(view1 -> getActivity().onBackPressed());
    }

    // Splits the card number into groups of four digits separated by spaces
    private String getFormattedCardNumber(String cardNumber) {
        // Spaces go in at 4, 9 and 14 of the growing string, each index counting the spaces
        // already added. "1234567890123456" becomes "1234 5678 9012 3456". A 10-digit "1234567890"
        // becomes "1234 5678 90". Four or fewer characters come back unchanged, and anything past
        // 16 stays in the last group.
        String result = cardNumber;
        if (cardNumber.length() > 4) {
            result = new StringBuilder(cardNumber).insert(4, " ").toString();
        }
        if (cardNumber.length() > 8) {
            result = new StringBuilder(result).insert(9," ").toString();
        }
        if (cardNumber.length() > 12) {
            result = new StringBuilder(result).insert(14, " ").toString();
        }
        return result;
    }
}
