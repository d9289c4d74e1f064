/*
 * Runs a card login for a player whose name is already saved as logged in, which leads into
 * ActivateAppActivity. There the phone number is entered, then replaced through the change-number
 * screen, confirmed, and verified with the SMS code that the stub server holds for the new number.
 * One ApplicationComponent gives both the preferences written at the start and the User read at
 * the end, so the final assertion sees the state that the flow produced.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import android.widget.EditText;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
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
import static com.fennerel.connect.AppTestSupport.shown;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A card player whose phone the retail server does not know on this device activates the
 * app by SMS, changing the number first, and reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationJobTest {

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
    public void cardPlayerActivatesTheAppWithAChangedNumber() {
        // Kept in a local so the same component serves both the setup before the login and the
        // phone check after it.
        ApplicationComponent component = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        // jsmith has used the app here before (MainActivity saves the name), so the card login is a
        // regular one; this device was never authorised for the phone, which opens the activation.
        component.providePreferencesStorage().saveUserAsLogged("jsmith");
        // Card-login mode, so the card number and PIN fields are the ones filled in below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.CARD_LOGIN, true)).setup().get();
        ((EditText) login.findViewById(R.id.card_number_txt)).setText("9335970000000011");
        ((EditText) login.findViewById(R.id.pin_txt).findViewById(R.id.pin_text_view)).setText("1234");
        // The next activity is expected to be the activation screen, which launchNext builds from
        // the started intent.
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        waitUntil("activation", () -> shadowOf(login).peekNextStartedActivity() != null);
        ActivateAppActivity activity = launchNext(login, ActivateAppActivity.class);

        ((EditText) activity.findViewById(R.id.phone_number_validation_widget)).setText("07700900011");
        // This first number is later replaced, so its SMS code is never used.
        activity.findViewById(R.id.app_activate_btn_next).performClick();
        waitUntil("number confirmation", () -> shown(activity) instanceof ConfirmMobileNumberFragment);
        // Opens the change screen from the confirmation screen instead of sending a code to the
        // first number.
        activity.findViewById(R.id.change_number_btn).performClick();
        waitUntil("number change", () -> shown(activity) instanceof ChangeNumberFragment);
        ((EditText) activity.findViewById(R.id.phone_txt)).setText("07700900111");
        activity.findViewById(R.id.confirm_btn).performClick();
        // Confirmation is shown again, now for the changed number.
        waitUntil("new number confirmation", () -> shown(activity) instanceof ConfirmMobileNumberFragment);
        activity.findViewById(R.id.send_btn).performClick();
        waitUntil("code entry", () -> shown(activity) instanceof SMSVerificationCodeFragment);
        ((EditText) activity.findViewById(R.id.verificationText)).setText(sServer.smsCode("07700900111"));
        // The code entered belongs to 07700900111, the changed number; a code for the first number
        // would not match.
        activity.findViewById(R.id.enter_btn).performClick();
        waitUntil("main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        launchNext(activity, MainActivity.class);

        // The stored phone is the changed one, not the one typed first.
        assertEquals("07700900111", component.provideUser().getPhone());
    }
}
