package com.fennerel.connect.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;

/**
 * This view overrides {@link #requestChildFocus(View, View)} (the standard one is called by WebView
 * to scroll parent to focused child) method to not scroll.
 *
 * <p> The only one child that prevents from scrolling is {@link CoralWebView}.
 */
public class NotScrollableByWebViewFocusScrollView extends ScrollView {

  public NotScrollableByWebViewFocusScrollView(Context context) {
    super(context);
  }

  public NotScrollableByWebViewFocusScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NotScrollableByWebViewFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21) public NotScrollableByWebViewFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void requestChildFocus(View child, View focused) {
    // The match is on the exact class name, so only a focused CoralWebView itself is ignored;
    // subclasses still scroll the parent. Any other focused child gets the standard
    // scroll-to-focus behaviour.
    if (!focused.getClass().getName().equals(CoralWebView.class.getName())) {
      super.requestChildFocus(child, focused);
    }
  }
}
