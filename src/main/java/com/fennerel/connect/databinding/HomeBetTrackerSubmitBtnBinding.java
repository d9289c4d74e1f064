/*
 * Connects a bet-tracker submit button layout to a SubmitBtnViewModel. The layout has a
 * LinearLayout root, a ProgressBar and a TextView. Setting the view model, or a change in its
 * observable state, sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits under the lock, and uses the state to set the root's enabled flag and the
 * progress bar's visibility. A click on the root goes through mCallback9 to
 * _internalCallbackOnClick, which calls onSubmit on whatever view model is set at that moment; the
 * static inflate and bind factories check the root view's tag before constructing an instance.
 */
package com.fennerel.connect.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel;

public class HomeBetTrackerSubmitBtnBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the cash-out view's id to slot 2 of the bindings array, so mapBindings finds that
   * TextView by its id. Unlike slots 0 and 1, the constructor leaves its tag as it is.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.submit_btn_bet_tracker_cash_out, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ProgressBar mboundView1;
  @NonNull
  public final android.widget.TextView submitBtnBetTrackerCashOut;
  // variables
  @Nullable
  private SubmitBtnViewModel mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  // dirty flag
  private long mDirtyFlags = -1L;

  public HomeBetTrackerSubmitBtnBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observer slot, used below as local field id 0 for the view model's state
    // observable.
    super(bindingComponent, root, 1);
    // Three slots: 0 is the root, 1 the progress bar and 2 the cash-out text view, and the casts
    // below must follow that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.submitBtnBetTrackerCashOut = (android.widget.TextView) bindings[2];
    setRootTag(root);
    // listeners
    mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Replaces the initial -1 with 0x4, so the first executeBindings runs every branch, including
    // the one that attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, and 0x4 falls inside both masks tested in executeBindings, so
        // every binding is redone on the next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1 before the constructor resets
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is handled. Any other id changes nothing and returns false, and a value
    // of the wrong type under id 9 fails the cast with ClassCastException.
    if (9 == variableId) {
      setViewModel((SubmitBtnViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SubmitBtnViewModel ViewModel) {
    // Only the dirty bit is guarded by the lock. Bit 0x2 makes executeBindings reread the state
    // and re-register its observer, so a replaced view model's old state stops driving this
    // layout.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public SubmitBtnViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the state observable registered in executeBindings, and the cast relies on
        // that registration.
        return onChangeViewModelState((android.databinding.ObservableField<com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(android.databinding.ObservableField<com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State> ViewModelState, int fieldId) {
    // Only a change reported with field id 0 sets 0x1 and returns true to schedule a rebind. Any
    // other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a change that arrives during the update
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State> viewModelState = null;
    com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State viewModelStateGet = null;
    boolean viewModelStateGetLOADING = false;
    boolean viewModelStateGetNORMAL = false;
    com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel viewModel = mViewModel;

    // 0x7 covers state, view model and full refresh, so any dirty bit rereads the state. For
    // example, a state change alone gives 0x1 & 0x7 = 0x1.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Also called when viewModelState is null, which drops the observer on any earlier
            // state. Otherwise it attaches to the current state so its changes reach
            // onFieldChange.
            updateRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateGet = viewModelState.get();
            }


            // read viewModel.state.get() == com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State.LOADING
            viewModelStateGetLOADING = (viewModelStateGet) == (com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State.LOADING);
            // read viewModel.state.get() == com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State.NORMAL
            viewModelStateGetNORMAL = (viewModelStateGet) == (com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel.State.NORMAL);
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Only NORMAL enables the root, and only LOADING passes true for the progress bar. A
            // null view model or null state gives false to both.
            this.mboundView0.setEnabled(viewModelStateGetNORMAL);
            com.fennerel.connect.ui.utils.BindingUtils.visibility(this.mboundView1, viewModelStateGetLOADING);
    }
    // Keyed to 0x4 alone, so the listener is attached on the first pass and after invalidateAll. A
    // later state change such as 0x1 skips this.
    if ((dirtyFlags & 0x4L) != 0) {

        this.mboundView0.setOnClickListener(mCallback9);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read at click time, and with none set the click does nothing. sourceId is
    // not checked, and the constructor creates mCallback9 as the only callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {





        viewModel.onSubmit();
    }
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (HomeBetTrackerSubmitBtnBinding)DataBindingUtil.<HomeBetTrackerSubmitBtnBinding>inflate(inflater, R.layout.home_bet_tracker_submit_btn, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(R.layout.home_bet_tracker_submit_btn, null, false), bindingComponent);
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeBetTrackerSubmitBtnBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag differs from this layout's marker, including a null tag, gets a
    // RuntimeException instead of a binding.
    if (!"layout/home_bet_tracker_submit_btn_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeBetTrackerSubmitBtnBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.state
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
