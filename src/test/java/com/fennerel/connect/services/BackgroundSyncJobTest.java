/*
 * Starts each CoralTaskService action through callTaskService, as the app does, and checks what it
 * stores and which event it posts. The test registers itself on the default EventBus and collects
 * every event in mEvents. run clears that list, starts one action and waits for the first event of
 * the requested type. The stub server's data gives fixed amounts and row counts, which are
 * compared against preferences and SquiDB queries. The second test checks how the saved news and
 * shop timestamps hold back an unforced fetch.
 */
package com.fennerel.connect.services;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.events.OnBalancesLoadedEvent;
import com.fennerel.connect.events.OnBenefitsLoadedEvent;
import com.fennerel.connect.events.OnNewsLoadedEvent;
import com.fennerel.connect.events.OnPromotionsLoaded;
import com.fennerel.connect.events.OnShopsLoadedEvent;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each action of the task service, started as the app starts it, fetches into the
 * preferences or the DB and posts its event; then the throttles between fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncJobTest {

    private static StubServer sServer;
    private final List<Object> mEvents = new ArrayList<>();
    private PreferencesStorage mPreferences;
    private DBUtils mDBUtils;

    @BeforeClass
    public static void startServer() throws IOException {
        sServer = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void setUp() {
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        mPreferences = app.providePreferencesStorage();
        mDBUtils = app.provideDbUtils();
        // A logged multi-channel user is set up so the actions have a card, PIN, username and
        // phone to work with.
        app.provideUser().setUserData("9335970000000011", "1234", "jsmith", User.UserType.MULTI_CHANEL, "07700900011");
        // Registered for each test and unregistered in tearDown, so events are not delivered to a
        // finished test's instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Test
    public void eachActionFetchesIntoPreferencesOrDbAndPostsItsEvent() {
        run(CoralTaskService.ACTION_GET_BALANCES, false, OnBalancesLoadedEvent.class);
        assertEquals("35.50", mPreferences.getTotalBalances());
        assertEquals("5.25", mPreferences.getWithdrawableBalances());
        assertEquals("10.00", mPreferences.getMachneBalances());

        assertTrue(run(CoralTaskService.ACTION_GET_BENEFITS, false, OnBenefitsLoadedEvent.class).areBenefitsLoaded());
        assertEquals(1, count(Benefit.class, mDBUtils.getBenefits()));

        run(CoralTaskService.ACTION_GET_PROMOTIONS, false, OnPromotionsLoaded.class);
        // The promotions action posts one OnPromotionsLoaded per kind of promotion. run returns at
        // the first of them, so the test keeps waiting until both have arrived before counting the
        // OTC and FOBT rows.
        waitUntil("both kinds of promotion", () -> events(OnPromotionsLoaded.class).size() == 2);
        assertEquals(1, count(Promotion.class, mDBUtils.getOTCPromos()));
        assertEquals(1, count(Promotion.class, mDBUtils.getFOBTPromos()));

        assertTrue(run(CoralTaskService.ACTION_GET_NEWS, false, OnNewsLoadedEvent.class).isNewsLoaded());
        assertEquals(3, count(News.class, mDBUtils.getNews()));

        assertTrue(run(CoralTaskService.ACTION_GET_SHOPS, false, OnShopsLoadedEvent.class).isShopsLoaded());
        assertEquals(4, count(Shops.class, mDBUtils.getsShopsAll()));
    }

    @Test
    public void withinItsThrottleTimeAnActionFetchesOnlyWhenForced() {
        long now = System.currentTimeMillis();
        // 29 minutes ago falls inside the news throttle and 29 days ago inside the shop throttle,
        // so neither unforced run below writes any rows.
        mPreferences.saveNewsTimestamp("" + (now - TimeUnit.MINUTES.toMillis(29)));
        mPreferences.saveShopTimestamp("" + (now - TimeUnit.DAYS.toMillis(29)));
        assertFalse(run(CoralTaskService.ACTION_GET_NEWS, false, OnNewsLoadedEvent.class).isNewsLoaded());
        run(CoralTaskService.ACTION_GET_SHOPS, false, OnShopsLoadedEvent.class);
        assertEquals(0, count(News.class, mDBUtils.getNews()));
        assertEquals(0, count(Shops.class, mDBUtils.getsShopsAll()));

        // Forcing skips the 29-minute-old news timestamp and stores the 3 news rows. Moving the
        // shop timestamp to 31 days ago lets the next unforced shop run store 4 shops.
        assertTrue(run(CoralTaskService.ACTION_GET_NEWS, true, OnNewsLoadedEvent.class).isNewsLoaded());
        assertEquals(3, count(News.class, mDBUtils.getNews()));
        mPreferences.saveShopTimestamp("" + (now - TimeUnit.DAYS.toMillis(31)));
        run(CoralTaskService.ACTION_GET_SHOPS, false, OnShopsLoadedEvent.class);
        assertEquals(4, count(Shops.class, mDBUtils.getsShopsAll()));
    }

    /** Starts the action as the app does and waits for the first event of the given kind. */
    private <T> T run(int action, boolean force, Class<T> event) {
        // Cleared first so that an event left over from an earlier action cannot satisfy this
        // wait.
        mEvents.clear();
        CoralTaskService.callTaskService(RuntimeEnvironment.getApplication(), action, force);
        waitUntil(event.getSimpleName(), () -> !events(event).isEmpty());
        // Returns the first matching event. Later events of the same type stay in mEvents until
        // the next run clears them.
        return events(event).get(0);
    }

    /**
     * isInstance also matches subclasses of the requested type.
     */
    private <T> List<T> events(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object event : mEvents) {
            if (type.isInstance(event)) {
                found.add(type.cast(event));
            }
        }
        return found;
    }

    private <T extends AbstractModel> int count(Class<T> model, Query query) {
        // try-with-resources closes the cursor once the row count has been read.
        try (SquidCursor<T> cursor = mDBUtils.getDB().query(model, query)) {
            return cursor.getCount();
        }
    }
}
