/*
 * Robolectric test that the forgot-PIN screen opens from two places and offers the customer-care
 * call from both, against a stub server that is shared by the class. It first opens
 * ForgotPinActivity from the card tab and checks the phone dialog. It then stores a logged-in,
 * verified user and starts SplashActivity, and takes the MainActivity it opens. From there it
 * selects the Settings footer tab and cancels the PIN check to reach ForgotPinFragment. The tab
 * helper finds a footer tab by its shown title, and shownIn reads the fragment in the main content
 * area.
 */
package com.fennerel.connect.ui.components.beforeLogin.forgot;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment;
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

import static com.fennerel.connect.AppTestSupport.dialogText;
import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forgot-PIN screen opens from the card tab (ForgotPinActivity) and, logged in, from the
 * settings PIN check (ForgotPinFragment); both offer the call to customer care.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPinJobTest {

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
    public void forgotPinOpensFromTheCardTabAndFromTheSettingsPinCheck() {
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getIntent(
                RuntimeEnvironment.getApplication(), LoginActivity.State.CARD_LOGIN, true)).setup().get();
        // The card tab's forgot-PIN button starts ForgotPinActivity.
        login.findViewById(R.id.forgot_pin_btn).performClick();
        ForgotPinActivity forgotPin = launchNext(login, ForgotPinActivity.class);
        forgotPin.findViewById(R.id.call_customer_care_btn).performClick();
        // The call button shows the customer-care phone string in a dialog.
        assertEquals(forgotPin.getString(R.string.account_frozen_uk_phone), dialogText());

        // The app starts again with a logged-in player, as a login leaves it.
        app.providePreferencesStorage().setWelcomeScreenViewed(true);
        // Stored user data and a verified state make the splash screen route to MainActivity, as
        // the next lines wait for.
        app.provideUser().setUserData("9335970000000011", "1234", "jsmith", User.UserType.MULTI_CHANEL, "07700900011");
        app.provideUser().setVerificationState(User.VerificationState.VERIFIED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash routing is asynchronous, so the test waits for the started activity.
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        TabLayout footer = main.findViewById(R.id.tab_layout);
        // The footer tabs are filled after start-up, so the test waits until a Settings tab exists
        // before it selects it.
        waitUntil("settings tab", () -> tab(footer, "Settings") != null);
        tab(footer, "Settings").select();
        // Selecting Settings shows the PIN check first, in the main content area.
        waitUntil("PIN check", () -> shownIn(main) instanceof AuthorisationFragment);
        // Cancelling the PIN check is what brings up the forgot-PIN fragment.
        shownIn(main).getView().findViewById(R.id.cancel_btn).performClick();
        waitUntil("forgot PIN", () -> shownIn(main) instanceof ForgotPinFragment);
        shownIn(main).getView().findViewById(R.id.call_customer_care_btn).performClick();
        assertEquals(main.getString(R.string.account_frozen_uk_phone), dialogText());
    }

    /**
     * Returns the first tab whose custom view's tab_txt text equals the title exactly, or null
     * when there is none; waitUntil relies on that null while the tabs load.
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

    /**
     * The fragment shown in main_native_content is the one that the settings steps replace.
     */
    private static Fragment shownIn(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_native_content);
    }
}
