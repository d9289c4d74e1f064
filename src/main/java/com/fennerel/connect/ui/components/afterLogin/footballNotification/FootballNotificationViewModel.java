/*
 * Drives the football notification settings screen, building one checkable row per notification
 * type and turning the checked rows back into a subscription. The constructor creates the layout
 * manager, the type-to-label map and then the row list from the subscription passed in. The
 * layout's binding reads the rows through getSubscriptionsList, and setDataItems pushes them into
 * the RecyclerView's adapter. Save writes the checked type keys into that same subscription object
 * and hands it to the listener.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fennerel.connect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public class FootballNotificationViewModel extends BaseObservable {

  /**
   * The cast assumes the RecyclerView's adapter is a NotificationsAdapter; any other adapter type
   * throws ClassCastException, while no adapter at all is silently ignored.
   */
  @BindingAdapter("footballNotificationsData")
  public static void setDataItems(RecyclerView recyclerView,
      List<ItemFootballNotificationViewModel> dataList) {
    NotificationsAdapter notificationsAdapter = (NotificationsAdapter) recyclerView.getAdapter();

    if (notificationsAdapter != null) {
      notificationsAdapter.setItems(dataList);
    }
  }

  private LinearLayoutManager mLayoutManager;
  private NotificationsAdapter mNotificationsAdapter;
  private IFootballNotificationUIListener mActivityListener;
  private FullSubscription mApiSubscriptions;
  private List<ItemFootballNotificationViewModel> mSubscriptionsList;
  private Map<String, String> mTypes;

  public FootballNotificationViewModel(Context context, FullSubscription subscription) {
    mApiSubscriptions = subscription;
    initLayoutManager(context);
    // initTypes must run before initAdapter, because the row list is built by iterating over
    // mTypes; with the calls swapped the loop would meet a null map.
    initTypes(context);
    initAdapter(subscription);
  }

  /**
   * Maps each type key used by the subscription to its display label from string resources.
   */
  private void initTypes(Context context) {
    mTypes = new HashMap<>();
    mTypes.put("kick_off", context.getString(R.string.football_notifications_type_kick_off));
    mTypes.put("periods", context.getString(R.string.football_notifications_type_periods));
    mTypes.put("goals", context.getString(R.string.football_notifications_type_goals));
    mTypes.put("cards", context.getString(R.string.football_notifications_type_cards));
  }

  private void initAdapter(FullSubscription subscription) {
    mNotificationsAdapter = new NotificationsAdapter();
    List<ItemFootballNotificationViewModel> itemsList = new ArrayList<>();

    // Rows follow HashMap iteration order, not the order of the put calls above. A null types list
    // on the subscription would throw at contains().
    for (String type : mTypes.keySet()) {
      itemsList.add(new ItemFootballNotificationViewModel(type, mTypes.get(type),
          subscription.getTypes().contains(type)));
    }

    setSubscriptionsList(itemsList);
  }

  private void initLayoutManager(Context context) {
    mLayoutManager = new LinearLayoutManager(context);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mLayoutManager.scrollToPosition(0);
  }

  public void setActivityListener(IFootballNotificationUIListener listener) {
    mActivityListener = listener;
  }

  /**
   * Does nothing when no listener is set. For example, if only the goals and cards rows are
   * checked, the subscription's types become those two keys in row order, replacing whatever it
   * held before.
   */
  public void onSaveClick() {
    if (mActivityListener != null) {
      List<String> subscribedTypes = new ArrayList<>();

      for (ItemFootballNotificationViewModel viewModelSubscription : mSubscriptionsList) {
        if (viewModelSubscription.isChecked()) {
          subscribedTypes.add(viewModelSubscription.getType());
        }
      }

      // This changes the FullSubscription passed to the constructor itself, not a copy.
      mApiSubscriptions.setTypes(subscribedTypes);
      mActivityListener.onSaveSubscriptions(mApiSubscriptions);
    }
  }

  public void onCancelClick() {
    if (mActivityListener != null) {
      mActivityListener.onCancelClick();
    }
  }

  /**
   * Each row notifies its own checked state, so the list property is not re-notified and the
   * adapter keeps its rows.
   */
  public void onSelectAllClick() {
    for (ItemFootballNotificationViewModel model : mSubscriptionsList) {
      model.setChecked(true);
    }
  }

  /**
   * The property change makes the binding call setDataItems again, which copies the new list into
   * the adapter.
   */
  public void setSubscriptionsList(List<ItemFootballNotificationViewModel> subscriptionsList) {
    mSubscriptionsList = subscriptionsList;
    notifyPropertyChanged(6);
  }

  @Bindable
  public List<ItemFootballNotificationViewModel> getSubscriptionsList() {
    return mSubscriptionsList;
  }

  public NotificationsAdapter getNotificationsAdapter() {
    return mNotificationsAdapter;
  }

  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

}
