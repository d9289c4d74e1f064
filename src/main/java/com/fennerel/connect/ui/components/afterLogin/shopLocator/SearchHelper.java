/*
 * Finds the shops closest to a typed address: the address is geocoded, its first match becomes the
 * reference point, and the shop list is sorted by distance from it and cut to five. Results go
 * back through ISearchListener rather than a return value, with onAddressEmpty when nothing is
 * found.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fennerel.connect.database.db_models.Shops;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class SearchHelper
{
	interface ISearchListener
	{
		void onAddressFind(Location location, List<Shops> shopsList);

		void onAddressEmpty();
	}

	private Context mContext;
	private ISearchListener mISearchListener;

	SearchHelper(Context context, ISearchListener ISearchListener)
	{
		this.mContext = context;
		this.mISearchListener = ISearchListener;
	}

	/**
	 * An empty or null address returns without calling the listener at all. The input list is
	 * copied first, so the caller's list is never reordered.
	 */
	void searchAddress(String address, List<Shops> shopsList)
	{
		List<Shops> shops = new ArrayList<>(shopsList);

		if (!TextUtils.isEmpty(address)) {

			List<Shops> foundShops = new ArrayList<>();
			List<Address> addresses = getAddresses(address);
			if (addresses.size() > 0) {
				Address selectedAddress = addresses.get(0);
				Location location = getLocation(selectedAddress);
				foundShops = getShopsNearLocation(location, shops);
			}

			if (!foundShops.isEmpty()) {
				// The reported location is that of the nearest shop, not of the geocoded address.
				mISearchListener.onAddressFind(getLocation(foundShops.get(0)), foundShops);
			} else {
				mISearchListener.onAddressEmpty();
			}
		}
	}

	/**
	 * Asks for at most five matches using the UK locale; an IOException yields an empty list,
	 * which searchAddress treats as no result.
	 */
	private List<Address> getAddresses(String address)
	{
		Geocoder geoCoder = new Geocoder(mContext, Locale.UK);
		List<Address> addressList = new ArrayList<>();
		try {
			addressList = geoCoder.getFromLocationName(address, 5);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return addressList;
	}

	private Location getLocation(Shops shop)
	{
		Location location = new Location("");
		location.setLatitude(shop.getLatitude());
		location.setLongitude(shop.getLongitude());
		return location;
	}

	private Location getLocation(Address address)
	{
		Location location = new Location("");
		location.setLatitude(address.getLatitude());
		location.setLongitude(address.getLongitude());
		return location;
	}

	/**
	 * Sorts in place, nearest first, by straight-line distance in metres from currentLocation.
	 */
	void sortByDistance(List<Shops> nearShops, Location currentLocation)
	{
		Collections.sort(nearShops, (shop1, shop2) -> {
			Location l1 = new Location("");
			l1.setLatitude(shop1.getLatitude());
			l1.setLongitude(shop1.getLongitude());

			Location l2 = new Location("");
			l2.setLatitude(shop2.getLatitude());
			l2.setLongitude(shop2.getLongitude());

			return Float.compare(currentLocation.distanceTo(l1), currentLocation.distanceTo(l2));
		});
	}

	@NonNull
	List<Shops> getShopsNearLocation(Location location, @Nullable List<Shops> shopsList) {
		List<Shops> resultShopsList = new ArrayList<>();
		if (shopsList != null && !shopsList.isEmpty()) {
			resultShopsList.addAll(shopsList);
		}
		if (!resultShopsList.isEmpty()) {
			sortByDistance(resultShopsList, location);
		}
		if (resultShopsList.size() > 5) {
			resultShopsList = resultShopsList.subList(0, 5);
		}
		return resultShopsList;
	}

}
