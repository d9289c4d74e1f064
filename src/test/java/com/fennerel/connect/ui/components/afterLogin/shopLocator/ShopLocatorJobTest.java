/*
 * Turns location off through the LocationManager shadow, starts the app, selects the Shops tab and
 * grants the two location permissions it asks for. While location is off, the tab shows
 * LocationServicesFragment, whose button opens the system location settings. Turning location on
 * and pausing and resuming the activity brings up ShopLocatorFragment. The test then checks the
 * map markers and a row's distance, the near-me filter, a place search answered by the
 * PlaceGeocoder shadow, one shop's details, and the directions drawn on the map.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Shops tab asks for the location permissions, asks to turn location on while it is off,
 * then shows the synced shops on the map and in a list with their distance; near me, a place
 * search, a shop's details and its directions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShopLocatorJobTest.PlaceGeocoder.class)
public class ShopLocatorJobTest {

    /**
     * The four synced shops' addresses as the adapter holds them. They are compared as lists, so
     * their order matters.
     */
    private static final String LEEDS = "12 Briggate, Leeds";
    private static final String MANCHESTER = "40 Oldham Street, Manchester";
    private static final String LONDON = "5 Strand, London";
    private static final String BRIGHTON = "9 West Street, Brighton";

    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        sServer = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void shopsTabAsksForLocationThenMapsListsSearchesAndRoutesTheSyncedShops() {
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Location is turned off before the app starts, so the first visit to the tab finds it
        // off.
        shadowOf(locationManager).setLocationEnabled(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the home screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select(); // "Shops"
        AppTestSupport.idle();
        // The permissions must be asked for together, coarse location first, then fine.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(allowAskedPermissions(main)));
        AppTestSupport.idle();
        // Permissions are granted but location is still off, so the section asks the user to turn
        // it on.
        assertTrue(shownSection(main) instanceof LocationServicesFragment);
        main.findViewById(R.id.yes_please_btn).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(locationManager).setLocationEnabled(true);
        // Pausing and resuming makes the activity check location again, and now it finds it on.
        controller.pause().resume();
        AppTestSupport.idle();

        ShopLocatorFragment locator = (ShopLocatorFragment) shownSection(main);
        RecyclerView list = main.findViewById(R.id.bottom_recycler_view);
        // The list must fill with all four shops from the sync.
        waitUntil("the synced shops", () -> list.getAdapter().getItemCount() == 4);
        List<Double> markedLatitudes = new ArrayList<>();
        GoogleMap map = map(locator);
        for (Marker marker : map.getMarkers()) {
            markedLatitudes.add(marker.getPosition().latitude);
        }
        // containsAll is used so that any other marker on the map does not affect the check. Each
        // shop must have a marker at its latitude.
        assertTrue(markedLatitudes.containsAll(Arrays.asList(53.7971, 53.4837, 51.5081, 50.8225)));
        // The third row's distance is shown in miles with two decimals.
        assertEquals("Distance: 0.14 miles", text(list.getChildAt(2), R.id.distance_txt));

        main.findViewById(R.id.title_buttons_container).performClick(); // near me
        AppTestSupport.idle();
        // Near me keeps only the shop within range: the London one.
        assertEquals(Arrays.asList(LONDON), listed(list));
        TextView search = main.findViewById(R.id.search_txt);
        search.setText("Manchester");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle();
        // The geocoder shadow places "Manchester" at 53.4808, −2.2426. The order matches distance
        // from that point: the Manchester shop (53.4837) is nearest, then Leeds (53.7971), London
        // (51.5081) and Brighton (50.8225).
        assertEquals(Arrays.asList(MANCHESTER, LEEDS, LONDON, BRIGHTON), listed(list));

        list.getChildAt(0).findViewById(R.id.see_more_txt).performClick();
        AppTestSupport.idle();
        // The expanded first row is read again after idle so its details views are there.
        View details = list.getChildAt(0);
        details.findViewById(R.id.more_info_view).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.more_info_container).getVisibility());
        assertEquals(MANCHESTER, text(details, R.id.address_txt));
        assertEquals("08:30-22:00", text(details, R.id.weekdays_time_txt));
        assertEquals("10:00-20:00", text(details, R.id.sunday_time_txt));
        details.findViewById(R.id.find_directions_btn).performClick();
        AppTestSupport.idle();
        // Finding directions draws a single route line on the map.
        assertEquals(1, map.getPolylines().size());
        ((TabLayout) details.findViewById(R.id.directions_tab_layout)).getTabAt(1).select(); // by car
        AppTestSupport.idle();
        // Switching to the by-car tab replaces the route instead of adding a second one, so there
        // is still one line.
        assertEquals(1, map.getPolylines().size());
    }

    private static Fragment shownSection(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }

    private static GoogleMap map(ShopLocatorFragment locator) {
        // A one-element array lets the lambda store the map. The callback must run before
        // getMapAsync returns, or this method returns null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) locator.getChildFragmentManager().findFragmentById(R.id.fragContainer))
                .getMapAsync(ready -> map[0] = ready);
        return map[0];
    }

    private static List<String> listed(RecyclerView list) {
        List<String> addresses = new ArrayList<>();
        // Reads the adapter's shop list, not the row views, so every shop's address and its order
        // are checked even if its row is not laid out.
        for (Shops shop : ((ShopsAdapter) list.getAdapter()).getShops()) {
            addresses.add(shop.getAddress());
        }
        return addresses;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Answers the system's permission dialog the activity started with "allow" for each permission asked. */
    private static String[] allowAskedPermissions(MainActivity main) {
        // The permission request appears as a started activity whose extras name the permissions
        // asked for.
        Intent asked = shadowOf(main).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // Returns the request's result to the activity. The results array of zeros marks each
        // permission PERMISSION_GRANTED, matching the grants just given to the application.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        return names;
    }

    /** The device's geocoder, which knows one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Any other name gets an empty list, so only a search for Manchester finds a place.
            if (!"Manchester".equals(name)) {
                return new ArrayList<>();
            }
            Address address = new Address(Locale.UK);
            address.setLatitude(53.4808);
            address.setLongitude(-2.2426);
            return Collections.singletonList(address);
        }
    }
}
