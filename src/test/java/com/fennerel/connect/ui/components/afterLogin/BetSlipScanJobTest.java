/*
 * Drives the bet-slip scan from the home screen button and from the web page's bridge against the
 * stub server. The home button requests the camera permission; the test grants it and delivers the
 * result, and MainActivity then starts the scanner for a result with the ZXing request code.
 * Leaving the scanner by its manual-entry button returns RESULT_CANCELED, which shows the
 * manual-entry container. A scan started from the web bridge and returning RESULT_OK is passed
 * back to the page as a JavaScript trigger carrying the code.
 */
package com.fennerel.connect.ui.components.afterLogin;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.fennerel.connect.AppTestSupport;
import com.fennerel.connect.R;
import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.FromWebCommunication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

import static com.fennerel.connect.AppTestSupport.launchNext;
import static com.fennerel.connect.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a bet slip asks for the camera, opens the scanner, and sends the scanned code to
 * the bet-tracker page; leaving the scanner without a code opens the manual code entry.
 */
@RunWith(RobolectricTestRunner.class)
public class BetSlipScanJobTest {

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
    public void scanAsksForTheCameraAndSendsTheCodeOrOpensManualEntry() {
        ((RetailApplication) RuntimeEnvironment.getApplication()).getComponent()
                .providePreferencesStorage().setWelcomeScreenViewed(true);
        // With the welcome screen marked as viewed, the splash leads straight to a main screen
        // with no overlay started over it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launchNext(splash, MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentById(R.id.native_header_fragment).getView();

        home.findViewById(R.id.scan_bet_receipt_button_bet_tracker_cash_out).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric shows no permission dialog, so the test grants the camera itself and then
        // delivers the result to the activity as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // The scanner is built with the exact intent MainActivity started, so it receives the same
        // extras.
        BarcodeScanActivity scanner = Robolectric.buildActivity(BarcodeScanActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.enter_code_manually_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        // receiveResult hands the scanner's result code and intent to MainActivity as if the
        // scanner had returned.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // A short idle lets the UI update posted on the main looper run before the container's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_container_bet_tracker_cash_out).getVisibility());

        CoralWebView rcomb = main.findViewById(R.id.rcomb_web_content);
        ((FromWebCommunication) shadowOf(rcomb).getJavascriptInterface("NativeBridge")).startScan();
        AppTestSupport.idle();
        scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BarcodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // CaptureManager.resultIntent builds the result intent that follows a scan, here holding a
        // CODE_128 code.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new Result("123456789012", null, null, BarcodeFormat.CODE_128), null), null));
        // The code reaches the page as an "onCodeReceived" trigger whose JSON object holds the
        // code and an empty message.
        assertEquals("javascript:window.NativeBridge.trigger('onCodeReceived', {\"code\":\"123456789012\",\"message\":\"\"});",
                shadowOf(rcomb).getLastEvaluatedJavascript());
    }
}
