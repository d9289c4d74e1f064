/*
 * Robolectric test of the forgotten-details flow against a stub server that is shared by the
 * class. It opens ForgotDetailsActivity from the username tab and sends a forgotten-username
 * request. It checks the sent screen's message and e-mail, and watches the user model until the
 * reply arrives. It then switches to the password option with a username the stub refuses, and
 * waits for the server's error in a dialog. The send helper fills the birth date and e-mail,
 * presses send and idles; the text helper reads a view on the sent screen.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.widget.EditText;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/**
 * "Forgot" on the username tab asks for the details; the request goes over the OpenAPI socket
 * (35520 / 31058) and the sent screen shows the message and the e-mail, or the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotDetailsJobTest {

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
    public void forgottenUsernameAndPasswordReachTheSentScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.ONLINE_LOGIN, true)).setup().get();
        // The forgotUsername link on the username tab opens the forgotten-details screen.
        login.findViewById(R.id.forgotUsername).performClick();
        ForgotDetailsActivity forgot = launchNext(login, ForgotDetailsActivity.class);

        // The sent screen shows nothing more on success, so the reply is watched on the user model.
        AtomicBoolean usernameSent = new AtomicBoolean();
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent().provideDataModel().getUserModel()
                .addListener(model -> usernameSent.compareAndSet(false, model.getForgotUsernameModel().getResponseStatus() == 2));
        send(forgot, "1991-11-02", "amy@example.com");
        // The sent screen opens at once on send, before any reply is known.
        DetailsSentActivity sent = launchNext(forgot, DetailsSentActivity.class);
        assertEquals(forgot.getString(R.string.forgot_username_sent_message), text(sent, R.id.message_text));
        assertEquals("amy@example.com", text(sent, R.id.email));
        // The reply is asynchronous, so the test polls the flag set by the listener.
        waitUntil("username sent", usernameSent::get);

        // Switching to the password option makes the username field used, and it is filled next.
        forgot.findViewById(R.id.forgot_password_option).performClick();
        ((EditText) forgot.findViewById(R.id.forgot_username_txt)).setText("someone_else");
        send(forgot, "1991-11-02", "amy@example.com");
        // The sent screen opens again for the refused request, with the password message.
        DetailsSentActivity refused = launchNext(forgot, DetailsSentActivity.class);
        assertEquals(forgot.getString(R.string.forgot_password_sent_message), text(refused, R.id.message_text));
        // The dialog joins the details_sent_error string, " - ", and the server's own message.
        String expected = forgot.getString(R.string.details_sent_error) + " - No player matches these details";
        // The error only arrives with the reply, so it is polled instead of asserted at once.
        waitUntil("the server's error", () -> expected.equals(dialogText()));
    }

    private static void send(ForgotDetailsActivity forgot, String birthDate, String email) {
        ((EditText) forgot.findViewById(R.id.forgot_birth_date_txt)).setText(birthDate);
        ((EditText) forgot.findViewById(R.id.forgot_email_txt)).setText(email);
        forgot.findViewById(R.id.forgot_send_btn).performClick();
        // Idling after the click lets the started activity be recorded before launchNext reads it.
        AppTestSupport.idle();
    }

    /**
     * Reads a TextView on the sent screen as a plain string.
     */
    private static String text(DetailsSentActivity sent, int id) {
        return ((TextView) sent.findViewById(id)).getText().toString();
    }
}
