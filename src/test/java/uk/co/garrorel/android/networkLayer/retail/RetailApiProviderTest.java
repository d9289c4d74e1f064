/*
 * Runs its own MockWebServer instead of StubNetwork and queues one balances reply. The test builds
 * a RetailApiProvider with that endpoint and a PreferencesStorage holding a saved username, then
 * calls getBothBalances. It checks the outgoing request's path and username. It then runs the main
 * looper until the reply has been written into the storage, and compares each stored balance.
 */
package uk.co.garrorel.android.networkLayer.retail;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A retail balances reply lands in the app's PreferencesStorage, each balance under its own key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailApiProviderTest {

    @Test
    public void balancesReplyIsStoredUnderItsKeys() throws Exception {
        final MockWebServer server = new MockWebServer();
        // Only one response is queued; amounts 30.5, 10, 15.25 and 5.25 are expected back as
        // "30.50", "10.00", "15.25" and "5.25", that is, with two decimals.
        server.enqueue(new MockResponse().setBody("{\"id\":\"1\",\"errorCode\":0,\"errorMessage\":\"\","
                + "\"data\":{\"running_playable_balance\":{\"amount\":30.5},"
                + "\"otc_withdrawable_balance\":{\"amount\":10},"
                + "\"otc_gaming_balance\":{\"amount\":15.25},"
                + "\"videobet_gaming_balance\":{\"amount\":5.25}}}"));
        // Binds to loopback on port 0 so the system picks a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            // Robolectric sets no ANDROID_ID, which PreferencesStorage derives the device id from.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "a1b2c3d4");
            final PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication());
            // Saved before the call because the request body must carry this username.
            storage.saveUsername("ann");
            // The endpoint ends in "/retail/", so the balances call resolves to
            // "/retail/getbalance".
            final RetailApiProvider provider = new RetailApiProvider()
                    .setMainEndpoint(server.url("/retail/").toString())
                    .setStorage(storage)
                    .build();

            provider.getBothBalances();

            // takeRequest gives null if nothing arrives within 10 seconds.
            final RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/retail/getbalance", request.getPath());
            assertEquals("ann", new JsonParser().parse(request.getBody().readUtf8())
                    .getAsJsonObject().get("username").getAsString());
            // The reply is handed to the main looper, which this test thread runs.
            for (int i = 0; i < 500 && storage.getTotalBalances() == null; i++) {
                // At most 500 passes of 10 ms, about 5 seconds, and the loop stops as soon as a
                // total balance is stored.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // running_playable maps to the total, otc_withdrawable to withdrawable, otc_gaming to
            // betting, and videobet_gaming to the machine balance.
            assertEquals("30.50", storage.getTotalBalances());
            assertEquals("10.00", storage.getWithdrawableBalances());
            assertEquals("15.25", storage.getBettingBalances());
            assertEquals("5.25", storage.getMachneBalances());
        } finally {
            // In finally so the server is shut down whether or not an assertion fails.
            server.shutdown();
        }
    }
}
