/*
 * Fallback that CustomTabActivityHelper.openCustomTab hands links to: it opens the link inside the
 * app by starting WebViewActivity from the given activity, with the URI passed as a string extra.
 */
package com.fennerel.connect.ui.chrometabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the link in the app's own WebViewActivity.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, uri.toString());
        activity.startActivity(intent);
    }
}
