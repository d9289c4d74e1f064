/*
 * Recognises football event links by checking whether the URL contains a fixed path fragment; a
 * null URL gives false.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

public final class FootballNotificationUtils {

  public static boolean isFootballUrl(final String url) {
    return url != null && url.contains("/football/event/");
  }
}
