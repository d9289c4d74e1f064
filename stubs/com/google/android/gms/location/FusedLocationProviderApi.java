// Stand-in for Google Play services' fused location provider: the device is where system property stub.location ("lat,lon") or a test puts it, else central London.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private static final double DEFAULT_LATITUDE = 51.5074;
    private static final double DEFAULT_LONGITUDE = -0.1278;

    private final Map<LocationListener, GoogleApiClient> mListeners = new LinkedHashMap<>();
    private double mLatitude;
    private double mLongitude;

    FusedLocationProviderApi() {
        String setting = System.getProperty("stub.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (parts.length == 2) {
            mLatitude = Double.parseDouble(parts[0].trim());
            mLongitude = Double.parseDouble(parts[1].trim());
        } else {
            mLatitude = DEFAULT_LATITUDE;
            mLongitude = DEFAULT_LONGITUDE;
        }
    }

    /**
     * Always gives a fix at the stub position, timed now, even for an unconnected client; Google
     * Play services may give null and throws IllegalStateException when the client is not
     * connected.
     */
    public synchronized Location getLastLocation(GoogleApiClient client) {
        Location location = new Location("fused");
        location.setLatitude(mLatitude);
        location.setLongitude(mLongitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * The listener gets the current fix now and each new one later.
     */
    public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                    LocationListener listener) {
        // Returns nothing where Google Play services returns a PendingResult of Status.
        mListeners.put(listener, client);
        deliver(listener, client, getLastLocation(client));
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        mListeners.remove(listener);
    }

    synchronized void setPosition(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        for (Map.Entry<LocationListener, GoogleApiClient> entry : mListeners.entrySet()) {
            deliver(entry.getKey(), entry.getValue(), getLastLocation(entry.getValue()));
        }
    }

    private void deliver(LocationListener listener, GoogleApiClient client, Location location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                registered = mListeners.get(listener) == client;
            }
            if (registered && client.isConnected()) {
                listener.onLocationChanged(location);
            }
        });
    }
}
