/*
 * A debug dialog that switches the backend environment between five choices and two debug flags.
 * On open it checks the controls that match the current Endpoints state. On apply it wipes stored
 * preferences and the database, then writes the new configuration to both Endpoints and
 * preferences. After 500 ms it dismisses itself, schedules SplashActivity through AlarmManager and
 * kills the process, so the app restarts from a fresh process.
 */
package com.fennerel.connect.ui.components.beforeLogin.buildConfiguration;

import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.DevConfiguration;
import com.fennerel.connect.endpoint.EndpointConfiguration;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.endpoint.ProdConfiguration;
import com.fennerel.connect.endpoint.StgConfiguration;
import com.fennerel.connect.endpoint.Tst1Configuration;
import com.fennerel.connect.endpoint.Tst2Configuration;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.ui.components.SplashActivity;

import javax.inject.Inject;

public class BuildConfigurationDialog extends DialogFragment {

    /**
     * The injected fields are null until onCreate runs component injection, and onCreateView
     * already reads mEndpoints.
     */
    @Inject
    Endpoints mEndpoints;
    @Inject
    PreferencesStorage mPreferencesStorage;
    @Inject
    DBUtils mDBUtils;


    private RadioButton mDev;
    private RadioButton mTst1;
    private RadioButton mTst2;
    private RadioButton mStg;
    private RadioButton mProd;
    private CheckBox mDebugSms;
    private CheckBox mDebugLocation;
    private Button mApply;
    private Button mCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((RetailApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("Build configuration");
        View view = inflater.inflate(R.layout.dialog_build_configuration, container, false);

        mDev = view.findViewById(R.id.env_dev);
        mTst1 = view.findViewById(R.id.env_tst1);
        mTst2 = view.findViewById(R.id.env_tst2);
        mStg = view.findViewById(R.id.env_stg);
        mProd = view.findViewById(R.id.env_prod);
        mDebugSms = view.findViewById(R.id.env_debug_sms);
        mDebugLocation = view.findViewById(R.id.env_debug_location);
        mApply = view.findViewById(R.id.apply);
        mCancel = view.findViewById(R.id.cancel);
        // The version and build code shown are fixed literals in this method, not values read from
        // the build.
        String version = "1.6.2";
        int code = 72;
        TextView tvVersion = view.findViewById(R.id.version_num_txt);
        // The version line is only filled if the inflated layout contains that view.
        if (tvVersion != null) {
            tvVersion.setText("build number: " + version +
                    ", build code: " + code +
                    "\n FLAVOR: external" +
                    ", Environment: " + mEndpoints.getEnvironment() +
                    "\n SMS debug: " + mEndpoints.isDebugSms() +
                    ", Location debug: " + mEndpoints.isDebugLocation());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound every radio button and checkbox; calling it earlier
        // would dereference null fields.
        setCurrentState();

        mCancel.setOnClickListener(view12 -> dismiss());

        mApply.setOnClickListener(view1 -> {
            // The wipe comes before setConfiguration, so the environment saved by saveEnv is
            // written after clearAllPrefs and not erased by it.
            clearAppData();

            setConfiguration();

            // Dismissal and restart wait 500 ms on the button's handler, after the new settings
            // have been stored.
            view1.postDelayed(() -> {
                dismiss();
                restartApp();
            }, 500);
        });
    }

    private void clearAppData() {
        mPreferencesStorage.clearAllPrefs();
        mDBUtils.clearDb();
    }

    private void restartApp() {
        // Once the fragment is detached, getActivity() returns null, so the restart is skipped.
        if (!isAdded()) return;

        Intent mStartActivity = new Intent(getActivity(), SplashActivity.class);
        // These flags start SplashActivity in a new task and clear any existing one, so no old
        // screens stay in the back stack.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so
        // only one restart is pending.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        // Without an AlarmManager the method returns before System.exit, so the process keeps
        // running with the new configuration but is not restarted.
        if (mgr == null) return;

        // The alarm fires 100 ms of wall-clock time later; System.exit then ends the process, so
        // SplashActivity starts in a new one.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    private void setConfiguration() {
        EndpointConfiguration endpointConfiguration;

        // The checks run in list order, and any case not matched falls to production. For example,
        // if no radio button is checked, Apply picks ProdConfiguration.
        if (mDev.isChecked()) {
            endpointConfiguration = new DevConfiguration(getResources());
        } else if (mTst1.isChecked()) {
            endpointConfiguration = new Tst1Configuration(getResources());
        } else if (mTst2.isChecked()) {
            endpointConfiguration = new Tst2Configuration(getResources());
        } else if (mStg.isChecked()) {
            endpointConfiguration = new StgConfiguration(getResources());
        } else {
            endpointConfiguration = new ProdConfiguration(getResources());
        }

        mEndpoints.setConfiguration(endpointConfiguration, mDebugSms.isChecked(), mDebugLocation.isChecked());
        mPreferencesStorage.saveEnv(endpointConfiguration.getEnvironment(), mDebugSms.isChecked(), mDebugLocation.isChecked());
    }

    private void setCurrentState() {
        // An environment string outside these five leaves every radio button unchecked, and
        // pressing Apply then selects production.
        switch (mEndpoints.getEnvironment()) {
            case "dev":
                mDev.setChecked(true);
                break;
            case "tst1":
                mTst1.setChecked(true);
                break;
            case "tst2":
                mTst2.setChecked(true);
                break;
            case "stg":
                mStg.setChecked(true);
                break;
            case "prod":
                mProd.setChecked(true);
                break;
            default:
                break;
        }

        mDebugSms.setChecked(mEndpoints.isDebugSms());
        mDebugLocation.setChecked(mEndpoints.isDebugLocation());
    }
}
