/*
 * Geographic helpers: great-circle distance in miles, kilometres or nautical miles, a bounding box
 * about one kilometre around a point, device location-setting checks, and reverse geocoding to a
 * country name. The math methods share deg2rad, rad2deg and the Earth-radius constants; the others
 * query Android services on each call and keep no state.
 */
package com.fennerel.connect.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MapsUtils {

    public  static final double        WANTED_RADIUS = 1;
    public  static final double DEFAULT_LONDON_LATITUDE = 51.50853;
    public  static final double DEFAULT_LONDON_LONGITUDE = -0.12574;
    public  static final double        EARTH_R_KM    = 6371;
    public  static final double        EARTH_R_MILES = 3959;
    public  static final String        KM_UNITS      = "K";
    public  static final String        MILES_UNITS   = "M";
    public  static final String NAUTICAL_MILES_UNITS = "N";

    public static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // Rounding can push the cosine just past ±1, where acos gives NaN, so it is clamped first.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        // A degree of arc is 60 nautical miles and 1.1515 converts that to statute miles: points
        // one degree of latitude apart give 69.09 miles here, or 111.19 km after the KM_UNITS
        // branch.
        dist = dist * 60 * 1.1515;
        // Any unit string other than the three constants leaves the result in miles; a null unit
        // throws NullPointerException from the string switch.
        switch (unit) {
            case KM_UNITS:
                dist = dist * 1.609344;
                break;
            case NAUTICAL_MILES_UNITS:
                dist = dist * 0.8684;
                break;
            case MILES_UNITS:
                break;
        }
        return (dist);
    }

    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    public static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    public static double[] distance(double latitude, double longitude) {
        // One kilometre over Earth's radius is the angular radius, about 0.000157 radians or 0.009
        // degrees of latitude either side.
        double someReferenceRadius = WANTED_RADIUS / EARTH_R_KM;
        double maxLat = latitude + rad2deg(someReferenceRadius);
        double minLat = latitude - rad2deg(someReferenceRadius);
        // Longitude degrees shrink with cos(latitude), so the span is widened by 1/cos; at
        // latitude 60 it doubles to about 0.018 degrees.
        double maxLon = longitude + rad2deg(someReferenceRadius / Math.cos(deg2rad(latitude)));
        double minLon = longitude - rad2deg(someReferenceRadius / Math.cos(deg2rad(latitude)));
        double acosPart = Math.acos(Math.sin(latitude) * Math.sin(deg2rad(latitude)));
        double cosPart = Math.cos(latitude) * Math.cos(deg2rad(latitude)) * Math.cos(deg2rad(longitude) - longitude);

        double[] longs = new double[5];

        longs[0] = maxLat;
        longs[1] = minLat;
        longs[2] = maxLon;
        longs[3] = minLon;
        longs[4] = acosPart + EARTH_R_KM * cosPart;

        return longs;
    }

    public static boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationEnabled(Context context) {
        boolean isLocationEnabled = false;
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // A missing setting leaves locationMode at 0, which equals LOCATION_MODE_OFF, so the
        // method then returns false.
        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) isLocationEnabled = true;
        return isLocationEnabled;

    }

    public static String getCountryName(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String country = null;
        try {
            // Only the first match is requested; the result stays null when the geocoder returns
            // no address or fails with an IOException.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.isEmpty() == false) {
                country = addresses.get(0).getCountryName();
            }
        } catch (IOException ignored) {
          Timber.e(ignored, "getCountryName"  );
        }
        return country;
    }

}
