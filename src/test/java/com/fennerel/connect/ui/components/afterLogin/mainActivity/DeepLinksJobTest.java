/*
 * Starts the app through SplashActivity with a link in KEY_OPEN_URL. It then sends further links
 * to the same MainActivity as ACTION_OPEN_URL intents through its ActivityController. Each link is
 * judged by the fragment in the main native container, by the visible web view or by the selected
 * footer tab. All steps run in order in one activity, so each link starts from the state the
 * previous one left.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.news.NewsFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link handed to the app (key_open_url at start, ACTION_OPEN_URL later) opens offers, news,
 * the bet tracker and the shop locator in the app, and any other web page in the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksJobTest {

    /**
     * Base of the stub site's URLs; each link below appends one section path to it.
     */
    private static final String WEB = "http://127.0.0.1:18080/connect-app";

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
    public void linksOpenTheirScreensInTheAppAndOtherPagesInTheLobby() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(MainActivity.KEY_OPEN_URL, WEB + "/offers/Card_Benefits");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the splash started, extras included, so the link
        // arrives as it would on a real start.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Advances the main looper one second so delayed handling of the start link runs before
        // polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the offer", () -> shown(main) instanceof UserPromotionDetailsFragment);
        // An offer link also selects the footer tab at index 2, the promotions tab.
        assertEquals(2, tabs.getSelectedTabPosition());

        // Later links go through the same activity, so the tab selection and history from earlier
        // steps carry over.
        open(controller, WEB + "/news");
        assertTrue(shown(main) instanceof NewsFragment);
        open(controller, WEB + "/rcomb");
        // The bet-tracker path shows the separate bet-tracker web view rather than a native
        // fragment.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rcomb_web_content).getVisibility());
        // Permissions granted but location switched off, so the shop-locator link lands on
        // LocationServicesFragment instead of a map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(main.getSystemService(LocationManager.class)).setLocationEnabled(false);
        open(controller, WEB + "/shop-locator");
        assertTrue(shown(main) instanceof LocationServicesFragment);
        // A page with no native screen opens in the lobby tab (index 1).
        open(controller, WEB + "/football/event/4100001");
        assertEquals(1, tabs.getSelectedTabPosition());
        // The main web view loads it with the app's version query appended.
        assertEquals(WEB + "/football/event/4100001?version=1.6.2",
                shadowOf((CoralWebView) main.findViewById(R.id.main_web_content)).getLastLoadedUrl());
    }

    /**
     * Sends url as a new intent to the running activity, as a link arriving after start would,
     * then lets the resulting work settle before asserting.
     */
    private static void open(ActivityController<MainActivity> controller, String url) {
        controller.newIntent(new Intent(MainActivity.ACTION_OPEN_URL).putExtra(MainActivity.KEY_OPEN_URL, url));
        AppTestSupport.idle();
    }

    /**
     * The fragment in the main native container, or null; typed as Object because callers only
     * test it with instanceof.
     */
    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
