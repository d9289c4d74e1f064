/*
 * Runs NavigationController.show against one MainActivity reached through the splash screen and
 * checks where each kind of target ends up: a started activity, the main web view's last loaded
 * URL, an outside ACTION_VIEW intent, or nothing at all. A stub server, started once for the
 * class, answers the app's network calls. The active network is then removed and restored through
 * the ConnectivityManager shadow to drive the bet tracker's retry view. Last, the web view's
 * client is called directly to check how it handles links clicked inside a page.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebViewClient;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How NavigationController.show routes what the menus and pages ask for: login and registration
 * screens, links on the web endpoint in the main web view and others outside the app, unknown
 * targets nowhere, and the bet tracker only while online.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationControllerTest {

    /**
     * The web endpoint as the test sees it. Links under this prefix are expected to load in the
     * main web view instead of leaving the app.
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
    public void showOpensScreensWebLinksAndExternalLinksAndWaitsForTheNetworkForTheBetTracker() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        // With the welcome screen already marked viewed, the splash screen's next activity is
        // MainActivity, which is what launchNext expects. The wait polls until the splash has
        // queued that launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        NavigationController navigation = main.provideNavigationController();
        CoralWebView web = main.findViewById(R.id.main_web_content);

        // Screen names map to activities. launchNext builds each activity that main started, so
        // these steps check the login and registration screens in turn.
        navigation.show("log-in");
        launchNext(main, FirstLoadingActivity.class);
        navigation.show("register");
        launchNext(main, RegistrationActivity.class);
        navigation.show(WEB + "/football/event/4100001");
        // A link under the endpoint stays in the app: the main web view loads it with a version
        // query appended.
        assertEquals(WEB + "/football/event/4100001?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        // A link on any other host leaves the app as an ACTION_VIEW intent carrying the link
        // unchanged. Joining the action and the data string lets one assertion check both.
        navigation.show("https://example.org/help");
        Intent external = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.org/help", external.getAction() + " " + external.getDataString());
        // An unknown name starts nothing and does not touch the web view, which still holds the
        // event URL from before.
        navigation.show("no-such-screen");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(WEB + "/football/event/4100001?version=1.6.2", shadowOf(web).getLastLoadedUrl());

        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        navigation.show("bet-tracker");
        View rcomb = main.findViewById(R.id.rcomb_web_content);
        // Offline, the bet tracker shows the unable-to-load view and keeps its own web content
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.unable_load_content_view).getVisibility());
        assertEquals(View.GONE, rcomb.getVisibility());
        // Back online, the retry button swaps the two views: the error goes away and the content
        // shows.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.try_to_reload_btn).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.unable_load_content_view).getVisibility());
        assertEquals(View.VISIBLE, rcomb.getVisibility());

        // Page links: another site naming this one in its query opens outside the app, and a
        // link that no installed app opens is let go.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The host decides, not the text: this URL holds the endpoint only inside its query, so
        // the client returns true and hands the whole link to an outside activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/share?u=" + WEB + "/news"));
        assertEquals("https://example.org/share?u=" + WEB + "/news", shadowOf(main).getNextStartedActivity().getDataString());
        // checkActivities(true) makes the shadow throw ActivityNotFoundException for an intent
        // that no activity resolves. The client must still return true for such a link, without
        // the failure escaping.
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "nosuchapp://open"));
    }
}
