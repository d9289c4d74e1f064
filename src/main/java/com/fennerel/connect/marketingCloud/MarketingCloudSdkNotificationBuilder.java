/*
 * Builds and posts Android notifications for Marketing Cloud push messages. For each message it
 * makes sure the channel exists on Android O and later, and it turns the message URL into an
 * optional extra on a broadcast intent. It fills the title, text and subtext from the payload or
 * from the message fields, then posts the result under a fresh id. The counter mNumMessages is
 * shared across calls and keeps both the pending intent request code and the notification id
 * distinct.
 */
package com.fennerel.connect.marketingCloud;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.fennerel.connect.CoralUrls;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public class MarketingCloudSdkNotificationBuilder implements NotificationManager.NotificationBuilder {

  private static final String KEY_INCIDENT = "incident";
  private static final String KEY_SUBTITLE = "subtitle";
  private static final String KEY_TITLE = "title";
  /**
   * The same id creates the channel and is also set on each notification, so both refer to one
   * channel.
   */
  public static String NOTIFICATION_CHANNEL_ID = "connect_notification_channel_id";
  public static String NOTIFICATION_CHANNEL_DESCRIPTION = "connect_notification_channel_description";
  /**
   * Counts posted notifications. It starts at 0 and grows by one for each message that is posted.
   */
  private int mNumMessages = 0;
  private Endpoints mEndpoints;

  public MarketingCloudSdkNotificationBuilder(Endpoints endpoints) {
    mEndpoints = endpoints;
  }

  @Override
  public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context,
      @NonNull NotificationMessage notificationMessage) {
    android.app.NotificationManager notificationManager = provideAndroidNotificationManager(context);
    if (notificationManager != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On Android O and later a notification is posted to a channel, so the channel is created
        // before notify on every message.
        notificationManager.createNotificationChannel(getNotificationChannel(context));
      }
      Intent notifyIntent = provideNotifyIntent(fetchNotificationUrl(notificationMessage));

      // The request code is the count before the increment and the notification id is the count
      // after it. For example, the first message gets request code 0 and id 1. Distinct request
      // codes keep earlier pending intents, and their URL extra, from being overwritten by
      // FLAG_UPDATE_CURRENT.
      PendingIntent notifyPendingIntent =
          providePendingIntent(context, mNumMessages, notifyIntent);

      NotificationCompat.Builder builder =
          provideNotificationBuilder(context, notifyPendingIntent, notificationMessage);

      notificationManager.notify(++mNumMessages, builder.build());
    }
    // The notification has already been posted above, so null is returned instead of a builder.
    return null;
  }

  private PendingIntent providePendingIntent(Context context, int requestCode,
      Intent notifyIntent) {
    return PendingIntent
        .getBroadcast(context,
            requestCode, notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private Intent provideNotifyIntent(@Nullable String notificationUrl) {
    // Tapping the notification sends this action as a broadcast. The URL extra is added only when
    // the URL is non-empty, so a message without a URL gives an intent with no extra.
    Intent intent = new Intent("com.fennerel.connect.RUN_APP");

    if (!TextUtils.isEmpty(notificationUrl)) {
      intent.putExtra("key_open_url", notificationUrl);
    }
    return intent;
  }

  private long[] provideNotificationVibrationPatter() {
    // Android reads this pattern as wait 1000 ms, then vibrate for 1000 ms. The channel uses the
    // same pattern.
    return new long[] {1000, 1000};
  }

  private NotificationCompat.Builder provideNotificationBuilder(Context context,
      PendingIntent notifyPendingIntent, @NonNull NotificationMessage notificationMessage) {
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
    builder.setContentIntent(notifyPendingIntent);

    builder
            .setSmallIcon(R.drawable.notification_logo)
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
            .setContentTitle(fetchContentTitle(context,
                notificationMessage)).setContentText(fetchContentText(notificationMessage))
            .setSubText(fetchSubText(notificationMessage))
            .setVibrate(provideNotificationVibrationPatter())
            .setChannelId(NOTIFICATION_CHANNEL_ID)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    .setAutoCancel(true);
    return builder;
  }

  private String fetchNotificationUrl(NotificationMessage notificationMessage) {
    String notificationUrl = notificationMessage.url();
    // A URL is kept only if it contains the web endpoint and CoralUrls accepts it as in-app.
    // A missing URL, or a full link that fails the check, opens the app without a URL. Any other
    // value is appended to the football event path. For example, "123" becomes endpoint +
    // "/football/event/123".
    if (TextUtils.isEmpty(notificationUrl)) {
      return null;
    }
    if (!notificationUrl.contains(mEndpoints.getEndpointWeb())
        || !CoralUrls.isInAppUrl(notificationMessage.url())) {
      notificationUrl = Uri.parse(notificationUrl).getScheme() != null ? null
          : mEndpoints.getEndpointWeb() + "/football/event/" + notificationMessage.url();
    }
    return notificationUrl;
  }

  private String fetchContentTitle(@NonNull Context context, NotificationMessage message) {
    Bundle payload = message.payload();

    String title;

    // The title comes first from the payload title if it is present and non-empty, then from the
    // message title, then from the app name. An empty payload title therefore falls through to the
    // next choice.
    if (payload != null && payload.containsKey(KEY_TITLE) && !TextUtils
        .isEmpty(payload.getString(KEY_TITLE))) {
      title = payload.getString(KEY_TITLE);
    } else if (!TextUtils.isEmpty(message.title())) {
      title = message.title();
    } else {
      title = context.getString(R.string.app_name);
    }
    return title;
  }

  private String fetchContentText(@NonNull NotificationMessage message) {
    // A null alert is shown as empty text.
    return message.alert() == null ? "" : message.alert();
  }

  private String fetchSubText(@NonNull NotificationMessage message) {
    Bundle payload = message.payload();
    String subText = "";
    // The message subtitle is read only when there is no payload at all, so a payload that lacks
    // both keys gives an empty subtext. The subtitle takes priority over the incident, and an
    // empty but non-null string is accepted.
    if (payload != null) {
      if (payload.containsKey(KEY_SUBTITLE) && payload
          .getString(KEY_SUBTITLE) != null) {
        subText = payload.getString(KEY_SUBTITLE);
      } else if (payload.containsKey(KEY_INCIDENT) && payload
          .getString(KEY_INCIDENT) != null) {
        subText = payload.getString(KEY_INCIDENT);
      }
    } else if (message.subTitle() != null) {
      subText = message.subTitle();
    }
    return subText;
  }

  @Nullable
  private android.app.NotificationManager provideAndroidNotificationManager(Context context) {
    return (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @TargetApi(Build.VERSION_CODES.O)
  private NotificationChannel getNotificationChannel(Context context) {
    // The channel uses high importance, and its lights, badge and the shared vibration pattern are
    // all set when it is created.
    int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
    CharSequence channelName = context.getText(R.string.app_name);
    NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName,
        importance);
    channel.setDescription(NOTIFICATION_CHANNEL_DESCRIPTION);
    channel.enableLights(true);
    channel.setLightColor(Color.BLUE);
    channel.setShowBadge(true);
    channel.setVibrationPattern(provideNotificationVibrationPatter());
    return channel;
  }
}
