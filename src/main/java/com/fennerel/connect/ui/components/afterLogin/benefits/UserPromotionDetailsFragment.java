/*
 * Shows one promotion in detail: its medium image, its title and its HTML description in a
 * WebView, plus a button that opens its terms dialog and a back link. The Promotion and an
 * optional title prefix travel in the fragment arguments built by provideArguments. onCreate
 * injects the tracking, endpoint and data model dependencies before onViewCreated reads the
 * arguments and fills the views. Links tapped in the description leave the WebView and go to
 * whichever activity handles them.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionTcDialog;
import com.fennerel.connect.utils.HtmlUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

public class UserPromotionDetailsFragment extends BaseFragment {
    public static final String KEY_PROMOTION = "key_promotion";
    public static final String KEY_TITLE_PREFIX = "key_title_prefix";

    @Inject
    TrackingManager mTrackingManager;
    @Inject
    Endpoints mEndpoints;

    @Inject
    DataModel mDataModel;

    private Promotion mPromotion;

    /**
     * Use this rather than the constructor, so the promotion and prefix are kept in the arguments,
     * which the framework restores when it recreates the fragment.
     */
    @CheckResult
    @NonNull
    public static UserPromotionDetailsFragment newInstance(@Nullable Promotion promotionTag, @Nullable String titlePrefix) {
        UserPromotionDetailsFragment fragment = new UserPromotionDetailsFragment();
        fragment.setArguments(provideArguments(promotionTag, titlePrefix));
        return fragment;
    }

    @CheckResult
    @NonNull
    public static Bundle provideArguments(@Nullable Promotion promotionTag, @Nullable String titlePrefix) {
        // Either value may be null; a null prefix makes getTitlePrefix fall back to the configured
        // section title.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PROMOTION, promotionTag);
        bundle.putString(KEY_TITLE_PREFIX, titlePrefix);
        return bundle;
    }

    @Override
    public String getTagName() {
        return UserPromotionDetailsFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_promotion_details;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because that method uses
        // mTrackingManager, mEndpoints and mDataModel.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTrackingManager.trackScreen("Benefits Detail");
        // checkArguments must run before initView, which reads mPromotion.
        checkArguments();
        initView(view);
        initTitle(view);
    }

    private void checkArguments() {
        if (getArguments() != null) {
            mPromotion = getArguments().getParcelable(KEY_PROMOTION);
        }
    }

    /**
     * Uses the prefix from the arguments when it is non-null. Otherwise it asks
     * Utils.getSectionTitle for the promotions section title from the data model, passing the
     * promotions_title string as the fallback.
     */
    private String getTitlePrefix() {
        return getArguments() != null && getArguments().getString(KEY_TITLE_PREFIX) != null
                ? getArguments().getString(KEY_TITLE_PREFIX)
                : Utils.getSectionTitle(mDataModel, "promotions", getString(R.string.promotions_title));
    }

    private void initTitle(View view) {
        TextView titleTxt = (TextView) view.findViewById(R.id.title_txt);
        String titlePrefix = getTitlePrefix();
        // With a prefix of "Offers", the text becomes "OFFERS / " followed by the more_info
        // string, and the underline spans indices 0 to 6, which is exactly the upper-cased prefix.
        String tabText = titlePrefix.toUpperCase() + " / " + getResources().getString(R.string.more_info);
        SpannableString spannableString = new SpannableString(tabText);
        spannableString.setSpan(new UnderlineSpan(), 0, titlePrefix.length(), 0);
        titleTxt.setText(spannableString);
    }

    private void initView(View view) {

        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        WebView description = (WebView) view.findViewById(R.id.description);

        HtmlUtils.clearWebView(description);
        description.setWebViewClient(new WebViewClient() {
            // API 21 and later call this overload with a request object, and older versions call
            // the string overload below; both go through checkUrl.
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return checkUrl(request.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return checkUrl(url);
            }

            // Links other than about:blank are opened outside the WebView
            private boolean checkUrl(@NonNull String url) {
                boolean handled;
                // Returning true stops the WebView from navigating itself, so only about:blank is
                // left for the WebView to load.
                if (!"about:blank".equals(url)) {
                    // ACTION_VIEW hands the parsed URL to whatever app resolves it, such as a
                    // browser for http links.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivity(i);
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            }
        });

        // Without a promotion, the image, title and description stay as the layout leaves them.
        if (mPromotion != null) {
            Glide.with(getActivity())
                    .load(mEndpoints.getEndpointCmsImages() + mPromotion.getUriMedium())
                    .crossFade(500)
                    .into(image);
            title.setText(mPromotion.getTitle());
            HtmlUtils.loadSourcePage(description, mPromotion.getDescription());
        }

        view.findViewById(R.id.back_section_title).setOnClickListener(v -> showBenefitsPage());

        // The terms button does nothing without a promotion. Otherwise it shows the promotion's
        // HTML markup in a PromotionTcDialog tagged "PromotionTcDialog" in the fragment manager.
        view.findViewById(R.id.promotion_open_tc).setOnClickListener(v -> {
            if (mPromotion == null) {
                return;
            }
            String tc = mPromotion.getHtmlMarkup();
            PromotionTcDialog.getInstance(tc)
                    .show(getFragmentManager(), "PromotionTcDialog");
        });
    }

    /**
     * Returns to the previous screen through the activity's own back handling rather than by
     * replacing fragments here.
     */
    private void showBenefitsPage() {
        getActivity().onBackPressed();
    }
}
