/*
 * Registers phone numbers through RegistrationActivity against a class-wide stub server. One test
 * goes through the whole new-number path: number confirmation, SMS code (first wrong, then right),
 * two PIN entries (first mismatched, then matching), age confirmation and the main screen. It then
 * checks the stored User. The other test enters numbers that the server already has on accounts
 * and checks which screen each one leads to. Every number entry builds its own activity through
 * enterNumber, so no screen state carries over between numbers.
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
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment;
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

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.shown;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An in-shop account is registered from RegistrationActivity against the server stand-in; the
 * duplicate check sends numbers already on an account to their own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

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
    public void newNumberGetsAnInShopAccountAndItsCardLogsIn() {
        // The waits that follow poll the fragment shown, because the answer comes back
        // asynchronously after the click.
        RegistrationActivity activity = enterNumber("07700900123");
        waitUntil("number confirmation", () -> shown(activity) instanceof ConfirmMobileNumberFragment);
        activity.findViewById(R.id.send_btn).performClick();
        waitUntil("code entry", () -> shown(activity) instanceof SMSVerificationCodeFragment);

        // The phone's SMS is read from the server stand-in; one digit more is a wrong code.
        String code = sServer.smsCode("07700900123");
        EditText codeField = activity.findViewById(R.id.verificationText);
        codeField.setText(code + "9");
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("code error", () -> activity.getString(R.string.code_error).equals(dialogText()));
        // The same field is overwritten with the exact code, and the next click is expected to
        // move on to PIN entry.
        codeField.setText(code);
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("PIN entry", () -> shown(activity) instanceof RegisterPinCodeFragment);

        typePin(activity, R.id.pinView_first, "1357");
        typePin(activity, R.id.pinView_second, "7531");
        // Checked straight away, so the PIN mismatch is expected to be caught on the screen
        // without a server call.
        assertEquals(activity.getString(R.string.pin_code_must_be_the_same), dialogText());
        // Only the second PIN view is retyped; the first still holds 1357 from the earlier entry.
        typePin(activity, R.id.pinView_second, "1357");
        ((CheckBox) activity.findViewById(R.id.confirm_age_checkBox)).setChecked(true);
        // The PIN screen ignores taps within a second of the last one; the test clock starts at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without the one-second idle above, this tap would land inside the ignored window and
        // nothing would start.
        activity.findViewById(R.id.buttonNextPinCodeSetup).performClick();
        waitUntil("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        launchNext(activity, MainActivity.class);

        User user = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent().provideUser();
        assertTrue(user.isUserLogged());
        // Neither the online flag nor the multi-channel flag is set, which is what separates an
        // in-shop account from the upgraded ones.
        assertFalse(user.isOnlineUser() || user.isMultiChanelUser());
        assertEquals("07700900123", user.getPhone());
        // An in-shop player's username is the card the server created.
        assertEquals(user.getUsername(), user.getCardNumber());
        // The created card number must be exactly 16 digits.
        assertTrue(user.getCardNumber().matches("\\d{16}"));
    }

    @Test
    public void numberAlreadyOnAnAccountGoesToFrozenConfirmDetailsOrAccountExists() {
        // Each of the three numbers gets its own activity, so every result below belongs to one
        // number only.
        RegistrationActivity frozen = enterNumber("07700900044");
        waitUntil("frozen screen", () -> shadowOf(frozen).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, unlike the peek used in the wait above.
        assertEquals(AccountFrozenActivity.class.getName(),
                shadowOf(frozen).getNextStartedActivity().getComponent().getClassName());

        // jsmith's e-mail, address, postcode and birth date are known; the in-shop card's are not.
        RegistrationActivity detailsKnown = enterNumber("07700900011");
        waitUntil("confirm details", () -> shown(detailsKnown) instanceof ConfirmDetailsFragment);
        RegistrationActivity detailsUnknown = enterNumber("07700900055");
        waitUntil("account exists", () -> shown(detailsUnknown) instanceof AccountExistsFragment);
    }

    /**
     * Builds a fresh RegistrationActivity, types the number and taps next, but does not idle;
     * callers wait for the outcome themselves.
     */
    private static RegistrationActivity enterNumber(String number) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_number_validation_widget)).setText(number);
        activity.findViewById(R.id.next_btn).performClick();
        return activity;
    }

    /**
     * Each PIN view is a compound view, so the editable pin_text_view is looked up inside the view
     * with the given id. Two PIN views can therefore share the same inner id.
     */
    private static void typePin(RegistrationActivity activity, int pinViewId, String pin) {
        ((EditText) activity.findViewById(pinViewId).findViewById(R.id.pin_text_view)).setText(pin);
    }
}
