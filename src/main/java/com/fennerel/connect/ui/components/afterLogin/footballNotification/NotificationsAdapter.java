/*
 * RecyclerView adapter that shows ItemFootballNotificationViewModel rows through data binding.
 * setItems copies the given rows into its own list, and onBindViewHolder binds each row's view
 * model to a layout created in onCreateViewHolder. Changes to the caller's list are not seen until
 * setItems is called again. Because the row objects are shared, though, a change to a row's
 * checked state still shows through that row's own notifications.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennerel.connect.databinding.FootballNotificationItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<ItemFootballNotificationViewModel> mItems;

  public void setItems(@Nullable List<ItemFootballNotificationViewModel> items) {
    // The internal list is reused and cleared rather than replaced, and a null argument leaves it
    // empty.
    if (mItems != null) {
      mItems.clear();
    } else {
      mItems = new ArrayList<>();
    }

    if (items != null) {
      mItems.addAll(items);
    }

    notifyDataSetChanged();
  }

  @Override
  public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FootballNotificationItemBinding binding = FootballNotificationItemBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new NotificationItemViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    NotificationItemViewHolder headerViewHolder = (NotificationItemViewHolder) holder;
    // The cast holds because onCreateViewHolder only ever creates NotificationItemViewHolder.
    // Executing the pending bindings at once makes a recycled row show its new item before it is
    // drawn.
    headerViewHolder.binding.setVariable(4, mItems.get(position));
    headerViewHolder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    // Before the first setItems the list is null, so the count is zero.
    return (mItems != null) ? mItems.size() : 0;
  }

  /**
   * Returns the adapter's own list, which is null before the first setItems.
   */
  public List<ItemFootballNotificationViewModel> getData() {
    return mItems;
  }

  private class NotificationItemViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    NotificationItemViewHolder(FootballNotificationItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
