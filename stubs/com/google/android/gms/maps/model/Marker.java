// Stand-in for a Google Maps marker: keeps what the options and calls set, and leaves its map on remove().
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> mMap;
    private final LatLng mPosition;
    private final String mTitle;
    private BitmapDescriptor mIcon;

    /**
     * Made by the stand-in GoogleMap, which passes the collection of its markers.
     */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        mMap = map;
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mIcon = options.mIcon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public void remove() {
        mMap.remove(this);
    }
}
