// Stand-in for a Google Maps camera move: a target and zoom, or bounds to fit into the map's nominal viewport.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    CameraPosition apply() {
        if (mBounds == null) {
            return new CameraPosition(mTarget, GoogleMap.clampZoom(mZoom));
        }
        LatLng sw = mBounds.southwest;
        LatLng ne = mBounds.northeast;
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        double pixels = Math.max(1, GoogleMap.VIEW_SIZE - 2 * mPadding);
        // At zoom z the world is 256 * 2^z pixels wide.
        float zoom = span <= 0 ? GoogleMap.MAX_ZOOM
                : (float) (Math.log(pixels * 360 / 256 / span) / Math.log(2));
        return new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2,
                (sw.longitude + ne.longitude) / 2), GoogleMap.clampZoom(zoom));
    }
}
