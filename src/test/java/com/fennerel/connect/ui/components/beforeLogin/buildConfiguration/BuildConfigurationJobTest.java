/*
 * Robolectric test of the build-configuration dialog, run on a live MainActivity against a stub
 * server that is shared by the class. It picks the staging environment and one debug flag, presses
 * apply, and checks both the stored preferences and the environment the app component reports. The
 * restart that follows ends in a process exit. The test blocks that exit with a temporary
 * SecurityManager while the main looper runs the delayed work. It then checks that an alarm is set
 * to start SplashActivity.
 */
package com.fennerel.connect.ui.components.beforeLogin.buildConfiguration;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.di.ApplicationComponent;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The build-configuration dialog (its drawer entry stays behind the release-build check)
 * saves the chosen environment and flags, then schedules the restart; the test stops the process
 * exit that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildConfigurationJobTest {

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
    public void applySavesTheEnvironmentAndFlagsAndSchedulesTheRestart() {
        // The app component is read once and used both to check the preferences and to check the
        // build configuration.
        ApplicationComponent app = ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BuildConfigurationDialog dialog = new BuildConfigurationDialog();
        // The dialog is shown through the framework fragment manager, not the support one.
        dialog.show(main.getFragmentManager(), "build_configuration");
        // The looper is run so the dialog's view exists before it is read.
        AppTestSupport.idle();

        View view = dialog.getView();
        ((RadioButton) view.findViewById(R.id.env_stg)).setChecked(true);
        ((CheckBox) view.findViewById(R.id.env_debug_sms)).setChecked(true);
        // Apply writes the choices straight away; the restart comes later through the looper.
        view.findViewById(R.id.apply).performClick();
        PreferencesStorage prefs = app.providePreferencesStorage();
        assertEquals("stg", prefs.getEnv());
        assertTrue(prefs.getDebugSms());
        // The location flag was left unchecked, so it stays false.
        assertFalse(prefs.getDebugLocation());
        assertEquals("stg", app.provideBuildConfiguration().getEnvironment());

        // An AtomicBoolean is used because the anonymous SecurityManager can only capture an
        // effectively final variable.
        AtomicBoolean exitStopped = new AtomicBoolean();
        // Installed only around the idle below, so that System.exit throws instead of stopping the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission check, including the one for removing this manager in the
            // finally block.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStopped.set(true);
                throw new SecurityException("exit stopped by the test");
            }
        });
        try {
            // Runs the main looper for 500 ms, so the delayed restart work, and with it the exit,
            // happens inside this try.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } catch (RuntimeException expected) {
            // The exit the restart ends with.
        } finally {
            // Removed even if the idle fails, so later tests run without the manager.
            System.setSecurityManager(null);
        }
        // Proves that the exit was actually attempted and not merely skipped.
        assertTrue(exitStopped.get());
        // The restart is scheduled as an alarm before the exit; its PendingIntent holds the intent
        // that reopens the app.
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }
}
