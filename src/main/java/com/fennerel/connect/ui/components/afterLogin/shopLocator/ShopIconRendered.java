/*
 * Draws shop markers for the map's clustering layer: a single shop uses the icon taken from its
 * own marker, while every cluster uses one fixed drawable.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.fennerel.connect.R;

class ShopIconRendered extends DefaultClusterRenderer<ShopClusterItem> {
	ShopIconRendered(Context context, GoogleMap map,
					 ClusterManager<ShopClusterItem> clusterManager) {
		super(context, map, clusterManager);
	}

	@Override
	protected void onBeforeClusterItemRendered(ShopClusterItem item, MarkerOptions markerOptions) {
		// If the item or its marker is null, markerOptions is left unchanged.
		if (markerOptions != null && item != null && item.getMarker() != null) {
			markerOptions.icon(item.getMarker().getIcon());
		}
	}

	@Override
	protected void onBeforeClusterRendered(Cluster<ShopClusterItem> cluster, MarkerOptions markerOptions) {
		// super is not called, so a cluster's icon is the same whatever number of shops it holds.
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map));
	}
}
