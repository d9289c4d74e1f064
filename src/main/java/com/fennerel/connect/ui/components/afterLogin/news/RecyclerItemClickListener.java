package com.fennerel.connect.ui.components.afterLogin.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports single taps on list rows by the row view and its adapter position. Touches are only
 * observed, never consumed, so scrolling and the rows' own views work as before.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  private final OnItemClickListener mListener;
  private final GestureDetector mGestureDetector;

  public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
    mListener = listener;
    mGestureDetector =
        new GestureDetector(
            context,
            new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onSingleTapUp(MotionEvent e) {
                return true;
              }
            });
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
    View childView = view.findChildViewUnder(e.getX(), e.getY());
    // A tap between rows, or on a row being removed, has no position and is ignored.
    if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
      int position = view.getChildAdapterPosition(childView);
      if (position != RecyclerView.NO_POSITION) {
        mListener.onItemClick(childView, position);
      }
    }
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {}

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
