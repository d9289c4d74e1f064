/*
 * Relays the fragment's lifecycle, activity and permission results, and saved state to a view
 * model built by the subclass. On the way up, and for results and state, the fragment's own
 * handling runs first. On teardown the view model is told first. getViewModel returns null before
 * onCreate.
 */
package com.fennerel.connect.ui.base.mvvm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fennerel.connect.ui.base.BaseFragment;

/**
 * Fragment driven by a view model, made in onCreate (after attach, before the view exists).
 * onViewCreated is not forwarded here: the subclass calls the view model when its views are ready.
 */
public abstract class BaseMvvmFragment<VM extends FragmentViewModel> extends BaseFragment {

    private VM mViewModel;

    /**
     * Called on each onCreate, including after recreation, so a new view model is made each time
     * and gets its saved state back only through onViewStateRestored.
     */
    protected abstract VM onCreateViewModel();

    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = onCreateViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.onPause();
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while the fragment's view hierarchy still exists.
        mViewModel.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mViewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes into the same bundle as the fragment, so its keys must not clash
        // with the fragment's.
        mViewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation, so the view model must accept null.
        mViewModel.onViewStateRestored(savedInstanceState);
    }
}
