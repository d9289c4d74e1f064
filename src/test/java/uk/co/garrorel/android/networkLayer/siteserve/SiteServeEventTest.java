package uk.co.garrorel.android.networkLayer.siteserve;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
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
        SiteServeProvider siteServe = mNetwork.networkLayer.setSiteServEndpoint(mNetwork.server.baseUrl() + "siteserve/")
                .addSiteservProvider().getSiteServeProvider();
        AtomicReference<Event> result = new AtomicReference<>();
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
        Event.Outcome draw = event.getChildren().get(0).getMarket().getChildren().get(1).getOutcome();
        assertEquals("Draw", draw.getName());
        assertEquals("5", draw.getChildren().get(0).getPrice().getPriceNum());
    }
}
