package uk.co.garrorel.android.networkLayer.siteserve.models;

/**
 * Reply of the horse racing class call. SiteServeProvider hands it to its callers as received; no
 * member is read inside the library.
 */
public class ClassResponse {
}
