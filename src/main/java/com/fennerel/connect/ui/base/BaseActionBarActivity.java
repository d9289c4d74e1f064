/*
 * Base activity that wraps each screen in a shared layout with a toolbar and a back control.
 * onCreate installs the base layout, and after that each setContentView call replaces the children
 * of its content container with the newly inflated layout. Every content change makes the back
 * control visible again, and clicking it hides the keyboard before doing back navigation.
 */
package com.fennerel.connect.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.fennerel.connect.R;
import com.fennerel.connect.utils.Utils;

public class BaseActionBarActivity extends BaseActivity {

    protected boolean loggedIn;
    protected String title;
    protected ViewGroup rootContainer;
    protected View toolbarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout);
        loggedIn = false;
        toolbarView = findViewById(R.id.login_toolbar);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The base layout hosts the toolbar; any other layout is inflated into its content container
        if (layoutResID == R.layout.base_layout) {
            super.setContentView(layoutResID);
            // This must run before any other layout is set, because the else branch uses this
            // container; subclasses therefore call super.onCreate first.
            rootContainer = findViewById(R.id.main_content);
        } else {
            rootContainer.removeAllViews();
            rootContainer.addView(View.inflate(this, layoutResID, null));
        }
        setBackButtonVisibility(true);
    }

    public void setBackButtonVisibility(boolean isVisible) {
        View back = findViewById(R.id.back_container);
        if (back != null) {
            back.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            // setOnClickListener replaces the previous handler, so repeated content changes still
            // leave a single handler.
            back.setOnClickListener(view -> {
                Utils.hideKeyboard(this);
            onBackPressed();
        });
        }
    }
}
