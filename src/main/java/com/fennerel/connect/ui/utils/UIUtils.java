/*
 * Reads screen and status bar sizes in pixels from the platform's display metrics and resources.
 * It also derives a container height from a ratio stored in the app's dimension resources.
 */
package com.fennerel.connect.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Px;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.fennerel.connect.R;

import timber.log.Timber;

public class UIUtils {

    /**
     * Divides the window's display height by the float ratio in right_menu_item_ratio and
     * truncates, so 1920 pixels with a ratio of 4.0 gives 480; the device and height are logged
     * first.
     */
    public static int containerHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        String deviceInfo = String.format(
                "Screen Height of %s %s %s is %s",
                Build.MANUFACTURER,
                Build.DEVICE,
                Build.MODEL,
                Integer.toString(displayMetrics.heightPixels));

        Timber.d(deviceInfo);

        TypedValue outValue = new TypedValue();
        activity.getResources().getValue(R.dimen.right_menu_item_ratio, outValue, true);
        float value = outValue.getFloat();
        return (int) (displayMetrics.heightPixels / value);
    }

    @Px
    public static int provideStatusBarHeight(@NonNull Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such resource, so the height then stays
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Px
    public static int provideActivityDisplayHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // Unlike containerHeight, these read the resources' display metrics rather than the
        // window's display.
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    @Px
    public static int provideActivityDisplayWidth(@NonNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
}
