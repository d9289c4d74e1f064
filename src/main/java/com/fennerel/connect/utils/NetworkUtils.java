package com.fennerel.connect.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Connectivity checks.
 */
public class NetworkUtils {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reports the connectivity to the listener on the main thread, so the callbacks can show
     * dialogs whichever thread asked.
     */
    public static void isInternetConnected(Context context, final Utils.InternetStatusListener listener) {
        final boolean connected = isConnected(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                listener.connected();
            } else {
                listener.disconnected();
            }
        });
    }
}
