/*
 * Shows the details of one promotion picked by campaign and campaign name. The two values arrive
 * as fragment arguments, are read in onViewCreated, and filter a database query run through a
 * cursor loader. When the query returns a row, the fragment builds a Promotion from it and fills
 * the views: expiry text and progress, promo code, top image and an HTML description in a WebView.
 * It then wires a scroll listener that pins the bonus layout, the terms dialog opener and the back
 * action. Links tapped in the description open outside the WebView through an ACTION_VIEW intent.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.details;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.PromotionsUtils;
import com.fennerel.connect.utils.HtmlUtils;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class PromotionDetailsFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<SquidCursor<Promotion>> {

  /**
   * Bundle keys written by provideArguments and read back by checkArguments.
   */
  private static final String PROMOTION_CAMPAIGN = "promotion_campaign";
  private static final String PROMOTION_CAMPAIGN_NAME = "promotion_campaign_name";
  /**
   * Query filters passed to DBUtils.getPromotionByCampagn; they stay null if the fragment has no
   * arguments.
   */
  private String mPromotionCampaign;

  /**
   * Built from the first loader row; it stays null until onLoadFinished finds a row, and the
   * listeners that read it are only set after that.
   */
  private Promotion mPromotion;
  private String mPromotionCampaignName;

  /**
   * Injected fields are not private because the members injector assigns them directly.
   */
  @Inject TrackingManager mTrackingManager;
  @Inject Endpoints mEndpoints;
  @Inject DBUtils mDBUtils;
  @Inject DataModel mDataModel;

  // UI elements
  private View mSectionBack;
  private ImageView mPromotionTopImage;
  private WebView mPromotionDescription;
  private TextView mDatePromotionText;
  private TextView mPromotionPromoCode;
  private View mBonusLayout;
  private RoundCornerProgressBar mExpirationProgressBar;
  private ScrollView mMainScrollView;
  private TextView mOpenTc;
  /**
   * Kept so that a later showPromotion call can remove the old listener before adding a new one.
   */
  private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

  public static PromotionDetailsFragment newInstance(
      String promotionCampaign, String promotionCampaignName) {
    PromotionDetailsFragment fragment = new PromotionDetailsFragment();
    fragment.setArguments(provideArguments(promotionCampaign, promotionCampaignName));
    return fragment;
  }

  @CheckResult
  @NonNull
  public static Bundle provideArguments(String promotionCampaign, String promotionCampaignName) {
    Bundle arg = new Bundle();
    arg.putString(PROMOTION_CAMPAIGN, promotionCampaign);
    arg.putString(PROMOTION_CAMPAIGN_NAME, promotionCampaignName);
    return arg;
  }

  @Override
  public String getTagName() {
    return PromotionDetailsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_promotion_details;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs here so the tracking manager and DB utilities are set before onViewCreated
    // and onCreateLoader use them.
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTrackingManager.trackScreen("Promotions Details");
    // Must run before the loader restart, because onCreateLoader reads the campaign fields this
    // sets.
    checkArguments();
    // restartLoader discards any existing loader with id 0, so each new view runs a fresh query
    // with the current arguments.
    getLoaderManager().restartLoader(0, null, this);
    setTitle(view);
    initViews(view);
    setupWebView();
  }

  @Override
  public Loader<SquidCursor<Promotion>> onCreateLoader(int id, Bundle args) {
    return new SquidSupportCursorLoader<>(
        getActivity(),
        mDBUtils.getDB(),
        Promotion.class,
        DBUtils.getPromotionByCampagn(mPromotionCampaign, mPromotionCampaignName));
  }

  @Override
  public void onLoadFinished(Loader<SquidCursor<Promotion>> loader, SquidCursor<Promotion> data) {
    // Only the first matching row is used; an empty cursor leaves the views unfilled and
    // mPromotion unchanged.
    if (data.moveToFirst()) {
      mPromotion = new Promotion();
      mPromotion.readPropertiesFromCursor(data);
      showPromotion();
    }
  }

  @Override
  public void onLoaderReset(Loader<SquidCursor<Promotion>> loader) {}

  /** Read campaign and campaign name from the fragment arguments. */
  private void checkArguments() {
    if (getArguments() != null) {
      mPromotionCampaign = getArguments().getString(PROMOTION_CAMPAIGN);
      mPromotionCampaignName = getArguments().getString(PROMOTION_CAMPAIGN_NAME);
      Timber.d(
          "Promotion campaign is %s, campaign name is %s",
          mPromotionCampaign, mPromotionCampaignName);
    }
  }

  /**
   * Init UI.
   *
   * @param view PromotionDetailsFragment content view.
   */
  private void initViews(View view) {
    mSectionBack = view.findViewById(R.id.back_section_title);

    mPromotionTopImage = (ImageView) view.findViewById(R.id.promotion_top_image);
    mDatePromotionText = (TextView) view.findViewById(R.id.promotion_expiration_text);
    mPromotionDescription = (WebView) view.findViewById(R.id.promotion_description);
    mPromotionPromoCode = (TextView) view.findViewById(R.id.promotion_promo_code);
    mExpirationProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.exparation_progress_bar);
    mBonusLayout = view.findViewById(R.id.promotion_bonus_layout);
    mMainScrollView = (ScrollView) view.findViewById(R.id.promotion_details_scroll);
    mOpenTc = (TextView) view.findViewById(R.id.promotion_open_tc);
  }

  private void setupWebView() {
    mPromotionDescription.setWebViewClient(
        new WebViewClient() {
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
            // Links opened in a new view return true, so the WebView does not load them itself.
            if (!"about:blank".equals(url)) { // Open all links besides about:blank in new view.
              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              getActivity().startActivity(i);
              return true;
            }
            return false;
          }
        });
  }

  /** Set section title. */
  private void setTitle(View view) {
    String htmlFormattedTitle =
        String.format(
            getString(R.string.promotions_details_section),
            getString(R.string.tab_title_my_offers_caps));
    ((TextView) view.findViewById(R.id.title_txt)).setText(HtmlUtils.fromHtml(htmlFormattedTitle));
  }

  /** Init promotion information. */
  private void showPromotion() {
    setupDates();
    if (mPromotion.getPromoCode() != null) {
      mBonusLayout.setVisibility(View.VISIBLE);
      mPromotionPromoCode.setText(paddCode(mPromotion.getPromoCode()));
    } else {
      mBonusLayout.setVisibility(View.GONE);
    }
    // The stored image URL is a path appended to the CMS image endpoint.
    Glide.with(getContext())
        .load(mEndpoints.getEndpointCmsImages() + mPromotion.getImageUrl())
        .into(mPromotionTopImage);

    // This setting is static and applies to every WebView in the app process.
    WebView.setWebContentsDebuggingEnabled(false);
    HtmlUtils.clearWebView(mPromotionDescription);
    HtmlUtils.loadSourcePage(mPromotionDescription, mPromotion.getDescription());

    setupListeners();
  }

  private void setupDates() {
    Date startDate = new Date(mPromotion.getStartDate());
    Date expirationDate = new Date(mPromotion.getExpiryDate());
    // The ratio becomes a percentage, e.g. start at day 0, expiry at day 10 and now at day 4 gives
    // 0.4 and a progress of 40; dates before the start or after expiry give values below 0 or
    // above 100.
    mExpirationProgressBar.setProgress(
        PromotionsUtils.getExpirationPercent(startDate, expirationDate) * 100);

    // getDateInstance formats the expiry in the default locale's medium date style.
    mDatePromotionText.setText(
        String.format(
            getContext().getResources().getString(R.string.promo_offer_expires_s),
            SimpleDateFormat.getDateInstance().format(expirationDate)));
  }

  /**
   * Setup listener on scroll and sticky view
   */
  private void setupListeners() {
    // Without this removal, each repeat delivery from the loader would stack another scroll
    // listener on the same observer.
    if (mScrollChangedListener != null) {
      mMainScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }
    mScrollChangedListener =
            () -> {
              if (mMainScrollView != null) {
                // The content child's bottom is at or above the visible bottom edge (height plus
                // scroll offset) only once the user has scrolled to the end, so the bonus layout
                // hides there.
                if (mMainScrollView.getChildAt(0).getBottom()
                    <= (mMainScrollView.getHeight() + mMainScrollView.getScrollY())) { // then we are at the end
                  mBonusLayout.setVisibility(View.GONE);
                } else {
                  mBonusLayout.setVisibility(View.VISIBLE);
                }
              }
              Timber.d("Scroll changed - y: %d", mMainScrollView.getScrollY());
              // Translating by the scroll offset cancels the content's scroll, keeping the bonus
              // layout at the same spot on screen.
              mBonusLayout.setTranslationY(mMainScrollView.getScrollY());
            };
    mMainScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);

    mOpenTc.setOnClickListener(
        v -> {
          String tc = mPromotion.getHtmlMarkup();
          // The dialog receives the promotion's HTML markup for its terms text.
          PromotionTcDialog.getInstance(tc).show(getFragmentManager(), "PromotionTcDialog");
        });

    // The back section reuses the activity's back handling.
    mSectionBack.setOnClickListener(v -> getActivity().onBackPressed());
  }

  /** Insert a space after every two characters of the code. */
  private String paddCode(String code) {
    // j is the next index that gets a space before it, e.g. "ABCDEFG" gets spaces before indexes
    // 2, 4 and 6, giving "AB CD EF G"; an empty code returns an empty string, and no trailing
    // space is added.
    StringBuilder stringBuilder = new StringBuilder();
    int j = 2;
    for (int i = 0; i < code.length(); i++) {
      if (i == j) {
        stringBuilder.append(" ");
        j += 2;
      }
      stringBuilder.append(code.charAt(i));
    }
    return stringBuilder.toString();
  }
}
