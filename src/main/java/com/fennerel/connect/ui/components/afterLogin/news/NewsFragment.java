/*
 * Shows stored news as a pull-to-refresh list and acts as the passive view of NewsViewModel. It
 * wires the widgets and forwards item taps, swipe refreshes, reload and back-title clicks to the
 * view model. The view model calls the public methods here to push list data, toggle the spinner
 * and swap the list for the error panel. Those methods use fields that initView assigns, so they
 * work only after onViewCreated has run.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.ui.base.mvvm.BaseMvvmFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.widget.HorizontalDividerItemDecoration;
import com.fennerel.connect.ui.widget.VerticalSpaceItemDecoration;

import java.util.List;

public class NewsFragment extends BaseMvvmFragment<NewsViewModel> {
  /**
   * Assigned in initView; null until then, so the setters below must not be called earlier.
   */
  private RecyclerView mUltimateRecyclerView;
  private NewsAdapter mNewsAdapter;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private View mUnableToLoadView;

  /**
   * Attaches an empty argument Bundle, so getArguments() returns a bundle rather than null.
   */
  public static NewsFragment getInstance() {
    NewsFragment fragment = new NewsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public String getTagName() {
    return NewsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.news_page;
  }

  @Override
  public boolean isSection() {
    return true;
  }

  /**
   * The hosting activity must implement INavigationProvider, or this cast throws
   * ClassCastException when the view model is created.
   */
  @Override
  protected NewsViewModel onCreateViewModel() {
    return new NewsViewModel(this, (INavigationProvider) getActivity());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view model is notified before initView. Its onViewCreated only sets a flag and tracks
    // the screen, so it touches no views that are still unassigned.
    getViewModel().onViewCreated();
    initView(view);
  }

  /**
   * Replaces the whole adapter data and redraws every row without diffing, so an empty list clears
   * the screen.
   */
  public void setListData(@NonNull List<NewsUIData> list) {
    mNewsAdapter.setData(list);
    mNewsAdapter.notifyDataSetChanged();
  }

  public void setRefreshing(boolean set) {
    mSwipeRefreshLayout.setRefreshing(set);
  }

  public void finish() {
    getActivity().finish();
  }

  public void showContent(boolean show) {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space while the error panel
    // shows.
    mSwipeRefreshLayout.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void showUnableToLoad(boolean show) {
    mUnableToLoadView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public NewsUIData getListItemByPosition(int position) {
    return mNewsAdapter.getItemByPosition(position);
  }

  public void doBackPressAction() {
    getActivity().onBackPressed();
  }

  public void initView(View view) {
    mUltimateRecyclerView = (RecyclerView) view.findViewById(R.id.newsHolder);
    mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
    initUnableToLoadView(view);

    setNewsHolder();

    // Taps are caught by a touch listener rather than by the adapter. The position goes to the
    // view model, which reads the item back through getListItemByPosition.
    mUltimateRecyclerView.addOnItemTouchListener(
        new RecyclerItemClickListener(
            getActivity(),
            (v, position) -> getViewModel().onNewsListItemCLick(position)));

    mSwipeRefreshLayout.setOnRefreshListener(() -> getViewModel().onRefresh());

    // Runs last because the title text comes from the view model; toUpperCase() uses the default
    // locale.
    initTitle(view);
  }

  private void initUnableToLoadView(View view) {
    mUnableToLoadView = view.findViewById(R.id.unable_load_content_view);
    mUnableToLoadView.findViewById(R.id.try_to_reload_btn).setOnClickListener(v -> getViewModel().onReload());
  }

  private void initTitle(View view) {
    View backSectionTitle = view.findViewById(R.id.back_section_title);
    TextView titleTxt = (TextView) backSectionTitle.findViewById(R.id.title_txt);
    titleTxt.setText(getViewModel().getTitle().toUpperCase());
    backSectionTitle.setOnClickListener(v -> getViewModel().onBackSectionClick());
  }

  private void setNewsHolder() {
    mUltimateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Decorations apply in the order added: the spacing first, then the divider drawn with a
    // 3-wide, light grey, anti-aliased stroke.
    mUltimateRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(48));
    mUltimateRecyclerView.setNestedScrollingEnabled(false);
    Paint paint = new Paint();
    paint.setStrokeWidth(3);
    paint.setColor(Color.LTGRAY);
    paint.setAntiAlias(true);
    mUltimateRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity()).paint(paint).build());

    // The adapter is created here, so setListData and getListItemByPosition depend on initView
    // having run.
    mNewsAdapter = NewsAdapter.newInstance();
    mUltimateRecyclerView.setAdapter(mNewsAdapter);
  }
}
