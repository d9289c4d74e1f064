/*
 * Registers one launchable activity in the shadow package manager, reaches MainActivity through
 * the splash screen, opens the drawer and checks the two cross-sell rows built from the server's
 * data. The first row's package is installed, so its label reads "Open" and a click starts that
 * app's activity. The second row's package is not installed, so its label reads "Download" and a
 * click opens its store page through ACTION_VIEW. A stub server, started once for the class,
 * answers the app's calls.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.crossSellLinks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's cross-sell links from the CMS open an installed app, and offer the store page
 * of one that is not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossSellLinksJobTest {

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
    public void installedAppOpensAndMissingAppOpensItsStorePage() {
        // The first cross-sell row's package. Because this activity is present, that row reads
        // "Open" and its click starts this exact component.
        ComponentName sportsbook = new ComponentName("com.example.sportsbook", "com.example.sportsbook.Start");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(sportsbook);
        // A MAIN and LAUNCHER filter lets a launch-intent lookup for the package resolve to this
        // activity. Registering the activity alone is not enough for that lookup.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(sportsbook, launcher);
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);

        // The toolbar menu button opens the drawer that holds the cross-sell list. getChildCount
        // counts only views that are laid out, so 2 means both rows are bound.
        main.findViewById(R.id.toolbar_menu_btn).performClick();
        RecyclerView links = main.findViewById(R.id.cross_sell_links_recycler_view);
        assertEquals(2, links.getChildCount());
        TextView open = links.getChildAt(0).findViewById(R.id.cross_sell_link_action_label_text_view);
        TextView download = links.getChildAt(1).findViewById(R.id.cross_sell_link_action_label_text_view);
        // Joining the two labels checks both of them and their order in one assertion.
        assertEquals("Open Download", open.getText() + " " + download.getText());

        open.performClick();
        assertEquals(sportsbook, shadowOf(main).getNextStartedActivity().getComponent());
        download.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the missing app's package as its id.
        assertEquals("market://details?id=com.example.casino", store.getDataString());
    }
}
