/*
 * Drives the news screen by reading stored news through a loader-backed database query and
 * converting each row for display. A background task service is started to fetch fresh news on
 * refresh, on reload, on an OK activity result, or when the first load after view creation finds
 * the store empty. The service's outcome arrives as an OnNewsLoadedEvent on the main thread.
 * Success restarts the loader so the list re-reads the database; failure replaces the list with
 * the error panel. The event subscription spans onStart to onStop, and the loader is restarted on
 * every onResume.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.events.OnNewsLoadedEvent;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.utils.DataModelUtils;
import com.fennerel.connect.utils.Utils;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsViewModel extends FragmentViewModel<NewsFragment>
    implements LoaderManager.LoaderCallbacks<SquidCursor<News>> {
  private static final int LOADER_ID_NEWS = 1;

  @Inject DBUtils mDBUtils;
  @Inject DataModel mDataModel;
  @Inject Resources mResources;
  @Inject TrackingManager mTrackingManager;

  private INavigationProvider mNavigationProvider;
  /**
   * Set in onViewCreated and cleared by forceGetNews, so an empty store triggers at most one
   * automatic fetch per view creation.
   */
  private boolean mForcedNewsLoading;

  NewsViewModel(NewsFragment fragment, INavigationProvider navigationProvider) {
    super(fragment);
    // The @Inject fields stay null until this call fills them through the app component.
    getApp().getComponent().inject(this);
    mNavigationProvider = navigationProvider;
  }

  @Override
  public void onViewCreated() {
    super.onViewCreated();
    mForcedNewsLoading = true;
    mTrackingManager.trackScreen("News");
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with unregister in onStop, so results posted while the screen is stopped are not
    // delivered. The next onResume then re-reads whatever the service stored.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // restartLoader discards any earlier loader with this id and queries again, so each resume
    // reloads from the database.
    restartLoader();
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An OK result only counts for request code 1, while any cancelled result closes the hosting
    // activity whatever its request code. Other combinations are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      getFragment().setRefreshing(true);
      forceGetNews();
    } else if (resultCode == Activity.RESULT_CANCELED) {
      getFragment().finish();
    }
  }

  void onReload() {
    // Undoes the error state set by the failure branch of onNewsLoadedEvent before fetching again.
    getFragment().showContent(true);
    getFragment().showUnableToLoad(false);
    getFragment().setRefreshing(true);
    forceGetNews();
  }

  void onRefresh() {
    // Sets no spinner here because the swipe gesture has already shown the refresh indicator.
    forceGetNews();
  }

  void onNewsListItemCLick(int position) {
    // Without a navigation provider the tap is ignored.
    if (mNavigationProvider != null) {
      mNavigationProvider
          .provideNavigationController()
          .showNews(getFragment().getListItemByPosition(position));
    }
  }

  void onBackSectionClick() {
    getFragment().doBackPressAction();
  }

  public String getTitle() {
    return Utils.getSectionTitle(
        mDataModel, "news", mResources.getString(R.string.news));
  }

  private void startService() {
    CoralTaskService.callTaskService(getActivity(), CoralTaskService.ACTION_GET_NEWS, true);
  }

  /**
   * MAIN thread mode lets the handler touch the fragment's views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OnNewsLoadedEvent event) {
    onNewsLoadedEvent(event);
  }

  @Override
  public Loader<SquidCursor<News>> onCreateLoader(int id, Bundle args) {
    Query query = mDBUtils.getNews();
    // The loader runs the query and hands the cursor to onLoadFinished.
    return new SquidSupportCursorLoader<>(getActivity(), mDBUtils.getDB(), News.class, query);
  }

  @Override
  public void onLoadFinished(Loader<SquidCursor<News>> loader, SquidCursor<News> data) {
    getFragment().setListData(convertToNews(data));
    // Example: right after view creation the flag is true. An empty table gives a count of 0, so
    // the empty list is shown and forceGetNews clears the flag and starts the service.
    if (data.getCount() == 0 && mForcedNewsLoading) {
      forceGetNews();
    }
  }

  /**
   * Left empty because convertToNews copies each row into new objects, so the adapter keeps no
   * reference to the cursor.
   */
  @Override
  public void onLoaderReset(Loader<SquidCursor<News>> loader) {
  }

  private void restartLoader() {
    ((AppCompatActivity) getActivity())
        .getSupportLoaderManager()
        .restartLoader(LOADER_ID_NEWS, null, this);
  }

  @NonNull
  private List<NewsUIData> convertToNews(@Nullable SquidCursor<News> data) {
    List<NewsUIData> news = new ArrayList<>();
    // A null or empty cursor yields an empty list. The cursor stays open: the loader owns it and
    // may hand it over again.
    if (data != null && data.moveToFirst()) {
      do {
        News newsDBItem = new News();
        newsDBItem.readPropertiesFromCursor(data);
        news.add(DataModelUtils.convertNewsToNewsUIData(newsDBItem));
      } while (data.moveToNext());
    }
    return news;
  }

  private void forceGetNews() {
    // Clearing the flag first keeps a later empty load from starting a second automatic fetch.
    mForcedNewsLoading = false;
    startService();
  }

  private void onNewsLoadedEvent(OnNewsLoadedEvent event) {
    // The spinner stops for both outcomes. On success the list refreshes through the loader rather
    // than from the event itself.
    getFragment().setRefreshing(false);
    if (event.isNewsLoaded()) {
      restartLoader();
      getFragment().setRefreshing(false);
    } else {
      getFragment().showContent(false);
      getFragment().showUnableToLoad(true);
    }
  }
}
