/*
 * Launches the app from SplashActivity against the stub server and follows it to MainActivity for
 * a user who is not logged in. The test waits for the splash to start its next activity, checks
 * that the splash is finishing, and expects MainActivity to start WelcomeActivity on this first
 * start. It then checks the toolbar login button, the HomeFragment header and the six footer tabs
 * with "Home" first. Finally, a second MainActivity must start nothing.
 */
package com.fennerel.connect.ui.components;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher loads the CMS configuration and opens the home screen for an anonymous user,
 * with the footer tabs from the CMS; the welcome overlay shows on the first start only.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {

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
    public void launcherOpensAnonymousHomeWithCmsTabsAndWelcomeOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next activity is started only some time after setup returns, so the test polls for
        // it instead of checking at once.
        waitUntil("the splash screen to open the home screen",
                () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        launchNext(main, WelcomeActivity.class);

        // A visible toolbar login button shows that the home screen was opened without a logged
        // user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_login_btn).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.native_header_fragment)
                instanceof HomeFragment);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tab count and the first tab's label come from the CMS configuration loaded at
        // launch.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Home", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_txt)).getText().toString());

        // A fresh MainActivity starts no activity, so the welcome screen is not shown on a second
        // start.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
