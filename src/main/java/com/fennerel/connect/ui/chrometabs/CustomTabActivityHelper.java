package com.fennerel.connect.ui.chrometabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;

import java.util.List;

/**
 * Opens a link in a Custom Tab, or hands it to the fallback when no installed browser offers
 * Custom Tabs.
 */
public class CustomTabActivityHelper {

    /**
     * @param useFallback true opens the link with the fallback even when Custom Tabs are available
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     @Nullable CustomTabFallback fallback, boolean useFallback) {
        String packageName = useFallback ? null : getCustomTabsPackage(activity);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * The first installed package with a Custom Tabs service, or null.
     */
    @Nullable
    private static String getCustomTabsPackage(Context context) {
        Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        return services == null || services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }

    /**
     * Opens the link when Custom Tabs can't.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
