/*
 * Configures a WebView subclass with DOM storage, JavaScript and a wide viewport from every
 * constructor, tags single-argument URL loads with a version query parameter, and logs the other
 * loads. onStop and onStart work as a pair: onStop records the time, and onStart clears history
 * and cache and reloads the current page when more than RELOAD_TIMEOUT has passed since then.
 * reload goes through loadUrl, so reloaded pages carry the same parameter.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import timber.log.Timber;

public class CoralWebView extends WebView {

    /**
     * Millis of the last onStop; it is zero before any onStop and after each reload, which makes
     * the next onStart see a very large elapsed time.
     */
    private long mStopTime;

    /**
     * Thirty seconds, in milliseconds.
     */
    private static final int RELOAD_TIMEOUT = 30 * 1000;

    public CoralWebView(Context context) {
        super(context);
        setupWebView();
    }

    public CoralWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public CoralWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Turns JavaScript on again each time a chrome client is attached, whatever the settings
        // were changed to after setup.
        getSettings().setJavaScriptEnabled(true);
        super.setWebChromeClient(client);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadUrl(String url) {
        // Checks both separators so a parameter already present, first or later in the query, is
        // not added twice; url must not be null.
        if (!url.contains("?version=1.6.2") && !url.contains("&version=1.6.2")) {
            // For example "a/b" becomes "a/b?version=1.6.2" and "a/b?x=1" becomes
            // "a/b?x=1&version=1.6.2".
            url = url + (url.contains("?") ? "&" : "?") + "version=1.6.2";
        }
        Timber.d("load url %s", url);
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Timber.d("load data with baseurl  %s data %s mimetype %s , encoding %s  history url %s ", baseUrl, data, mimeType, encoding, historyUrl);
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // This overload adds no version parameter, and logging the header count requires a
        // non-null map.
        Timber.d("load with url %s and additional httpHeaders %s", url, additionalHttpHeaders.size());
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void reload() {
        // With no current URL nothing happens and mStopTime keeps its value.
        if (!TextUtils.isEmpty(getUrl())) {
            // Going through loadUrl instead of the platform reload reapplies the version
            // parameter.
            CoralWebView.this.loadUrl(CoralWebView.this.getUrl());
            mStopTime = 0;
        }
    }

    public void clearWebView() {
        clearHistory();
        // Passing true also removes disk-cached files, not only the in-memory cache.
        clearCache(true);
    }

    public void onStop() {
        mStopTime = System.currentTimeMillis();
    }

    public void onStart() {
        // Example: onStop at 1,000 and onStart at 32,000 gives 31,000 > 30,000, so the page is
        // cleared and reloaded, while onStart at 20,000 does nothing. With mStopTime at zero the
        // difference is the whole clock value, so it always reloads.
        if (System.currentTimeMillis() - mStopTime > RELOAD_TIMEOUT) {
            clearWebView();
            reload();
        }
    }

    /**
     * Shared by all three constructors so every creation path gets the same settings.
     */
    private void setupWebView() {
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        final WebSettings websettings = getSettings();
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21)
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        websettings.setAllowFileAccess(true);
        websettings.setAllowContentAccess(true);
        websettings.setAllowFileAccessFromFileURLs(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);

        websettings.setUseWideViewPort(true);
        websettings.setAppCacheEnabled(false);
        // Colour 0 is fully transparent, so the parent shows through until content draws.
        setBackgroundColor(0);
    }
}
