/*
 * Robolectric tests for two shop-locator rules, each building its own Shops data in memory with no
 * server. The first test places seven shops on one longitude, about 1 to 7 km north of a point,
 * and checks which shops SearchHelper returns and in what order. The second test binds one shop's
 * details through ShopDetailsAdapter and reads the opening-hours views from the inflated item. The
 * location helper supplies the Location objects that both tests need.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.app.Application;
import android.location.Location;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopLocatorRulesTest {

    @Test
    public void aPlaceGetsItsFiveNearestShopsNearestFirst() {
        List<Shops> shops = new ArrayList<>();
        // Shops are added farthest first (7 km down to 1 km), so the expected nearest-first order
        // can only come from sorting by distance, not from insertion order.
        for (int km = 7; km >= 1; km--) {
            // 0.009 degrees of latitude is about a kilometre
            shops.add(new Shops().setAddress(km + " km").setLatitude(51.5 + km * 0.009).setLongitude(-0.12));
        }
        // The search point sits at the same longitude as every shop, so distance grows with km
        // alone.
        List<Shops> nearest = new SearchHelper(RuntimeEnvironment.getApplication(), null)
                .getShopsNearLocation(location(51.5, -0.12), shops);

        List<String> addresses = new ArrayList<>();
        for (Shops shop : nearest) {
            addresses.add(shop.getAddress());
        }
        // Seven shops go in and five come out, so the 6 km and 7 km shops are dropped and the rest
        // run in ascending distance.
        assertEquals(Arrays.asList("1 km", "2 km", "3 km", "4 km", "5 km"), addresses);
    }

    @Test
    public void openingHoursShowHoursAndMinutesClosedDaysAndNoRowForUnknownDays() {
        ShopDetailsAdapter adapter = new ShopDetailsAdapter();
        adapter.setCurrentLocation(location(51.5074, -0.1278));
        adapter.setShop(new Shops().setAddress("5 Strand, London").setPostcode("WC2N 5HR")
                .setLatitude(51.5081).setLongitude(-0.1248)
                .setWeekOpen("08:00:00").setWeekClosed("22:30:00").setSatOpen("Closed").setSatClosed("Closed"));
        // The parent view wraps the application in AppTheme, so the item layout inflates with the
        // app's theme attributes.
        ShopDetailsAdapter.ShopDetailsViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        adapter.onBindViewHolder(holder, 0);

        // Weekday times stored with seconds ("08:00:00", "22:30:00") are shown as hours and
        // minutes joined by a dash.
        assertEquals("08:00-22:30", ((TextView) holder.itemView.findViewById(R.id.weekdays_time_txt)).getText().toString());
        // A stored "Closed" is shown as it is, not as a time range.
        assertEquals("Closed", ((TextView) holder.itemView.findViewById(R.id.saturday_time_txt)).getText().toString());
        // Neither Sunday value is set on the shop, so the whole Sunday row is hidden rather than
        // shown empty.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.sunday_container).getVisibility());
    }

    /**
     * Builds a Location that carries only the latitude and longitude the tests compare.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
