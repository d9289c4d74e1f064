// Stand-in for the Marketing Cloud SDK's notification manager: the hook an app implements to build notifications.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

public interface NotificationManager {

    interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context,
                                                            NotificationMessage message);
    }
}
