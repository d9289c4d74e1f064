/*
 * Keeps home_app_oxygen_link_block in step with the view model set through setViewModel or
 * setVariable(9, ...): its sportsBookUrl field decides whether the root is visible and its
 * bannerImageUrl field feeds the image. Changes set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them, re-reads only the covered fields and moves the field
 * listeners through updateRegistration. The root's click listener is built once in the constructor
 * and passes clicks to _internalCallbackOnClick, which calls onClick on whatever view model is set
 * at that moment.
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
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeGoToDigitalViewModel;

/**
 * Binds home_app_oxygen_link_block to a HomeGoToDigitalViewModel. The banner image comes from
 * bannerImageUrl, the block is shown only while a sportsBookUrl is set, and a click calls onClick.
 */
public class HomeAppOxygenLinkBlockBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * No included binding layouts and no id-only views, so mapBindings fills its two slots from the
   * bound views alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // variables
  @Nullable
  private HomeGoToDigitalViewModel mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback13;
  // dirty flag
  private long mDirtyFlags = -1L;

  public HomeAppOxygenLinkBlockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observables are watched: viewModel.sportsBookUrl at local field id 0 and
    // viewModel.bannerImageUrl at 1.
    super(bindingComponent, root, 2);
    // There are 2 slots: root at 0 and banner image at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag that mapBindings found the view by is cleared once read, here and for the image.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores the binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // listeners
    mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback13 exists, since the first pass, flagged 0x8, attaches it to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the one-time flag, and every mask below includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 9 is "viewModel" in the DataBinderMapper table; other ids return false to say this layout
    // has no such variable.
    if (9 == variableId) {
      setViewModel((HomeGoToDigitalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeGoToDigitalViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 re-reads both fields and moves both registrations, but leaves the click listener
      // alone.
      mDirtyFlags |= 0x4L;
    }
    // Notifies callbacks on this binding that viewModel changed, then schedules executeBindings.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public HomeGoToDigitalViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 was registered for the sportsBookUrl field, whose values are
        // SystemConfiguration.SportsBookUrl objects, and 1 for the banner URL; returning true
        // makes the base class request a rebind.
        return onChangeViewModelSportsBookUrl((android.databinding.ObservableField<uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration.SportsBookUrl>) object, fieldId);
      case 1 :
        return onChangeViewModelBannerImageUrl((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSportsBookUrl(android.databinding.ObservableField<uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration.SportsBookUrl> ViewModelSportsBookUrl, int fieldId) {
    // Field id 0 is the whole-value notification that ObservableField.set sends; other ids cause
    // no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBannerImageUrl(android.databinding.ObservableField<String> ViewModelBannerImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so that a change arriving mid-pass sets fresh
      // bits for its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration.SportsBookUrl> viewModelSportsBookUrl = null;
    uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration.SportsBookUrl viewModelSportsBookUrlGet = null;
    boolean viewModelSportsBookUrlNotNull = false;
    android.databinding.ObservableField<String> viewModelBannerImageUrl = null;
    java.lang.String viewModelBannerImageUrlGet = null;
    HomeGoToDigitalViewModel viewModel = mViewModel;

    // 0xd = sportsBookUrl, view model or full rebind.
    if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.sportsBookUrl
                viewModelSportsBookUrl = viewModel.getSportsBookUrl();
            }
            // Moves the listener at local id 0 to the current sportsBookUrl field, or drops it
            // when there is none.
            updateRegistration(0, viewModelSportsBookUrl);

            if (viewModelSportsBookUrl != null) {
                // read viewModel.sportsBookUrl.get()
                viewModelSportsBookUrlGet = viewModelSportsBookUrl.get();
            }
            // read viewModel.sportsBookUrl.get() != null
            viewModelSportsBookUrlNotNull = (viewModelSportsBookUrlGet) != (null);
    }
    // 0xe = bannerImageUrl, view model or full rebind.
    if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.bannerImageUrl
                viewModelBannerImageUrl = viewModel.getBannerImageUrl();
            }
            updateRegistration(1, viewModelBannerImageUrl);

            if (viewModelBannerImageUrl != null) {
                // read viewModel.bannerImageUrl.get()
                viewModelBannerImageUrlGet = viewModelBannerImageUrl.get();
            }
    }
    // Example: a banner change sets 0x2; 0x2 & 0xd is zero, so visibility stays, while 0x2 & 0xe
    // is non-zero and the image is reloaded.
    if ((dirtyFlags & 0xdL) != 0) {

        com.fennerel.connect.ui.utils.BindingUtils.visibility(this.mboundView0, viewModelSportsBookUrlNotNull);
    }
    // Only invalidateAll sets 0x8, so setViewModel or field changes never re-attach the listener.
    if ((dirtyFlags & 0x8L) != 0) {

        // Attached once. The callback reads the current view model when clicked.
        this.mboundView0.setOnClickListener(mCallback13);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Gets null when there is no view model or no banner field.
        com.fennerel.connect.ui.utils.BindingUtils.imageUrl(this.mboundView1, viewModelBannerImageUrlGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    HomeGoToDigitalViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click before any view model is set, or after it is set to null, does nothing. sourceId is
    // not checked because this binding creates only one callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onClick();
    }
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (HomeAppOxygenLinkBlockBinding)DataBindingUtil.<HomeAppOxygenLinkBlockBinding>inflate(inflater, R.layout.home_app_oxygen_link_block, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given, so the root has no parent layout params; bind then checks the tag.
    return bind(inflater.inflate(R.layout.home_app_oxygen_link_block, null, false), bindingComponent);
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppOxygenLinkBlockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The tag must equal exactly the string getLayoutId maps to this layout, otherwise the view is
    // refused.
    if (!"layout/home_app_oxygen_link_block_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeAppOxygenLinkBlockBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.sportsBookUrl
      flag 1 (0x2L): viewModel.bannerImageUrl
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
