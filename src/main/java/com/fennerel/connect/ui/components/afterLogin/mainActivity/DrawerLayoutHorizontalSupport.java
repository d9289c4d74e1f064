/*
 * Drawer layout that stops itself and its ancestors from intercepting touches on two scrolling
 * areas of the drawer menu, so those children keep their own swipes. After inflation it looks up
 * two lists. On each intercept check it tests the touch point against the cross-sell list, and
 * also against a balance view inside the right menu's first child while the drawer is open.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.fennerel.connect.R;

public class DrawerLayoutHorizontalSupport extends DrawerLayout {

  private RecyclerView mCrossSellLinksList;
  private RecyclerView mRightMenuRecyclerList;
  /**
   * Side whose open state gates the balance-view check. initView resets it to END, so a value set
   * before inflation finishes is overwritten.
   */
  private int mDrawerOpeningGravity = Gravity.END;

  public DrawerLayoutHorizontalSupport(Context context) {
    super(context);
  }

  public DrawerLayoutHorizontalSupport(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DrawerLayoutHorizontalSupport(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Recomputed for each offered event. Per ViewGroup, the flag also passes up to ancestors and
    // stops later events of the gesture from being offered for interception until the next down
    // event clears it.
    requestDisallowInterceptTouchEvent(
        isInside(mCrossSellLinksList, ev)
            || (isInside(balanceScrollView(), ev) && isDrawerOpen(mDrawerOpeningGravity)));

    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Children can only be found once inflation has finished.
    initView();
  }

  public void setDrawerOpeningGravity(int drawerOpeningGravity) {
    mDrawerOpeningGravity = drawerOpeningGravity;
  }

  private void initView() {
    mDrawerOpeningGravity = Gravity.END;
    View drawerMenuLayout = this.findViewById(R.id.drawer_menu_layout);
    mCrossSellLinksList = (RecyclerView) drawerMenuLayout.findViewById(R.id.cross_sell_links_recycler_view);
    mRightMenuRecyclerList = (RecyclerView) drawerMenuLayout.findViewById(R.id.right_menu_recycler_view);
  }

  @Nullable
  private View balanceScrollView() {
    // Uses the layout manager's first attached child, which is the topmost laid-out item and not
    // necessarily adapter position 0. Returns null when any link is missing.
    return (mRightMenuRecyclerList != null
            && mRightMenuRecyclerList.getLayoutManager() != null
            && mRightMenuRecyclerList.getLayoutManager().getChildAt(0) != null)
        ? mRightMenuRecyclerList
            .getLayoutManager()
            .getChildAt(0)
            .findViewById(R.id.balance_scroll_view)
        : null;
  }

  /**
   * The window-relative rect is shifted by this layout's own window offset so that it matches the
   * event coordinates, which are local to this layout. A null view counts as outside.
   */
  private boolean isInside(@Nullable View view, MotionEvent ev) {
    if (view != null) {
      Rect viewBounds = new Rect();
      view.getGlobalVisibleRect(viewBounds);
      Point layoutOffset = new Point();
      getGlobalVisibleRect(new Rect(), layoutOffset);
      // Example: a view whose window rect starts at top 300, inside a layout placed at window y
      // 80, gets top 220, which matches the event's layout-local y.
      viewBounds.offset(-layoutOffset.x, -layoutOffset.y);
      return isTouchEventInsideView(viewBounds, ev.getX(), ev.getY());
    }

    return false;
  }

  private boolean isTouchEventInsideView(Rect viewBoundsREct, float touchX, float touchY) {
    // All four edges are inclusive, so with left 0 and right 100 a touch at x 100 counts as
    // inside.
    return touchX >= viewBoundsREct.left
        && touchX <= viewBoundsREct.right
        && touchY <= viewBoundsREct.bottom
        && touchY >= viewBoundsREct.top;
  }
}
