/*
 * Checks that LiveServeProvider, pointed at StubNetwork's "liveserve/" path, delivers a scoreboard
 * update for an event registered in the SubscriptionManager singleton. It also checks that
 * stopping and listening again brings a fresh callback. Because SubscriptionManager is shared,
 * tearDown stops listening first and then clears it, so registered events do not carry into other
 * tests.
 */
package uk.co.garrorel.android.networkLayer.liveserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.liveserve.data.ChannelsTypes;
import uk.co.garrorel.android.networkLayer.liveserve.message.responce.SCBRDEventResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveServeUpdateTest {

    private StubNetwork mNetwork;
    private LiveServeProvider mLiveServe;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
        // A new provider is built for each test, with the base URL plus "liveserve/".
        mLiveServe = new LiveServeProvider(mNetwork.server.baseUrl() + "liveserve/");
    }

    @After
    public void tearDown() {
        mLiveServe.stopListen();
        SubscriptionManager.getInstance().clear();
        mNetwork.stop();
    }

    @Test
    public void scoreboardReachesTheCallback() throws Exception {
        // Counted down only for SSCBRD messages; messages of other types reach the callback and
        // are ignored.
        CountDownLatch received = new CountDownLatch(1);
        AtomicReference<String> scoreboard = new AtomicReference<>();
        AtomicReference<String> eventId = new AtomicReference<>();
        // Registered before listening starts so that event 4100001 is part of what gets
        // subscribed.
        SubscriptionManager.getInstance().addEvent("4100001");

        mLiveServe.aggregateFootballEvents((type, json, id) -> {
            if (ChannelsTypes.SSCBRD.equals(type)) {
                scoreboard.set(json);
                eventId.set(id);
                received.countDown();
            }
        });

        // await returns false after 10 seconds without a scoreboard, which fails the assertTrue.
        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals("4100001", eventId.get());
        // The raw JSON is parsed with a plain Gson; its first ALL entry must be the HOME role with
        // value "1".
        SCBRDEventResponse score = new Gson().fromJson(scoreboard.get(), SCBRDEventResponse.class);
        assertEquals("HOME", score.getALL().get(0).getRoleCode());
        assertEquals("1", score.getALL().get(0).getValue());

        // Stopped and started again for the same events, the subscription is sent again.
        mLiveServe.stopListen();
        CountDownLatch again = new CountDownLatch(1);
        // This callback counts down on a message of any type, so any delivery after the restart
        // passes.
        mLiveServe.aggregateFootballEvents((type, json, id) -> again.countDown());
        assertTrue(again.await(10, TimeUnit.SECONDS));
    }
}
