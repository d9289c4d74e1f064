/*
 * Holds the state of one notification type row: its key, its label and whether it is checked.
 * Clicks toggle the state and notify data binding so the row redraws. The key is the value saved
 * into the subscription, while the title is only shown.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ItemFootballNotificationViewModel extends BaseObservable {

  private String mType;
  private boolean mChecked;
  private String mTitle;

  public ItemFootballNotificationViewModel(String type, String title, boolean checked) {
    mType = type;
    mChecked = checked;
    mTitle = title;
  }

  @Bindable
  public boolean isChecked() {
    return mChecked;
  }

  public void setChecked(boolean checked) {
    mChecked = checked;
    // onClick notifies the same property id as this setter, so a toggle and a programmatic change
    // redraw the row the same way.
    notifyPropertyChanged(1);
  }

  @Bindable
  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String title) {
    mTitle = title;
    notifyPropertyChanged(7);
  }

  public void onClick() {
    mChecked = !mChecked;
    notifyPropertyChanged(1);
  }

  public String getType() {
    return mType;
  }
}
