/*
 * Renders a single promotion page inside a FrameLayout. Every constructor calls init, which
 * inflates the paged_promotion layout and finds the child views, so setPromotion and setIndicator
 * can be called afterwards. setPromotion stores the promotion, fills its description, loads its
 * image with Glide and sets the expiry progress and expiry text. The more-info button opens the
 * stored promotion's details through the hosting activity's navigation controller.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.promotions.PromotionsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.relex.circleindicator.CircleIndicator;

public class PromotionView extends FrameLayout {

  private ImageView mPromotionImage;
  private TextView mPromotionText;
  private TextView mDatePromotionText;
  private CircleIndicator mPositionIndicator;
  private RoundCornerProgressBar mExpirationProgressBar;
  private Promotion mPromotion;

  public PromotionView(Context context) {
    super(context);
    init(context);
  }

  public PromotionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @TargetApi(21)
  public PromotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  private void init(Context context) {
    // inflate attaches the layout to this view, so the findViewById calls below search its new
    // children.
    inflate(context, R.layout.paged_promotion, this);

    mPromotionImage = findViewById(R.id.promotion_top_image);
    mPromotionText = findViewById(R.id.promotion_white_text);
    mPositionIndicator = findViewById(R.id.indicator);
    mDatePromotionText = findViewById(R.id.promotion_expiration_text);
    mExpirationProgressBar = findViewById(R.id.exparation_progress_bar);
    // Opens the promotion details only while the promotions list fragment is attached.
    findViewById(R.id.promotion_more_info_button)
        .setOnClickListener(
            v -> {
              // Clicks before setPromotion has been called do nothing.
              if (mPromotion != null) {
                // The view's context is cast to AppCompatActivity, and the fragment is looked up
                // using its simple class name as the tag.
                AllUserPromotionsFragment parentFragment =
                    (AllUserPromotionsFragment)
                        ((AppCompatActivity) getContext())
                            .getSupportFragmentManager()
                            .findFragmentByTag(AllUserPromotionsFragment.class.getSimpleName());
                if (parentFragment != null && getContext() instanceof INavigationProvider) {
                  ((INavigationProvider) getContext())
                      .provideNavigationController()
                      .showPromotionDetails(
                          mPromotion.getCampaign(), mPromotion.getCampaignName());
                }
              }
            });
  }

  public void setIndicator(ViewPager pager) {
    // The indicator is shown and bound to the pager only when there are two or more pages; with
    // zero or one page it is hidden and left unbound.
    if (pager.getAdapter().getCount() > 1) {
      mPositionIndicator.setVisibility(VISIBLE);
      mPositionIndicator.setViewPager(pager);
    } else {
      mPositionIndicator.setVisibility(GONE);
    }
  }

  public void setPromotion(Promotion promotion, Endpoints endpoints) {
    // The promotion is kept so the more-info click handler can read its campaign fields.
    mPromotion = promotion;
    mPromotionText.setText(promotion.getPromoDesc());
    // The image URL is the CMS image base string followed directly by the promotion's image path,
    // with no separator added.
    Glide.with(getContext())
        .load(endpoints.getEndpointCmsImages() + promotion.getImageUrl())
        .into(mPromotionImage);

    setupDates(promotion);
  }

  private void setupDates(@NonNull Promotion promotion) {

    // Both values go through Date(long), so they are treated as epoch milliseconds.
    Date startDate = new Date(promotion.getStartDate());
    Date expirationDate = new Date(promotion.getExpiryDate());
    // The expiration percent is multiplied by 100 before setProgress, so a value of 0.25 becomes
    // progress 25.
    mExpirationProgressBar.setProgress(
        PromotionsUtils.getExpirationPercent(startDate, expirationDate) * 100);
    // The expiry date is formatted in the default locale's date style and inserted into the
    // promo_offer_expires_s format string.
    mDatePromotionText.setText(
        String.format(
            getContext().getResources().getString(R.string.promo_offer_expires_s),
            SimpleDateFormat.getDateInstance().format(expirationDate)));
  }
}
