// Stand-in for the Google Places autocomplete filter (the stand-in filters by bounds only).
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
}
