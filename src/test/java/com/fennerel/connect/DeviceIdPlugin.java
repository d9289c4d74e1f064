package com.fennerel.connect;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's device has no ANDROID_ID, which every real device has and PreferencesStorage
 * derives the device id from; each test's device gets one before the application is created.
 */
public class DeviceIdPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }
}
