// Stand-in for a Google Maps polyline: keeps its points and leaves its map on remove().
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> mMap;
    private final List<LatLng> mPoints;

    /**
     * Made by the stand-in GoogleMap, which passes the collection of its polylines.
     */
    public Polyline(PolylineOptions options, Collection<Polyline> map) {
        mMap = map;
        mPoints = new ArrayList<>(options.mPoints);
    }

    public void remove() {
        mMap.remove(this);
    }
}
