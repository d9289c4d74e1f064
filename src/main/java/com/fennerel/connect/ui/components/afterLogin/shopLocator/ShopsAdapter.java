/*
 * Shows shops in a RecyclerView, each row giving the address with postcode and the straight-line
 * distance in miles from a current location. The shop list and the location are pushed in through
 * setShops and setCurrentLocation. Each row's see-more link reports its shop back through an
 * optional listener. Only setShops triggers a redraw, so a new location shows up only when rows
 * are next bound.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Shops;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopsAdapter extends RecyclerView.Adapter<ShopsAdapter.ShopsViewHolder> {

  /**
   * The adapter owns this list and never replaces it, so getShops hands back the live list rather
   * than a copy.
   */
  private List<Shops> mShops = new ArrayList<>();
  private Location mCurrentLocation;
  private OnSeeMoreClickListener onSeeMoreClickListener;

  public List<Shops> getShops() {
    return mShops;
  }

  /**
   * Copies the given items into the adapter's own list, so later changes to the caller's list are
   * not seen; null leaves the list empty.
   */
  public void setShops(List<Shops> shops) {
    mShops.clear();
    if (shops != null) {
      mShops.addAll(shops);
    }

    notifyDataSetChanged();
  }

  @Override
  public ShopsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    int layout = R.layout.shop_list_item;
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    return new ShopsViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ShopsViewHolder holder, int position) {
    final Shops shopItem = mShops.get(position);

    float[] results = new float[1];
    // The address and distance texts are set only when a location is known; otherwise those views
    // are left untouched.
    if (mCurrentLocation != null) {
      android.location.Location.distanceBetween(
          mCurrentLocation.getLatitude(),
          mCurrentLocation.getLongitude(),
          shopItem.getLatitude(),
          shopItem.getLongitude(),
          results);

      // Converts metres to miles: 3218.688 m times this factor gives about 2.0. The
      // two-optional-decimals pattern below prints that as "2", so the row reads "Distance: 2
      // miles".
      double miles = results[0] * 0.00062137119;

      holder.streetNameTxt.setText(shopItem.getAddress() + ", " + shopItem.getPostcode());
      String distance = new DecimalFormat("##.##").format(miles);
      holder.distanceTxt.setText(String.format("Distance: %s miles", distance));
    }

    holder.seeMoreTxt.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The field is read at click time, so a listener set after binding still gets clicks;
            // without one the click is ignored.
            if (onSeeMoreClickListener != null) {
              onSeeMoreClickListener.onSeeMoreClick(shopItem);
            }
          }
        });
  }

  @Override
  public int getItemCount() {
    return mShops.size();
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? 0 : 1;
  }

  public void setCurrentLocation(Location location) {
    mCurrentLocation = location;
  }

  static class ShopsViewHolder extends RecyclerView.ViewHolder {
    final TextView distanceTxt;
    final TextView streetNameTxt;
    final View seeMoreTxt;
    final View dividerView;

    ShopsViewHolder(View itemView) {
      super(itemView);
      distanceTxt = itemView.findViewById(R.id.distance_txt);
      streetNameTxt = itemView.findViewById(R.id.street_name_txt);
      seeMoreTxt = itemView.findViewById(R.id.see_more_txt);
      dividerView = itemView.findViewById(R.id.divider_view);
    }
  }

  public void setOnSeeMoreClickListener(OnSeeMoreClickListener listener) {
    this.onSeeMoreClickListener = listener;
  }

  public interface OnSeeMoreClickListener {
    void onSeeMoreClick(Shops shop);
  }
}
