/*
 * Syncs shops through the task service and reads them back through the app's content provider with
 * a ContentResolver. read collects one column from every row of a query on a URI. near builds the
 * nearby-shops URI from latitude, longitude, distance and result-count path segments. The second
 * part inserts a Gson-parsed ShopsResult straight into the DB storage. It checks that a shop with
 * an unparseable position is dropped while the rest of the batch is stored.
 */
package com.fennerel.connect.shopProvider;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.shopProvider.ShopsContract.ShopsEntry;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * The shops the task service synced from the retail API, read through a ContentResolver by
 * the URIs of ShopsContract: all, one by shop id, near a latitude and longitude (whole or decimal,
 * at most size shops), search suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsProviderJobTest {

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
    public void syncedShopsAreReadByAllByIdNearAPointAndAsSuggestions() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The sync finishes after this call returns, so the test polls the provider until four
        // addresses are readable before asserting.
        CoralTaskService.callTaskService(RuntimeEnvironment.getApplication(), 4, true);
        waitUntil("the shops synced", () -> read(resolver, ShopsEntry.CONTENT_URI, ShopsEntry.COLUMN_ADDRESS).size() == 4);

        assertEquals(Arrays.asList("12 Briggate, Leeds", "40 Oldham Street, Manchester", "5 Strand, London", "9 West Street, Brighton"),
                read(resolver, ShopsEntry.CONTENT_URI, ShopsEntry.COLUMN_ADDRESS));
        // Appending a shop number to CONTENT_URI selects that single shop.
        assertEquals(Arrays.asList("WC2N 5HR"),
                read(resolver, Uri.withAppendedPath(ShopsEntry.CONTENT_URI, "2001"), ShopsEntry.COLUMN_POSTCODE));
        // Whole-number coordinates are accepted: 51, 0 with distance 60 and room for 10 rows
        // returns the London and Brighton shops. Decimal coordinates with distance 5 return the
        // Manchester shop alone.
        assertEquals(Arrays.asList("5 Strand, London", "9 West Street, Brighton"),
                read(resolver, near("51", "0", "60", "10"), ShopsEntry.COLUMN_ADDRESS));
        assertEquals(Arrays.asList("40 Oldham Street, Manchester"),
                read(resolver, near("53.478", "-2.244", "5", "5"), ShopsEntry.COLUMN_ADDRESS));
        // The last segment caps the row count, here at one.
        assertEquals(1, read(resolver, near("51.5", "-0.12", "60", "1"), ShopsEntry.COLUMN_ADDRESS).size());
        Uri suggestions = Uri.withAppendedPath(ShopsContract.BASE_CONTENT_URI, ShopsContract.SUGGESTION);
        // Text appended to the suggestion URI is the search term. A match on "Oldham" yields the
        // shop's postcode in the second suggestion text column.
        assertEquals(Arrays.asList("M1 1JN"),
                read(resolver, Uri.withAppendedPath(suggestions, "Oldham"), SearchManager.SUGGEST_COLUMN_TEXT_2));
        // Without a search term, the suggestion URI returns no rows.
        assertEquals(new ArrayList<String>(), read(resolver, suggestions, SearchManager.SUGGEST_COLUMN_TEXT_1));

        // A batch with one unreadable position: that shop is left out and the others are stored.
        ShopsResult shops = new Gson().fromJson("{\"errorCode\":0,\"data\":["
                + "{\"shopNo\":\"3001\",\"address\":\"1 High Street, York\",\"latitude\":\"53.9590\",\"longitude\":\"-1.0815\",\"active\":\"1\"},"
                + "{\"shopNo\":\"3002\",\"address\":\"2 Low Street, York\",\"latitude\":\"53,9600\",\"longitude\":\"-1,0800\",\"active\":\"1\"},"
                + "{\"shopNo\":\"3003\",\"address\":\"3 Mid Street, York\",\"latitude\":\"53.9610\",\"longitude\":\"-1.0790\",\"active\":\"1\"}]}",
                ShopsResult.class);
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent().provideDbStorage().insertShops(shops);
        // Shop 3002 writes its position with commas as decimal separators, and afterwards it
        // cannot be found by id. Shops 3001 and 3003 from the same batch are readable.
        assertEquals(Arrays.asList("1 High Street, York"),
                read(resolver, Uri.withAppendedPath(ShopsEntry.CONTENT_URI, "3001"), ShopsEntry.COLUMN_ADDRESS));
        assertEquals(new ArrayList<String>(), read(resolver, Uri.withAppendedPath(ShopsEntry.CONTENT_URI, "3002"), ShopsEntry.COLUMN_ADDRESS));
        assertEquals(Arrays.asList("3 Mid Street, York"),
                read(resolver, Uri.withAppendedPath(ShopsEntry.CONTENT_URI, "3003"), ShopsEntry.COLUMN_ADDRESS));
    }

    private static Uri near(String lat, String lon, String distance, String size) {
        // The segments follow a fixed order: PATH_LAT, lat, PATH_LON, lon, PATH_DISTANCE,
        // distance, RESULT_NUM, size. For example, near("51", "0", "60", "10") appends those eight
        // segments to CONTENT_URI.
        return ShopsEntry.CONTENT_URI.buildUpon().appendPath(ShopsContract.PATH_LAT).appendPath(lat)
                .appendPath(ShopsContract.PATH_LON).appendPath(lon).appendPath(ShopsContract.PATH_DISTANCE)
                .appendPath(distance).appendPath(ShopsContract.RESULT_NUM).appendPath(size).build();
    }

    private static List<String> read(ContentResolver resolver, Uri uri, String column) {
        List<String> values = new ArrayList<>();
        // Null projection, selection and sort order leave these choices to the provider.
        // getColumnIndexOrThrow throws if the column is absent, failing the test, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }
}
