/*
 * Binds the welcome layout to a WelcomeViewModel that serves only as a click listener. The
 * constructor finds nine views, creates two click callbacks and requests a full rebind. Three of
 * the views are section containers found by id, and the rest are found by position. On that full
 * rebind, executeBindings fills the three section text views from string resources through
 * BindingUtils.textHtml and attaches the callbacks to the close container and the start now view.
 * Clicks reach onCloseClick or onStartNowClick on whatever listener is set at click time, so
 * replacing the listener needs no view updates.
 */
package com.fennerel.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeViewModel;
import com.fennerel.connect.ui.utils.BindingUtils;

public class ActivityWelcomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three section containers are located by their ids. The values 6 to 8 are their slots in
     * the bindings array, after the views at 0 to 5 that the constructor reads by position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_first_section, 6);
        sViewsWithIds.put(R.id.linear_layout_second_section, 7);
        sViewsWithIds.put(R.id.linear_layout_third_section, 8);
    }

    @NonNull
    public final TextView firstSectionTextView;
    @NonNull
    public final LinearLayout linearLayoutCloseBtnContainer;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    public final LinearLayout linearLayoutFirstSection;
    @NonNull
    public final LinearLayout linearLayoutSecondSection;
    @NonNull
    public final LinearLayout linearLayoutThirdSection;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView secondSectionTextView;
    @NonNull
    public final TextView textViewStartNow;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final TextView thirdSectionTextView;

    @Nullable
    private WelcomeViewModel mClickListener;

    /**
     * Bit 0x1 marks a new listener and 0x2 a full rebind. invalidateAll in the constructor
     * overwrites this starting value.
     */
    private long mDirtyFlags = -0x1L;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no object is observed, and onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // Nine slots: six views read by position at 0 to 5 and the three id-located containers at
        // 6 to 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.firstSectionTextView = (TextView) bindings[2];
        this.firstSectionTextView.setTag(null);
        this.linearLayoutCloseBtnContainer = (LinearLayout) bindings[1];
        this.linearLayoutCloseBtnContainer.setTag(null);
        this.linearLayoutFirstSection = (LinearLayout) bindings[6];
        this.linearLayoutSecondSection = (LinearLayout) bindings[7];
        this.linearLayoutThirdSection = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondSectionTextView = (TextView) bindings[3];
        this.secondSectionTextView.setTag(null);
        this.textViewStartNow = (TextView) bindings[5];
        this.textViewStartNow.setTag(null);
        this.thirdSectionTextView = (TextView) bindings[4];
        this.thirdSectionTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting instead of OR-ing is enough, because 0x2 alone triggers every binding step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false.
        if (2 == variableId) {
            setClickListener((WelcomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable WelcomeViewModel ClickListener) {
        // The listener is stored without any registration for change notices, so only replacing it
        // marks the binding dirty.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public WelcomeViewModel getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeViewModel clickListener = mClickListener;

        // texts and click listeners are set only on the full (initial) binding
        if ((dirtyFlags & 0x2L) != 0) {
            // first section
            BindingUtils.textHtml(firstSectionTextView, firstSectionTextView.getResources().getString(R.string.welcome_screen_label_first_section));
            // Example: after setClickListener alone, the flags are 0x1 and 0x1 & 0x2 is 0, so this
            // block is skipped. The callbacks still reach the new listener, because they read
            // mClickListener only when a click happens.
            this.linearLayoutCloseBtnContainer.setOnClickListener(mCallback7);
            // second section
            BindingUtils.textHtml(secondSectionTextView, secondSectionTextView.getResources().getString(R.string.welcome_screen_label_second_section));
            this.textViewStartNow.setOnClickListener(mCallback8);
            // third section
            BindingUtils.textHtml(thirdSectionTextView, thirdSectionTextView.getResources().getString(R.string.welcome_screen_label_third_section));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                WelcomeViewModel clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {
                    clickListener.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                WelcomeViewModel clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {
                    clickListener.onStartNowClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's binding tag is accepted; any other view throws.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
