/*
 * Static data-binding adapters for four layout attributes: HTML text, show-or-hide visibility, a
 * drawable divider on a RecyclerView, and an image URL loaded by Glide. The generated binding code
 * calls each method with the attribute's value, and the methods share no state.
 */
package com.fennerel.connect.ui.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters used by the layouts.
 */
public class BindingUtils {

    @BindingAdapter("textHtml")
    public static void textHtml(TextView textView, String html) {
        // A null string clears the text instead of being parsed, and Html.fromHtml turns tags such
        // as <b> into styled spans.
        textView.setText(html != null ? Html.fromHtml(html) : null);
    }

    @BindingAdapter("visibility")
    public static void visibility(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Separates the items with the drawable, along the list's orientation.
     */
    @BindingAdapter("itemDecoratorImage")
    public static void itemDecoratorImage(RecyclerView recyclerView, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), drawableRes);
        if (drawable != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Without a LinearLayoutManager, including when none is set yet, the dividers are
            // vertical; a GridLayoutManager is a LinearLayoutManager, so it uses its own
            // orientation.
            int orientation = layoutManager instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) layoutManager).getOrientation() : DividerItemDecoration.VERTICAL;
            DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), orientation);
            decoration.setDrawable(drawable);
            // addItemDecoration appends rather than replaces, so each call adds one more divider
            // decoration to the list.
            recyclerView.addItemDecoration(decoration);
        }
    }

    @BindingAdapter("imageUrl")
    public static void imageUrl(ImageView imageView, String url) {
        // Glide ties the request to the view's context and clears any earlier load into the same
        // ImageView.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
