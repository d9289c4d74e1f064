/*
 * Runs UserRegistrationManager against the stub server and checks both the listener results and
 * the fields written into the User from the component. The listener turns each callback into a
 * string in mResults, and nextResult waits for the oldest entry and removes it, so each manager
 * call is matched by one nextResult in order. Errors are compared as the error type plus the app's
 * string resource text. The checks therefore follow the resources rather than fixed wording.
 */
package com.fennerel.connect.helpers.userManagers.registration;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.models.User;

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

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The retail result codes of account creation and upgrade, as the manager reports them and writes
 * them into the User, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationManagerTest {

    private static StubServer sServer;

    /**
     * A plain ArrayList used as a queue: callbacks append at the end and nextResult removes from
     * the front.
     */
    private final List<String> mResults = new ArrayList<>();
    private ApplicationComponent mComponent;
    private UserRegistrationManager mManager;
    private User mUser;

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
        mComponent = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        // The assertions read this User's fields after each registration result.
        mUser = mComponent.provideUser();
        mManager = mComponent.provideUserRegistrationManager();
        mManager.addListener(new IRegistrationListener() {
            @Override
            public void onUserRegistered() {
                mResults.add("registered");
            }

            @Override
            public void onUserUpgraded() {
                mResults.add("upgraded");
            }

            @Override
            public void onError(UserRegistrationManager.RegistrationErrorType errorType, String errorMessage) {
                mResults.add(errorType + ": " + errorMessage);
            }
        });
    }

    @Test
    public void createdAccountBecomesTheInShopUserAndRefusalsGiveTheirMessages() {
        // The saved country code affects creation: with "GB" the account is created, while
        // switching to "FR" later brings the country registration error.
        mComponent.providePreferencesStorage().saveCountryCode("GB");
        mManager.createInShopAccount("07700900301", "1357");
        assertEquals("registered", nextResult());
        assertTrue(mUser.isUserLogged());
        assertFalse(mUser.isOnlineUser() || mUser.isMultiChanelUser());
        // An in-shop account gets a 16-digit card number that also becomes its username. The
        // upgrade test below checks the opposite, that an existing username is kept.
        assertTrue(mUser.getCardNumber().matches("\\d{16}"));
        assertEquals(mUser.getCardNumber(), mUser.getUsername());
        assertEquals("1357", mUser.getPin());
        assertEquals("07700900301", mUser.getPhone());

        // The server refuses a number that already has an account (51) and a country it does not serve (34).
        mManager.createInShopAccount("07700900301", "1357");
        assertEquals("CREATION_ERROR: " + string(R.string.account_creation_failed), nextResult());
        mComponent.providePreferencesStorage().saveCountryCode("FR");
        mManager.createInShopAccount("07700900302", "1357");
        assertEquals("CREATION_ERROR: " + string(R.string.country_registration_error), nextResult());
    }

    @Test
    public void upgradeKeepsTheUsernameAndACardHolderIsRefused() {
        // The online username is set before upgrading so the test can check that the upgrade
        // leaves it unchanged.
        mUser.setUsername("online_amy");
        mManager.upgradeOnlineAccount("07700900022", "2580");
        assertEquals("upgraded", nextResult());
        assertTrue(mUser.isMultiChanelUser());
        assertEquals("online_amy", mUser.getUsername());
        assertTrue(mUser.getCardNumber().matches("\\d{16}"));
        assertEquals("07700900022", mUser.getPhone());

        // Now that the account has a card it is no longer eligible.
        mManager.upgradeOnlineAccount("07700900022", "2580");
        assertEquals("UPGRADE_ERROR: " + string(R.string.account_creation_failed), nextResult());
    }

    private String nextResult() {
        // Waits until at least one result is queued and then returns the oldest. A second result
        // from the same call stays queued for the next call.
        waitUntil("registration result", () -> !mResults.isEmpty());
        return mResults.remove(0);
    }

    private static String string(int id) {
        // Resolves a string resource through the running application, giving the same text the
        // manager puts into its error message.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
