package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.databinding.BindingAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that loops over the pages of an {@link InfinitePagerAdapter} and, while auto scrolling
 * is on, turns to the next page every delay seconds.
 */
public class InfiniteViewPager extends ViewPager {

  /**
   * How many times the pages are repeated, so the user can swipe a long way either side.
   */
  private static final int LOOPS_NUMBER = 1000;

  private int mDelay;
  private boolean mAutoScroll;

  private final Runnable mScrollRunnable = new Runnable() {
    @Override
    public void run() {
      setCurrentItem(getCurrentItem() + 1, true);
      scheduleNextPage();
    }
  };

  /**
   * Keeps the pager in the middle of the repeated pages when the adapter's pages change.
   */
  private final DataSetObserver mDataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      moveToMiddle();
    }
  };

  public InfiniteViewPager(Context context) {
    super(context);
  }

  public InfiniteViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    PagerAdapter oldAdapter = getAdapter();
    if (oldAdapter != null) {
      oldAdapter.unregisterDataSetObserver(mDataSetObserver);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerDataSetObserver(mDataSetObserver);
      moveToMiddle();
    }
  }

  /**
   * Seconds between two pages; 0 or less stops the auto scroll.
   */
  public void setDelay(int delay) {
    mDelay = delay;
    scheduleNextPage();
  }

  @BindingAdapter("autoScroll")
  public static void autoScroll(InfiniteViewPager viewPager, boolean autoScroll) {
    viewPager.mAutoScroll = autoScroll;
    viewPager.scheduleNextPage();
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(mScrollRunnable);
    super.onDetachedFromWindow();
  }

  private void scheduleNextPage() {
    removeCallbacks(mScrollRunnable);
    if (mAutoScroll && mDelay > 0 && getAdapter() != null && getAdapter().getCount() > 1) {
      postDelayed(mScrollRunnable, mDelay * 1000L);
    }
  }

  private void moveToMiddle() {
    if (getAdapter() instanceof InfinitePagerAdapter) {
      int itemCount = ((InfinitePagerAdapter) getAdapter()).getItemCount();
      if (itemCount > 1) {
        setCurrentItem(itemCount * (LOOPS_NUMBER / 2), false);
      }
    }
    scheduleNextPage();
  }

  /**
   * Adapter whose getItemCount pages are repeated by the pager. Pages are plain views; the one a
   * page gives up is handed back as convertView to the next page built.
   */
  public abstract static class InfinitePagerAdapter extends PagerAdapter {

    private View mRecycledView;

    public abstract int getItemCount();

    public abstract View getItemView(int position, View convertView, ViewGroup container);

    @Override
    public int getCount() {
      int itemCount = getItemCount();
      return itemCount > 1 ? itemCount * LOOPS_NUMBER : itemCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      View view = getItemView(position % getItemCount(), mRecycledView, container);
      mRecycledView = null;
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      View view = (View) object;
      container.removeView(view);
      mRecycledView = view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
