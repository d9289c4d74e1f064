/*
 * Shows the forgotten-PIN layout as a fragment that is not a section and offers a call to customer
 * care from its button. The click handler opens the call dialog against whatever activity hosts
 * the fragment when the button is pressed.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fennerel.connect.R;
import com.fennerel.connect.events.FirebaseTrackingEvents;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.utils.DialogUtils;

import javax.inject.Inject;

/**
 * Forgotten PIN inside the main screen (from the settings PIN check): offers a call to customer
 * care.
 *
 * @see ForgotPinActivity
 */
public class ForgotPinFragment extends BaseFragment {

    @Inject
    TrackingManager mTrackingManager;

    @Override
    public String getTagName() {
        return ForgotPinFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_pin;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before any view exists, so the tracking manager is set by the time
        // onViewCreated reads it.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a view rebuilt after returning from the back stack
        // records the screen again.
        mTrackingManager.trackScreen(FirebaseTrackingEvents.FORGOT_PIN);
        view.findViewById(R.id.call_customer_care_btn).setOnClickListener(v -> DialogUtils.showCallCustomerCare(getActivity()));
    }
}
