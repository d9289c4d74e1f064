/*
 * Follows a push message from the Marketing Cloud SDK to a posted notification, and from its tap
 * into the app. push hands a message to the SDK and returns the newest notification the
 * NotificationManager shadow holds. openUrl reads the URL carried by the tap intent, tap sends the
 * content intent and idles the app, and started builds the next activity the application started.
 * The first test taps twice: with no task on top the tap goes through SplashActivity to
 * MainActivity and the news page. With MainActivity set as the top task, the tap reopens
 * MainActivity with ACTION_OPEN_URL.
 */
package com.fennerel.connect.marketingCloud;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.receivers.RunAppReceiver;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.news.NewsFragment;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message becomes a notification; its tap opens the app at the message's page, from
 * the splash screen, or in the main screen when that is on top.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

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
    public void tappedNotificationOpensTheAppAtTheMessagePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((RetailApplication) app).getComponent().providePreferencesStorage().setWelcomeScreenViewed(true);
        String web = ((RetailApplication) app).getComponent().provideBuildConfiguration().getEndpointWeb();

        // A link under the web endpoint is kept as it is, so "/news" leads the main screen to show
        // NewsFragment.
        tap(push("Derby day", web + "/news"));
        SplashActivity splash = started(SplashActivity.class);
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        // Running the main looper for a second lets delayed work, posted while the URL is handled,
        // finish before the fragment is checked.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("news", () -> shown(main) instanceof NewsFragment);

        // The main screen on top: the tap opens it again, and a bare id opens the football event page.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The ActivityManager shadow is given a single running task whose top activity is
        // MainActivity. With it, the tap opens MainActivity directly instead of going through the
        // splash screen.
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        tap(push("Goal!", "4711"));
        MainActivity onTop = started(MainActivity.class);
        assertEquals(MainActivity.ACTION_OPEN_URL, onTop.getIntent().getAction());
        shadowOf(onTop.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView page = onTop.findViewById(R.id.main_web_content);
        // startsWith allows the loaded URL to carry more after the event path.
        waitUntil("football event page", () -> String.valueOf(shadowOf(page).getLastLoadedUrl())
                .startsWith(web + "/football/event/4711"));
    }

    @Test
    public void anInAppLinkIsKeptABareIdBecomesItsFootballEventPageAndNoLinkOpensTheApp() {
        String web = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .provideBuildConfiguration().getEndpointWeb();
        assertEquals(web + "/offers/12", openUrl(push("Offer", web + "/offers/12")));
        // A bare id such as "4711" becomes web + "/football/event/4711". With a null link, no URL
        // extra is found and getStringExtra returns null.
        assertEquals(web + "/football/event/4711", openUrl(push("Goal!", "4711")));
        assertNull(openUrl(push("Results are in", null)));
    }

    private static String openUrl(Notification notification) {
        // getSavedIntent returns the intent wrapped in the PendingIntent. The tap is addressed to
        // RunAppReceiver's run-app action, and the URL travels as the KEY_OPEN_URL extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RunAppReceiver.ACTION_RUN_APP, tap.getAction());
        return tap.getStringExtra(MainActivity.KEY_OPEN_URL);
    }

    /** The Marketing Cloud SDK hands a push message to the app's builder, which posts it. */
    private static Notification push(String alert, String url) {
        // Only the alert text and URL are filled in; the other three constructor arguments are
        // null.
        MarketingCloudSdk.getInstance().handleMessage(new NotificationMessage(null, null, alert, url, null));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // The last notification in the list is taken as the one just posted. Checking its content
        // text makes sure an older notification was not picked.
        Notification notification = posted.get(posted.size() - 1);
        assertEquals(alert, shadowOf(notification).getContentText());
        return notification;
    }

    private static void tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        // Idling lets the broadcast, and the activity start it triggers, run before started reads
        // the next started activity.
        AppTestSupport.idle();
    }

    private static <T extends android.app.Activity> T started(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built and set up with the exact intent that was started, so it sees the
        // same action and extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
