/*
 * Adds bottom spacing by filling the offset rectangle that RecyclerView asks for while laying out
 * each child, with a height fixed at construction.
 */
package com.fennerel.connect.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a fixed gap, in pixels, below every list item except the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private final int mVerticalSpaceHeight;

  public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
    mVerticalSpaceHeight = verticalSpaceHeight;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // A view with no adapter position gets no gap; with 5 items, positions 0 to 3 get the gap and
    // position 4 does not.
    if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
      outRect.bottom = mVerticalSpaceHeight;
    }
  }
}
