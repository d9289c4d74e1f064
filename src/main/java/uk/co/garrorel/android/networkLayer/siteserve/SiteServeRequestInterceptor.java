package uk.co.garrorel.android.networkLayer.siteserve;

import retrofit.RequestInterceptor;

/**
 * Runs on every request from the SiteServeProvider adapters. SiteServe needs no user headers,
 * unlike Layer8, so only the JSON reply is asked for.
 */
public class SiteServeRequestInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
    }
}
