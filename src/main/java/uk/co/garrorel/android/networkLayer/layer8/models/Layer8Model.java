package uk.co.garrorel.android.networkLayer.layer8.models;

/**
 * Credentials that Layer8RequestInterceptor adds as headers to every Layer8 request. Empty values
 * are left out of the request.
 */
public interface Layer8Model {

    String getToken();

    String getUsername();

    String getCookie();
}
