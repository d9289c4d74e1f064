/*
 * Callbacks through which the view model hands cancel and save actions back to the screen that
 * hosts it.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public interface IFootballNotificationUIListener {
    void onCancelClick();
    void onSaveSubscriptions(FullSubscription subscription);
}
