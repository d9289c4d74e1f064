/*
 * Shows one news article: header text and image from the NewsUIData in the arguments bundle, and
 * the HTML body in a WebView. newInstance stores the parcel, and onCreate injects TrackingManager
 * and DataModel. onViewCreated then tracks the screen and copies the parcel into members through
 * checkArguments; only after that does initView build the views, reading those members. The body
 * is wrapped in a page with the bundled style.css inlined and its caption markup rewritten. The
 * WebView is paused, resumed and destroyed along with the fragment.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.utils.HtmlUtils;
import com.fennerel.connect.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsDetailsFragment extends BaseFragment {

  private static final String KEY_NEWS_DATA_PARCEL = "key_news_data_parcel";
  private String mItem;
  private String mTitle;
  private String mAuthor;
  private String mPubDate;
  private String mImage;
  private String mSectionTitle;
  /**
   * Package-private so NewsDetailsFragment_MembersInjector can assign these fields directly.
   */
  @Inject TrackingManager mTrackingManager;
  @Inject DataModel mDataModel;
  private WebView mWebView;

  /**
   * The framework recreates fragments through this constructor, so the article must travel in the
   * arguments bundle.
   */
  public NewsDetailsFragment() {
    // Required empty public constructor
  }

  public static NewsDetailsFragment newInstance(NewsUIData news) {
    NewsDetailsFragment fragment = new NewsDetailsFragment();
    Bundle args = provideArguments(news);
    fragment.setArguments(args);
    return fragment;
  }

  @CheckResult
  @NonNull
  public static Bundle provideArguments(NewsUIData news) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(KEY_NEWS_DATA_PARCEL, news);
    return bundle;
  }

  @Override
  public String getTagName() {
    return NewsDetailsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.news_item_page;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTrackingManager.trackScreen("News Article");

    checkArguments();
    initView(view);
  }

  @Override
  public void onResume() {
    super.onResume();
    // mWebView is set in initView during onViewCreated, which runs before onResume.
    mWebView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mWebView.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Checked because the view, and with it the WebView, may never have been created.
    if (mWebView != null) {
      mWebView.destroy();
    }
  }

  private void checkArguments() {
    NewsUIData news = getArguments().getParcelable(KEY_NEWS_DATA_PARCEL);
    // When the bundle holds no news, every member stays null.
    if (news != null) {
      mItem = news.getNewsContentEncoded();
      mTitle = news.getNewsTitle();
      mAuthor = news.getAuthor();
      mPubDate = news.getPubdate();
      mImage = news.getMediaContent();
      mSectionTitle =
          Utils.getSectionTitle(mDataModel, "news", getString(R.string.news));
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initView(View view) {

    TextView authorNameTxt = view.findViewById(R.id.author_name);
    TextView pubDateTxt = view.findViewById(R.id.pub_date);
    if (!TextUtils.isEmpty(mAuthor)) {
      authorNameTxt.setText(mAuthor);
    } else {
      authorNameTxt.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(mPubDate)) {
      pubDateTxt.setText(mPubDate);
    } else {
      pubDateTxt.setVisibility(View.GONE);
    }
    ((TextView) view.findViewById(R.id.news_name)).setText(mTitle);
    setSectionTitle(view);

    ImageView newsImage = view.findViewById(R.id.news_image);
    Glide.with(this).load(mImage).placeholder(null).into(newsImage);
    mWebView = view.findViewById(R.id.webView);

    mWebView.setFocusable(false);
    // An initial scale of 1 percent, together with overview mode and a wide viewport, lets the
    // page zoom to fit its content width.
    mWebView.setInitialScale(1);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setLoadWithOverviewMode(true);
    mWebView.getSettings().setUseWideViewPort(true);
    mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    mWebView.setScrollbarFadingEnabled(false);
    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setBackgroundColor(Color.TRANSPARENT);

    AssetManager assetManager = getActivity().getAssets();
    InputStream cssStream = null;
    try {
      cssStream = assetManager.open("style.css");
      // The buffer is sized by available() and filled with a single read.
      byte[] buffer = new byte[cssStream.available()];
      cssStream.read(buffer);
      cssStream.close();
      String pageHtml =
          "<!DOCTYPE html> <html> <head>"
              + "<meta name=\"viewport\" content=\"initial-scale=1, user-scalable=no, width=device-width\" /> "
              + "<style>"
              + new String(buffer)
              + "</style>"
              + "  </head>"
              + " <body> <div id=\"content\">"
              + getDescriptionWithCorrectCaptionTags(mItem)
              + "</div></body> </html>";
      // The CSS is inlined, so a null base URL is enough and no asset path is needed.
      mWebView.loadDataWithBaseURL(null, pageHtml,
          "text/html", "UTF-8", null);
    } catch (IOException e) {
      // When reading the asset fails, the WebView is left empty and the error is logged.
      Timber.e(e, "Loading news problem");
    }

    view.findViewById(R.id.back_section_title)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getActivity().onBackPressed();
              }
            });
  }

  private void setSectionTitle(View view) {
    TextView titleTxt = view.findViewById(R.id.title_txt);
    // The upper-cased section title is inserted into the news_details_section format, and the
    // result is rendered as HTML.
    titleTxt.setText(
        HtmlUtils.fromHtml(
            String.format(
                getString(R.string.news_details_section), mSectionTitle.toUpperCase())));
  }

  private String getDescriptionWithCorrectCaptionTags(String item) {
    // Order matters. For example, [caption id="a"]<img/>Text[/caption] becomes <div
    // class="caption" id="a"]<img/>Text[/caption], then every ] becomes >, which turns the closer
    // into [/caption>, and the third step replaces that with </div>. Finally, 560-wide iframes are
    // narrowed to 360.
    return item
        .replaceAll("\\[caption", "<div class=\"caption\"")
        .replaceAll("\\]", ">")
        .replaceAll("\\[/caption>", "</div>")
        .replaceAll("iframe width=\"560\"", "iframe width=\"360\"");
  }
}
