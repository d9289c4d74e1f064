/*
 * Binds a HomeBannersViewModel to a layout whose only bound view is its root InfiniteViewPager,
 * pushing the model's visibility, pager adapter, delay and auto-scroll flag onto that pager.
 * Changes are kept as bits in mDirtyFlags: 0x1 delay, 0x2 autoScrolling, 0x4 visible, 0x8 the view
 * model itself and 0x10 a full invalidation. setViewModel and the observable callbacks routed
 * through onFieldChange set bits and request a rebind. executeBindings later takes and clears the
 * bits under the lock, then re-reads and applies only the affected values. Instances come from the
 * inflate and bind factories, and the constructor invalidates everything so the first pass writes
 * every value.
 */
package com.fennerel.connect.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel;
import com.fennerel.connect.ui.utils.BindingUtils;
import com.fennerel.connect.ui.widget.InfiniteViewPager;

public class HomeBannerCaruselBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final InfiniteViewPager mboundView0;
    // variables
    @Nullable
    private HomeBannersViewModel mViewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a change flagged while this pass
        // runs is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: delay 0, no adapter,
        // auto-scroll false and visible false.
        android.databinding.ObservableInt viewModelDelay = null;
        int viewModelDelayGet = 0;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.BannerPagerAdapter viewModelBannerPagerAdapter = null;
        android.databinding.ObservableBoolean viewModelAutoScrolling = null;
        boolean viewModelAutoScrollingGet = false;
        android.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel viewModel = mViewModel;

        // Each mask is one value's own bit plus 0x8 and 0x10, so a new view model or a full
        // invalidation refreshes all four values, while an observable change refreshes only its
        // own. For example, visible changing sets 0x4, which matches 0x1c but not 0x19, 0x18 or
        // 0x1a, so only visibility is re-read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.delay
                    viewModelDelay = viewModel.getDelay();
                }
                // Ties local field slot 0 to the current delay observable, so its later changes
                // reach onChangeViewModelDelay through onFieldChange; slots 1 and 2 below do the
                // same for autoScrolling and visible.
                updateRegistration(0, viewModelDelay);


                if (viewModelDelay != null) {
                    // read viewModel.delay.get()
                    viewModelDelayGet = viewModelDelay.get();
                }
            }
        }
        // The adapter comes from a plain getter with no registration, so it is re-read only when
        // the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerPagerAdapter
                    viewModelBannerPagerAdapter = viewModel.getBannerPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.autoScrolling
                    viewModelAutoScrolling = viewModel.getAutoScrolling();
                }
                updateRegistration(1, viewModelAutoScrolling);


            if (viewModelAutoScrolling != null) {
                // read viewModel.autoScrolling.get()
                viewModelAutoScrollingGet = viewModelAutoScrolling.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(2, viewModelVisible);


            if (viewModelVisible != null) {
                // read viewModel.visible.get()
                viewModelVisibleGet = viewModelVisible.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // All reads finish before any view is touched, and each write uses the same mask as
            // its read, so unchanged values are not pushed again.
            BindingUtils.visibility(this.mboundView0, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setAdapter(viewModelBannerPagerAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setDelay(viewModelDelayGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Auto-scrolling is applied through the pager's static helper rather than a setter on
            // the instance.
            com.fennerel.connect.ui.widget.InfiniteViewPager.autoScroll(this.mboundView0, viewModelAutoScrollingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each onChange handler reacts only when fieldId is 0, marking its own dirty bit and returning
     * true to report the change as handled; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelDelay(android.databinding.ObservableInt ViewModelDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoScrolling(android.databinding.ObservableBoolean ViewModelAutoScrolling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings; at construction it also replaces the all-ones initial value of
                // the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x10 set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the same id setViewModel notifies, is accepted. A non-null object of another
        // type passed with it makes the cast throw ClassCastException.
        if (9 == variableId) {
            setViewModel((com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel ViewModel) {
        // The field is written before the flag is set, so the next pass reads the new model; bit
        // 0x8 makes that pass re-read every value and re-register all three observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the updateRegistration slots 0 to 2 in executeBindings; any other slot
        // is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDelay((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAutoScrolling((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @NonNull
    public static HomeBannerCaruselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBannerCaruselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeBannerCaruselBinding>inflate(inflater, com.fennerel.connect.R.layout.home_banner_carusel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBannerCaruselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBannerCaruselBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(com.fennerel.connect.R.layout.home_banner_carusel, null, false), bindingComponent);
    }
    @NonNull
    public static HomeBannerCaruselBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBannerCaruselBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's root tag before a binding object is
        // built.
        if (!"layout/home_banner_carusel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerCaruselBinding(bindingComponent, view);
    }

    public HomeBannerCaruselBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching the three registrations made in executeBindings.
        super(bindingComponent, root, 3);
        // One bound view is mapped; with no includes and no id table, the root lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.fennerel.connect.ui.widget.InfiniteViewPager) bindings[0];
        // Clears the layout tag that the check in bind relied on, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so all four values reach the
        // pager.
        invalidateAll();
    }

}
