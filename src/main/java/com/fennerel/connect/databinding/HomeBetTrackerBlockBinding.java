/*
 * Binds a block layout holding a scan button, an enter-code button, a bet identifier input field,
 * an error hint and an included submit-button layout to a HomeBetTrackerViewModel. The view
 * model's observable fields are registered under local ids 0 to 4, and a change to any of them
 * sets one bit in mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes and clears those bits, reads only the values whose bits are set, and pushes them to the
 * views and to the nested submit-button binding. Two-way listeners write the input's text and
 * cursor position back into the view model, and clicks and editor actions reach it through
 * numbered callbacks.
 */
package com.fennerel.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnEditorActionListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.SubmitBtnViewModel;
import com.fennerel.connect.ui.utils.BindingUtils;
import com.fennerel.connect.ui.widget.SelectionEditText;

/**
 * Binder for block containing ticket section
 */

public class HomeBetTrackerBlockBinding extends ViewDataBinding implements OnClickListener.Listener, OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are mapped by id alone; the bound views are reached through their
     * slots in mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 8 to match the number of slots mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included submit-button layout sits inside the view in slot 4 (the bottom container),
        // and its binding is stored in slot 7, which the constructor casts to
        // HomeBetTrackerSubmitBtnBinding.
        sIncludes.setIncludes(4,
                new String[]{"home_bet_tracker_submit_btn"},
                new int[]{7},
                new int[]{R.layout.home_bet_tracker_submit_btn});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final SelectionEditText betIdentifierInputFieldBetTrackerCashOut;
    @NonNull
    public final LinearLayout bottomContainerBetTrackerCashOut;
    @NonNull
    public final TextView enterCodeOrNumberBtnBetTrackerCashOut;
    @NonNull
    public final TextView scanBetReceiptButtonBetTrackerCashOut;
    /**
     * Root of the block, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shown and hidden together with the bottom container, following bottomPartShown.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Binding of the included submit-button layout; it receives the view model's
     * SubmitBtnViewModel and is invalidated, checked and executed along with this binding.
     */
    @Nullable
    private final HomeBetTrackerSubmitBtnBinding mboundView4;
    /**
     * Error hint: its text comes from viewModel.error and its visibility from showErrorHint in
     * executeBindings.
     */
    @NonNull
    private final TextView mboundView6;
    // writes the edited text back to viewModel.coupon
    private InverseBindingListener betIdentifierInputFieldBetTrackerCashOutandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; nothing is written if the view model or its
            // coupon field is null.
            String androidTextBetIdentifierInputFieldBetTrackerCashOutInt = TextViewBindingAdapter.getTextString(betIdentifierInputFieldBetTrackerCashOut);

            com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                android.databinding.ObservableField<String> viewModelCoupon = viewModel.getCoupon();

                boolean viewModelCouponJavaLangObjectNull = false;

                viewModelCouponJavaLangObjectNull = (viewModelCoupon) != (null);
                if (viewModelCouponJavaLangObjectNull) {

                    viewModelCoupon.set(((java.lang.String) (androidTextBetIdentifierInputFieldBetTrackerCashOutInt)));
                }
            }
        }
    };
    // writes the cursor position back to viewModel.cursorPosition
    private InverseBindingListener betIdentifierInputFieldBetTrackerCashOutselectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selection is stored into cursorPosition, and since that observable is registered
            // under id 2 the write marks bit 0x4, so the next pass pushes it back through
            // SelectionEditText.setSelection.
            int androidSelectionBetIdentifierInputFieldBetTrackerCashOutInt = betIdentifierInputFieldBetTrackerCashOut.getSelection();

            com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                android.databinding.ObservableInt viewModelCursorPosition = viewModel.getCursorPosition();

                boolean viewModelCursorPositionJavaLangObjectNull = false;

                viewModelCursorPositionJavaLangObjectNull = (viewModelCursorPosition) != (null);
                if (viewModelCursorPositionJavaLangObjectNull) {

                    viewModelCursorPosition.set(((int) (androidSelectionBetIdentifierInputFieldBetTrackerCashOutInt)));
                }
            }
        }
    };
    // variables
    @Nullable
    private HomeBetTrackerViewModel mViewModel;
    /**
     * Source id 2, attached to the enter-code button and routed to onShowBottomSection.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to the scan button and routed to onScan.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Source id 3, the input field's editor-action listener, routed to onEditorAction.
     */
    @Nullable
    private final TextView.OnEditorActionListener mCallback3;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Expects a view inflated from home_bet_tracker_block; bind checks the root tag before calling
     * this.
     */
    public HomeBetTrackerBlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of local observable ids, 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // Fills 8 slots with the tagged views and the included binding; the casts below depend on
        // this slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.betIdentifierInputFieldBetTrackerCashOut = (SelectionEditText) bindings[5];
        // Tags are cleared once each view has been picked up from its slot.
        this.betIdentifierInputFieldBetTrackerCashOut.setTag(null);
        this.bottomContainerBetTrackerCashOut = (LinearLayout) bindings[4];
        this.bottomContainerBetTrackerCashOut.setTag(null);
        this.enterCodeOrNumberBtnBetTrackerCashOut = (TextView) bindings[2];
        this.enterCodeOrNumberBtnBetTrackerCashOut.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (HomeBetTrackerSubmitBtnBinding) bindings[7];
        // Attaches the nested binding to this one so it is driven from this binding.
        setContainedBinding(this.mboundView4);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.scanBetReceiptButtonBetTrackerCashOut = (TextView) bindings[1];
        this.scanBetReceiptButtonBetTrackerCashOut.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnEditorActionListener(this, 3);
        // The callbacks must exist before this, because the full pass it requests attaches them
        // under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x40 alone matches every mask in executeBindings, so
            // the next pass rereads all values and also reattaches the listeners.
            mDirtyFlags = 0x40L;
        }
        // The nested submit-button binding is fully refreshed as well.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any dirty bit is set here or the nested binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id of viewModel, the only variable this binding accepts; any other id
        // returns false so the caller knows it was not applied.
        if (9 == variableId) {
            setViewModel((com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeBetTrackerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every data mask in executeBindings (not the 0x40 listener mask), so
            // a new view model has all its fields reread and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding know that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeBetTrackerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 bottomPartShown, 1 coupon, 2
        // cursorPosition, 3 submitBtnViewModel.state, 4 error. Unknown ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBottomPartShown((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCoupon((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCursorPosition((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelSubmitBtnViewModelState((ObservableField<SubmitBtnViewModel.State>) object, fieldId);
            case 4:
                return onChangeViewModelError((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBottomPartShown(ObservableBoolean ViewModelBottomPartShown, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean reports
        // set; bit 0x1 then selects the visibility, background and hint updates. Returning true
        // asks the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCoupon(ObservableField<String> ViewModelCoupon, int fieldId) {
        // Bit 0x2 refreshes only the input field's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCursorPosition(ObservableInt ViewModelCursorPosition, int fieldId) {
        // Bit 0x4 refreshes only the cursor position.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitBtnViewModelState(ObservableField<SubmitBtnViewModel.State> ViewModelSubmitBtnViewModelState, int fieldId) {
        // Bit 0x8 refreshes only the scan button's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(ObservableField<String> ViewModelError, int fieldId) {
        // Bit 0x10 refreshes the error text, the hint's visibility and the input background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelBottomPartShown = null;
        boolean viewModelBottomPartShownGet = false;
        ObservableField<String> viewModelError = null;
        String viewModelErrorGet = null;
        boolean viewModelErrorIsEmpty = false;
        boolean viewModelErrorNotEmpty = false;
        boolean showErrorHint = false;
        Drawable inputFieldBackground = null;
        ObservableField<String> viewModelCoupon = null;
        String viewModelCouponGet = null;
        ObservableInt viewModelCursorPosition = null;
        int viewModelCursorPositionGet = 0;
        SubmitBtnViewModel viewModelSubmitBtnViewModel = null;
        ObservableField<SubmitBtnViewModel.State> viewModelSubmitBtnViewModelState = null;
        SubmitBtnViewModel.State viewModelSubmitBtnViewModelStateGet = null;
        boolean viewModelSubmitBtnViewModelStateNotDisabled = false;
        HomeBetTrackerViewModel viewModel = mViewModel;
        // Each mask is one change bit ORed with 0x20 (new view model) and 0x40 (full refresh);
        // 0x7f covers all of them.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x71 = bottomPartShown (0x1) | error (0x10) | 0x20 | 0x40; both values feed the
            // background and the hint, so they are read together.
            if ((dirtyFlags & 0x71L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomPartShown
                    viewModelBottomPartShown = viewModel.getBottomPartShown();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // Registering on every pass moves the listener to the current observable; a null
                // observable, as with no view model, drops the registration.
                updateRegistration(0, viewModelBottomPartShown);
                updateRegistration(4, viewModelError);

                if (viewModelBottomPartShown != null) {
                    // read viewModel.bottomPartShown.get()
                    viewModelBottomPartShownGet = viewModelBottomPartShown.get();
                }
                if ((dirtyFlags & 0x71L) != 0) {
                    if (viewModelBottomPartShownGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.error.get()
                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
                // read viewModel.error.get().isEmpty()
                if (viewModelErrorGet != null) {
                    // A null error leaves isEmpty false, so it counts as not empty below.
                    viewModelErrorIsEmpty = viewModelErrorGet.isEmpty();
                }
                // read !(viewModel.error.get().isEmpty())
                viewModelErrorNotEmpty = !(viewModelErrorIsEmpty);
                if ((dirtyFlags & 0x71L) != 0) {
                    if (viewModelErrorNotEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            // 0x62 = coupon (0x2) | 0x20 | 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coupon
                    viewModelCoupon = viewModel.getCoupon();
                }
                updateRegistration(1, viewModelCoupon);

                if (viewModelCoupon != null) {
                    // read viewModel.coupon.get()
                    viewModelCouponGet = viewModelCoupon.get();
                }
            }

            // 0x64 = cursorPosition (0x4) | 0x20 | 0x40; without a view model the position stays
            // 0.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cursorPosition
                    viewModelCursorPosition = viewModel.getCursorPosition();
                }
                updateRegistration(2, viewModelCursorPosition);

                if (viewModelCursorPosition != null) {
                    // read viewModel.cursorPosition.get()
                    viewModelCursorPositionGet = viewModelCursorPosition.get();
                }
            }

            // 0x68 = submit state (0x8) | 0x20 | 0x40. The state is reached through
            // submitBtnViewModel, which is itself not registered; only its state observable is.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitBtnViewModel
                    viewModelSubmitBtnViewModel = viewModel.getSubmitBtnViewModel();
                }

                if (viewModelSubmitBtnViewModel != null) {
                    // read viewModel.submitBtnViewModel.state
                    viewModelSubmitBtnViewModelState = viewModelSubmitBtnViewModel.getState();
                }
                updateRegistration(3, viewModelSubmitBtnViewModelState);

                // A null state or a missing submit view model leaves the Get value null, and null
                // != DISABLED, so the scan button ends up enabled.
                if (viewModelSubmitBtnViewModelState != null) {
                    // read viewModel.submitBtnViewModel.state.get()
                    viewModelSubmitBtnViewModelStateGet = viewModelSubmitBtnViewModelState.get();
                }

                // read viewModel.submitBtnViewModel.state.get() != State.DISABLED
                viewModelSubmitBtnViewModelStateNotDisabled = viewModelSubmitBtnViewModelStateGet != SubmitBtnViewModel.State.DISABLED;
            }
        }
        // Example: shown with error "" gives a valid field and a hidden hint; shown with error
        // "Wrong code" gives the error background and a visible hint; not shown makes
        // inputFieldValid false, so the error drawable is picked, while showErrorHint stays false.
        if ((dirtyFlags & 0x71L) != 0) {

            // read viewModel.bottomPartShown.get() ? viewModel.error.get().isEmpty() : false
            boolean inputFieldValid = (viewModelBottomPartShownGet) ? (viewModelErrorIsEmpty) : (false);
            // read !(viewModel.error.get().isEmpty()) ? viewModel.bottomPartShown.get() : false
            showErrorHint = (viewModelErrorNotEmpty) ? (viewModelBottomPartShownGet) : (false);
            if ((dirtyFlags & 0x71L) != 0) {
                if (inputFieldValid) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Both drawables come from the input field's resources; only the chosen one is loaded.
            inputFieldBackground = ((inputFieldValid) ? (getDrawableFromResource(betIdentifierInputFieldBetTrackerCashOut, R.drawable.background_edit_text_bet_tracker_cash_out)) : (getDrawableFromResource(betIdentifierInputFieldBetTrackerCashOut, R.drawable.background_error_edit_text_bet_tracker_cash_out)));
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Applied when bottomPartShown, error or the view model changes, or on a full refresh.
            ViewBindingAdapter.setBackground(this.betIdentifierInputFieldBetTrackerCashOut, inputFieldBackground);
            BindingUtils.visibility(this.mboundView6, showErrorHint);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // View-model-to-view half of the two-way coupon binding; the text watcher attached
            // under 0x40 carries edits back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.betIdentifierInputFieldBetTrackerCashOut, viewModelCouponGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // SelectionEditText's static adapter pushes cursorPosition into the field.
            com.fennerel.connect.ui.widget.SelectionEditText.setSelection(this.betIdentifierInputFieldBetTrackerCashOut, viewModelCursorPositionGet);
        }
        // 0x61 leaves out the error bit, since these two views depend only on bottomPartShown.
        if ((dirtyFlags & 0x61L) != 0) {

            com.fennerel.connect.ui.utils.BindingUtils.visibility(this.bottomContainerBetTrackerCashOut, viewModelBottomPartShownGet);
            com.fennerel.connect.ui.utils.BindingUtils.visibility(this.mboundView3, viewModelBottomPartShownGet);
        }
        // Listeners are attached only on a full refresh (0x40), which the constructor requests;
        // swapping the view model does not reattach them, as they read mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            com.fennerel.connect.ui.widget.SelectionEditText.setSelectionListener(this.betIdentifierInputFieldBetTrackerCashOut, betIdentifierInputFieldBetTrackerCashOutselectionAttrChanged);
            this.betIdentifierInputFieldBetTrackerCashOut.setOnEditorActionListener(this.mCallback3);
            // The last argument is the inverse listener that copies each edit into
            // viewModel.coupon; the three other hooks are left null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.betIdentifierInputFieldBetTrackerCashOut, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, betIdentifierInputFieldBetTrackerCashOutandroidTextAttrChanged);
            this.enterCodeOrNumberBtnBetTrackerCashOut.setOnClickListener(this.mCallback2);
            this.scanBetReceiptButtonBetTrackerCashOut.setOnClickListener(this.mCallback1);
        }
        // The nested binding gets a new SubmitBtnViewModel only when the view model is replaced or
        // everything is refreshed; a state change alone (0x8) does not resend it.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView4.setViewModel(viewModelSubmitBtnViewModel);
        }
        // 0x70 = error (0x10) | 0x20 | 0x40.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Disabled only when the submit state equals DISABLED.
            this.scanBetReceiptButtonBetTrackerCashOut.setEnabled(viewModelSubmitBtnViewModelStateNotDisabled);
        }
        // Runs the nested binding's pending work after its view model was set above.
        executeBindingsOn(mboundView4);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // sourceId is the number given to OnClickListener in the constructor: 1 for the scan
        // button, 2 for the enter-code button. With no view model bound, a click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onScan();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowBottomSection();
                }
                break;
            }
        }
    }

    /**
     * Only the editor-action callback (id 3) comes here, so sourceId is not checked. callbackArg_1
     * is the action id and callbackArg_2 the key event, which may be null; both go straight to
     * onEditorAction.
     */
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId, TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.onEditorAction(actionId, event)
        boolean viewModelOnEditorActionCallbackArg1CallbackArg2 = false;
        if (viewModelJavaLangObjectNull) {


            viewModelOnEditorActionCallbackArg1CallbackArg2 = viewModel.onEditorAction(callbackArg_1, callbackArg_2);
        }
        // false when no view model is bound, so the action is not consumed and the field's default
        // handling goes on.
        return viewModelOnEditorActionCallbackArg1CallbackArg2;
    }

    @NonNull
    public static HomeBetTrackerBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBetTrackerBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates home_bet_tracker_block under root, attaching it only if attachToRoot is true,
        // and returns the binding made for it.
        return (HomeBetTrackerBlockBinding) DataBindingUtil.<HomeBetTrackerBlockBinding>inflate(inflater, R.layout.home_bet_tracker_block, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeBetTrackerBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBetTrackerBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so parent layout params are not applied; the new view is then
        // bound directly.
        return bind(inflater.inflate(R.layout.home_bet_tracker_block, null, false), bindingComponent);
    }

    @NonNull
    public static HomeBetTrackerBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBetTrackerBlockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout gives its root this tag; any other view, or one with no tag, fails here
        // before any slot is mapped.
        if (!"layout/home_bet_tracker_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBetTrackerBlockBinding(bindingComponent, view);
    }
}
