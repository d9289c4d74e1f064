package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Search suggestions for the shop locator: places matching the typed text within the given
 * bounds, from the Places autocomplete API. The row layout must be a single TextView, which shows
 * the place description. Nothing is suggested until a connected client is set.
 */
class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {
	private static final long PREDICTIONS_TIMEOUT_SECONDS = 60;

	private final LatLngBounds mBounds;
	private GoogleApiClient mGoogleApiClient;
	private List<PlaceAutocomplete> mResultList = new ArrayList<>();

	PlaceArrayAdapter(Context context, int resource, LatLngBounds bounds) {
		super(context, resource);
		mBounds = bounds;
	}

	void setGoogleApiClient(GoogleApiClient googleApiClient) {
		mGoogleApiClient = googleApiClient;
	}

	@Override
	public int getCount() {
		return mResultList.size();
	}

	@Override
	public PlaceAutocomplete getItem(int position) {
		return mResultList.get(position);
	}

	@NonNull
	@Override
	public Filter getFilter() {
		return new Filter() {
			/**
			 * Runs on the filter's worker thread, so it may wait for the predictions.
			 */
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				if (constraint != null) {
					List<PlaceAutocomplete> predictions = getPredictions(constraint);
					results.values = predictions;
					results.count = predictions.size();
				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				if (results != null && results.count > 0) {
					mResultList = (List<PlaceAutocomplete>) results.values;
					notifyDataSetChanged();
				} else {
					mResultList = new ArrayList<>();
					notifyDataSetInvalidated();
				}
			}
		};
	}

	private List<PlaceAutocomplete> getPredictions(CharSequence constraint) {
		List<PlaceAutocomplete> resultList = new ArrayList<>();
		if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
			Timber.e("Google API client is not connected for autocomplete query.");
			return resultList;
		}

		PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi
				.getAutocompletePredictions(mGoogleApiClient, constraint.toString(), mBounds, null);
		AutocompletePredictionBuffer predictions = results.await(PREDICTIONS_TIMEOUT_SECONDS, TimeUnit.SECONDS);
		if (predictions.getStatus().isSuccess()) {
			for (AutocompletePrediction prediction : predictions) {
				resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
			}
		} else {
			Timber.e("Error getting autocomplete predictions: %s", predictions.getStatus().toString());
		}
		predictions.release();
		return resultList;
	}

	/**
	 * One suggestion: the place id to look the place up by, and the text shown for it.
	 */
	static class PlaceAutocomplete {
		final CharSequence placeId;
		final CharSequence description;

		PlaceAutocomplete(CharSequence placeId, CharSequence description) {
			this.placeId = placeId;
			this.description = description;
		}

		@Override
		public String toString() {
			return description.toString();
		}
	}
}
