package com.fennerel.connect.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HtmlUtils {

  public static final String SCHEMA_HTTP = "http://";
  public static final String SCHEMA_HTTPS = "https://";
  public static final String URL_PREFIX_1 = "?";
  public static final String URL_PREFIX_2 = "&";
  public static final String URL_PARAMETER = "version=1.6.2";
  public static final String URL_PARAMETER_WITH_PREFIX_1 = URL_PREFIX_1 + URL_PARAMETER;
  public static final String URL_PARAMETER_WITH_PREFIX_2 = URL_PREFIX_2 + URL_PARAMETER;

  /**
   * Load source code page to the WebView
   *
   * @param webView - WebView where content will be shown
   * @param source - URL or source code to be loaded
   */
  public static void loadSourcePage(final WebView webView, final String source) {

    webView.setBackgroundColor(Color.TRANSPARENT);

    // The asset base URL lets the relative "content.css" link load from the app's assets folder.
    // The transparent background above lets the host layout show through.
    webView.loadDataWithBaseURL(
        "file:///android_asset/",
        "<HTML><HEAD><LINK href=\"content.css\" type=\"text/css\" "
            + "rel=\"stylesheet\"/></HEAD><body>"
            + source
            + "</body></HTML>",
        "text/html",
        "UTF-8",
        null);

    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
          }

          // Newer WebViews call this request-based overload and older ones call the String
          // overload, so both must route to the same check.
          @TargetApi(Build.VERSION_CODES.LOLLIPOP)
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return isOverrideUrlAction(webView.getContext(), request.getUrl().toString());
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return isOverrideUrlAction(webView.getContext(), url);
          }
        });
  }

  /**
   * Handle clicking to website links and start ACTION_VIEW intents on it
   *
   * @param context - context used to start the activity
   * @param url - string presenting URL
   * @return true if the URL is an http or https link and was opened - else returns false
   */
  private static boolean isOverrideUrlAction(Context context, String url) {
    // Returning true stops the WebView from loading the link. Returning false lets the WebView
    // handle any non-http(s) link itself.
    boolean isOverride = false;
    if (url.startsWith(SCHEMA_HTTP) || url.startsWith(SCHEMA_HTTPS)) {
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      // This flag is required when the context is not an Activity, since startActivity would
      // otherwise throw.
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
      isOverride = true;
    }
    return isOverride;
  }

  /**
   * Convert string with html to Spanned, using the compact mode on api 24 and higher.
   *
   * @param html String with html elements
   * @return Spanned string
   */
  public static Spanned fromHtml(@Nullable final String html) {
    // A null input gives an empty Spanned instead of failing.
    String string = html == null ? "" : html;
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ? Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
        : Html.fromHtml(string);
  }

  /** Clear all data from webView */
  public static void clearWebView(@Nullable final WebView webView) {
    if (webView != null) {
      webView.clearHistory();

      // Passing true also deletes the disk cache files, not only the in-memory cache.
      webView.clearCache(true);

      // Loading a blank page is optional, but will ensure that the WebView isn't doing anything
      // when you destroy it.
      webView.loadUrl("about:blank");
      webView.removeAllViews();
    }
  }

  public static String replaceNonBreakingHtmlSpaceBySpaceSymbol(@NonNull final String wholeText) {
    // Only "\r\n" pairs are removed; a lone "\n" is kept. For example, "a&nbsp;b\r\nc" becomes "a
    // bc".
    return wholeText.replace("&nbsp;", " ").replace("\r\n", "");
  }

  public static String replaceDoubleNewStringIfNeed(@NonNull final String wholeText) {
    // This is a single left-to-right pass, so "\n\n\n" becomes "\n\n", not "\n".
    return wholeText.replace("\n\n", "\n");
  }
  
  /**
   * Ignores the version parameter in either "?" or "&" form, so "a.html?version=1.6.2" equals
   * "a.html". Returns false if either URL is null, including when both are.
   */
  public static boolean areUrlsEquals(@Nullable final String url1, @Nullable final String url2) {
    boolean result = false;
    if (url1 != null && url2 != null) {
      String data1 = url1.replace(URL_PARAMETER_WITH_PREFIX_1, "").replace(URL_PARAMETER_WITH_PREFIX_2, "");
      String data2 = url2.replace(URL_PARAMETER_WITH_PREFIX_1, "").replace(URL_PARAMETER_WITH_PREFIX_2, "");
      result = data1.equals(data2);
    }
    return result;
  }
}
