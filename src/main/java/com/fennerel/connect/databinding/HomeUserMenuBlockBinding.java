/*
 * Binds a home user-menu layout whose only view is a RecyclerView to a HomeUserMenuViewModel. The
 * view model supplies an observable visibility flag, a list adapter and an item-decoration
 * drawable. Setting the view model, or a change in the visible observable, sets dirty bits and
 * schedules a rebind. executeBindings takes and clears those bits, rereads only the values those
 * bits cover and applies them to the list. The fixed-size setting is applied only on full
 * refreshes, and the static inflate and bind factories check the root tag before creating an
 * instance.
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
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel;

public class HomeUserMenuBlockBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final android.support.v7.widget.RecyclerView homeUserMenuList;
  // variables
  @Nullable
  private HomeUserMenuViewModel mViewModel;
  // dirty flag
  private long mDirtyFlags = -1L;

  public HomeUserMenuBlockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observer slot, local field id 0, for the visible flag.
    super(bindingComponent, root, 1);
    // The RecyclerView is both the root and the single slot, so no id map is needed.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.homeUserMenuList = (android.support.v7.widget.RecyclerView) bindings[0];
    this.homeUserMenuList.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x4, so the first pass runs every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only variable id 9 is handled. Any other id returns false and leaves the binding unchanged.
    if (9 == variableId) {
      setViewModel((HomeUserMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeUserMenuViewModel ViewModel) {
    // Bit 0x2 rereads all three view-model values. Registering the new visible observable drops
    // the one from the previous view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public HomeUserMenuViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
    // Field id 0 sets 0x1 and returns true to request a rebind. Other ids are ignored and return
    // false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableBoolean viewModelVisible = null;
    int viewModelDecoratorItemDrawable = 0;
    boolean viewModelVisibleGet = false;
    com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuListAdapter viewModelHomeUserMenuListAdapter = null;
    com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel viewModel = mViewModel;

    // Visibility is reread under 0x7, so a change of the visible flag alone (0x1) updates only
    // this read and the visibility call below.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.visible
                viewModelVisible = viewModel.getVisible();
            }
            // Passing null when there is no view model unregisters any earlier observable.
            // Otherwise later changes come back through onFieldChange.
            updateRegistration(0, viewModelVisible);


            if (viewModelVisible != null) {
                // read viewModel.visible.get()
                viewModelVisibleGet = viewModelVisible.get();
            }
    }
    // 0x6 leaves out 0x1, so the adapter and decoration are read only when the view model is set
    // or on a full refresh, not when visibility flips. With no view model they stay null and 0.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
            // read viewModel.decoratorItemDrawable
            viewModelDecoratorItemDrawable = viewModel.getDecoratorItemDrawable();
            // read viewModel.homeUserMenuListAdapter
            viewModelHomeUserMenuListAdapter = viewModel.getHomeUserMenuListAdapter();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model or flag passes false.
            com.fennerel.connect.ui.utils.BindingUtils.visibility(this.homeUserMenuList, viewModelVisibleGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null view model this sets a null adapter and passes drawable 0.
        this.homeUserMenuList.setAdapter(viewModelHomeUserMenuListAdapter);
        com.fennerel.connect.ui.utils.BindingUtils.itemDecoratorImage(this.homeUserMenuList, viewModelDecoratorItemDrawable);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only when 0x4 is set, that is, on the first pass and after invalidateAll.
        this.homeUserMenuList.setHasFixedSize(true);
    }
  }
  @NonNull
  public static HomeUserMenuBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeUserMenuBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (HomeUserMenuBlockBinding)DataBindingUtil.<HomeUserMenuBlockBinding>inflate(inflater, R.layout.home_user_menu_block, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeUserMenuBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeUserMenuBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.home_user_menu_block, null, false), bindingComponent);
  }
  @NonNull
  public static HomeUserMenuBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeUserMenuBlockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag differs from this layout's marker, including a null tag, gets a
    // RuntimeException instead of a binding.
    if (!"layout/home_user_menu_block_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeUserMenuBlockBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.visible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
