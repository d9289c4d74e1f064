/*
 * Base view model tied to one activity that can hold child view models and pass lifecycle, menu,
 * result and permission callbacks down to them. Children added through addViewModel are kept in
 * insertion order. Each callback method loops over them and calls the same method on each one, so
 * the whole tree receives a callback once it reaches the root. Call, application and finish
 * requests go straight to the held activity.
 */
package com.fennerel.connect.ui.base.mvvm;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.fennerel.connect.RetailApplication;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

public abstract class ActivityViewModel<A extends BaseMvvmActivity> {

    private A mActivity;
    /**
     * Children receive each forwarded callback in the order they were added, and duplicates are
     * not filtered, so a model added twice is called twice.
     */
    private List<ActivityViewModel> mViewModels;

    /**
     * The activity reference is fixed here, and every delegating helper below goes through it.
     */
    public ActivityViewModel(A activity) {
        mActivity = activity;
        mViewModels = new LinkedList<>();
    }

    public A getActivity() {
        return mActivity;
    }

    public void finish() {
        mActivity.finish();
    }

    public void addCall(Call call) {
        mActivity.addCall(call);
    }

    public RetailApplication getApp() {
        return mActivity.getApp();
    }

    /**
     * Registers a child. A subclass that overrides any callback below must call super, or that
     * callback stops at this model and never reaches the children.
     */
    public void addViewModel(@NonNull ActivityViewModel viewModel) {
        mViewModels.add(viewModel);
    }

    @CheckResult
    public boolean onBackKeyPress() {
        // Stays false when no children have been added.
        boolean result = false;
        for (ActivityViewModel viewModel : mViewModels) {
            result = viewModel.onBackKeyPress();
        }
        return result;
    }

    public void onStart() {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onStart();
        }
    }

    public void onStop() {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onStop();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onDestroy() {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onDestroy();
        }
    }

    public void onPause() {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onPause();
        }
    }

    public void onResume() {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onResume();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onPostCreate(Bundle savedInstanceState) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onPostCreate(savedInstanceState);
        }
    }

    public void onOptionsItemSelected(MenuItem item) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onOptionsItemSelected(item);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Every child writes into the same outState bundle, so keys chosen by different children share
     * one namespace.
     */
    public void onSaveInstanceState(Bundle outState) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onSaveInstanceState(outState);
        }
    }

    /**
     * Each child adds to the same menu object, in registration order.
     */
    public void onCreateOptionsMenu(Menu menu) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onCreateOptionsMenu(menu);
        }
    }

    public void onPrepareOptionsMenu(Menu menu) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onPrepareOptionsMenu(menu);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (ActivityViewModel viewModel : mViewModels) {
            viewModel.onWindowFocusChanged(hasFocus);
        }
    }
}
