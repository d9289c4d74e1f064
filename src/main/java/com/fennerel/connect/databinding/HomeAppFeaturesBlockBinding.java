/*
 * Keeps the three views of home_app_features_block in step with the title and description
 * ObservableFields of the view model set through setViewModel or setVariable(9, ...). Changes only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * and updates just the views they cover. updateRegistration moves the field listeners whenever the
 * view model or its fields are re-read, so onFieldChange hears only the current fields. bind and
 * the inflate methods all end in the constructor, which flags everything for the first pass.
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
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeAppFeaturesViewModel;

/**
 * Binds home_app_features_block to a HomeAppFeaturesViewModel: the title and the description
 * texts. The block is shown only while the title is not empty.
 */
public class HomeAppFeaturesBlockBinding extends ViewDataBinding {
  /**
   * The layout includes no other binding layouts and has no views kept only by id, so mapBindings
   * fills the slots from the bound views alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // variables
  @Nullable
  private HomeAppFeaturesViewModel mViewModel;
  // dirty flag
  private long mDirtyFlags = -1L;

  public HomeAppFeaturesBlockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observables are watched: viewModel.title at local field id 0, viewModel.description at 1.
    super(bindingComponent, root, 2);
    // There are 3 slots: root at 0, title at 1 and description at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // mapBindings has found the view by its tag, so the tag is cleared once read; the same is done
    // for each bound view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind flag, and every mask in executeBindings includes it.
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
    // Id 9 is "viewModel" in the DataBinderMapper table; any other id is not a variable of this
    // layout and returns false.
    if (9 == variableId) {
      setViewModel((HomeAppFeaturesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HomeAppFeaturesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 re-reads both fields and moves both registrations to the new view model.
      mDirtyFlags |= 0x4L;
    }
    // Tells callbacks registered on this binding that its viewModel changed, using the same id 9
    // as setVariable.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public HomeAppFeaturesViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the one given to updateRegistration: 0 for the title field, 1 for the
    // description; returning true makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    // ObservableField.set notifies with field id 0, meaning the whole value changed; any other id
    // is ignored and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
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
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelTitle = null;
    java.lang.String viewModelTitleGet = null;
    boolean viewModelTitleNotEmpty = false;
    android.databinding.ObservableField<String> viewModelDescription = null;
    java.lang.String viewModelDescriptionGet = null;
    HomeAppFeaturesViewModel viewModel = mViewModel;

    // 0xd = title, view model or full rebind.
    if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Moves the listener at local id 0 from the old title field to this one; a null field
            // just drops the listener.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
            // read !TextUtils.isEmpty(viewModel.title.get())
            viewModelTitleNotEmpty = !android.text.TextUtils.isEmpty(viewModelTitleGet);
    }
    // 0xe = description, view model or full rebind.
    if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
            updateRegistration(1, viewModelDescription);

            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionGet = viewModelDescription.get();
            }
    }
    // Example: a title change sets 0x1; 0x1 & 0xd is non-zero and 0x1 & 0xe is zero, so only the
    // visibility and title are redone while the description text stays.
    if ((dirtyFlags & 0xdL) != 0) {

        // With no view model or no title the block stays hidden.
        com.fennerel.connect.ui.utils.BindingUtils.visibility(this.mboundView0, viewModelTitleNotEmpty);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Gets null when there is no view model or no description field; the block's visibility
        // does not depend on it.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
    }
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (HomeAppFeaturesBlockBinding)DataBindingUtil.<HomeAppFeaturesBlockBinding>inflate(inflater, R.layout.home_app_features_block, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no parent layout params, then checks the tag
    // through bind.
    return bind(inflater.inflate(R.layout.home_app_features_block, null, false), bindingComponent);
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HomeAppFeaturesBlockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The tag must equal exactly the string getLayoutId maps to this layout; any other view, or a
    // root already bound whose tag was cleared, throws.
    if (!"layout/home_app_features_block_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HomeAppFeaturesBlockBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.description
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
