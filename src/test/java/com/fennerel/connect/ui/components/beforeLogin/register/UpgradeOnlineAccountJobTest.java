/*
 * Logs in an online-only player with a username and password through LoginActivity. The same
 * activity then hosts every later step: confirming the known number, sending and entering the SMS
 * code, setting a PIN and confirming age, which leads to the main screen. The final checks read
 * the User from the application component. They expect a multi-channel player who keeps the online
 * username and now has a 16-digit card.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.SMSVerificationCodeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.shown;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An online-only player who logs in with username and password confirms the phone, picks a
 * PIN and ends up logged in with a card of their own (upgradeonlinetomc).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeOnlineAccountJobTest {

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
    public void onlinePlayerIsUpgradedAndLoggedInWithTheNewCard() {
        // Online-login mode, so the username and password fields are the ones on screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.ONLINE_LOGIN, true)).setup().get();
        ((EditText) activity.findViewById(R.id.loginUserName)).setText("online_amy");
        ((EditText) activity.findViewById(R.id.loginPassword)).setText("Online123");
        activity.findViewById(R.id.ButtonNextCardConnect).performClick();
        // The server already knows a phone for this player, so the flow asks about it rather than
        // asking for a number to be typed.
        waitUntil("known number", () -> shown(activity) instanceof ExistingMobileFragment);
        activity.findViewById(R.id.yes_btn).performClick();
        waitUntil("number confirmation", () -> shown(activity) instanceof ConfirmMobileNumberFragment);
        activity.findViewById(R.id.send_btn).performClick();
        waitUntil("code entry", () -> shown(activity) instanceof SMSVerificationCodeFragment);
        ((EditText) activity.findViewById(R.id.verificationText)).setText(sServer.smsCode("07700900022"));
        // The code was read from the stub server for the number on file, and that same number is
        // asserted as the user's phone below.
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("PIN entry", () -> shown(activity) instanceof RegisterPinCodeFragment);

        typePin(activity, R.id.pinView_first, "2580");
        // The two PINs match on the first try, so there is no mismatch message here as there is in
        // the registration test.
        typePin(activity, R.id.pinView_second, "2580");
        ((CheckBox) activity.findViewById(R.id.confirm_age_checkBox)).setChecked(true);
        // The PIN screen ignores taps within a second of the last one; the test clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle before this tap gets past the window in which the PIN screen ignores
        // taps.
        activity.findViewById(R.id.buttonNextPinCodeSetup).performClick();
        waitUntil("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        launchNext(activity, MainActivity.class);

        User user = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent().provideUser();
        assertTrue(user.isMultiChanelUser());
        // Unlike an in-shop registration, where the username equals the card number, the username
        // stays the online login name.
        assertEquals("online_amy", user.getUsername());
        assertEquals("07700900022", user.getPhone());
        assertTrue(user.getCardNumber().matches("\\d{16}"));
        // She had opted in to promotions, so the PIN screen hid the box and kept her choice.
        assertTrue(user.isUserPromosOptIn());
    }

    /**
     * Same lookup as the registration test's typePin, but typed for LoginActivity, since the PIN
     * views live inside that activity here.
     */
    private static void typePin(LoginActivity activity, int pinViewId, String pin) {
        ((EditText) activity.findViewById(pinViewId).findViewById(R.id.pin_text_view)).setText(pin);
    }
}
