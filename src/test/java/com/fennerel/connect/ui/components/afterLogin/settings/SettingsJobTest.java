/*
 * Writes a verified, logged-in user straight into the app component, goes through the splash
 * screen to MainActivity, and opens the Settings footer tab, which first asks for the PIN. A wrong
 * PIN shows an error dialog. The stored PIN opens SettingsFragment with the player's details and
 * balances. From there the test checks the T&C link, a marketing opt-out, and a PIN change that
 * rejects a mismatched re-entry. With the server stopped at the end, toggling marketing shows an
 * error and the box keeps the saved value. Every screen is read from whatever fragment the main
 * content area holds at that step.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.chrometabs.WebViewActivity;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logged in, the settings tab asks for the PIN, then shows the player's details; the
 * marketing box, the T&C link and the PIN change work from there.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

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
    public void pinGateOpensSettingsWhereMarketingTermsAndPinChangeWork() {
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        // A logged-in player, as a card login leaves it.
        app.providePreferencesStorage().setWelcomeScreenViewed(true);
        // The injected User is the same object the test reads later to check the new PIN and the
        // opt-in flag.
        User user = app.provideUser();
        user.setUserData("9335970000000011", "1234", "jsmith", User.UserType.MULTI_CHANEL, "07700900011");
        user.setVerificationState(User.VerificationState.VERIFIED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        TabLayout footer = main.findViewById(R.id.tab_layout);
        // The tab is found by its label instead of its position, and the test waits until the
        // footer has one.
        waitUntil("settings tab", () -> tab(footer, "Settings") != null);
        tab(footer, "Settings").select();
        waitUntil("PIN check", () -> shownIn(main) instanceof AuthorisationFragment);

        // Any PIN other than the stored 1234 should show the not-authenticated error.
        enterPin(shownIn(main), R.id.pin_txt, "9999");
        shownIn(main).getView().findViewById(R.id.confirm_btn).performClick();
        // dialogText gives the text of the latest dialog, which is compared with the app's string
        // resource.
        waitUntil("wrong PIN message", () -> main.getString(R.string.not_authenticated_pin_error).equals(dialogText()));
        enterPin(shownIn(main), R.id.pin_txt, "1234");
        shownIn(main).getView().findViewById(R.id.confirm_btn).performClick();
        waitUntil("settings", () -> shownIn(main) instanceof SettingsFragment);

        Fragment settings = shownIn(main);
        assertEquals("John Smith", text(settings, R.id.user_name_txt));
        // The card number is shown in groups of four digits.
        assertEquals("9335 9700 0000 0011", text(settings, R.id.card_number_txt));
        // Balances are shown with two decimal places.
        assertEquals("35.50", text(settings, R.id.account_balance_txt));
        assertEquals("5.25", text(settings, R.id.withdrawable_balance_txt));
        assertEquals("10.00", text(settings, R.id.available_machine_funds_txt));

        settings.getView().findViewById(R.id.terms_and_conditions_btn).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The T&C link opens the app's WebViewActivity, with the page URL passed as an extra.
        assertTrue(terms.getStringExtra(WebViewActivity.EXTRA_URL).startsWith("https://help.example/"));

        CheckBox marketing = settings.getView().findViewById(R.id.marketing_check_box);
        assertTrue(marketing.isChecked());
        marketing.performClick();
        // One click unchecks the box. The opt-out is saved through the server, so the test waits
        // until the User reflects it.
        waitUntil("opt-out saved", () -> !user.isUserPromosOptIn());

        settings.getView().findViewById(R.id.change_pin_btn).performClick();
        waitUntil("change PIN", () -> shownIn(main) instanceof ChangePinFragment);
        enterPin(shownIn(main), R.id.pin_txt, "4321");
        enterPin(shownIn(main), R.id.re_enter_pin_txt, "4322");
        shownIn(main).getView().findViewById(R.id.confirm_btn).performClick();
        // A mismatched re-entry is rejected at once, so the error dialog is checked without a
        // wait.
        assertEquals(main.getString(R.string.pin_code_must_be_the_same), dialogText());
        enterPin(shownIn(main), R.id.re_enter_pin_txt, "4321");
        shownIn(main).getView().findViewById(R.id.confirm_btn).performClick();
        waitUntil("PIN changed", () -> shownIn(main) instanceof PinChangedFragment);
        // The new PIN is written back to the same User.
        assertEquals("4321", user.getPin());

        // Back to the details, the server gone: the box shows the error and keeps the saved value.
        shownIn(main).getView().findViewById(R.id.back_to_my_details_btn).performClick();
        waitUntil("settings again", () -> shownIn(main) instanceof SettingsFragment);
        sServer.stop();
        CheckBox again = shownIn(main).getView().findViewById(R.id.marketing_check_box);
        // Earlier error dialogs are still around, so the latest one is saved. The wait can then
        // tell a new dialog from the old ones.
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        again.performClick();
        waitUntil("error message", () -> ShadowDialog.getLatestDialog() != shownBefore && dialogText() != null);
        // The saved value is the opt-out from before, so after the failed save the box stays
        // unchecked despite the click.
        assertFalse(again.isChecked());
    }

    /**
     * Each PIN field is a compound view; the digits go into its inner pin_text_view.
     */
    private static void enterPin(Fragment fragment, int pinView, String pin) {
        ((EditText) fragment.getView().findViewById(pinView).findViewById(R.id.pin_text_view)).setText(pin);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Scans the tabs in order and compares each one's tab_txt label. It returns null when no tab
     * has the label yet, which the wait above relies on.
     */
    private static TabLayout.Tab tab(TabLayout footer, String title) {
        for (int i = 0; i < footer.getTabCount(); i++) {
            TabLayout.Tab tab = footer.getTabAt(i);
            if (title.equals(((TextView) tab.getCustomView().findViewById(R.id.tab_txt)).getText().toString())) {
                return tab;
            }
        }
        return null;
    }

    private static Fragment shownIn(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
