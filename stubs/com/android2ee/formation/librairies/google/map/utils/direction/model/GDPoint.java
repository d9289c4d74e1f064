// Stand-in for the android2ee directions point.
package com.android2ee.formation.librairies.google.map.utils.direction.model;

import com.google.android.gms.maps.model.LatLng;

public final class GDPoint {

    private final LatLng mLatLng;

    public GDPoint(LatLng latLng) {
        mLatLng = latLng;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
