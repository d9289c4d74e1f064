/*
 * Robolectric test of the frozen-account path, using a stub server that is started once for the
 * class. It logs in on the username tab with an account the stub answers as frozen, then waits for
 * the login screen to start another activity. It takes that activity as AccountFrozenActivity and
 * presses its button. It then checks the e-mail intent that the button starts.
 */
package com.fennerel.connect.ui.components.beforeLogin.accountProblems;

import android.content.Intent;
import android.widget.EditText;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * A frozen account's login opens the frozen-account screen, whose button writes to customer
 * care.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFrozenJobTest {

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
    public void frozenAccountLoginOpensTheFrozenScreenWhichEmailsCustomerCare() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.ONLINE_LOGIN, true)).setup().get();
        ((EditText) login.findViewById(R.id.loginUserName)).setText("frozen_fay");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("Frozen123");
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        // The reply comes back asynchronously, so the test polls for a started activity instead of
        // checking at once.
        waitUntil("frozen screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        AccountFrozenActivity frozen = launchNext(login, AccountFrozenActivity.class);
        // The frozen screen's contact button uses the card_is_present id.
        frozen.findViewById(R.id.card_is_present).performClick();
        // Robolectric records the started intent instead of opening a mail app, so its action and
        // data can be read here.
        Intent email = shadowOf(frozen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The data is a mailto URI built from the address string resource, with nothing more
        // added.
        assertEquals("mailto:" + frozen.getString(R.string.account_frozen_email_address), email.getDataString());
    }
}
