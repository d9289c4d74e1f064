package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.os.Bundle;

import com.fennerel.connect.R;
import com.fennerel.connect.events.FirebaseTrackingEvents;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.BaseActionBarActivity;
import com.fennerel.connect.ui.utils.DialogUtils;

import javax.inject.Inject;

/**
 * Forgotten PIN before login: a PIN is reset only by customer care, so this screen offers the call.
 *
 * @see ForgotPinFragment
 */
public class ForgotPinActivity extends BaseActionBarActivity {

    @Inject
    TrackingManager mTrackingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_forgot_pin);
        getApp().getComponent().inject(this);
        mTrackingManager.trackScreen(FirebaseTrackingEvents.FORGOT_PIN);
        findViewById(R.id.call_customer_care_btn).setOnClickListener(v -> DialogUtils.showCallCustomerCare(this));
    }
}
