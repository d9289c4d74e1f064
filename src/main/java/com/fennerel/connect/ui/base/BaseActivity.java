package com.fennerel.connect.ui.base;

import android.support.v7.app.AppCompatActivity;

import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.helpers.CallsManager;

import retrofit2.Call;

/**
 * Root of every activity. Calls handed to addCall are cancelled when the activity is destroyed,
 * so their callbacks do not reach a dead screen.
 */
public class BaseActivity extends AppCompatActivity {

    private CallsManager mCallsManager = new CallsManager();

    public RetailApplication getApp() {
        return (RetailApplication) getApplication();
    }

    public void addCall(Call call) {
        mCallsManager.addCall(call);
    }

    @Override
    protected void onDestroy() {
        mCallsManager.cancelAllCalls();
        super.onDestroy();
    }
}
