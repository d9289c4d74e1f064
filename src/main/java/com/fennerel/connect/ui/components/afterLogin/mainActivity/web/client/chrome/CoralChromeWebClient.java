package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.client.chrome;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of one web view that reports the page load progress to its LoadListener.
 */
public class CoralChromeWebClient extends WebChromeClient {

    @Nullable
    private LoadListener mLoadListener;

    /**
     * The activity hosting the web view; the default chrome behaviour needs nothing from it.
     */
    public CoralChromeWebClient(Activity activity) {
    }

    public void setLoadListener(@Nullable LoadListener loadListener) {
        mLoadListener = loadListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mLoadListener != null) {
            mLoadListener.onProgress(newProgress);
        }
    }

    public interface LoadListener {
        void onProgress(int progress);
    }
}
