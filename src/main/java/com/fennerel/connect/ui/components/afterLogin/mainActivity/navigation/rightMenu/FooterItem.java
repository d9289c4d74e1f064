/*
 * A right-menu entry built from local resources: a string resource for its label, a drawable
 * resource for its icon and a click listener supplied by the caller. NavigationMenuAdapter binds
 * it through FooterViewHolder when its menu item type is ITEM_MENU_TYPE_FOOTER.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

public class FooterItem implements IRightMenuItem {

    @StringRes
    private int mTextId;
    @DrawableRes
    private int mIconId;
    private View.OnClickListener mOnClickListener;
    /**
     * getMenuItemType/getType and setMenuItemType/setType all read or write this one field. The
     * constructor does not set it, so it stays 0 (HEADER_LOGGED_USER_MENU_TYPE) until the caller
     * sets it to 3 for the adapter to treat the item as a footer.
     */
    private int mType;

    public FooterItem(@StringRes int textId, @DrawableRes int iconId, View.OnClickListener onClickListener) {
        mTextId = textId;
        mIconId = iconId;
        mOnClickListener = onClickListener;
    }

    @Override
    public void setMenuItemType(int type) {
        mType = type;
    }

    @Override
    public int getMenuItemType() {
        return mType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @DrawableRes
    public int getIconId() {
        return mIconId;
    }

    public void setIconId(@DrawableRes int iconId) {
        mIconId = iconId;
    }

    @StringRes
    public int getTextId() {
        return mTextId;
    }

    public void setTextId(@StringRes int textId) {
        mTextId = textId;
    }
}
