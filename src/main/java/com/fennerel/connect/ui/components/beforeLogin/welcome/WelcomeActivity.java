/*
 * Hosts the welcome screen through the data-binding base activity. onCreate injects dependencies,
 * then points the layout's click listener at the view model, whose handlers call back into
 * onCloseClick or onStartNowClick; both of these close the screen.
 */
package com.fennerel.connect.ui.components.beforeLogin.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fennerel.connect.R;
import com.fennerel.connect.databinding.ActivityWelcomeBinding;
import com.fennerel.connect.ui.base.binding.BaseBindingActivity;

public class WelcomeActivity extends BaseBindingActivity<ActivityWelcomeBinding, WelcomeViewModel> {

    public static Intent provideIntent(@NonNull Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    // Data binding variable id of the view model
    @Override
    public int getVariable() {
        return 9;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before the binding is used.
        getApp().getComponent().inject(this);
        getBinding().setClickListener(getViewModel());
    }

    @Override
    public WelcomeViewModel onCreate() {
        // A new view model is built around this activity, which it calls back for its click
        // handling.
        return new WelcomeViewModel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    public void onCloseClick() {
        finish();
    }

    public void onStartNowClick() {
        finish();
    }
}
