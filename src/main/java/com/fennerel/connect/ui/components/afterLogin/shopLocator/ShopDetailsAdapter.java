/*
 * Shows one card for the shop held in mShop: its distance from the current location, address,
 * postcode and opening hours for weekdays, Saturday and Sunday. The card toggles an extra-info
 * panel and has a find-directions button that switches to walk/car tabs; both actions are reported
 * to an IShopInfoClickListener. setShop redraws the card, and setCurrentLocation must be called
 * before the card is bound, since binding reads that location. Directions are offered only when
 * the shop is within 500 miles.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Shops;

import java.text.DecimalFormat;

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.ShopDetailsViewHolder> {
	/**
	 * Distance in miles up to which the find-directions controls are shown.
	 */
	private static final double DIRECTON_DISTANCE_TRESHOLD_MILES = 500d;
	/**
	 * Also passed to onDirectionsClick: the find-directions button reports TYPE_WALK, the same
	 * value as the first tab's position.
	 */
	static final int TYPE_WALK = 0;
	static final int TYPE_CAR = 1;

	private Shops mShop;
	private Location mCurrentLocation;
	private IShopInfoClickListener mShopInfoClickListener;

	/**
	 * Starts with an empty Shops so getShop does not return null before setShop is called.
	 */
	public ShopDetailsAdapter() {
		mShop = new Shops();
	}

	public Shops getShop() {
		return mShop;
	}

	public void setShop(Shops shop) {
		mShop = shop;
		notifyDataSetChanged();
	}

	@Override
	public ShopDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View v = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.shop_info_item, viewGroup, false);
		return new ShopDetailsViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ShopDetailsViewHolder holder, int position) {
		holder.moreInfoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled until the arrow's 180 degree rotation ends, so a second tap cannot
				// start a new toggle mid-animation and leave arrow and panel out of step.
				holder.moreInfoView.setEnabled(false);

				if (holder.moreInfoContainer.getVisibility() == View.GONE) {
					holder.moreInfoContainer.setVisibility(View.VISIBLE);
					holder.moreInfoTxt.setText(R.string.hide);
				} else {
					holder.moreInfoContainer.setVisibility(View.GONE);
					holder.moreInfoTxt.setText(R.string.more_info);
				}
				holder.moreInfoImg.animate().rotationBy(180f).withEndAction(new Runnable() {
					@Override
					public void run() {
						holder.moreInfoView.setEnabled(true);
					}
				}).start();

				if (mShopInfoClickListener != null) {
					// Passes the panel's new visibility, View.VISIBLE or View.GONE.
					mShopInfoClickListener.onMoreInfoClick(holder.moreInfoContainer.getVisibility());
				}
			}
		});

		initDirectionsBtn(holder);

		float[] results = new float[1];
		// distanceBetween writes metres into results[0]; mCurrentLocation must already be set.
		Location.distanceBetween(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), mShop.getLatitude(), mShop.getLongitude(), results);

		// Metres to miles, then at most two decimals: 2000 m gives 1.24274238 miles, shown as
		// "1.24".
		double miles = results[0] * 0.00062137119;
		String distance = new DecimalFormat("##.##").format(miles);
		holder.distanceTxt.setText(String.format("Distance: %s miles", distance));
		// Within the threshold the button is visible and the tabs INVISIBLE, keeping their space
		// until the button is tapped; beyond it both are GONE.
		holder.findDirectionsBtn.setEnabled(miles <= DIRECTON_DISTANCE_TRESHOLD_MILES);
		holder.findDirectionsBtn.setVisibility(miles <= DIRECTON_DISTANCE_TRESHOLD_MILES ? View.VISIBLE : View.GONE);
		holder.directionsTabLayout.setVisibility(miles <= DIRECTON_DISTANCE_TRESHOLD_MILES ? View.INVISIBLE : View.GONE);

		String shopAddress = mShop.getAddress();
		holder.streetNameAndPostcodeTxt.setText(shopAddress + ", " + mShop.getPostcode());

		holder.addressTxt.setText(shopAddress);
		holder.streetNameTxt.setText(mShop.getPostcode());

		setShopWorkHoursLabel(holder.weekdaysContainer, holder.weekdaysTimeTxt, mShop.getWeekOpen(), mShop.getWeekClosed());
		setShopWorkHoursLabel(holder.saturdayContainer, holder.saturdayTimeTxt, mShop.getSatOpen(), mShop.getSatClosed());
		setShopWorkHoursLabel(holder.sundayContainer, holder.sundayTimeTxt, mShop.getSunOpen(), mShop.getSunClosed());
	}

	/**
	 * A day with either time missing hides its whole row. A time equal to the localized closed
	 * string shows closed instead of a range.
	 */
	private void setShopWorkHoursLabel(@NonNull View dateContainer, @NonNull TextView workingHoursTextView, @Nullable String openTime, @Nullable String closeTime) {
		if (!TextUtils.isEmpty(openTime) && !TextUtils.isEmpty(closeTime)) {
			dateContainer.setVisibility(View.VISIBLE);
			String closedString = workingHoursTextView.getResources().getString(R.string.closed);
			if (isClosed(openTime, closedString) || (isClosed(closeTime, closedString))) {
				workingHoursTextView.setText(R.string.closed);
			} else {
				workingHoursTextView.setText(provideShopWorkTime(openTime, closeTime));
			}
		} else {
			dateContainer.setVisibility(View.GONE);
		}
	}

	@NonNull
	private String provideShopWorkTime(@NonNull String openTime, @NonNull String closeTime) {
		return openTime.substring(0, openTime.lastIndexOf(":")) + "-" + closeTime.substring(0, closeTime.lastIndexOf(":"));
	}

	private boolean isClosed(@NonNull String shopWorkTime, @NonNull String closeStringToCompare) {
		return shopWorkTime.equals(closeStringToCompare);
	}

	private void initDirectionsBtn(ShopDetailsViewHolder holder) {
		holder.findDirectionsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mShopInfoClickListener != null) {
					// Nothing changes on screen when no listener is set.
					holder.findDirectionsBtn.setVisibility(View.INVISIBLE);
					holder.directionsTabLayout.setVisibility(View.VISIBLE);

					mShopInfoClickListener.onDirectionsClick(TYPE_WALK);
				}
			}
		});

		// Holders are rebound, so the previous tab listener is removed first; otherwise each bind
		// would add another and one tab selection would fire several callbacks.
		if (holder.tabSelectedListener != null) {
			holder.directionsTabLayout.removeOnTabSelectedListener(holder.tabSelectedListener);
		}
		holder.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (mShopInfoClickListener != null) {
					// The tab position is passed straight through as the directions type.
					mShopInfoClickListener.onDirectionsClick(tab.getPosition());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		};
		holder.directionsTabLayout.addOnTabSelectedListener(holder.tabSelectedListener);
	}

	@Override
	public int getItemCount() {
		// Always one card, for the single shop in mShop.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// With one item the position is always 0, so this returns TYPE_WALK.
		return (position == 0) ? TYPE_WALK : TYPE_CAR;
	}

	public void setCurrentLocation(Location mCurrentLocation) {
		this.mCurrentLocation = mCurrentLocation;
	}

	public void setShopInfoClickListener(IShopInfoClickListener mShopInfoClickListener) {
		this.mShopInfoClickListener = mShopInfoClickListener;
	}

	public interface IShopInfoClickListener {
		void onMoreInfoClick(int visibility);

		void onDirectionsClick(int position);
	}

	static class ShopDetailsViewHolder extends RecyclerView.ViewHolder {
		final TextView distanceTxt;
		final TextView streetNameAndPostcodeTxt;
		final View moreInfoView;
		final ImageView moreInfoImg;
		final TextView moreInfoTxt;
		final TextView findDirectionsBtn;
		final TabLayout directionsTabLayout;

		final View moreInfoContainer;
		final TextView addressTxt;
		final TextView streetNameTxt;
		final TextView weekdaysTimeTxt;
		final TextView saturdayTimeTxt;
		final TextView sundayTimeTxt;

		final View weekdaysContainer;
		final View saturdayContainer;
		final View sundayContainer;

		/**
		 * Kept on the holder so the next bind can remove it from directionsTabLayout.
		 */
		TabLayout.OnTabSelectedListener tabSelectedListener;

		ShopDetailsViewHolder(View itemView) {
			super(itemView);

			distanceTxt = itemView.findViewById(R.id.distance_txt);
			streetNameAndPostcodeTxt = itemView.findViewById(R.id.street_name_postcode_txt);
			moreInfoView = itemView.findViewById(R.id.more_info_view);
			moreInfoImg = itemView.findViewById(R.id.more_info_img);
			moreInfoTxt = itemView.findViewById(R.id.more_info_txt);
			findDirectionsBtn = itemView.findViewById(R.id.find_directions_btn);
			directionsTabLayout = itemView.findViewById(R.id.directions_tab_layout);
			moreInfoContainer = itemView.findViewById(R.id.more_info_container);
			addressTxt = itemView.findViewById(R.id.address_txt);
			streetNameTxt = itemView.findViewById(R.id.street_name_txt);
			weekdaysTimeTxt = itemView.findViewById(R.id.weekdays_time_txt);
			saturdayTimeTxt = itemView.findViewById(R.id.saturday_time_txt);
			sundayTimeTxt = itemView.findViewById(R.id.sunday_time_txt);
			weekdaysContainer = itemView.findViewById(R.id.weekdays_container);
			saturdayContainer = itemView.findViewById(R.id.saturday_container);
			sundayContainer = itemView.findViewById(R.id.sunday_container);
		}
	}
}
