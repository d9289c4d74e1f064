/*
 * Shows the user's promotions as swipeable pages backed by a database cursor, with a loading
 * indicator and an empty view. Dependencies are injected in onCreate. Once the view exists, a
 * PromosPagerAdapter is attached to the ViewPager and loader 0 is started; its query is chosen
 * from the system configuration's show-promotion setting. Each finished load swaps the cursor into
 * the adapter and switches between pager and empty view, while an OnPromotionsLoaded event
 * received between onStart and onStop either reruns the loader or, on error, just ends loading.
 * Selecting a page reports that promotion to a hosting activity that implements
 * IViewedUserPromotionsManager.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.events.OnPromotionsLoaded;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.IViewedUserPromotionsManager;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;

public class MyPromotionsFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<SquidCursor<Promotion>> {
  @Inject DBUtils mDBUtils;

  @Inject TrackingManager mTrackingManager;

  @Inject Endpoints mEndpoints;

  @Inject IConfigurationModel mIConfigurationModel;

  private View mEmptyView;
  private ViewPager mViewPager;
  private PromosPagerAdapter mPromosPagerAdapter;

  public static MyPromotionsFragment getInstance() {
    return new MyPromotionsFragment();
  }

  @Override
  public String getTagName() {
    return MyPromotionsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_promotions;
  }

  @Override
  public boolean isSection() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come first: trackScreen uses the injected tracking manager, and onViewCreated
    // later passes mEndpoints to the adapter.
    getApp().getComponent().inject(this);
    mTrackingManager.trackScreen("Promotions");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mEmptyView = view.findViewById(R.id.empty_view_stub);
    mViewPager = view.findViewById(R.id.sports_promotions_view_pager);
    mPromosPagerAdapter = new PromosPagerAdapter(mViewPager, mEndpoints);

    initViewPager();
    // The loading view stays visible until onLoadFinished or an ERROR event hides it.
    showLoading(true);

    // Loader id 0 is the same id that onEvent restarts; initLoader reuses an existing loader with
    // that id instead of creating a new one.
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is paired with unregistration in onStop, so events posted while the fragment is
    // stopped do not reach onEvent.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread because the handler touches views and the loader manager.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OnPromotionsLoaded event) {
    // On ERROR the current cursor is kept and only the visible state is refreshed; any other type
    // reruns the query so newly stored promotions appear.
    if (event.getPromotionType() == OnPromotionsLoaded.PromotionType.ERROR) {
      showLoading(false);
      updateViewPagerUI();
    } else {
      getLoaderManager().restartLoader(0, null, this);
    }
  }

  @Override
  public Loader<SquidCursor<Promotion>> onCreateLoader(int id, Bundle args) {
    // When the configuration matches no known promotion type, null is returned instead of a
    // loader.
    Query dbQuery = providePromotionsQuery();
    return dbQuery != null
        ? new SquidSupportCursorLoader<>(getActivity(), mDBUtils.getDB(), Promotion.class, dbQuery)
        : null;
  }

  @Override
  public void onLoadFinished(Loader<SquidCursor<Promotion>> loader, SquidCursor<Promotion> data) {
    // The adapter receives the new cursor before updateViewPagerUI reads its count to choose
    // between pager and empty view.
    mPromosPagerAdapter.swapCursor(data);
    showLoading(false);
    updateViewPagerUI();
  }

  /**
   * Nothing is released here, so the adapter keeps whatever cursor it last received.
   */
  @Override
  public void onLoaderReset(Loader<SquidCursor<Promotion>> loader) {}

  @Nullable
  public Promotion getFirstPromotionItem() {
    if (mViewPager != null) {
      PromosPagerAdapter adapter = (PromosPagerAdapter) mViewPager.getAdapter();
      if (adapter != null) {
        SquidCursor<Promotion> cursor = adapter.getPromotionSquidCursor();
        if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();
          return new Promotion(cursor);
        }
      }
    }
    return null;
  }

  private void initViewPager() {
    ViewPager.OnPageChangeListener listener =
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // NOP
          }

          @Override
          public void onPageSelected(int position) {
            // The adapter's cursor is moved to the selected page's row (page 2 reads row 2), and
            // that row is copied into a Promotion for the activity.
            PromosPagerAdapter adapter = (PromosPagerAdapter) mViewPager.getAdapter();
            if (adapter != null) {
              SquidCursor<Promotion> cursor = adapter.getPromotionSquidCursor();
              if (cursor != null) {
                cursor.moveToPosition(position);
                if (getActivity() != null
                    && getActivity() instanceof IViewedUserPromotionsManager) {
                  ((IViewedUserPromotionsManager) getActivity())
                      .saveViewedPromotions(new Promotion(cursor));
                }
              }
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {
            // NOP
          }
        };

    // The adapter must be set here, because updateViewPagerUI later calls getAdapter().getCount()
    // without a null check.
    mViewPager.setAdapter(mPromosPagerAdapter);
    mViewPager.addOnPageChangeListener(listener);
  }

  private void updateViewPagerUI() {
    // A count of 0 hides the pager and shows the empty view; any positive count does the reverse.
    if (mViewPager.getAdapter().getCount() == 0) {
      mViewPager.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mViewPager.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }
  }

  // Picks the promotions query matching the configured promotion type, or null if none applies.
  private Query providePromotionsQuery() {
    Query query = null;
    SystemConfiguration bmaSystemConfiguration = mIConfigurationModel.getSystemConfiguration();

    if (bmaSystemConfiguration != null && bmaSystemConfiguration.getConnectApp() != null) {
      String showPromotionsState = bmaSystemConfiguration.getConnectApp().getShowPromotion();
      // A null setting is mapped to the empty string because switching on a null String throws.
      // The empty string, like any unrecognized value, matches no case and leaves query null. Each
      // of the three recognized values selects a different DBUtils query.
      switch (showPromotionsState != null ? showPromotionsState : "") {
        case "both":
          query = mDBUtils.getSortedByNearestExpirationDatePromotions();
          break;
        case "gaming":
          query = mDBUtils.getSortedByNearestExpirationDateFobtPromotions();
          break;
        case "sport":
          query = mDBUtils.getSortedByNearestExpirationDateOtcPromotions();
          break;
      }
    }

    return query;
  }

  private void showLoading(boolean loading) {
    // getView is null before the view is created and after it is destroyed, so the call does
    // nothing then; a layout without the loading id is also tolerated.
    if (getView() != null) {
      View loadingView = getView().findViewById(R.id.loading);
      if (loadingView != null) {
        if (loading) {
          loadingView.setVisibility(View.VISIBLE);
        } else {
          loadingView.setVisibility(View.GONE);
        }
      }
    }
  }
}
