/*
 * Logs in by card through LoginActivity against a stub server, then waits for the promotions
 * footer tab's badge to count two offers. Selecting that tab shows the synced offers as ViewPager
 * pages, soonest expiry first. Paging to the second card lowers the badge to one, and that card's
 * "more info" button opens the details fragment with the promo code and a T&C dialog. A second
 * MainActivity, built at the end, syncs again and must keep the viewed offer off the badge.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionTcDialog;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in player's promotions tab shows the retail offers the app synced, soonest expiry
 * first; viewing a card takes it off the footer badge and "more info" shows the promo code and T&C.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOffersJobTest {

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
    public void offersTabShowsSyncedOffersByExpiryAndViewingOneLowersTheBadge() {
        MainActivity main = logIn();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // badge returns null until tab 2 exists, and "2".equals(null) is simply false, so the wait
        // keeps polling.
        waitUntil("badge of two offers", () -> "2".equals(badge(tabs)));

        tabs.getTabAt(2).select();
        // The pager view is missing until the offers screen is shown, so the null check has to
        // come before the cast and the child count.
        waitUntil("offer cards", () -> main.findViewById(R.id.sports_promotions_view_pager) != null
                && ((ViewPager) main.findViewById(R.id.sports_promotions_view_pager)).getChildCount() == 2);
        ViewPager pager = main.findViewById(R.id.sports_promotions_view_pager);
        assertEquals("Free spins all week", text(pager.getChildAt(0), R.id.promotion_white_text));
        assertEquals("A free bet every Friday", text(pager.getChildAt(1), R.id.promotion_white_text));
        // Paging to the second card leaves one offer counted on the badge. idle runs the posted
        // work that updates the badge before the assertion.
        pager.setCurrentItem(1);
        AppTestSupport.idle();
        assertEquals("1", badge(tabs));

        pager.getChildAt(1).findViewById(R.id.promotion_more_info_button).performClick();
        waitUntil("offer details", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_native_content)
                instanceof PromotionDetailsFragment);
        View details = main.getSupportFragmentManager().findFragmentById(R.id.main_native_content).getView();
        // The code arrives after the details screen opens, so the test waits for the exact string
        // the server sends.
        waitUntil("promo code", () -> "OT C- 77 31".equals(text(details, R.id.promotion_promo_code)));
        details.findViewById(R.id.promotion_open_tc).performClick();
        AppTestSupport.idle();
        // The terms dialog is found by its tag. Its web view must hold the T&C HTML from the
        // offer.
        PromotionTcDialog terms = (PromotionTcDialog) main.getSupportFragmentManager().findFragmentByTag("PromotionTcDialog");
        assertTrue(shadowOf((WebView) terms.getView().findViewById(R.id.tc_web_view)).getLastLoadDataWithBaseURL().data
                .contains("<p>Terms: one free bet per customer.</p>"));

        // Opened again, the app syncs the offers: the one viewed stays off the badge.
        TabLayout again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_layout);
        waitUntil("badge of the offer not viewed", () -> "1".equals(badge(again)));
    }

    /**
     * Reads the badge text from the custom view of tab 2, and returns null while that tab does not
     * exist yet.
     */
    private static String badge(TabLayout tabs) {
        TabLayout.Tab tab = tabs.getTabAt(2);
        return tab == null ? null : text(tab.getCustomView(), R.id.prmotions_badge_txt);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The app started from the launcher (it loads the CMS set-up), then a card login. */
    private static MainActivity logIn() {
        // The splash screen runs first so that the CMS set-up loads. Its queued launch is then
        // cleared because the login flow supplies the next screen instead.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the app to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).clearNextStartedActivities();
        // Prepares the stub server for this user and phone number before the login is attempted.
        AppTestSupport.knownDevice(sServer, "jsmith", "07700900011");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.CARD_LOGIN, true)).setup().get();
        ((EditText) login.findViewById(R.id.card_number_txt)).setText("9335970000000011");
        ((EditText) login.findViewById(R.id.pin_txt).findViewById(R.id.pin_text_view)).setText("1234");
        // The Next button submits the card number and PIN. The test waits until login queues its
        // next activity, which launchNext builds as MainActivity.
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        waitUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return launchNext(login, MainActivity.class);
    }
}
