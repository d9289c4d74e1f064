// Stand-in for the android-maps-utils default renderer: one marker per item on the map, made through onBeforeClusterItemRendered.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap mMap;
    private final Map<T, Marker> mMarkers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mMap = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /**
     * Not reached: the stand-in draws no group markers.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * Called by the stand-in ClusterManager: removes the markers of items gone, adds markers for
     * new items.
     */
    public void onClustersChanged(Collection<T> items) {
        for (Iterator<Map.Entry<T, Marker>> it = mMarkers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<T, Marker> entry = it.next();
            if (!items.contains(entry.getKey())) {
                entry.getValue().remove();
                it.remove();
            }
        }
        for (T item : items) {
            if (!mMarkers.containsKey(item)) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                mMarkers.put(item, mMap.addMarker(options));
            }
        }
    }

    /**
     * For the stand-in ClusterManager.
     */
    public Map<T, Marker> getItemMarkers() {
        return Collections.unmodifiableMap(mMarkers);
    }
}
