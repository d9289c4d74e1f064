/*
 * Keeps a notification row's views (a container, a check box and a text label) in step with an
 * ItemFootballNotificationViewModel in both directions. A setModel call or a change reported by
 * the model sets bits in mDirtyFlags and asks for a rebind. executeBindings later clears those
 * bits and pushes the checked state and title into the views. In the other direction, toggling the
 * check box writes the new state back through setChecked, and a tap on the container calls the
 * model's onClick. Instances come from the static inflate and bind methods, which require the
 * layout's root tag.
 */
package com.fennerel.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fennerel.connect.ui.components.afterLogin.footballNotification.ItemFootballNotificationViewModel;

public class FootballNotificationItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both are null, so mapBindings collects the three views with no included layouts and no
     * id-based lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.CheckBox footballNotificationCheckBox;
    @android.support.annotation.NonNull
    public final android.widget.TextView footballNotificationTxt;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout notificationCheckBoxContainer;
    /**
     * Inverse listener for the check box: when the checked state changes in the UI, it reads the
     * state from the view and copies it into the current model, and a null model simply drops the
     * change. It is attached in executeBindings only after a full invalidation.
     */
    private android.databinding.InverseBindingListener footballNotificationCheckBoxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = footballNotificationCheckBox.isChecked();
            ItemFootballNotificationViewModel modelItemChecked = mModel;

            boolean modelItemCheckedJavaLangObjectNull = false;
            boolean modelItemCheckedJavaLangObjectNull1 = false;

            // mModel is read once into a local, so the null check and the setChecked call act on
            // the same instance.
            modelItemCheckedJavaLangObjectNull = (modelItemChecked) != (null);
            modelItemCheckedJavaLangObjectNull1 = (modelItemCheckedJavaLangObjectNull);
            if (modelItemCheckedJavaLangObjectNull1) {
                modelItemChecked.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the model was set or reported a field-0 change, 0x2 a field-1 change,
     * 0x4 a field-7 change, and 0x8 a full invalidation. Starting at -1 leaves every bit set until
     * the constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.Nullable
    private ItemFootballNotificationViewModel mModel;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;

    public FootballNotificationItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root LinearLayout, slot 1 the check box and slot 2 the label; each view's
        // tag is cleared once the view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.footballNotificationCheckBox = (android.widget.CheckBox) bindings[1];
        this.footballNotificationCheckBox.setTag(null);
        this.footballNotificationTxt = (android.widget.TextView) bindings[2];
        this.footballNotificationTxt.setTag(null);
        this.notificationCheckBoxContainer = (android.widget.LinearLayout) bindings[0];
        this.notificationCheckBoxContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, so values and listeners are applied even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8 instead of ORing them in; because 0x8 is inside both
            // masks 0xb and 0xd, the next pass refreshes the checked state, the title and the
            // listeners together.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setModel((ItemFootballNotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@android.support.annotation.Nullable ItemFootballNotificationViewModel Model) {
        // Moves the observation in slot 0 to the new model, so later property changes on this
        // model reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public ItemFootballNotificationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ItemFootballNotificationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id reported by the observed model to a dirty bit: 0 to 0x1, 1 to 0x2 and 7
     * to 0x4. Any other id returns false, and no rebind follows.
     */
    private boolean onChangeModel(ItemFootballNotificationViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelItemChecked = false;
        java.lang.String modelItemTitle = null;
        ItemFootballNotificationViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x8|0x2|0x1, so the checked state is read again after a full
            // invalidation, a new model or a field-1 change, but not after a field-7 change alone.
            // With a null model it stays false.
            if (((dirtyFlags & 0xbL) != 0)) {

                if (model != null) {
                    // read model.checked
                    modelItemChecked = model.isChecked();
                }
            }
            // Mask 0xd is 0x8|0x4|0x1, so a field-7 change refreshes only the title and leaves the
            // check box alone; with a null model the title is null.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (model != null) {
                    // read model.title
                    modelItemTitle = model.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.footballNotificationCheckBox, modelItemChecked);
        }
        // Listeners are installed only on a full invalidation, once per invalidateAll and not on
        // every model change. The plain OnCheckedChangeListener slot is left null, and only the
        // inverse listener is attached.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.footballNotificationCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, footballNotificationCheckBoxandroidCheckedAttrChanged);
            this.notificationCheckBoxContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.footballNotificationTxt, modelItemTitle);
        }
    }

    /**
     * Receives container clicks from mCallback and ignores sourceId; reading mModel into a local
     * keeps the null check and the onClick call on the same instance.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ItemFootballNotificationViewModel model = mModel;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.onClick();
        }
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates football_notification_item into the optional parent and builds
        // the binding for its root.
        return android.databinding.DataBindingUtil.<FootballNotificationItemBinding>inflate(inflater, com.fennerel.connect.R.layout.football_notification_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(com.fennerel.connect.R.layout.football_notification_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FootballNotificationItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // fails here with a RuntimeException that reports the tag it found.
        if (!"layout/football_notification_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootballNotificationItemBinding(bindingComponent, view);
    }
}
