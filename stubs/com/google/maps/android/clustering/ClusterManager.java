// Stand-in for the android-maps-utils cluster manager: keeps the items and has the renderer draw one marker per item (no grouping).
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem>
        implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public final class MarkerCollection {
        private MarkerCollection() {
        }

        public Collection<Marker> getMarkers() {
            return new ArrayList<>(mRenderer.getItemMarkers().values());
        }
    }

    private final List<T> mItems = new ArrayList<>();
    private DefaultClusterRenderer<T> mRenderer;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;
    private float mRenderedZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /**
     * This only swaps the renderer. android-maps-utils also clears the old renderer's markers,
     * passes on the click listeners and reclusters.
     */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        mRenderer = renderer;
    }

    /**
     * Shown on the next cluster() or zoom change.
     */
    public void addItem(T item) {
        mItems.add(item);
    }

    public void removeItem(T item) {
        mItems.remove(item);
    }

    /**
     * This draws at once on the calling thread, while android-maps-utils clusters in a background
     * task and renders afterwards.
     */
    public void cluster() {
        mRenderer.onClustersChanged(new ArrayList<>(mItems));
    }

    public MarkerCollection getMarkerCollection() {
        return new MarkerCollection();
    }

    /**
     * No groups are formed here, so this listener is kept and not called.
     */
    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    /**
     * Redraws when the zoom changes (the first camera move included).
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != mRenderedZoom) {
            mRenderedZoom = position.zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (Map.Entry<T, Marker> entry : mRenderer.getItemMarkers().entrySet()) {
            if (entry.getValue() == marker) {
                return mOnClusterItemClickListener != null
                        && mOnClusterItemClickListener.onClusterItemClick(entry.getKey());
            }
        }
        return false;
    }
}
