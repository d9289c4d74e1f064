package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a horizontal line between the items of a vertical list, none after the last one. The line
 * is drawn with the builder's paint, whose stroke width is its thickness, across the list's padded
 * width and centred in the gap below the item, so it also sits in the middle of any space that
 * other decorations add there.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

  private final Paint mPaint;

  private HorizontalDividerItemDecoration(Builder builder) {
    mPaint = builder.mPaint;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (!isLast(parent.getChildAdapterPosition(view), state)) {
      outRect.bottom = (int) Math.ceil(mPaint.getStrokeWidth());
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (isLast(parent.getChildAdapterPosition(child), state)) {
        continue;
      }
      float y = (child.getBottom() + layoutManager.getDecoratedBottom(child)) / 2f
          + child.getTranslationY();
      c.drawLine(left, y, right, y, mPaint);
    }
  }

  private static boolean isLast(int position, RecyclerView.State state) {
    return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
  }

  public static class Builder {

    private Paint mPaint = new Paint();

    public Builder(Context context) {
    }

    public Builder paint(Paint paint) {
      mPaint = paint;
      return this;
    }

    public HorizontalDividerItemDecoration build() {
      return new HorizontalDividerItemDecoration(this);
    }
  }
}
