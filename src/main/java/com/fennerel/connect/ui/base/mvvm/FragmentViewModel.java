/*
 * Base view model tied to one fragment that can hold child view models and pass fragment
 * lifecycle, refresh, result and permission callbacks down to them. Children are kept in
 * addViewModel order, and each receives the same call as its parent, so the whole tree reacts once
 * the root is invoked. Application and call requests go through the held fragment.
 */
package com.fennerel.connect.ui.base.mvvm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennerel.connect.RetailApplication;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

@SuppressWarnings("unused")
public abstract class FragmentViewModel<F extends BaseMvvmFragment> {

    private F mFragment;
    private Activity mActivity;
    private List<FragmentViewModel> mViewModels;

    public FragmentViewModel(F fragment) {
        mFragment = fragment;
        // The activity is read once here and stored, so it reflects the fragment's attachment at
        // construction time. Later changes are not picked up, unlike getParentFragment, which asks
        // the fragment on each call.
        mActivity = fragment.getActivity();
        mViewModels = new LinkedList<>();
    }

    /**
     * Duplicates are allowed and receive every callback once per registration. Overrides below
     * must call super to keep children informed.
     */
    public void addViewModel(FragmentViewModel viewModel) {
        mViewModels.add(viewModel);
    }

    public F getFragment() {
        return mFragment;
    }

    public Fragment getParentFragment() {
        return mFragment.getParentFragment();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public RetailApplication getApp() {
        return mFragment.getApp();
    }

    public void addCall(Call call) {
        mFragment.addCall(call);
    }

    /**
     * This is not a fragment lifecycle method; calling it on a root walks the whole child tree.
     */
    public void refresh() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.refresh();
        }
    }

    public void onViewCreated() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onViewCreated();
        }
    }

    public void onStart() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onStart();
        }
    }

    public void onStop() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onStop();
        }
    }

    public void onDestroy() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onDestroy();
        }
    }

    public void onPause() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onPause();
        }
    }

    public void onResume() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onResume();
        }
    }

    public void onDestroyView() {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onDestroyView();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * All children write into one outState bundle, so their keys share a namespace.
     */
    public void onSaveInstanceState(Bundle outState) {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onSaveInstanceState(outState);
        }
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        for (FragmentViewModel viewModel : mViewModels) {
            viewModel.onViewStateRestored(savedInstanceState);
        }
    }

}
