package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One shop on the clustered map: its position, and the marker options that the renderer takes its
 * icon from.
 */
class ShopClusterItem implements ClusterItem {
	private final LatLng mPosition;
	private MarkerOptions mMarker;

	ShopClusterItem(double lat, double lng) {
		mPosition = new LatLng(lat, lng);
	}

	@Override
	public LatLng getPosition() {
		return mPosition;
	}

	MarkerOptions getMarker() {
		return mMarker;
	}

	void setMarker(MarkerOptions marker) {
		mMarker = marker;
	}
}
