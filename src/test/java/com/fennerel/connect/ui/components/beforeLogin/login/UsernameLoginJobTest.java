/*
 * Walks one LoginActivity, opened in online-login mode, through three username logins against a
 * stub server: an empty password, a wrong one and the right one. The server is started once for
 * the class in a static field and stopped after the last test. The device state is set up before
 * the activity is built, and each attempt goes through logIn. Once a login succeeds, the test
 * launches the activity that LoginActivity started and checks the balances button and the stored
 * session.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import android.view.View;
import android.widget.EditText;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Username and password log in over the OpenAPI socket from the username tab and reach the
 * main screen; an empty password and a wrong one show their messages first.
 */
@RunWith(RobolectricTestRunner.class)
public class UsernameLoginJobTest {

    /**
     * Shared by every test method in the class; it is set in startServer and stopped in
     * stopServer.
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
    public void usernameAndPasswordLogInToTheMainScreenAfterEmptyAndWrongPasswordMessages() {
        // Done before the activity is built, so that the activity starts against this state of the
        // server.
        AppTestSupport.knownDevice(sServer, "jsmith", "07700900011");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.ONLINE_LOGIN, true)).setup().get();

        logIn(login, "jsmith", "");
        // Read without waiting, because logIn has already idled the looper and the empty-password
        // message is expected with no server round trip.
        assertEquals(login.getString(R.string.password_length_validation), dialogText());
        logIn(login, "jsmith", "NotMine123");
        // This message comes back from the server, so the test polls for it instead of reading it
        // once.
        waitUntil("wrong password message", () -> login.getString(R.string.login_error).equals(dialogText()));
        logIn(login, "jsmith", "Secret123");
        // peekNextStartedActivity leaves the intent in place, so launchNext can still use it to
        // build MainActivity.
        waitUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = launchNext(login, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_balances_btn).getVisibility());
        // The session the server gave is live until its expiry time.
        assertFalse(((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .provideDataModel().getUserData().getUserSession().isExpired());
    }

    /**
     * Replaces the text in both fields on each call, so the same activity can be reused for each
     * attempt. The idle call then runs the main-looper work that the click queued.
     */
    static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.loginUserName)).setText(username);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        AppTestSupport.idle();
    }
}
