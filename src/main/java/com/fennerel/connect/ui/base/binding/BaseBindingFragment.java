package com.fennerel.connect.ui.base.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennerel.connect.ui.base.mvvm.BaseMvvmFragment;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;

/**
 * Fragment whose layout is bound to its view model through getVariable(). Unlike a plain
 * BaseMvvmFragment, it also tells the view model when the view is created.
 */
public abstract class BaseBindingFragment<VM extends FragmentViewModel, B extends ViewDataBinding>
        extends BaseMvvmFragment<VM> {

    private B mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setVariable(getVariable(), getViewModel());
        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().onViewCreated();
    }

    public void refresh() {
        getViewModel().refresh();
    }

    public B getBinding() {
        return mBinding;
    }

    public abstract int getVariable();
}
