/*
 * Screen that shows one web page inside the app, with a toolbar caption chosen from the page
 * address. onCreate reads the address from the launching intent and picks the caption. It then
 * inflates its web layout into the base content container, loads the page, and finally writes the
 * caption into the toolbar's back label.
 */
package com.fennerel.connect.ui.chrometabs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.ui.base.BaseActionBarActivity;

public class WebViewActivity extends BaseActionBarActivity {

    public static final String EXTRA_URL = "com.fennerel.connect.ui.chrometabs.WebViewActivity.EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because switching on a null string throws
        // NullPointerException.
        String pageUrl = getIntent().getStringExtra(EXTRA_URL);
        checkTitle(pageUrl);
        setContentView(R.layout.activity_webview);
        initWebView(pageUrl);
        ((TextView)toolbarView.findViewById(R.id.back_txt)).setText(title);
    }

    private void checkTitle(@NonNull String pageUrl) {
        // Matching is exact string equality, so a variant such as a trailing slash on the help
        // address falls through to the default back caption.
        switch (pageUrl) {
            case "https://www.begambleaware.org/":
            case "http://responsiblegambling.example":
                title = getString(R.string.footer_links_responsible);
                break;
            case "https://help.example/app/answers/detail/a_id/1716":
                title = getString(R.string.footer_links_connect_terms);
                break;
            case "https://help.example/app/answers/detail/a_id/2132":
                title = getString(R.string.footer_links_privacy_policy);
                break;
            case "https://secure.gamblingcommission.gov.uk/gccustomweb/PublicRegister/PRAccountDetails.aspx?accountNo=2360":
                title = getString(R.string.footer_links_gambeling_commission);
                break;
            case "https://help.example":
                title = getString(R.string.help_centre_settings);
                break;
            default:
                title = getString(R.string.back);
                break;
        }
    }

    private void initWebView(String url) {
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
