/*
 * The first test opens the app as an anonymous user and works through the native home blocks above
 * the web home page. The blocks are read from the header fragment's view, mostly by child
 * position. The bet-tracker code entry is driven through its EditText, and the page's answers are
 * fed in through the bet-tracker view's NativeBridge. The second test logs a player in and checks
 * that reloading the bet-tracker page leaves the home blocks shown. settle runs between steps so
 * the view bindings catch up before each assertion.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.FromWebCommunication;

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

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home blocks above the web home page for an anonymous user: the bet-tracker code entry
 * with the page's answers, the app features, the user-menu tiles, the go-to-digital banner and the
 * benefit banners. A logged-in player's home blocks stay shown when the bet-tracker page loads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBlocksJobTest {

    /**
     * Shared by both tests; each test builds its own activities against it.
     */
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
    public void homeBlocksBindAndTheBetTrackerCodeGoesToThePage() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        // The native header fragment's view holds the home blocks; by position, child 0 is the
        // benefit banners, 2 the app features and 4 the go-to-digital banner.
        ViewGroup home = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.native_header_fragment).getView();
        CoralWebView rcomb = main.findViewById(R.id.rcomb_web_content);
        // Code results are passed through the bet-tracker view's bridge, the same view the code is
        // sent to.
        FromWebCommunication page = (FromWebCommunication) shadowOf(rcomb).getJavascriptInterface("NativeBridge");

        // Bet tracker: letters become ABC-DEFG and digits a 12-digit number, whatever else is typed.
        home.findViewById(R.id.enter_code_or_number_btn_bet_tracker_cash_out).performClick();
        ViewGroup bottom = home.findViewById(R.id.bottom_container_bet_tracker_cash_out);
        EditText code = bottom.findViewById(R.id.bet_identifier_input_field_bet_tracker_cash_out);
        // The error text and the submit button are found by position in the bottom container, so
        // reordering its children breaks these lookups.
        TextView error = (TextView) bottom.getChildAt(1);
        View submit = bottom.getChildAt(2);
        // Typed "ab1c2defg": the letters a, b, c, d, e, f, g become ABC-DEFG, three letters, a
        // hyphen, then four, and the digits are dropped.
        code.setText("ab1c2defg");
        settle();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals("ABC-DEFG", code.getText().toString());
        submit.performClick();
        settle();
        // The page receives the code without the hyphen and with an empty message.
        assertEquals("javascript:window.NativeBridge.trigger('onCodeReceived', {\"code\":\"ABCDEFG\",\"message\":\"\"});",
                shadowOf(rcomb).getLastEvaluatedJavascript());
        // Submit stays disabled until the page answers.
        assertFalse(submit.isEnabled());
        // A failure without a delay shows errorMessage and enables submit again.
        page.onCodeResult("{\"success\":false,\"errorMessage\":\"Unknown code\"}");
        settle();
        assertEquals("Unknown code", error.getText().toString());
        assertTrue(error.isShown() && submit.isEnabled());
        // Typed "12345678901a2": the a is dropped, leaving the twelve digits 123456789012.
        code.setText("12345678901a2");
        settle();
        assertEquals("123456789012", code.getText().toString());
        submit.performClick();
        // A failure with delay 3 keeps submit disabled for 3 s; advancing the looper those 3 s
        // enables it again.
        page.onCodeResult("{\"success\":false,\"delay\":3,\"errorMessage\":\"Wait a moment\"}");
        settle();
        assertFalse(submit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(submit.isEnabled());
        code.setText("123456789012");
        settle();
        submit.performClick();
        // On success the bet-tracker web view becomes the visible one.
        page.onCodeResult("{\"success\":true}");
        settle();
        assertEquals(View.VISIBLE, rcomb.getVisibility());
        main.findViewById(R.id.connect_icon_img).performClick();
        settle();

        ViewGroup features = (ViewGroup) home.getChildAt(2);
        assertEquals("Why use the app?", ((TextView) features.getChildAt(0)).getText().toString());
        assertTrue(((TextView) features.getChildAt(1)).getText().toString().startsWith("Track your bets in shop"));

        // An anonymous user gets two tiles; the second loads the shop-locator page in the main web
        // view.
        RecyclerView tiles = home.findViewById(R.id.home_user_menu_list);
        assertEquals(2, tiles.getChildCount());
        tiles.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:18080/connect-app/shop-locator?version=1.6.2",
                shadowOf((CoralWebView) main.findViewById(R.id.main_web_content)).getLastLoadedUrl());

        // The go-to-digital banner starts an ACTION_VIEW intent for the sportsbook URL rather than
        // loading it in the app.
        home.getChildAt(4).performClick();
        Intent digital = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, digital.getAction());
        assertEquals("http://127.0.0.1:18080/connect-app/sportsbook", digital.getDataString());

        ViewGroup banners = (ViewGroup) home.getChildAt(0);
        // Banners are filled from data loaded in the background, so the test polls until at least
        // one is shown.
        waitUntil("benefit banners", () -> banners.isShown() && banners.getChildCount() > 0);
        // Back from another app, the loader hands its cursor over again and the banners stay.
        controller.pause().stop().restart().resume();
        assertTrue(banners.isShown() && banners.getChildCount() > 0);
        // Tapping a banner opens that benefit's details in the main native container.
        banners.getChildAt(0).performClick();
        waitUntil("the benefit opened", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.main_native_content) instanceof UserPromotionDetailsFragment);
    }

    @Test
    public void homeBlocksStayShownWhenTheBetTrackerPageLoads() {
        // A logged-in player this time, opened through the shared support helper.
        MainActivity main = AppTestSupport.openLoggedIn(sServer);
        View home = main.getSupportFragmentManager().findFragmentById(R.id.native_header_fragment).getView();
        CoralWebView rcomb = main.findViewById(R.id.rcomb_web_content);
        // Completes the bet-tracker page's first load so the later reload counts as another page
        // load.
        shadowOf(rcomb).performSuccessfulPageLoadClientCallbacks();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(5).select();
        tabs.getTabAt(0).select();
        // After going to tab 5 and back to tab 0, this reload must not hide the home blocks.
        rcomb.reload();
        settle();
        assertTrue(home.isShown());
    }

    /** Runs the bindings' frame callbacks. */
    private static void settle() {
        // Idles first, then gives the main looper 50 ms so delayed frame callbacks also run.
        AppTestSupport.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
