/*
 * Confirmation screen shown after the PIN has been changed. onCreate injects the tracking manager.
 * onViewCreated then records the screen view, points both the main button and the section title at
 * the activity's back navigation, and extends the title text with the change-PIN label. The
 * injection must run first because onViewCreated reads mTrackingManager.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.BaseFragment;

import javax.inject.Inject;

public class PinChangedFragment extends BaseFragment {
    @Inject
    TrackingManager mTrackingManager;

    @Override
    public String getTagName() {
        return PinChangedFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin_changed;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTrackingManager from the app component, which has to happen before onViewCreated
        // calls trackScreen on it.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTrackingManager.trackScreen("PIN Change Success");
        initView(view);
        initTitleView(view);
        initBackButton(view);
    }

    /**
     * Both this button and the one in initBackButton just hand off to the activity's own back
     * handling rather than navigating anywhere directly.
     */
    private void initView(View view) {
        view.findViewById(R.id.back_to_my_details_btn).setOnClickListener(view1 -> getActivity().onBackPressed());
    }

    private void initBackButton(View view) {
        view.findViewById(R.id.back_section_title).setOnClickListener(view1 -> getActivity().onBackPressed());
    }

    // Appends " / <change pin>" to the title and underlines the original part
    private void initTitleView(View view){

        TextView titleTxt = view.findViewById(R.id.title_txt);
        // Reads the title as the layout set it, so running this a second time on the same view
        // would append the label again.
        String titleTabTxt = titleTxt.getText().toString();

        String tabTxt = titleTabTxt + " / " + getResources().getString(R.string.change_pin);

        SpannableString spannableString;
        spannableString = new SpannableString(tabTxt);
        // Underlines only the characters of the original title. For a title "Settings" (8
        // characters) the span covers 0 to 8, leaving " / " and the change-PIN label without
        // underline.
        spannableString.setSpan(new UnderlineSpan(), 0, titleTabTxt.length(), 0);

        titleTxt.setText(spannableString);
    }
}
