// Stand-in for a Google Places autocomplete prediction.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String mPlaceId;
    private final String mFullText;

    AutocompletePrediction(String placeId, String fullText) {
        mPlaceId = placeId;
        mFullText = fullText;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    /**
     * The stand-in marks no matched parts, so the style is not applied.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return mFullText;
    }
}
