/*
 * Robolectric tests of the new-password screen against a stub server that is started once for the
 * class and stopped after it. The first test logs in on the username tab, waits for the login
 * screen to start EnterNewPasswordActivity for a result, and builds that activity from the same
 * intent. It sends a mismatched pair first and then a matching pair, waits for the activity to
 * finish, and hands its result back to the login screen. The test then waits for the login to
 * continue to phone confirmation. The second test checks the length rule on its own, with the
 * enter helper filling both fields and pressing confirm.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.shown;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A password login whose password must change opens the new-password screen; the new password
 * is sent (31028) and the login goes on with it. Then the new password's length rule.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {

    /**
     * Shared by every test in the class, so both tests talk to the same stub server.
     */
    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started before any test so that logins and the password change have a server to reach.
        sServer = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void expiredPasswordIsChangedAndTheLoginGoesOnWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.ONLINE_LOGIN, true)).setup().get();
        ((EditText) login.findViewById(R.id.loginUserName)).setText("renew_bob");
        ((EditText) login.findViewById(R.id.loginPassword)).setText("OldPass1");
        login.findViewById(R.id.ButtonNextCardConnect).performClick();
        // Peeking leaves the started activity in place; the next line takes it, together with its
        // intent, for the steps that follow.
        waitUntil("new-password screen", () -> shadowOf(login).peekNextStartedActivityForResult() != null);

        // The intent is kept so that receiveResult below can match the result to this same
        // request.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(EnterNewPasswordActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // Built from the login screen's own intent, so the new-password screen gets whatever the
        // login put in it.
        EnterNewPasswordActivity renew = Robolectric.buildActivity(EnterNewPasswordActivity.class, forResult.intent).setup().get();
        enter(renew, "NewPass22", "NewPass23");
        // A mismatch is reported in a dialog and the screen stays open, so the same activity can
        // be filled in again.
        assertEquals(renew.getString(R.string.passwords_do_not_match), dialogText());
        enter(renew, "NewPass22", "NewPass22");
        // The change goes to the server, so the test polls until the screen finishes instead of
        // checking at once.
        waitUntil("password changed", renew::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(renew).getResultCode());
        Intent result = shadowOf(renew).getResultIntent();
        // Robolectric does not deliver the result on its own; this feeds the new-password screen's
        // result code and intent back to the login screen that asked for it.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        // Logged in with the new password, a first login on this device goes on to confirm the phone.
        waitUntil("phone confirmation", () -> shown(login) instanceof ExistingMobileFragment);
    }

    @Test
    public void newPasswordNeedsSixToTwentyCharacters() {
        // Built without an intent, since the length check needs no login data.
        EnterNewPasswordActivity renew = Robolectric.buildActivity(EnterNewPasswordActivity.class).setup().get();
        String lengthError = renew.getString(R.string.password_length_validation);
        // Five characters fail the length rule.
        enter(renew, "Pass5", "Pass5");
        assertEquals(lengthError, dialogText());
        // Twenty-one characters (eight letters, twelve digits, one more letter) also fail it.
        enter(renew, "Password901234567890x", "Password901234567890x");
        assertEquals(lengthError, dialogText());
        // Six and twenty characters pass the length rule and reach the match check.
        enter(renew, "Pass56", "Pass5x");
        assertEquals(renew.getString(R.string.passwords_do_not_match), dialogText());
        // Exactly twenty characters, with the two entries differing only in the last one.
        enter(renew, "Password901234567890", "Password90123456789x");
        assertEquals(renew.getString(R.string.passwords_do_not_match), dialogText());
    }

    /**
     * The tests read the dialog straight after calling this helper, so the checks on the pair must
     * run synchronously on the click.
     */
    private static void enter(EnterNewPasswordActivity renew, String password, String again) {
        ((EditText) renew.findViewById(R.id.input_password)).setText(password);
        ((EditText) renew.findViewById(R.id.reenter_password)).setText(again);
        renew.findViewById(R.id.confirm_password).performClick();
    }
}
