package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;
import com.yahoo.squidb.data.SquidCursor;

/**
 * One PromotionView page per row of the promotions cursor, in cursor order. The cursor belongs to
 * the loader that delivered it, which also closes it.
 */
public class PromosPagerAdapter extends PagerAdapter {

  private final ViewPager mViewPager;
  private final Endpoints mEndpoints;
  private SquidCursor<Promotion> mPromotionSquidCursor;

  public PromosPagerAdapter(ViewPager viewPager, Endpoints endpoints) {
    mViewPager = viewPager;
    mEndpoints = endpoints;
  }

  /**
   * Replaces the rows and rebuilds every page.
   */
  public void swapCursor(@Nullable SquidCursor<Promotion> cursor) {
    mPromotionSquidCursor = cursor;
    notifyDataSetChanged();
  }

  @Nullable
  public SquidCursor<Promotion> getPromotionSquidCursor() {
    return mPromotionSquidCursor;
  }

  @Override
  public int getCount() {
    return mPromotionSquidCursor != null && !mPromotionSquidCursor.isClosed()
        ? mPromotionSquidCursor.getCount()
        : 0;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    mPromotionSquidCursor.moveToPosition(position);
    // Built from the pager's context, which is the activity that PromotionView's click handler
    // needs.
    PromotionView promotionView = new PromotionView(mViewPager.getContext());
    promotionView.setPromotion(new Promotion(mPromotionSquidCursor), mEndpoints);
    promotionView.setIndicator(mViewPager);
    container.addView(promotionView);
    return promotionView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  /**
   * Pages are rebuilt after every swap, since the rows behind them may have changed.
   */
  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }
}
