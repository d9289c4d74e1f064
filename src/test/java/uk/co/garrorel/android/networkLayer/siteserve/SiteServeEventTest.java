/*
 * Reads SiteServe data through a provider taken from the network layer, pointed at StubNetwork's
 * "siteserve/" path. One test fetches event details and follows the nested markets, outcomes and
 * prices. The other fetches horse classes and keeps only the children that carry a class model.
 * Each test waits for its listener or Callback to store a result before asserting.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.siteserve.models.ClassResponse;
import uk.co.garrorel.android.networkLayer.siteserve.models.Event;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteServeEventTest {

    private StubNetwork mNetwork;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    @Test
    public void eventDetailsWithMarketsAndPrices() {
        SiteServeProvider siteServe = siteServe();
        AtomicReference<Event> result = new AtomicReference<>();
        // Event "4100001" is the same event id that LiveServeUpdateTest subscribes to.
        siteServe.getEventDetails("4100001", new SiteServeProvider.OnGetEventDetailsListener() {
            @Override
            public void onComplete(Event event) {
                result.set(event);
            }

            @Override
            public void onError() {
                throw new AssertionError("event details failed");
            }
        });
        StubNetwork.await("event details", () -> result.get() != null);

        Event event = result.get();
        assertEquals("Northton v Southby", event.getName());
        // Path: first child's market, then that market's second child's outcome, which must be
        // "Draw"; its first child's price must have priceNum "5".
        Event.Outcome draw = event.getChildren().get(0).getMarket().getChildren().get(1).getOutcome();
        assertEquals("Draw", draw.getName());
        assertEquals("5", draw.getChildren().get(0).getPrice().getPriceNum());
    }

    @Test
    public void horseClassesAreTheActiveMobileOnes() {
        AtomicReference<ClassResponse> result = new AtomicReference<>();
        siteServe().getHorseClasses(new Callback<ClassResponse>() {
            @Override
            public void success(ClassResponse classes, Response response) {
                result.set(classes);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError("horse classes failed", error);
            }
        });
        StubNetwork.await("horse classes", () -> result.get() != null);

        List<String> names = new ArrayList<>();
        for (ClassResponse.Child child : result.get().getSSResponse().getChildren()) {
            // Children without a class model are skipped, and exactly one name must remain, so any
            // other class in the reply fails the test.
            if (child.getClassModel() != null) {
                names.add(child.getClassModel().getName());
            }
        }
        assertEquals(Arrays.asList("Horse Racing UK"), names);
    }

    /**
     * Each call sets the endpoint, adds a provider and returns it, so every use repeats that setup
     * on the same network layer.
     */
    private SiteServeProvider siteServe() {
        return mNetwork.networkLayer.setSiteServEndpoint(mNetwork.server.baseUrl() + "siteserve/")
                .addSiteservProvider().getSiteServeProvider();
    }
}
