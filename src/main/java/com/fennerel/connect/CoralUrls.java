package com.fennerel.connect;

import android.support.annotation.Nullable;

import com.fennerel.connect.endpoint.Endpoints;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises the web links that the app opens natively: /offers (optionally /offers/{id}), /news,
 * /rcomb and /shop-locator on the web endpoint, e.g. endpointWeb + "/offers/12".
 */
public final class CoralUrls {

    /**
     * Path after the web endpoint, up to a query or fragment; group 1 is the offer id.
     */
    private static final Pattern IN_APP_PATH =
            Pattern.compile("^/(?:offers(?:/([^/?#]+))?|news|rcomb|shop-locator)/?(?:[?#].*)?$");

    private static Endpoints sEndpoints;

    private CoralUrls() {
    }

    /**
     * Gives the endpoints of the application component; RetailApplication calls it once it is
     * injected, so a later environment switch is seen too.
     */
    public static void init(Endpoints endpoints) {
        sEndpoints = endpoints;
    }

    public static boolean isInAppUrl(String url) {
        return matchInAppPath(url) != null;
    }

    /**
     * The id of an /offers/{id} link, or null for any other link.
     */
    @Nullable
    public static String getInAppUrlId(String url) {
        Matcher matcher = matchInAppPath(url);
        return matcher != null ? matcher.group(1) : null;
    }

    @Nullable
    private static Matcher matchInAppPath(String url) {
        String endpointWeb = sEndpoints.getEndpointWeb();
        if (url == null || endpointWeb == null || !url.startsWith(endpointWeb)) {
            return null;
        }
        Matcher matcher = IN_APP_PATH.matcher(url.substring(endpointWeb.length()));
        return matcher.matches() ? matcher : null;
    }
}
