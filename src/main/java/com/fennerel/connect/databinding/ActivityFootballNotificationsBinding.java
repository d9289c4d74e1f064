/*
 * Binds the football notifications layout to a FootballNotificationViewModel. The constructor
 * locates the root, a RecyclerView and three text buttons, wires click callbacks and marks
 * everything dirty. Changes are tracked in mDirtyFlags, which is set by setModel, by change
 * notices from the observed model and by invalidateAll. executeBindings consumes those flags once
 * per pass and pushes the adapter, layout manager and subscriptions list into the RecyclerView.
 * Clicks on the select all, save and cancel views are routed by source id through
 * _internalCallbackOnClick to whichever model is set at click time.
 */
package com.fennerel.connect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.footballNotification.FootballNotificationViewModel;
import com.fennerel.connect.ui.components.afterLogin.footballNotification.ItemFootballNotificationViewModel;
import com.fennerel.connect.ui.components.afterLogin.footballNotification.NotificationsAdapter;

import java.util.List;

public class ActivityFootballNotificationsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView cancelBtn;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final RecyclerView footballNotificationsRecyclerView;
    @NonNull
    public final TextView saveBtn;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final TextView selectAllAlertsView;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    @Nullable
    private FootballNotificationViewModel mModel;

    /**
     * Bit 0x1 means the model was replaced or reported a whole-object change, 0x2 means its field
     * 6 changed, and 0x4 means a full rebind. The starting value is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -0x1L;

    public ActivityFootballNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed objects. Slot 0 holds the model and is registered in
        // setModel.
        super(bindingComponent, root, 1);
        // Finds the five bound views. Each view's index in the array is fixed by the layout, for
        // example index 2 is the RecyclerView, and each tag is cleared once the view is read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[4];
        this.cancelBtn.setTag(null);
        this.footballNotificationsRecyclerView = (RecyclerView) bindings[2];
        this.footballNotificationsRecyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn = (TextView) bindings[3];
        this.saveBtn.setTag(null);
        this.selectAllAlertsView = (TextView) bindings[1];
        this.selectAllAlertsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits, because 0x4 alone already makes
            // executeBindings redo every step.
            mDirtyFlags = 0x4L;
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
        // Only variable id 4 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell.
        if (4 == variableId) {
            setModel((FootballNotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FootballNotificationViewModel Model) {
        // Registers the new model in observed slot 0 so its change notices reach onFieldChange;
        // the model previously held in that slot is replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public FootballNotificationViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object, so any other local id is ignored.
                return onChangeModel((FootballNotificationViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(FootballNotificationViewModel Model, int fieldId) {
        // Field id 0 is treated like a model swap and sets bit 0x1. Field id 6 sets only 0x2,
        // which later refreshes the subscriptions list alone. Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsAdapter modelNotificationsAdapter = null;
        FootballNotificationViewModel model = mModel;
        List<ItemFootballNotificationViewModel> modelSubscriptionsList = null;
        android.support.v7.widget.RecyclerView.LayoutManager modelLayoutManager = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter and layout manager are read only for a swap or a full rebind. With a
            // null model both stay null and are passed to the RecyclerView that way.
            if ((dirtyFlags & 0x5L) != 0 && model != null) {
                // read model.notificationsAdapter
                modelNotificationsAdapter = model.getNotificationsAdapter();
                // read model.layoutManager
                modelLayoutManager = model.getLayoutManager();
            }
            // The list is read for any dirty bit, including 0x2 alone.
            if (model != null) {
                // read model.subscriptionsList
                modelSubscriptionsList = model.getSubscriptionsList();
            }
        }

        // click listeners are attached only on the full (initial) binding
        if ((dirtyFlags & 0x4L) != 0) {
            // These views never receive other listeners later, so attaching them once on the full
            // rebind is enough.
            this.cancelBtn.setOnClickListener(mCallback6);
            this.saveBtn.setOnClickListener(mCallback5);
            this.selectAllAlertsView.setOnClickListener(mCallback4);
        }

        // Example: if only field 6 changed, the flags are 0x2 and 0x2 & 0x5 is 0. The RecyclerView
        // then keeps its current adapter and layout manager, and only setDataItems below runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.footballNotificationsRecyclerView.setLayoutManager(modelLayoutManager);
            this.footballNotificationsRecyclerView.setAdapter(modelNotificationsAdapter);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Static helper on the view model. It receives null when the model is null.
            FootballNotificationViewModel.setDataItems(this.footballNotificationsRecyclerView, modelSubscriptionsList);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                FootballNotificationViewModel model = mModel;

                // The model is read into a local once, so a setModel on another thread cannot
                // change it between the null check and the call. A click with no model does
                // nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onSelectAllClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                FootballNotificationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onSaveClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                FootballNotificationViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCancelClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityFootballNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootballNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFootballNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_football_notifications, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFootballNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootballNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_football_notifications, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFootballNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootballNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view, including one from a
        // different layout, throws instead of having the wrong views mapped.
        if (!"layout/activity_football_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFootballNotificationsBinding(bindingComponent, view);
    }
}
