/*
 * Empty event type whose class alone marks a manual code entry button press.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

public class OnScanningManualCodeEntryButtonPressedEvent {}
