/*
 * Checked exception with a fixed message, thrown when an event URL has too few path parts.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers;

public class IncorrectFootballNotificationUrl extends Exception {
    public IncorrectFootballNotificationUrl() {
        super("Incorrect football notification url.");
    }
}
