// Stand-in for the Google Places geo data API: autocomplete through the device's Geocoder, place ids carrying "lat,lng".
package com.google.android.gms.location.places;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoDataApi {

    private static final int MAX_PREDICTIONS = 5;

    GeoDataApi() {
    }

    /**
     * Addresses the Geocoder finds for the query, inside the bounds when given. Blocks: call it
     * off the main thread, as with the real API's await.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        Status status;
        try {
            List<Address> addresses = new Geocoder(client.getContext(), Locale.UK)
                    .getFromLocationName(query, MAX_PREDICTIONS);
            for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                // Addresses outside the bounds are dropped, whereas Google Places only biases
                // results toward the bounds; the filter argument is ignored.
                if (!address.hasLatitude() || !address.hasLongitude() || (bounds != null
                        && !inside(bounds, address.getLatitude(), address.getLongitude()))) {
                    continue;
                }
                String text = address.getMaxAddressLineIndex() >= 0
                        ? address.getAddressLine(0) : address.getFeatureName();
                // The place id holds the Geocoder coordinates rather than a Google Places id, so
                // only this stub's getPlaceById can read it.
                predictions.add(new AutocompletePrediction(
                        address.getLatitude() + "," + address.getLongitude(),
                        text != null ? text : query));
            }
            status = new Status(true, null);
        } catch (IOException | IllegalArgumentException e) {
            status = new Status(false, e.getMessage());
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(status, predictions));
    }

    /**
     * Each id is "lat,lng", as the predictions give them; any other id fails the call.
     */
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        Status status = new Status(true, null);
        for (String placeId : placeIds) {
            String[] parts = placeId.split(",");
            try {
                places.add(new Place(new LatLng(Double.parseDouble(parts[0]),
                        Double.parseDouble(parts[1]))));
            } catch (RuntimeException e) {
                status = new Status(false, "unknown place id " + placeId);
                places.clear();
                break;
            }
        }
        return new PendingResult<>(new PlaceBuffer(status, places));
    }

    private static boolean inside(LatLngBounds bounds, double latitude, double longitude) {
        return latitude >= bounds.southwest.latitude && latitude <= bounds.northeast.latitude
                && longitude >= bounds.southwest.longitude && longitude <= bounds.northeast.longitude;
    }
}
