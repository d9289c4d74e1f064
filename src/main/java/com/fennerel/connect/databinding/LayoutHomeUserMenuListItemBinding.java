/*
 * Binds one user-menu list row to three variables: an endpoint URL, a UserMenuItem and an
 * OnItemClickListener. The row is a root LinearLayout holding an icon ImageView and a title
 * TextView. Each setter sets its own dirty bit and schedules a rebind. executeBindings loads the
 * icon from the endpoint URL joined to the item's uriMedium, sets the title from linkTitle, and
 * attaches the row's click listener on full refreshes. A row click goes through mCallback12 to
 * _internalCallbackOnClick, which passes the item's targetUri to the listener set at that moment;
 * nothing here is observable, so only setter calls trigger updates.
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

import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

public class LayoutHomeUserMenuListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final android.widget.ImageView iconHomeUserMenuListItem;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView titleHomeUserMenuListItem;
  // variables
  @Nullable
  private String mEndpointUrl;
  @Nullable
  private UserMenuItem mUserMenuItem;
  @Nullable
  private com.fennerel.connect.ui.components.OnItemClickListener mOnItemClickListener;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback12;
  // dirty flag
  private long mDirtyFlags = -1L;

  public LayoutHomeUserMenuListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observer slots, because none of the variables are observed and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    // Slots: 0 is the root row, 1 the icon and 2 the title. All three are found through tags,
    // which are cleared below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.iconHomeUserMenuListItem = (android.widget.ImageView) bindings[1];
    this.iconHomeUserMenuListItem.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleHomeUserMenuListItem = (android.widget.TextView) bindings[2];
    this.titleHomeUserMenuListItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Sets 0x8, so the first pass runs every branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 3, 8 and 5 go to the three setters, and any other id returns false. A value of the wrong
    // type under a known id fails its cast with ClassCastException.
    if (3 == variableId) {
      setEndpointUrl((String) variable);
    }
    else if (8 == variableId) {
      setUserMenuItem((UserMenuItem) variable);
    }
    else if (5 == variableId) {
      setOnItemClickListener((com.fennerel.connect.ui.components.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEndpointUrl(@Nullable String EndpointUrl) {
    // Bit 0x1 rebuilds only the icon URL. The title waits on 0x2.
    this.mEndpointUrl = EndpointUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public String getEndpointUrl() {
    return mEndpointUrl;
  }
  public void setUserMenuItem(@Nullable UserMenuItem UserMenuItem) {
    // Bit 0x2 rebuilds both the icon URL and the title.
    this.mUserMenuItem = UserMenuItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Nullable
  public UserMenuItem getUserMenuItem() {
    return mUserMenuItem;
  }
  public void setOnItemClickListener(@Nullable com.fennerel.connect.ui.components.OnItemClickListener OnItemClickListener) {
    // Bit 0x4 matches none of the masks in executeBindings, so this pass updates no view. The
    // click handler reads mOnItemClickListener itself when the row is tapped.
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public com.fennerel.connect.ui.components.OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String endpointUrl = mEndpointUrl;
    java.lang.String userMenuItemUriMedium = null;
    java.lang.String userMenuItemLinkTitle = null;
    UserMenuItem userMenuItem = mUserMenuItem;
    com.fennerel.connect.ui.components.OnItemClickListener onItemClickListener = mOnItemClickListener;
    java.lang.String modelUserMenuItemGetUriMediumEndpointUrl = null;

    // 0xb is 0x8 | 0x2 | 0x1, so the URL is rebuilt when the endpoint, the item or everything is
    // dirty. A listener change alone (0x4) skips it.
    if ((dirtyFlags & 0xbL) != 0) {



            // With no item, linkTitle and uriMedium stay null. The URL is plain string
            // concatenation, so an endpoint of "base/" and a uriMedium of "icon.png" give
            // "base/icon.png", and Java writes any null part as the text null.
            if (userMenuItem != null) {
                // read userMenuItem.linkTitle
                userMenuItemLinkTitle = userMenuItem.getLinkTitle();
                // read userMenuItem.uriMedium
                userMenuItemUriMedium = userMenuItem.getUriMedium();
            }

            // read endpointUrl +userMenuItem.uriMedium
            modelUserMenuItemGetUriMediumEndpointUrl = endpointUrl + userMenuItemUriMedium;
    }
    if ((dirtyFlags & 0xbL) != 0) {

            // The joined string is passed even when one of its parts was null.
            com.fennerel.connect.ui.utils.BindingUtils.imageUrl(this.iconHomeUserMenuListItem, modelUserMenuItemGetUriMediumEndpointUrl);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Attached only on full refreshes (0x8), since the callback itself reads the current
        // variables.
        this.mboundView0.setOnClickListener(mCallback12);
    }
    // 0xa is 0x8 | 0x2, so the title follows the item only. An endpoint change alone (0x1) leaves
    // it untouched.
    if ((dirtyFlags & 0xaL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleHomeUserMenuListItem, userMenuItemLinkTitle);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onItemClickListener != null
    boolean onItemClickListenerJavaLangObjectNull = false;
    // onItemClickListener
    com.fennerel.connect.ui.components.OnItemClickListener onItemClickListener = mOnItemClickListener;
    // userMenuItem
    UserMenuItem userMenuItem = mUserMenuItem;
    // userMenuItem != null
    boolean userMenuItemJavaLangObjectNull = false;
    // userMenuItem.targetUri
    java.lang.String userMenuItemTargetUri = null;



    // Reads both the listener and the item at click time and drops the click if either is null.
    // The targetUri is passed as it is, even when null. sourceId is not checked, since mCallback12
    // is the only callback.
    onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
    if (onItemClickListenerJavaLangObjectNull) {


        userMenuItemJavaLangObjectNull = (userMenuItem) != (null);
        if (userMenuItemJavaLangObjectNull) {


            // read userMenuItem.targetUri
            userMenuItemTargetUri = userMenuItem.getTargetUri();
            onItemClickListener.onItemClick(userMenuItemTargetUri);
        }
    }
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (LayoutHomeUserMenuListItemBinding)DataBindingUtil.<LayoutHomeUserMenuListItemBinding>inflate(inflater, R.layout.layout_home_user_menu_list_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the tag check still
    // applies.
    return bind(inflater.inflate(R.layout.layout_home_user_menu_list_item, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutHomeUserMenuListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag differs from this row layout's marker, including a null tag, gets a
    // RuntimeException instead of a binding.
    if (!"layout/layout_home_user_menu_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutHomeUserMenuListItemBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): endpointUrl
      flag 1 (0x2L): userMenuItem
      flag 2 (0x4L): onItemClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
