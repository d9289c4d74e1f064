package uk.co.garrorel.android.networkLayer.siteserve.models;

/**
 * Reply of the commentary call. SiteServeProvider hands it to its listener as received; no member
 * is read inside the library.
 */
public class EventCommentary {
}
