/*
 * Drives the app as an anonymous user from SplashActivity to the footer tab at index 2 and waits
 * for the benefits list to show its single row. It then opens that row's details and the terms
 * dialog. Last, it builds a second MainActivity whose intent carries a link to the same benefit,
 * so the details open without the list. One stub server serves every step, and each wait polls a
 * condition instead of assuming the background sync has finished.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionTcDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For an anonymous user the promotions tab lists the CMS benefits the app synced, the first
 * as the header card; a benefit opens its details and T&C, and a deep link opens them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobTest {

    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once before any activity is built, so the splash's first requests already have a
        // server to answer them.
        sServer = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void promotionsTabListsBenefitsThatOpenTheirDetailsAlsoFromADeepLink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the app to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Waits first because the tabs arrive with the synced data: getTabAt(2) returns null while
        // fewer than three tabs exist.
        waitUntil("footer tabs", () -> tabs.getTabCount() > 2);
        tabs.getTabAt(2).select();

        // The third footer tab must put UserPromotionsFragment in the main native container before
        // its RecyclerView is looked up.
        waitUntil("benefits list", () -> shown(main) instanceof UserPromotionsFragment);
        RecyclerView list = main.findViewById(R.id.rv);
        // Passes only when the list has exactly one row, so an extra or missing benefit in the
        // stub data stops the test here.
        waitUntil("benefits", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Lets the click's fragment change settle so shown(main) returns the details fragment, not
        // the list.
        AppTestSupport.idle();
        assertEquals("Why carry the card", ((TextView) shown(main).getView().findViewById(R.id.title)).getText().toString());
        shown(main).getView().findViewById(R.id.promotion_open_tc).performClick();
        AppTestSupport.idle();
        // The dialog is found by the tag it was shown with; if nothing carries that tag, terms is
        // null and the next step fails.
        PromotionTcDialog terms = (PromotionTcDialog) main.getSupportFragmentManager().findFragmentByTag("PromotionTcDialog");
        // The terms are loaded as HTML through loadDataWithBaseURL, so the check is on the data
        // string the shadow recorded, not on a URL.
        assertTrue(shadowOf((WebView) terms.getView().findViewById(R.id.tc_web_view)).getLastLoadDataWithBaseURL().data
                .contains("<p>Available in every shop.</p>"));

        // A fresh activity whose intent holds KEY_OPEN_URL ending in /offers/card_benefits must
        // land on the details screen directly.
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(MainActivity.KEY_OPEN_URL, "http://127.0.0.1:18080/connect-app/offers/card_benefits")).setup().get();
        // Advances the main looper a full second so any delayed navigation started by the link can
        // run before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("linked benefit", () -> shown(linked) instanceof UserPromotionDetailsFragment);
        assertEquals("Why carry the card", ((TextView) shown(linked).getView().findViewById(R.id.title)).getText().toString());
    }

    /**
     * Returns whatever fragment occupies the main native container, or null when none does;
     * callers test its type with instanceof.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
