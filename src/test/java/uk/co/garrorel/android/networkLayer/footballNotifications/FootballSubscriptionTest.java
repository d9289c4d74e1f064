/*
 * Saves and reads back a football event subscription through the provider that NetworkModule
 * builds. Each test gets a new StubNetwork, so server state never crosses tests. Every call
 * reports through a listener built by into, which stores a success in an AtomicReference and fails
 * on any error. StubNetwork.await pumps the looper until that reference is filled, which makes
 * each call synchronous for the test.
 */
package uk.co.garrorel.android.networkLayer.footballNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.ApiError;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.BaseSubscription;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FootballSubscriptionTest {

    private StubNetwork mNetwork;
    private FootballNotificationsProvider mFootball;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
        // Built through the module with the shared endpoints and network layer, so its requests go
        // to the stub server.
        mFootball = mNetwork.module.provideFootballNotificationProvider(mNetwork.endpoints, mNetwork.networkLayer);
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    /**
     * Error callbacks throw AssertionError, so a failed call breaks the test from the looper
     * instead of leaving await to time out.
     */
    private static FootballNotificationsProvider.OnServerResponseListener<FullSubscription> into(
            AtomicReference<FullSubscription> result) {
        return new FootballNotificationsProvider.OnServerResponseListener<FullSubscription>() {
            @Override
            public void onSuccess(FullSubscription response) {
                result.set(response);
            }

            @Override
            public void onApiError(ApiError apiError) {
                throw new AssertionError(apiError.getMessage());
            }

            @Override
            public void onServerError(Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    /**
     * Uses a new reference on each call, so a result from an earlier read cannot satisfy this
     * wait.
     */
    private FullSubscription read(BaseSubscription subscription) {
        AtomicReference<FullSubscription> result = new AtomicReference<>();
        mFootball.getUserEventSubscriptions(subscription, into(result));
        StubNetwork.await("subscription read", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void savedSubscriptionIsReadBack() {
        FullSubscription subscription = new FullSubscription();
        subscription.setEventId("4100001");
        subscription.setToken("device-token-1");
        subscription.setPlatform(BaseSubscription.HELIUM_ANDROID_PLATFORM);
        // Nothing has been saved for this event and token yet, so the types list comes back empty.
        assertTrue(read(subscription).getTypes().isEmpty());

        subscription.setTypes(Arrays.asList(FullSubscription.TYPE_GOALS, FullSubscription.TYPE_CARDS));
        AtomicReference<FullSubscription> saved = new AtomicReference<>();
        // The save is awaited before the read, so the read cannot reach the server before the save
        // does.
        mFootball.setUserEventSubscriptions(subscription, into(saved));
        StubNetwork.await("subscription save", () -> saved.get() != null);

        // The two types come back as the strings "goals" and "cards", in the order they were set.
        assertEquals(Arrays.asList("goals", "cards"), read(subscription).getTypes());
    }
}
