/*
 * View model for the home banner carousel, built from benefits stored in the local database. The
 * constructor injects dependencies, asks CoralTaskService to fetch benefits, builds the adapter
 * and reads the transition delay from configuration. While started it listens on EventBus: a
 * successful load event restarts a SquidB cursor loader, and a failed one hides the carousel.
 * onLoadFinished turns the cursor into promotions, keeps at most five and pushes them to the
 * adapter. It also exposes visible, auto-scrolling and delay flags for binding. A banner tap opens
 * the promotions footer tab with that banner's key.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.events.OnBenefitsLoadedEvent;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

public class HomeBannersViewModel extends FragmentViewModel<HomeFragment>
    implements LoaderManager.LoaderCallbacks<SquidCursor<Benefit>> {
  /**
   * For example, 8 loaded promotions show as the first 5, while 3 show as 3.
   */
  private static final int MAX_BANNERS_NUMBER = 5;
  /**
   * This ID keys the loader within the fragment's LoaderManager and must not clash with another
   * loader there.
   */
  private static final int LOADER_ID_PROMOTIONS = 6;

  @Inject DBUtils mDBUtils;
  @Inject DataModel mDataModel;
  @Inject Endpoints mEndpoints;
  private BannerPagerAdapter mBannerPagerAdapter;

  private INavigationProvider mNavigationProvider;

  /**
   * All three start at 0 or false. mDelay stays 0 if configuration has no banner delay, and
   * mVisible stays false until a non-empty load.
   */
  private ObservableInt mDelay = new ObservableInt();
  private ObservableBoolean mAutoScrolling = new ObservableBoolean();
  private ObservableBoolean mVisible = new ObservableBoolean();

  public HomeBannersViewModel(HomeFragment fragment, INavigationProvider navigationProvider) {
    super(fragment);
    // Injection has to come before initAdapter and setBannersTransitionDelay, because they read
    // mEndpoints and mDataModel, which stay null until this call.
    getApp().getComponent().inject(this);
    mNavigationProvider = navigationProvider;
    // The fetch starts on every construction, and its outcome comes back as an
    // OnBenefitsLoadedEvent, handled only while this view model is registered between onStart and
    // onStop.
    CoralTaskService.callTaskService(getActivity(), CoralTaskService.ACTION_GET_BENEFITS, false);

    initAdapter();
    setBannersTransitionDelay();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is paired with the unregister in onStop, so the bus never keeps a stopped view
    // model and never calls it.
    EventBus.getDefault().register(this);
    mAutoScrolling.set(true);
  }

  @Override
  public void onStop() {
    super.onStop();
    mAutoScrolling.set(false);
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void refresh() {
    super.refresh();
    // The loader is only restarted while an activity exists and the fragment is visible. A refresh
    // while the fragment is hidden does nothing.
    if (getActivity() != null && getFragment().isVisible()) {
      getFragment().getLoaderManager().restartLoader(LOADER_ID_PROMOTIONS, null, this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OnBenefitsLoadedEvent event) {
    // On success the banners are reread from the database through the loader, not from the event.
    // On failure the carousel is only hidden if the fragment is visible, and a state matching
    // neither branch changes nothing.
    if (event.areBenefitsLoaded()) {
      if (getActivity() != null && getFragment().isVisible()) {
        getFragment().getLoaderManager().restartLoader(LOADER_ID_PROMOTIONS, null, this);
      }
    } else if (event.isLoadingFailed() && getActivity() != null && getFragment().isVisible()) {
      mVisible.set(false);
    }
  }

  @Override
  public Loader<SquidCursor<Benefit>> onCreateLoader(int id, Bundle args) {
    // The rows and their order come from DBUtils.getBenefits, so that query decides which benefits
    // become banners and which five survive the trim.
    Query query = mDBUtils.getBenefits();
    return new SquidSupportCursorLoader<>(getActivity(), mDBUtils.getDB(), Benefit.class, query);
  }

  @Override
  public void onLoadFinished(Loader<SquidCursor<Benefit>> loader, SquidCursor<Benefit> data) {
    List<Promotion> banners = DBUtils.convertToBenefits(data);
    if (!banners.isEmpty()) {
      // subList gives a view over the converted list. The adapter copies it in setBanners, so the
      // adapter keeps no reference to it.
      banners = trimBannersList(banners);
      mBannerPagerAdapter.setBanners(banners);
      mVisible.set(true);
      mAutoScrolling.set(true);
      // set(true) only notifies observers when the value changes. The explicit notifyChange makes
      // the binding restart scrolling even when auto-scrolling was already on.
      mAutoScrolling.notifyChange();
    } else {
      mVisible.set(false);
      // An empty list is still pushed, so stale banners from an earlier load are dropped and not
      // left in a hidden pager.
      mBannerPagerAdapter.setBanners(new ArrayList<>());
    }
  }

  /**
   * Nothing needs releasing here, since the adapter holds its own copy of the promotions and not
   * the cursor.
   */
  @Override
  public void onLoaderReset(Loader<SquidCursor<Benefit>> loader) {}

  public BannerPagerAdapter getBannerPagerAdapter() {
    return mBannerPagerAdapter;
  }

  public ObservableInt getDelay() {
    return mDelay;
  }

  public ObservableBoolean getAutoScrolling() {
    return mAutoScrolling;
  }

  public ObservableBoolean getVisible() {
    return mVisible;
  }

  private void initAdapter() {
    mBannerPagerAdapter = new BannerPagerAdapter(mEndpoints);
    mBannerPagerAdapter.setOnItemClickListener(this::onBannerSelected);
  }

  /**
   * The promotion key travels under the "/offers" argument key to the "promotions" footer tab.
   * Both strings must match what that tab reads.
   */
  private void onBannerSelected(Promotion banner) {
    final Bundle args = new Bundle();
    args.putString("/offers", banner.getPromoKey());
    mNavigationProvider.provideMenusController().selectFooterTab("promotions", args);
  }

  /**
   * Each link in the configuration chain is null-checked, so missing configuration leaves the
   * delay at its default of 0 instead of throwing.
   */
  private void setBannersTransitionDelay() {
    final IConfigurationModel configurationModel = mDataModel.getConfigurationModel();
    if (configurationModel != null
        && configurationModel.getSystemConfiguration() != null
        && configurationModel.getSystemConfiguration().getBanners() != null) {
      mDelay.set(configurationModel.getSystemConfiguration().getBanners().getTransitionDelay());
    }
  }

  @NonNull
  private List<Promotion> trimBannersList(@NonNull List<Promotion> banners) {
    return banners.size() > MAX_BANNERS_NUMBER
        ? banners.subList(0, MAX_BANNERS_NUMBER)
        : banners;
  }
}
