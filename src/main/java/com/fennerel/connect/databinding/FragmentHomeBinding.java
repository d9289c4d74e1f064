/*
 * Binds a home screen to a HomeViewModel; the screen is a root LinearLayout holding five included
 * blocks, each with its own child binding. The parent drives its children: invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own state and then walk all
 * five children. When a view model is present, executeBindings reads five child view models and a
 * layout transition from it. It hands each child its view model, applies the transition to the
 * root, and runs every child's pending bindings in the same pass. Only assigning a new
 * HomeViewModel triggers a rebind, because nothing inside it is observed.
 */
package com.fennerel.connect.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeViewModel;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: slot 0 is the root, and its includes fill slots 1 to 5 in order with
        // the banner, bet tracker, app features, user menu and link blocks, each paired with its
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"home_banner_carusel", "home_bet_tracker_block", "home_app_features_block", "home_user_menu_block", "home_app_oxygen_link_block"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.home_banner_carusel, R.layout.home_bet_tracker_block, R.layout.home_app_features_block, R.layout.home_user_menu_block, R.layout.home_app_oxygen_link_block});
        sViewsWithIds = null;
    }

    /**
     * The root LinearLayout comes from slot 0, while mboundView0 below is the banner block from
     * slot 1, so the field names do not follow slot order.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView01;
    private final com.fennerel.connect.databinding.HomeBannerCaruselBinding mboundView0;
    private final com.fennerel.connect.databinding.HomeBetTrackerBlockBinding mboundView02;
    private final com.fennerel.connect.databinding.HomeAppFeaturesBlockBinding mboundView03;
    private final com.fennerel.connect.databinding.HomeUserMenuBlockBinding mboundView04;
    private final com.fennerel.connect.databinding.HomeAppOxygenLinkBlockBinding mboundView05;
    /**
     * Dirty bits: 0x1 means a view model was set and 0x2 a full invalidation; -1 keeps every bit
     * set until the constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.Nullable
    private HomeViewModel mViewModel;

    public FragmentHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observed fields are declared, so no change listener is ever registered and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.fennerel.connect.databinding.HomeBannerCaruselBinding) bindings[1];
        // Each child binding is registered as contained, which ties it to this binding so its
        // rebinds are driven from here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.fennerel.connect.databinding.HomeBetTrackerBlockBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.fennerel.connect.databinding.HomeAppFeaturesBlockBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.fennerel.connect.databinding.HomeUserMenuBlockBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (com.fennerel.connect.databinding.HomeAppOxygenLinkBlockBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 and marks every child fully dirty as well, so the next
            // pass refreshes the whole screen.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any of the five children still has work, even when
        // this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable HomeViewModel ViewModel) {
        // There is no updateRegistration here, so changes inside HomeViewModel mark nothing dirty;
        // only assigning a new instance does.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.animation.LayoutTransition viewModelLayoutTransition = null;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel viewModelHomeBetTrackerViewModel = null;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeAppFeaturesViewModel viewModelHomeAppFeaturesViewModel = null;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel viewModelHomeUserMenuViewModel = null;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeGoToDigitalViewModel viewModelHomeGoToDigitalViewModel = null;
        com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel viewModelHomeBannersViewModel = null;
        HomeViewModel viewModel = mViewModel;

        // Mask 0x3 covers both bits, so either a new view model or a full invalidation reads all
        // six values again. With a null view model they all stay null, and every child receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutTransition
                    viewModelLayoutTransition = viewModel.getLayoutTransition();
                    // read viewModel.homeBetTrackerViewModel
                    viewModelHomeBetTrackerViewModel = viewModel.getHomeBetTrackerViewModel();
                    // read viewModel.homeAppFeaturesViewModel
                    viewModelHomeAppFeaturesViewModel = viewModel.getHomeAppFeaturesViewModel();
                    // read viewModel.homeUserMenuViewModel
                    viewModelHomeUserMenuViewModel = viewModel.getHomeUserMenuViewModel();
                    // read viewModel.homeGoToDigitalViewModel
                    viewModelHomeGoToDigitalViewModel = viewModel.getHomeGoToDigitalViewModel();
                    // read viewModel.homeBannersViewModel
                    viewModelHomeBannersViewModel = viewModel.getHomeBannersViewModel();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each child receives its view model before its bindings run below, so the child's own
            // pass sees the new value.
            this.mboundView0.setViewModel(viewModelHomeBannersViewModel);
            this.mboundView02.setViewModel(viewModelHomeBetTrackerViewModel);
            this.mboundView03.setViewModel(viewModelHomeAppFeaturesViewModel);
            this.mboundView04.setViewModel(viewModelHomeUserMenuViewModel);
            this.mboundView05.setViewModel(viewModelHomeGoToDigitalViewModel);
            // The layout transition is applied only on API level 11 or higher; on older builds the
            // root's transition is not set.
            if (getBuildSdkInt() >= 11) {
                this.mboundView01.setLayoutTransition(viewModelLayoutTransition);
            }
        }
        // Runs each child's pending bindings right away, in this order, so the whole screen
        // updates in one pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home into the optional parent and builds this binding
        // for the root.
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, throwing a RuntimeException that shows
        // the tag it actually found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
