/*
 * Static helpers for an Android app that read a package's version code and version name through
 * PackageManager, open asset files, set view backgrounds and visibility, and build styled
 * Spannable text. The methods are independent and share no state. Version lookups catch failures
 * and return 0 or an empty string instead of throwing.
 */
package uk.co.garrorel.android.networkLayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class AndroidUtils {

    /*
    * Returns Application version code, or 0 if it cannot be read
    * */
    public static int getApplicationVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Both catch blocks return 0, so a failed lookup looks the same as a package whose version
        // code is 0.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The caller owns the returned stream and must close it. On an IOException, such as a missing
     * file, only the message is logged and null is returned, so callers must check for null.
     */
    public static InputStream loadStreamFromAssets(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            Timber.e(e.getMessage());
        }
        return null;
    }

    /**
     * A null packageName falls back to this app's own package. The code is returned as text, and a
     * failure gives an empty string instead of 0.
     */
    public static String getAppVersionCode(Context context, String packageName) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return Integer.toString(packageInfo.versionCode);
        } catch (Exception e) {
            Timber.e("Failed to get version code %s", e.getMessage());
            return "";
        }
    }

    /**
     * Passes a null package name, so this resolves to the version name of this app's own package.
     */
    public static String getAppVersionNumber(Context context) {
        return getAppVersionNumber(context, null);
    }

    public static String getAppVersionNumber(Context context, String packageName) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            Timber.e("Failed to get version number %s", e.getMessage());
            return "";
        }
    }

    public static void setBackground(View view, int id) {
        view.setBackground(ContextCompat.getDrawable(view.getContext(), id));
    }

    /**
     * Null entries are skipped, so optional views can be passed without checks.
     */
    public static void setBulkVisibility(int visibility, View... containers) {
        for (View container : containers) {
            if (container != null) {
                container.setVisibility(visibility);
            }
        }
    }

    /**
     * Colors characters 0 up to, but not including, boldTo. boldTo must not exceed the text
     * length. An empty textStatus returns null rather than an empty Spannable.
     */
    public static Spannable buildSpannable(String textStatus, int boldTo, int ForegroundColor) {
        Spannable spannable = null;
        if (!"".equals(textStatus)) {
            spannable = new SpannableString(textStatus);
            spannable.setSpan(new ForegroundColorSpan(ForegroundColor), 0, boldTo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable buildSpannableForStateMessage(String titleError, String bodyError) {
        String message = titleError + "\n" + bodyError;
        Spannable spannableText = new SpannableString(message);
        // The 80% size starts at the title's length, so it covers the newline and the whole body.
        // For example, "Error" (5) and "Retry" give "Error\nRetry" (11 chars), with the span over
        // 5..11.
        spannableText.setSpan(new RelativeSizeSpan(0.8F), titleError.length(), spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableText;
    }
}
