/*
 * Screen for editing which football notification types a subscription receives. A caller starts it
 * for a result with a FullSubscription extra; onCreate binds the layout and a
 * FootballNotificationViewModel built from that extra. The view model calls back through
 * IFootballNotificationUIListener: save returns the edited subscription under the same extra key
 * with RESULT_OK, and cancel behaves like the back button.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fennerel.connect.R;
import com.fennerel.connect.databinding.ActivityFootballNotificationsBinding;
import com.fennerel.connect.ui.base.BaseActivity;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public class FootballNotificationsActivity extends BaseActivity implements
    IFootballNotificationUIListener {

  public static final String NOTIFICATION_SUBSCRIPTIONS_ARG = "notification.data.arg";

  /**
   * The subscription must be Parcelable to travel as an extra. The caller's onActivityResult has
   * to match the request code used here.
   */
  public static void startThisActivityForResult(Activity activity, FullSubscription subscription) {
    Intent intent = new Intent(activity, FootballNotificationsActivity.class);
    intent.putExtra(NOTIFICATION_SUBSCRIPTIONS_ARG, subscription);
    activity.startActivityForResult(intent, 4);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ActivityFootballNotificationsBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_football_notifications);

    initViewModel(binding);
  }

  @Override
  public void onCancelClick() {
    onBackPressed();
  }

  @Override
  public void onSaveSubscriptions(FullSubscription subscription) {
    Intent intent = new Intent();
    intent.putExtra(NOTIFICATION_SUBSCRIPTIONS_ARG, subscription);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void initViewModel(ActivityFootballNotificationsBinding binding) {
    FullSubscription fullSubscription = getIntent().getParcelableExtra(NOTIFICATION_SUBSCRIPTIONS_ARG);

    // Without the extra no view model is bound, and the screen shows no rows and has no working
    // buttons.
    if (fullSubscription != null) {
      FootballNotificationViewModel mFootballNotificationViewModel = new FootballNotificationViewModel(
          this, fullSubscription);
      mFootballNotificationViewModel.setActivityListener(this);
      binding.setModel(mFootballNotificationViewModel);
    }
  }
}
