/*
 * Checks CoralUrls against the test build's web endpoint: which URLs count as in-app sections, and
 * when an id is taken from one.
 */
package com.fennerel.connect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The links the app opens itself: /offers[/id], /news, /rcomb and /shop-locator on the web endpoint
 * the application was built with.
 */
@RunWith(RobolectricTestRunner.class)
public class CoralUrlsTest {

    private static final String WEB = "http://127.0.0.1:18080/connect-app";

    @Test
    public void onlyTheAppSectionsOfTheWebEndpointAreInAppAndOnlyOffersCarryAnId() {
        // A trailing slash, a query string or a fragment still counts as the bare section and
        // yields no id.
        for (String path : new String[] {"/offers", "/offers/", "/news", "/rcomb?inConnect=true", "/shop-locator#map"}) {
            assertTrue(path, CoralUrls.isInAppUrl(WEB + path));
            assertNull(path, CoralUrls.getInAppUrlId(WEB + path));
        }
        // Only an offers path with one more segment yields an id, and its query string is dropped.
        assertEquals("Card_Benefits", CoralUrls.getInAppUrlId(WEB + "/offers/Card_Benefits?version=1.6.2"));
        // Lookalike paths, deeper offers paths, other hosts, the endpoint embedded in another URL,
        // and null are all rejected.
        for (String url : new String[] {WEB + "/newsroom", WEB + "/lobby/news", WEB + "/offers/1/terms",
                "http://example.org/web/offers", "http://example.org" + WEB + "/news", null}) {
            assertFalse(url, CoralUrls.isInAppUrl(url));
        }
    }
}
