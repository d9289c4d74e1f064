/*
 * Shows the right navigation menu in a RecyclerView, using a header, plain menu items and footers
 * from one list of IRightMenuItem. Each item's getMenuItemType value chooses both the layout in
 * onCreateViewHolder and the binding in onBindViewHolder, so an item's class must match its type.
 * Plain items load their icon remotely and report clicks to the adapter's listener as an
 * ItemClickModel. Footers use local resources and their own click listener. setMenuItems replaces
 * the whole list, and updateBalances replaces only the entry at position 0; both redraw every row.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.components.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what the items return from getMenuItemType. An item whose type was
     * never set reports 0 and is treated as a logged-user header.
     */
    public static final int HEADER_LOGGED_USER_MENU_TYPE = 0;
    public static final int ITEM_MENU_TYPE = 1;
    public static final int HEADER_NON_LOGGED_USER_MENU_TYPE = 2;
    public static final int ITEM_MENU_TYPE_FOOTER = 3;

    private List<IRightMenuItem> mMenuItems;
    private OnItemClickListener<ItemClickModel> mListener;
    private Endpoints mEndpoints;

    /**
     * Carries the clicked item's target URI and link title to the OnItemClickListener given to the
     * constructor.
     */
    public static class ItemClickModel {

        private String mTarget;
        private String mTitle;

        ItemClickModel(String target, String title) {
            mTarget = target;
            mTitle = title;
        }

        public String getTarget() {
            return mTarget;
        }

        public void setTarget(String target) {
            mTarget = target;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
    }

    /**
     * The adapter copies the given items into its own ArrayList, so later clear and add calls in
     * setMenuItems and updateBalances do not change the caller's list.
     */
    public NavigationMenuAdapter(Endpoints endpoints, List<IRightMenuItem> menuItems, OnItemClickListener<ItemClickModel> listener) {
        mEndpoints = endpoints;
        if (mMenuItems != null){
            mMenuItems.clear();
        }else {
            mMenuItems = new ArrayList<>();
        }
        mMenuItems.addAll(menuItems);
        mListener = listener;
    }

    /**
     * The new items are copied into the existing list rather than replacing it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setMenuItems(@NonNull List<IRightMenuItem> menuItems) {
        mMenuItems.clear();
        mMenuItems.addAll(menuItems);

        notifyDataSetChanged();
    }

    /**
     * Position 0 is taken to be the header, so an empty list makes get(0) throw
     * IndexOutOfBoundsException. A new HeaderItem built from the given strings replaces the old
     * entry. Null balances later show as "0.00" through HeaderItem's getters.
     */
    public void updateBalances(String userName, String cardNumber, String accountBalance, String withdrawableBalance, String availableMachineFunds) {
        IRightMenuItem headerItem = mMenuItems.get(0);
        int headerType = headerItem.getMenuItemType();
        mMenuItems.remove(0);
        headerItem = new HeaderItem(userName, cardNumber, accountBalance, withdrawableBalance, availableMachineFunds);
        // Copying the old type keeps the same header layout, whether logged or non-logged, after
        // the replacement.
        headerItem.setMenuItemType(headerType);

        mMenuItems.add(0, headerItem);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return mMenuItems.get(position).getMenuItemType();
    }

    /**
     * The layout is chosen only by viewType. Footers and plain items inflate the same
     * navigation_menu_item layout, and any unknown type falls through to a plain menu item holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case HEADER_LOGGED_USER_MENU_TYPE:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.right_menu_logged_header, parent, false));
                break;
            case HEADER_NON_LOGGED_USER_MENU_TYPE:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.right_menu_non_logged_header, parent, false));
                break;
            case ITEM_MENU_TYPE_FOOTER:
                viewHolder = new FooterViewHolder(inflater.inflate(R.layout.navigation_menu_item, parent, false));
                break;
            case ITEM_MENU_TYPE:
            default:
                viewHolder = new MenuItemViewHolder(inflater.inflate(R.layout.navigation_menu_item, parent, false));
                break;
        }

        return viewHolder;
    }

    /**
     * Each case casts both the holder and the item. A type of 0 on an item that is not a
     * HeaderItem, or of 1 on one that is not a RightMenuItem, throws ClassCastException. A
     * non-logged header or an unknown type gets no binding step, so only its inflated layout is
     * shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        switch (type) {
            case HEADER_LOGGED_USER_MENU_TYPE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bindView((HeaderItem) mMenuItems.get(position));
                break;
            case ITEM_MENU_TYPE_FOOTER:
                FooterViewHolder fotterViewHolder = (FooterViewHolder) holder;
                fotterViewHolder.bindView((FooterItem) mMenuItems.get(position));
                break;
            case ITEM_MENU_TYPE:
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                menuItemViewHolder.bindView((RightMenuItem) mMenuItems.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {

        return mMenuItems.size();
    }

    private class MenuItemViewHolder extends RecyclerView.ViewHolder {

        final TextView mTextView;
        final ImageView mImageView;

        MenuItemViewHolder(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.navigation_menu_item_txt);
            mImageView = itemView.findViewById(R.id.navigation_menu_item_img);
        }

        void bindView(@NonNull RightMenuItem rightMenuItem) {

            mTextView.setText(rightMenuItem.getLinkTitle());
            loadImage(rightMenuItem.getUriSmall());
            // A new ItemClickModel is created on every click from the item's current target URI
            // and title.
            itemView.setOnClickListener(v -> mListener.onItemClick(new ItemClickModel(rightMenuItem.getTargetUri(), rightMenuItem.getLinkTitle())));
        }

        /**
         * The image URL is plain concatenation with no separator added. For example, a CMS base of
         * "B/" and uriSmall "icons/a.png" give "B/icons/a.png".
         */
        private void loadImage(@NonNull String smallUrl) {

            Glide.with(mImageView.getContext())
                    .load(mEndpoints.getEndpointCmsImages() + smallUrl)
                    .asBitmap()
                    .into(mImageView);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        final View mPaddingView;
        final TextView mUserNameTxt;
        final TextView mCardNumberTxt;
        final TextView mAccountBalanceTxt;
        final TextView mWithdrawableBalanceTxt;
        final TextView mAvailableMachineFundsTxt;

        HeaderViewHolder(View view) {
            super(view);

            mPaddingView = view.findViewById(R.id.padding_view);

            mUserNameTxt = view.findViewById(R.id.user_name_txt);
            mCardNumberTxt = view.findViewById(R.id.card_number_txt);
            mAccountBalanceTxt = view.findViewById(R.id.account_balance_txt);
            mWithdrawableBalanceTxt = view.findViewById(R.id.withdrawable_balance_txt);
            mAvailableMachineFundsTxt = view.findViewById(R.id.available_machine_funds_txt);
        }

        /**
         * Both views get an explicit visibility in each branch because recycled holders keep the
         * visibility from their previous binding. A null or empty user name hides the name text
         * and shows the padding view instead.
         */
        void bindView(@NonNull HeaderItem headerItem) {
            if (TextUtils.isEmpty(headerItem.getUserName())) {
                mUserNameTxt.setVisibility(View.GONE);
                mPaddingView.setVisibility(View.VISIBLE);
            } else {
                mUserNameTxt.setText(headerItem.getUserName());
                mUserNameTxt.setVisibility(View.VISIBLE);
                mPaddingView.setVisibility(View.GONE);
            }
            mCardNumberTxt.setText(headerItem.getCardNumber());
            // These getters replace a null balance with "0.00" and store it in the item, so the
            // fields are never set to null text.
            mAccountBalanceTxt.setText(headerItem.getAccountBalance());
            mWithdrawableBalanceTxt.setText(headerItem.getWithdrawableBalance());
            mAvailableMachineFundsTxt.setText(headerItem.getAvailableMachineFunds());
        }
    }

    /**
     * Extends MenuItemViewHolder to reuse its text and image views from the shared layout. Its
     * bindView takes a FooterItem, so it overloads the parent's method rather than overriding it.
     */
    private class FooterViewHolder extends MenuItemViewHolder {

        FooterViewHolder(View view) {
            super(view);
        }

        /**
         * Label and icon come from resource ids, with no remote loading. The click goes straight
         * to the item's own listener and not to the adapter's mListener.
         */
        void bindView(@NonNull FooterItem rightMenuItem) {

            mTextView.setText(rightMenuItem.getTextId());
            mImageView.setImageResource(rightMenuItem.getIconId());
            itemView.setOnClickListener(rightMenuItem.getOnClickListener());
        }
    }
}
