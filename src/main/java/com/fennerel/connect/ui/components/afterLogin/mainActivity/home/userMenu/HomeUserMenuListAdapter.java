/*
 * RecyclerView adapter that shows user menu items as square cells, each bound through data binding
 * to its item, the CMS image endpoint URL and a shared click listener that receives a String. The
 * owning code pushes items in with setUserMenuItemsList, which replaces the whole list and redraws
 * everything. Each cell's width and height are recomputed on every bind from the display width, so
 * that three cells and their gaps span the screen.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennerel.connect.R;
import com.fennerel.connect.databinding.LayoutHomeUserMenuListItemBinding;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.components.OnItemClickListener;
import com.fennerel.connect.ui.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

public class HomeUserMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Endpoints mEndpoints;
    private OnItemClickListener<String> mOnItemClickListener;
    /**
     * Owned by the adapter and never null. Callers' lists are copied into it rather than stored,
     * so later changes to a caller's list are not seen here.
     */
    private List<UserMenuItem> mUserMenuItemsList = new ArrayList<>();

    /**
     * Package-private, so only code in this package creates the adapter. The endpoints supply the
     * image base URL for every bound cell.
     */
    HomeUserMenuListAdapter(@NonNull Endpoints endpoints) {
        mEndpoints = endpoints;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutHomeUserMenuListItemBinding binding = LayoutHomeUserMenuListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The ViewHolder binds this root view a second time through DataBindingUtil rather than
        // receiving the binding created here.
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindView(mUserMenuItemsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mUserMenuItemsList.size();
    }

    //--------------------------------------------------------------------------------------------
    // Package methods
    //--------------------------------------------------------------------------------------------
    void setUserMenuItemsList(@Nullable List<UserMenuItem> userMenuItemsList) {
        // Clearing and copying means a null argument leaves the adapter empty rather than failing.
        mUserMenuItemsList.clear();
        if (userMenuItemsList != null) {
            mUserMenuItemsList.addAll(userMenuItemsList);
        }
        notifyDataSetChanged();
    }

    /**
     * The listener is read on each bind, so a listener set after cells are bound reaches only
     * cells bound later.
     */
    void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Px
    private int provideListItemSquareSize(@NonNull Context context) {
        int screenWidth = UIUtils.provideActivityDisplayWidth(context);
        int itemsSpaceSize = context.getResources().getDimensionPixelSize(
                R.dimen.home_user_menu_list_item_divider_size);
        // Three items are meant to fill the first screen width.
        int countOfFirstVisibleItems = 2 + 1;

        // one spacing on each side of every visible item
        int allVisibleItemsSpacesSize = (countOfFirstVisibleItems + 1) * itemsSpaceSize;
        // With a 1080 px width and a 12 px divider, the gaps take 4 * 12 = 48, so each square is
        // (1080 - 48) / 3 = 344 px. Integer division drops any remainder.
        int elementSquareSize = (screenWidth - allVisibleItemsSpacesSize) / countOfFirstVisibleItems;
        return elementSquareSize;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        LayoutHomeUserMenuListItemBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }

        void bindView(@NonNull UserMenuItem item) {
            mBinding.setEndpointUrl(mEndpoints.getEndpointCmsImages());
            mBinding.setOnItemClickListener(mOnItemClickListener);
            mBinding.setUserMenuItem(item);
            int itemSquareSize = provideListItemSquareSize(itemView.getContext());
            // Layout params are changed in place on every bind, so recycled views take the current
            // size too.
            itemView.getLayoutParams().width = itemSquareSize;
            itemView.getLayoutParams().height = itemSquareSize;
        }

    }
}
