/*
 * Opens MainActivity as a logged-in player and walks the footer tabs, the right-hand drawer and
 * the page's NativeBridge calls in one fixed order. Each step is checked through the shadows' last
 * loaded URL, last evaluated script or started service. Later steps rely on earlier ones; for
 * example, log out must come last because the test ends on the login button. The drawer rows are
 * read by position, so reordering the menu changes which row each step clicks.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.FromWebCommunication;
import com.fennerel.connect.ui.components.afterLogin.news.NewsDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.idle;
import static com.fennerel.connect.AppTestSupport.openLoggedIn;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in player's main screen: the CMS footer tabs load their pages (the current tab
 * reloads), the drawer shows the player and balances and its items, refresh and log out work, and
 * the page's NativeBridge calls are answered into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    /**
     * Base of the stub site's URLs; each web load is expected with the version query appended.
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
    public void tabsDrawerAndPageBridgeWorkForALoggedInPlayer() {
        MainActivity main = openLoggedIn(sServer);
        CoralWebView web = main.findViewById(R.id.main_web_content);
        CoralWebView rcomb = main.findViewById(R.id.rcomb_web_content);
        assertEquals(WEB + "/?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        // The bet-tracker web view is loaded at start as well, with inConnect=true before the
        // version query.
        assertEquals("http://127.0.0.1:18080/coralbettracker?inConnect=true&version=1.6.2", shadowOf(rcomb).getLastLoadedUrl());

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Selecting tab 1 loads the lobby page in the main web view.
        tabs.getTabAt(1).select();
        assertEquals(WEB + "/lobby?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(WEB + "/lobby/football?version=1.6.2");
        // Touching the already selected tab reloads its web view, so the last loaded URL becomes
        // the history entry pushed just before, not the lobby root.
        touch(tabs.getTabAt(1));
        assertEquals(WEB + "/lobby/football?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        // Tab 5 swaps in the bet-tracker web view, and a touch on it reloads that view's top
        // history entry the same way.
        tabs.getTabAt(5).select();
        assertEquals(View.VISIBLE, rcomb.getVisibility());
        shadowOf(rcomb).pushEntryToHistory("http://127.0.0.1:18080/coralbettracker/bet/7?version=1.6.2");
        touch(tabs.getTabAt(5));
        assertEquals("http://127.0.0.1:18080/coralbettracker/bet/7?version=1.6.2", shadowOf(rcomb).getLastLoadedUrl());

        // The drawer: header, Contact Us, App Features, Settings, Log out, Refresh.
        main.findViewById(R.id.toolbar_balances_btn).performClick();
        // Row 0 of the drawer is the header holding the player's name, card number and balances.
        View header = drawerRow(main, 0);
        assertEquals("John Smith", text(header, R.id.user_name_txt));
        assertEquals("9335 9700 0000 0011", text(header, R.id.card_number_txt));
        // Joins the three balances with spaces so one assertion fixes their order: account,
        // withdrawable, machine funds.
        assertEquals("£35.50 £5.25 £10.00", text(header, R.id.account_balance_txt) + " "
                + text(header, R.id.withdrawable_balance_txt) + " " + text(header, R.id.available_machine_funds_txt));
        drawerRow(main, 1).performClick();
        assertEquals(WEB + "/contact-us?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        drawerRow(main, 2).performClick();
        assertEquals(WEB + "/features?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        idle();
        // Row 5 is Refresh: it starts CoralTaskService with ACTION_GET_BALANCES under
        // SERVICE_ACTION_KEY; the -1 default makes a missing extra fail.
        drawerRow(main, 5).performClick();
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(CoralTaskService.class.getName(), refresh.getComponent().getClassName());
        assertEquals(CoralTaskService.ACTION_GET_BALANCES, refresh.getIntExtra("SERVICE_ACTION_KEY", -1));
        idle();
        // After the refresh settles, the header still shows the balance the stub server reports.
        assertEquals("£35.50", text(drawerRow(main, 0), R.id.account_balance_txt));

        FromWebCommunication bridge = (FromWebCommunication) shadowOf(web).getJavascriptInterface("NativeBridge");
        bridge.getUser();
        idle();
        // The card number goes to the page without spaces, unlike the grouped form in the drawer
        // header.
        assertEquals("javascript:window.NativeBridge.trigger('onUserReceived', {\"cardNumber\":\"9335970000000011\","
                + "\"username\":\"jsmith\",\"isTemporaryCard\":false,\"sportBalance\":\"35.50\",\"isAnonymous\":false});",
                shadowOf(web).getLastEvaluatedJavascript());
        bridge.getFirstNews();
        // Matches only the start of the news payload, so the later fields of the first news item
        // are free to vary.
        waitUntil("first news", () -> shadowOf(web).getLastEvaluatedJavascript().startsWith(
                "javascript:window.NativeBridge.trigger('onNewsReceived', {\"id\":\"1\",\"title\":\"Derby day in every shop\""));
        bridge.openNews("1");
        waitUntil("news details", () -> shown(main) instanceof NewsDetailsFragment);
        // yankeeGoHome reloads the site root in the main web view.
        bridge.yankeeGoHome();
        idle();
        assertEquals(WEB + "/?version=1.6.2", shadowOf(web).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location permissions granted but location off, so the shop locator shows
        // LocationServicesFragment.
        shadowOf(main.getSystemService(LocationManager.class)).setLocationEnabled(false);
        bridge.goToShopLocator();
        idle();
        assertTrue(shown(main) instanceof LocationServicesFragment);

        main.findViewById(R.id.toolbar_balances_btn).performClick();
        // Row 4 is Log out; the toolbar login button appearing marks the player as logged out.
        drawerRow(main, 4).performClick();
        waitUntil("logged out", () -> main.findViewById(R.id.toolbar_login_btn).isShown());
    }

    /**
     * Sends a bare ACTION_DOWN with no ACTION_UP to the tab's custom view; this is how the test
     * taps a tab that is already selected.
     */
    private static void touch(TabLayout.Tab tab) {
        tab.getCustomView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Measures and lays out the menu at 600 by 5000 px so the RecyclerView creates its row views;
     * without a layout pass getChildAt can return null. The tall height leaves room for all six
     * rows.
     */
    private static View drawerRow(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.right_menu_recycler_view);
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 600, 5000);
        return menu.getChildAt(position);
    }

    /**
     * Assumes the view with this id is a TextView inside parent; it throws if either is false.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Fragment in the main native container, or null when none is shown.
     */
    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
