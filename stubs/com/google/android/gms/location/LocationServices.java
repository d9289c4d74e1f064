// Stand-in for Google Play services' location entry point; setLocation lets a test move the device.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    /**
     * Moves the device; listeners with a connected client get the new fix on the main thread.
     */
    public static void setLocation(double latitude, double longitude) {
        FusedLocationApi.setPosition(latitude, longitude);
    }
}
