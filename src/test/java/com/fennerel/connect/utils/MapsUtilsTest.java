/*
 * Checks MapsUtils distances between two fixed coordinate pairs in three units, and its location
 * checks against Robolectric's LocationManager shadow. Each setting is switched off in turn to
 * show which check depends on which.
 */
package com.fennerel.connect.utils;

import android.app.Application;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapsUtilsTest {

    @Test
    public void londonToManchesterIsMeasuredInKilometresMilesAndNauticalMiles() {
        // The delta of 0.5 allows for rounding: about 262 km, 162.8 miles and 141.4 nautical
        // miles.
        assertEquals(262.0, MapsUtils.distance(51.5074, -0.1278, 53.4808, -2.2426, MapsUtils.KM_UNITS), 0.5);
        assertEquals(162.8, MapsUtils.distance(51.5074, -0.1278, 53.4808, -2.2426, MapsUtils.MILES_UNITS), 0.5);
        // The points are given in reverse order here, so the same distance shows the result does
        // not depend on direction.
        assertEquals(141.4, MapsUtils.distance(53.4808, -2.2426, 51.5074, -0.1278, MapsUtils.NAUTICAL_MILES_UNITS), 0.5);
    }

    @Test
    public void locationIsOnWithTheDeviceSettingAndGpsWithTheGpsProvider() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // Both checks are expected to be true under the shadow's default settings.
        assertTrue(MapsUtils.isLocationEnabled(app));
        assertTrue(MapsUtils.isGPSEnabled(app));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Turning off the GPS provider alone leaves the device location setting on.
        assertTrue(MapsUtils.isLocationEnabled(app));
        assertFalse(MapsUtils.isGPSEnabled(app));

        shadowOf(locationManager).setLocationEnabled(false);
        // Once the device location setting is off, isLocationEnabled is false whatever the
        // providers say.
        assertFalse(MapsUtils.isLocationEnabled(app));
    }
}
