/*
 * Pager adapter for the home banner carousel, showing one image page per Promotion. setBanners
 * replaces the list and notifies the pager, and getItemPosition returns POSITION_NONE so existing
 * pages are rebuilt. getItemView reuses or creates a BannerView, stores the promotion on it and
 * loads its image with Glide from the CMS image base plus the promotion's medium URI. A single
 * click listener reads the promotion back from the tapped view and forwards it to the optional
 * OnItemClickListener.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.ui.widget.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

public class BannerPagerAdapter extends InfiniteViewPager.InfinitePagerAdapter {
  private final List<Promotion> mBanners = new ArrayList<>();
  private Endpoints mEndpoints;
  private OnItemClickListener mOnItemClickListener;

  /**
   * One listener instance serves every page, because it finds the promotion on the view it
   * receives rather than holding any state of its own.
   */
  final View.OnClickListener mOnClickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This cast only holds because createBannerView is the only place that attaches this
          // listener, and it only attaches it to BannerViews.
          final BannerView bannerView = (BannerView) v;
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(bannerView.getBanner());
          }
        }
      };

  public BannerPagerAdapter(Endpoints endpoints) {
    mEndpoints = endpoints;
  }

  @Override
  public int getItemCount() {
    return mBanners.size();
  }

  /**
   * The adapter keeps its own copy. Clearing first means a shorter list fully replaces a longer
   * one, and passing null makes addAll throw after the old banners are already gone.
   */
  public void setBanners(List<Promotion> banners) {
    mBanners.clear();
    mBanners.addAll(banners);
    notifyDataSetChanged();
  }

  /**
   * Returns the live internal list, so changes made by a caller bypass notifyDataSetChanged.
   */
  public List<Promotion> getBanners() {
    return mBanners;
  }

  /**
   * POSITION_NONE marks every existing page as stale, so after setBanners each page is recreated
   * with the new data instead of keeping old images.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  public BannerPagerAdapter setOnItemClickListener(OnItemClickListener listener) {
    mOnItemClickListener = listener;
    return this;
  }

  @Override
  public View getItemView(int position, View convertView, ViewGroup container) {
    final Promotion banner = mBanners.get(position);
    final BannerView bannerView;
    if (convertView == null) {
      bannerView = createBannerView(container.getContext());
    } else {
      bannerView = (BannerView) convertView;
    }

    bannerView.setBanner(banner);
    loadImage(bannerView, banner);

    return bannerView;
  }

  private BannerView createBannerView(Context context) {
    final BannerView bannerView = new BannerView(context);
    bannerView.setOnClickListener(mOnClickListener);
    return bannerView;
  }

  /**
   * The URL is a plain string join, for example base "B/" plus medium URI "x.png" gives "B/x.png",
   * so the separator must come from one side or the other. The same color is shown while loading
   * and after a failure.
   */
  private void loadImage(BannerView bannerView, Promotion banner) {
    Glide.with(bannerView.getContext())
        .load(mEndpoints.getEndpointCmsImages() + banner.getUriMedium())
        .placeholder(R.color.default_offers_background_color)
        .error(R.color.default_offers_background_color)
        .into(bannerView);
  }

  public interface OnItemClickListener {
    void onItemClick(Promotion banner);
  }

  /**
   * Image view that remembers which promotion it shows, so the shared click listener can tell
   * which banner was tapped.
   */
  static class BannerView extends AppCompatImageView {

    private Promotion mBanner;

    public BannerView(Context context) {
      super(context);
      // The view fills its pager page, and FIT_XY stretches the image to those bounds without
      // keeping its aspect ratio.
      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public Promotion getBanner() {
      return mBanner;
    }

    public void setBanner(Promotion banner) {
      mBanner = banner;
    }
  }
}
