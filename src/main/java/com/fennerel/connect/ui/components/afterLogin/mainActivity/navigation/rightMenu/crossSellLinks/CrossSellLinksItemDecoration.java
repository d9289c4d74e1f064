/*
 * Draws dividers for the cross-sell links list and leaves out the last item, both in the space
 * reserved for it and in the drawing. The class keeps its own copies of the orientation and the
 * divider drawable so that onDraw can place the dividers itself. setDrawable updates the copy
 * together with the base class.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.crossSellLinks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the cross-sell links: unlike {@link DividerItemDecoration}, no divider follows
 * the last link.
 */
public class CrossSellLinksItemDecoration extends DividerItemDecoration {
    /**
     * Orientation given to the base class, kept here so onDraw can choose between horizontal and
     * vertical bounds.
     */
    private final int mOrientation;
    private Drawable mDivider;

    public CrossSellLinksItemDecoration(Context context, int orientation) {
        super(context, orientation);
        mOrientation = orientation;
        // Starts from the theme's list divider, which is null when the theme defines none.
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void setDrawable(@NonNull Drawable drawable) {
        super.setDrawable(drawable);
        mDivider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With five items, position 4 gets an empty rect, while positions 0 to 3 get the base
        // offset of one divider size.
        if (isLastItem(view, parent, state)) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable, the base class handles drawing.
        if (mDivider == null) {
            super.onDraw(c, parent, state);
            return;
        }
        // Bounds follow each child's current translation, so the dividers move with item
        // animations. For example, a bottom of 200 and a translationY of 0.4 give a divider from
        // 200 to 200 plus its intrinsic height.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastItem(child, parent, state)) {
                continue;
            }
            if (mOrientation == HORIZONTAL) {
                int left = child.getRight() + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            }
            mDivider.draw(c);
        }
    }

    private boolean isLastItem(View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION, which is -1, so it counts as last only when
        // the state's item count is zero.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
