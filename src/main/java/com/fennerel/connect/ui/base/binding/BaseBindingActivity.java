/*
 * Activity base that inflates its layout through data binding and attaches its view model to one
 * layout variable. onCreate calls bind, which sets the content view, reuses an existing view model
 * or builds one through onCreate(), and then binds it. resetViewModel rebinds whatever
 * getViewModel returns once the superclass reset has run.
 */
package com.fennerel.connect.ui.base.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;

import com.fennerel.connect.ui.base.mvvm.ActivityViewModel;
import com.fennerel.connect.ui.base.mvvm.BaseMvvmActivity;

public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends ActivityViewModel>
        extends BaseMvvmActivity<VM> {

    private B mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind();
    }

    @Override
    public void resetViewModel() {
        super.resetViewModel();
        getBinding().setVariable(getVariable(), getViewModel());
    }

    public void bind() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        setViewModel(getViewModel() == null ?  onCreate() : getViewModel() );
        mBinding.setVariable(getVariable(), getViewModel());
        // Applies the binding now instead of waiting for the next frame.
        mBinding.executePendingBindings();
    }

    public B getBinding() {
        return mBinding;
    }

    @IdRes
    public abstract int getVariable();
}
