/*
 * Callback for a footer tab selection, giving the tab's non-null target and an optional parameter
 * bundle.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface OnFooterMenuListener {
    void onTabSelected(@NonNull String tabTarget, @Nullable Bundle tabParams);
}
