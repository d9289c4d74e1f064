/*
 * Logs a player in and routes the main web view to a football event URL. It then checks the
 * scripts the app evaluates back into the page. The alerts state reads false at first and true
 * once Goals is saved in FootballNotificationsActivity. The page's NativeBridge object is taken
 * from the web view and called directly, as the page's script would call it. Reopening the event
 * shows the saved type read back from the server as the only checked row.
 */
package com.fennerel.connect.ui.components.afterLogin.footballNotification;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.FromWebCommunication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A football event page reached from the home page selects the Sports tab and gets the
 * player's alerts state from the server; the page's alerts button opens the alert types, and the
 * chosen ones are saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballAlertsJobTest {

    /**
     * Event page on the stub server; passing it to the WebViewClient is how the test opens the
     * event, and the path also selects the Sports tab.
     */
    private static final String EVENT = "http://127.0.0.1:18080/connect-app/football/event/4100001";
    /**
     * Format of the script the app evaluates to report the alerts state; %s is filled with false
     * or true, for example settingValue: true after saving.
     */
    private static final String STATE = "javascript:window.NativeBridge.trigger('currentFootballAlertsStateChanged', {detail: {settingValue: %s}});";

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
    public void eventPageReadsTheAlertsAndTheAlertsScreenSavesTheChosenTypes() {
        MainActivity main = AppTestSupport.openLoggedIn(sServer);
        CoralWebView web = main.findViewById(R.id.main_web_content);
        FromWebCommunication page = (FromWebCommunication) shadowOf(web).getJavascriptInterface("NativeBridge");
        // Runs the client's successful page-load callbacks so the event URL below is routed from
        // an already loaded page.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();

        // Feeds the URL to the app's own WebViewClient, as a link tapped in the page would reach
        // it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, EVENT);
        waitForPage(web, String.format(STATE, false));
        // A sports page of the site: the Sports footer tab is selected.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        page.showFootballAlerts();
        AppTestSupport.idle();
        FootballNotificationsActivity alerts = launchNext(main, FootballNotificationsActivity.class);
        // An empty result means no alert type is checked yet for this player.
        assertEquals("", checked(alerts));
        goals(alerts).performClick();
        alerts.findViewById(R.id.save_btn).performClick();
        // The save button must finish the screen with RESULT_OK before the result is passed on.
        assertEquals(Activity.RESULT_OK, shadowOf(alerts).getResultCode());
        // Robolectric does not pass activity results on by itself, so the result is handed to main
        // here; only after this does the page get settingValue true.
        shadowOf(main).receiveResult(alerts.getIntent(), Activity.RESULT_OK, shadowOf(alerts).getResultIntent());
        waitForPage(web, String.format(STATE, true));

        // Opened again, the page reads the saved types back from the server.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, EVENT);
        // Calls the bridge on each poll until an activity start appears, because the server's
        // saved state may arrive after the first call.
        waitUntil("the saved alerts", () -> {
            page.showFootballAlerts();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals("Goals", checked(launchNext(main, FootballNotificationsActivity.class)));
    }

    /** The titles of the checked alert types, in the screen's order. */
    private static String checked(FootballNotificationsActivity alerts) {
        // Expects four alert rows; titles of checked rows are joined with no separator, so Goals
        // alone yields "Goals" and none yields "".
        RecyclerView types = alerts.findViewById(R.id.football_notifications_recycler_view);
        assertEquals(4, types.getChildCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.football_notification_check_box)).isChecked()) {
                titles.append(((TextView) row.findViewById(R.id.football_notification_txt)).getText());
            }
        }
        return titles.toString();
    }

    /**
     * Matches the exact title Goals and throws AssertionError, so a missing row fails with a
     * message rather than a NullPointerException on click.
     */
    private static View goals(FootballNotificationsActivity alerts) {
        RecyclerView types = alerts.findViewById(R.id.football_notifications_recycler_view);
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if ("Goals".equals(((TextView) row.findViewById(R.id.football_notification_txt)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no Goals row");
    }

    /**
     * Each poll advances the main looper 100 ms so posted callbacks run, then compares the last
     * evaluated script exactly; the script also serves as the wait's description.
     */
    private static void waitForPage(CoralWebView web, String script) {
        waitUntil(script, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return script.equals(shadowOf(web).getLastEvaluatedJavascript());
        });
    }
}
