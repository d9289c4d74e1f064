package com.fennerel.connect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's job tests share: the server stand-in on the port the endpoint strings name, a
 * wait that runs the main looper and the services the app starts (Robolectric only records them),
 * and launching the activity a screen started.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Call from @BeforeClass; stop the returned server in @AfterClass. */
    public static StubServer startServer() throws IOException {
        return StubServer.start(StubServer.DEFAULT_PORT);
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs what is queued on the main looper, and the task service intents started so far. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (CoralTaskService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildIntentService(CoralTaskService.class, service).create().handleIntent();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment a before-login screen shows in its main_content. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The text of the dialog on screen (the app's dialogs are material-dialogs), or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing()
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    /**
     * Makes the player known on this device, as an earlier login with its SMS check leaves
     * it: listed as logged in before, and this device authorised for the mobile on the server.
     */
    public static void knownDevice(StubServer server, String username, String mobile) {
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        app.providePreferencesStorage().saveUserAsLogged(username);
        app.provideRetailApiProvider().phoneVerificationSetup(mobile, username, false, ignored());
        waitUntil("SMS code", () -> server.smsCode(mobile) != null);
        app.provideRetailApiProvider().phoneVerificationCheck(mobile, server.smsCode(mobile), ignored());
        waitUntil("device authorised", () -> server.smsCode(mobile) == null);
    }

    /** The outcome shows on the server's side, so the reply itself is not needed. */
    private static <T> RetailApiProvider.OnServerResponseListener<T> ignored() {
        return new RetailApiProvider.OnServerResponseListener<T>() {
            @Override public void onSuccess(T result) { }
            @Override public void onApiError(ApiError apiError) { }
            @Override public void onServerError(Throwable t) { }
        };
    }

    /** A player logged in with card and PIN on this device, starting the app from the launcher. */
    public static MainActivity openLoggedIn(StubServer server) {
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        app.providePreferencesStorage().setWelcomeScreenViewed(true);
        knownDevice(server, "jsmith", "07700900011");
        app.provideUserLoginManager().logWithCardNumber("9335970000000011", "1234");
        waitUntil("login", () -> app.provideUser().isVerifiedUser());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        TextView total = main.findViewById(R.id.total_balances_txt);
        waitUntil("balances", () -> "35.50".equals(total.getText().toString()));
        return main;
    }

    /** Starts, as the system would, the activity that {@code from} started last. */
    public static <T extends Activity> T launchNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
