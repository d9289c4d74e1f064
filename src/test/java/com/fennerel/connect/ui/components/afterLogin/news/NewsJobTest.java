/*
 * Starts the app through the splash screen, builds MainActivity from the intent the splash queued,
 * switches to the fourth footer tab and checks the news list built from the feed the stub server
 * serves. It runs an activity restart to check that the list reads its loader's data again. It
 * then clears the stored news and stops the server, so that a pull fails and shows a retry. It
 * starts the server again, retries, and opens the second article. sServer is replaced partway
 * through the test, so @AfterClass stops whichever instance is current at the end.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab lists the RSS items the app synced, newest on top; pulling reloads them, an
 * item opens the article styled with style.css, and a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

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
    public void newsTabListsTheFeedAndOpensAnArticleAndRetriesAFailedLoad() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the app to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The ActivityController is kept so the test can drive lifecycle steps on this same
        // activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The footer tabs appear asynchronously, and index 3 needs at least four tabs, so the test
        // waits for more than three.
        waitUntil("footer tabs", () -> tabs.getTabCount() > 3);
        tabs.getTabAt(3).select();

        waitUntil("news list", () -> shown(main) instanceof NewsFragment);
        RecyclerView list = main.findViewById(R.id.newsHolder);
        // Three items from the synced feed. The newest must come first, as the next assertions
        // check.
        waitUntil("news", () -> list.getAdapter().getItemCount() == 3);
        // Rows exist as child views only after a layout pass, so one is forced before any
        // getChildAt call.
        layOutAllRows(list);
        View top = list.getChildAt(0);
        assertEquals("Derby day in every shop", text(top, R.id.news_description_txt));
        // The top item shows only its description; its date row is hidden.
        assertEquals(View.GONE, top.findViewById(R.id.news_title_txt).getVisibility());
        // The expected date is 30 hours before now, in the same English dd MMM yyyy format the row
        // shows.
        String published = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(30)));
        assertEquals("New gaming machines", text(list.getChildAt(1), R.id.news_description_txt));
        assertEquals(published, text(list.getChildAt(1), R.id.news_title_txt));

        // Back from another app, the loader hands its cursor over again and the list reads it again.
        controller.pause().stop().restart().resume();
        assertEquals(3, list.getAdapter().getItemCount());

        // The server gone, a pull fails and offers a retry; back again, the retry reloads the feed.
        DBUtils db = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent().provideDbUtils();
        // Clearing the stored news first means the later wait on loadFirstNews can pass only after
        // the retry has written fresh rows.
        db.clearNews();
        sServer.stop();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called the way a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitUntil("retry view", () -> main.findViewById(R.id.unable_load_content_view).isShown());
        // While the retry view shows, the swipe layout, and the list inside it, is gone.
        assertEquals(View.GONE, swipe.getVisibility());
        // The new server is assigned back to sServer so that @AfterClass stops the instance that
        // is actually running.
        sServer = AppTestSupport.startServer();
        main.findViewById(R.id.try_to_reload_btn).performClick();
        // Both conditions are needed: a stored title proves the reload finished, and a shown swipe
        // layout proves the retry view has given way.
        waitUntil("news reloaded", () -> db.loadFirstNews().getNewsTitle() != null && swipe.isShown());

        layOutAllRows(list);
        // Taps the second row, which the list showed earlier as the gaming machines item.
        tap(list, list.getChildAt(1));
        waitUntil("article", () -> shown(main) instanceof NewsDetailsFragment);
        View article = shown(main).getView();
        assertEquals("New gaming machines", text(article, R.id.news_name));
        assertEquals("Retail Team", text(article, R.id.author_name));
        assertEquals(published, text(article, R.id.pub_date));
        String page = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The web view receives the article wrapped in a content div, with the stylesheet's rules
        // for #content embedded in the same page.
        assertTrue(page.contains("#content {"));
        assertTrue(page.contains("<div id=\"content\"><p>The latest games are in the shops this week.</p></div>"));
    }

    /**
     * Exact specs of 600 by 5000 pixels leave room for all three rows, so every row becomes a
     * child view.
     */
    private static void layOutAllRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 5000);
    }

    /** A tap on a row, as the list's item touch listener sees it. */
    private static void tap(RecyclerView list, View row) {
        // A down event and an up event 50 ms apart, with the same down time, one pixel inside the
        // row's top-left corner. The list's touch listener reads this as a single tap, not a move
        // or a long press.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Fragment shown(MainActivity main) {
        // The fragment that currently fills the main content area. Each screen the test waits for
        // is read through this.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
