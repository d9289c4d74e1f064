/*
 * Lists news items in a RecyclerView, with the first position using a separate top layout.
 * getItemViewType returns 0 for position 0 and 1 otherwise, and onCreateViewHolder inflates
 * top_news_item or news_item for those values. Both layouts share NewsItemViewHolder, so
 * onBindViewHolder treats them alike. The items live in a private copy that setData replaces.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.fennerel.connect.R;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.ui.widget.RoundedTransformation;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<NewsUIData> mDataList;

  private NewsAdapter() {
    mDataList = new ArrayList<>();
  }

  public static NewsAdapter newInstance() {
    return new NewsAdapter();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rootView;
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Type 0 comes only from position 0 in getItemViewType.
    if (viewType == 0) {
      rootView = layoutInflater.inflate(R.layout.top_news_item, parent, false);
    } else {
      rootView = layoutInflater.inflate(R.layout.news_item, parent, false);
    }
    return new NewsItemViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) holder;

    // get news from array
    NewsUIData listModelAdapter = mDataList.get(position);
    newsItemViewHolder.newsTitle.setText(listModelAdapter.getPubdate());
    newsItemViewHolder.newsCategory.setText(listModelAdapter.getNewsTitle());

    // Image styling follows the title view's visibility as set by the inflated layout. A visible
    // title gets rounded corners through RoundedTransformation; otherwise the image is loaded
    // plain, with no placeholder.
    if (newsItemViewHolder.newsTitle.getVisibility() != View.GONE) {
      Glide.with(newsItemViewHolder.imageURL.getContext())
          .load(listModelAdapter.getMediaContent())
          .transform(
              new RoundedTransformation(newsItemViewHolder.imageURL.getContext(), 20, 0))
          .priority(Priority.HIGH)
          .fitCenter()
          .into(newsItemViewHolder.imageURL);
    } else {
      Glide.with(newsItemViewHolder.imageURL.getContext())
          .load(listModelAdapter.getMediaContent())
          .priority(Priority.HIGH)
          .fitCenter()
          .placeholder(null)
          .into(newsItemViewHolder.imageURL);
    }
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }

  public void setData(List<NewsUIData> data) {
    // Copies the list, so later changes to the caller's list do not show here. No change
    // notification is sent, so the RecyclerView only rebinds after the caller notifies it.
    mDataList = new ArrayList<>(data);
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  public NewsUIData getItemByPosition(int position) {
    // Throws IndexOutOfBoundsException for a position outside the current data.
    return mDataList.get(position);
  }

  /**
   * Both layouts are bound through these three ids, so each layout needs all of them.
   */
  private static class NewsItemViewHolder extends RecyclerView.ViewHolder {

    final TextView newsCategory;
    final TextView newsTitle;
    final ImageView imageURL;

    NewsItemViewHolder(View itemView) {
      super(itemView);
      newsCategory = itemView.findViewById(R.id.news_description_txt);
      newsTitle = itemView.findViewById(R.id.news_title_txt);
      imageURL = itemView.findViewById(R.id.news_img);
    }
  }
}
