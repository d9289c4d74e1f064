/*
 * Checks UserSession.isExpired against an expiry time written with the session timestamp pattern:
 * one minute in the past counts as expired, and one minute ahead does not.
 */
package com.fennerel.connect.models;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.garrorel.android.networkLayer.openapi.Const;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserSessionTest {

    @Test
    public void sessionIsExpiredOnceTheServersExpiryTimeHasPassed() {
        // Locale.ENGLISH keeps any month or day names in the pattern independent of the device
        // locale, so the formatted text matches what the session parses.
        SimpleDateFormat format = new SimpleDateFormat(Const.SESSION_TIME_STAMP_PATTERN, Locale.ENGLISH);
        long now = System.currentTimeMillis();
        assertTrue(new UserSession("jsmith", "token", format.format(new Date(now - 60000))).isExpired());
        assertFalse(new UserSession("jsmith", "token", format.format(new Date(now + 60000))).isExpired());
    }
}
