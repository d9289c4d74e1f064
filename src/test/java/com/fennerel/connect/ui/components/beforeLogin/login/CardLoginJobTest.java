/*
 * Robolectric tests of card-number and PIN login against a stub server that is shared by the
 * class. The first test marks the device as known, then tries an unknown card and a wrong PIN and
 * waits for each server message. It then logs in, reaches MainActivity, and waits for the balance
 * total. The second test checks the rules that the card tab applies before it asks the server, so
 * its dialogs are asserted without waiting. The openCardTab and logIn helpers open the card tab,
 * fill its two fields, press login and idle.
 */
package com.fennerel.connect.ui.components.beforeLogin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Card number and PIN log in from the card tab and reach the main screen with the balances;
 * then the card and PIN rules the tab checks before it asks the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLoginJobTest {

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
    public void cardAndPinLogInToTheMainScreenAfterUnknownCardAndWrongPinMessages() {
        // Per the password test, a first login on a device goes on to phone confirmation; this
        // test instead expects the main screen after login.
        AppTestSupport.knownDevice(sServer, "jsmith", "07700900011");
        LoginActivity login = openCardTab();

        logIn(login, "9335970000000099", "1234");
        // Errors from the server arrive with the reply, so they are polled; the local rule errors
        // in the second test are asserted at once.
        waitUntil("unknown card message", () -> login.getString(R.string.not_authenticated_cart_number_error).equals(dialogText()));
        logIn(login, "9335970000000011", "9999");
        waitUntil("wrong PIN message", () -> login.getString(R.string.not_authenticated_pin_error).equals(dialogText()));
        logIn(login, "9335970000000011", "1234");
        waitUntil("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = launchNext(login, MainActivity.class);
        TextView total = main.findViewById(R.id.total_balances_txt);
        // The total is filled in once the balances reply arrives, so the test polls until it reads
        // 35.50.
        waitUntil("balances", () -> "35.50".equals(total.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_balances_btn).getVisibility());
        // After a card login the toolbar shows the balances button and keeps the menu button
        // invisible but still in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.toolbar_menu_btn).getVisibility());
    }

    @Test
    public void cardNeedsSixteenDigitsStartingWithFiveEightOrNineAndPinFourDigits() {
        LoginActivity login = openCardTab();
        String cardError = login.getString(R.string.card_number_error);
        // Fifteen digits fail the card check.
        logIn(login, "933597000000001", "1234");
        assertEquals(cardError, dialogText());
        // Sixteen digits that start with 6 still fail, since only 5, 8 or 9 may start the number.
        logIn(login, "6335970000000011", "1234");
        assertEquals(cardError, dialogText());
        // A valid number starting with 8 passes the card check, so the three-digit PIN is what
        // gets reported.
        logIn(login, "8335970000000011", "123");
        assertEquals(login.getString(R.string.pin_code_blank_error), dialogText());
    }

    private static LoginActivity openCardTab() {
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.CARD_LOGIN, true)).setup().get();
    }

    private static void logIn(LoginActivity login, String card, String pin) {
        ((EditText) login.findViewById(R.id.card_number_txt)).setText(card);
        ((EditText) login.findViewById(R.id.pin_txt).findViewById(R.id.pin_text_view)).setText(pin);
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        // Idling lets the click's work and any dialog settle before the caller reads the dialog
        // text.
        AppTestSupport.idle();
    }
}
