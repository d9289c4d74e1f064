/*
 * Robolectric test of the landing chooser, driven from the anonymous main screen against a stub
 * server that is shared by the class. It marks the welcome screen as seen, then presses the
 * toolbar login button and takes the chooser that it starts. It presses each of the chooser's
 * three buttons on that same chooser instance and checks the screen each one starts. The loginTab
 * helper reads which tab a started login screen shows.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import android.support.v4.app.Fragment;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginCardConnectFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginUsernameFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;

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
import static org.junit.Assert.assertTrue;

/**
 * The anonymous toolbar's login button opens the landing chooser, whose three buttons open the
 * card tab, the username tab and registration.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingChooserJobTest {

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
    public void toolbarLoginOpensTheChooserAndItsButtonsOpenCardLoginUsernameLoginAndRegistration() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        // The welcome flag is stored before MainActivity is built, so the main screen starts with
        // it already set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_login_btn).performClick();
        // launchNext is given the class that the click is expected to start, and it returns that
        // activity for the next steps.
        FirstLoadingActivity chooser = launchNext(main, FirstLoadingActivity.class);

        // The same chooser instance is reused for all three buttons, and each click starts a new
        // screen.
        chooser.findViewById(R.id.card_is_present).performClick();
        assertTrue(loginTab(launchNext(chooser, LoginActivity.class)) instanceof LoginCardConnectFragment);
        chooser.findViewById(R.id.online_account_present).performClick();
        assertTrue(loginTab(launchNext(chooser, LoginActivity.class)) instanceof LoginUsernameFragment);
        chooser.findViewById(R.id.create_account_btn).performClick();
        // Only the screen that opens is checked for registration; nothing inside it is read.
        launchNext(chooser, RegistrationActivity.class);
    }

    /**
     * The login screen shows an outer fragment, and the tab sits in that fragment's child manager
     * under login_fragment_holder.
     */
    private static Fragment loginTab(LoginActivity login) {
        return shown(login).getChildFragmentManager().findFragmentById(R.id.login_fragment_holder);
    }
}
