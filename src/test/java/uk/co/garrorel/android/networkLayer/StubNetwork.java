/*
 * Builds, for network tests, the objects that the app's Dagger modules would build: preferences,
 * Endpoints from the app's resources, and a NetworkLayer from NetworkModule over one DataModel. It
 * then starts a stub server on the default port. Tests use the public fields directly, call stop
 * when they finish, and use await to pump the main looper until an asynchronous callback has set
 * its result.
 */
package uk.co.garrorel.android.networkLayer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.fennerel.connect.di.modules.EndpointsModule;
import com.fennerel.connect.di.modules.NetworkModule;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the server stand-in and sets NetworkLayer up the way the app's NetworkModule does, with
 * the endpoints the app reads from its own configuration strings.
 */
public class StubNetwork {

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Exposed so that tests can ask it for providers wired the same way as the NetworkLayer.
     */
    public final NetworkModule module = new NetworkModule();
    public final DataModel dataModel;
    public final PreferencesStorage preferences;
    public final Endpoints endpoints;
    public final NetworkLayer networkLayer;

    public StubNetwork() throws IOException {
        // Uses a new empty DataModel; the other constructor lets a caller pass in one whose
        // contents it wants to inspect.
        this(new DataModel());
    }

    public StubNetwork(DataModel dataModel) throws IOException {
        // Written before anything else is built, so any code that reads the device id during
        // construction sees the same value on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        this.dataModel = dataModel;
        preferences = new PreferencesStorage(app);
        endpoints = new EndpointsModule().provideBuildConfiguration(app.getResources(), preferences);
        // Built on the same DataModel held in the field, so results written by the network layer
        // can be read back through dataModel.
        networkLayer = module.provideNetworkLayer(dataModel, app.getAssets());
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper, where the providers deliver their callbacks, until done is true. */
    public static void await(String what, BooleanSupplier done) {
        // Allows ten seconds in total before the wait fails with the given description.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            // idle runs the tasks already queued on the main looper, and the 10 ms sleep gives
            // other threads time to post more before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of carrying on with the wait.
                throw new AssertionError(e);
            }
        }
    }
}
