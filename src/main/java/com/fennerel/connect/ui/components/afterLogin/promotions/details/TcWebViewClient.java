/*
 * Sends every link from the terms dialog's WebView, other than about:blank, to an ACTION_VIEW
 * intent started from the dialog's activity. Both shouldOverrideUrlLoading overloads route to
 * checkUrl, covering the request-based and the string-based callback.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.details;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

class TcWebViewClient extends WebViewClient {

  final PromotionTcDialog dialog;

  TcWebViewClient(PromotionTcDialog dialog) {
    this.dialog = dialog;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return checkUrl(request.getUrl().toString());
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return checkUrl(url);
  }

  private boolean checkUrl(@NonNull String url) {
    boolean handled = false;
    // about:blank returns false so the WebView loads it itself.
    if (!"about:blank".equals(url)) {
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      try {
        dialog.getActivity().startActivity(i);
      } catch (ActivityNotFoundException e) {
        // A missing handler is only logged.
        Timber.e(e, "No activity to handle url.");
      }
      // Set even when no activity was found, so the WebView never navigates to that link itself.
      handled = true;
    }
    return handled;
  }
}
