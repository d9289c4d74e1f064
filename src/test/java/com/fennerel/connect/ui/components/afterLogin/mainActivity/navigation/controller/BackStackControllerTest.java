/*
 * Drives MainActivity's back handling through its NavigationController from one fixed sequence of
 * screens. Each screen is opened with navigation.show, back is pressed, and assertHome checks the
 * home state. The web view's history is built with pushEntryToHistory so the shadow can count
 * goBack calls. The last step shows that back from home finishes the activity, so it must stay at
 * the end.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller;

import android.Manifest;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Back on the main screen: a page with history steps back unless it is a web section, which goes
 * home like a section screen, the bet tracker and the shop locator screens do; a detail screen
 * returns to its list, and home closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackStackControllerTest {

    /**
     * Base of the stub site's URLs used for the pushed history entries.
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
    public void backStepsThroughPagesAndDetailsAndReturnsHomeBeforeClosing() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        NavigationController navigation = main.provideNavigationController();
        ShadowWebView web = shadowOf((CoralWebView) main.findViewById(R.id.main_web_content));

        navigation.show("lobby");
        web.pushEntryToHistory(WEB + "/lobby?version=1.6.2");
        // The top history entry is a page off the site, so back steps back once in the web view.
        web.pushEntryToHistory("http://example.org/results?version=1.6.2");
        main.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        // A football event page on the site is treated as a web section, so back returns home
        // instead of calling goBack.
        web.pushEntryToHistory(WEB + "/football/event/4100001?version=1.6.2");
        main.onBackPressed();
        assertHome(main);

        Bundle offer = new Bundle();
        // The key /offers with value Card_Benefits tells the promotions section which offer to
        // open.
        offer.putString("/offers", "Card_Benefits");
        navigation.show("promotions", offer);
        waitUntil("offer details", () -> shown(main) instanceof UserPromotionDetailsFragment);
        main.onBackPressed();
        // Lets the fragment change settle so the list has replaced the details before it is
        // checked.
        AppTestSupport.idle();
        assertTrue(shown(main) instanceof UserPromotionsFragment);
        // From the list, a second back goes home.
        main.onBackPressed();
        assertHome(main);

        navigation.show("bet-tracker");
        main.onBackPressed();
        assertHome(main);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location off with permissions granted, so the shop locator opens
        // LocationServicesFragment.
        shadowOf(main.getSystemService(LocationManager.class)).setLocationEnabled(false);
        navigation.show("shop-locator");
        AppTestSupport.idle();
        assertTrue(shown(main) instanceof LocationServicesFragment);
        main.onBackPressed();
        assertHome(main);

        // Every earlier back landed on home without finishing; only a back pressed at home closes
        // the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Home requires both the WebHome navigation state and a visible scrollable home container;
     * either alone fails.
     */
    private static void assertHome(MainActivity main) {
        assertEquals(NavigationController.NavigationState.WebHome, main.provideNavigationController().getNavigationState());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_page_scrollable_container).getVisibility());
    }

    /**
     * Fragment in the main native container, or null when none is shown.
     */
    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
