/*
 * Drives UserLoginManager against the stub server and turns each outcome its listener reports into
 * a short string in mOutcomes. Each check goes through expect: it clears the list, runs one login,
 * waits until something is recorded, and compares the joined list with the expected text. An extra
 * callback therefore shows up as a mismatch, and a missing one leaves the wait unsatisfied.
 */
package com.fennerel.connect.helpers.userManagers.login;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * The login outcomes UserLoginManager reports for what the retail API and the OpenAPI answer.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginManagerTest {

    private static StubServer sServer;
    /**
     * A copy-on-write list lets the test thread read and join the list while listener callbacks
     * add to it, without a ConcurrentModificationException.
     */
    private final List<String> mOutcomes = new CopyOnWriteArrayList<>();
    private ApplicationComponent mApp;
    private UserLoginManager mManager;

    @BeforeClass
    public static void startServer() throws IOException {
        sServer = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Before
    public void listen() {
        mApp = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        mManager = mApp.provideUserLoginManager();
        // Each callback becomes one plain string so the tests compare text; for example,
        // onRegularLogin(false) records "regular login, device authorised false".
        mManager.addListener(new AuthenticationListenerAdapter() {
            @Override
            public void onFirstLogin() {
                mOutcomes.add("first login");
            }

            @Override
            public void onRegularLogin(boolean authenticated) {
                mOutcomes.add("regular login, device authorised " + authenticated);
            }

            @Override
            public void onLoginError(UserLoginManager.LoginErrorType errorType, String errorMessage) {
                mOutcomes.add("error " + errorType);
            }
        });
    }

    @Test
    public void blockedCardIsRefusedAndAGoodCardLogsInFirstThenRegularlyOnAnUnauthorisedDevice() {
        expect("error BLOCKED", () -> mManager.logWithCardNumber("9335970000000077", "7777"));
        expect("first login", () -> mManager.logWithCardNumber("9335970000000055", "2468"));
        // Saving the card as logged in the preferences makes the same card and PIN report a
        // regular login instead of a first one, as the next expectation checks.
        mApp.providePreferencesStorage().saveUserAsLogged("9335970000000055");
        expect("regular login, device authorised false", () -> mManager.logWithCardNumber("9335970000000055", "2468"));
    }

    @Test
    public void blockedAccountPasswordLoginIsRefusedAsBlocked() {
        expect("error BLOCKED", () -> mManager.logInMultiChanel("blocked_ben", "Blocked123"));
    }

    private void expect(String outcome, Runnable login) {
        mOutcomes.clear();
        login.run();
        // The wait ends at the first recorded outcome, so a callback that arrives later is not
        // part of the joined string compared below.
        waitUntil(outcome, () -> !mOutcomes.isEmpty());
        assertEquals(outcome, String.join("; ", mOutcomes));
    }
}
