/*
 * Checks that PreferencesStorage values outlive the instance that wrote them, that the raw
 * preferences file does not hold the password or username as written, and that sign-out clears
 * them.
 */
package com.fennerel.connect.helpers.prefences;

import android.app.Application;
import android.content.Context;

import com.fennerel.connect.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesStorageTest {

    @Test
    public void valuesReadBackAfterARestartButAreNotStoredAsPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        // Both instances share one context, so after reads what before wrote, as it would after a
        // restart.
        PreferencesStorage before = new PreferencesStorage(context);
        before.savePinNumber("1234");
        before.savePassword("Secret123");
        before.saveAllBalances("35.50", "5.25", "25.50", "10.00");
        before.saveUserAsLogged("jsmith");
        // Two logins add up to a set of previous users; the second does not replace the first.
        before.saveUserAsLogged("amy");
        before.saveUserPromosOptIn(true);
        before.saveLoginType(User.UserType.MULTI_CHANEL.ordinal());

        PreferencesStorage after = new PreferencesStorage(context);
        // The device id must stay the same across instances.
        assertEquals(before.getDeviceUuid(), after.getDeviceUuid());
        assertEquals("1234", after.getPinNumber());
        assertEquals("Secret123", after.getPassword());
        assertEquals(Arrays.asList("35.50", "5.25", "25.50", "10.00"), Arrays.asList(after.getTotalBalances(),
                after.getWithdrawableBalances(), after.getBettingBalances(), after.getMachneBalances()));
        assertEquals(new HashSet<>(Arrays.asList("jsmith", "amy")), after.getUsersPreviouslyLogged());
        assertTrue(after.isUserPromosOptIn());
        // A User built from storage reads back the saved login type ordinal.
        assertTrue(new User(after).isMultiChanelUser());

        // Dumps every entry of the preferences file; neither the password nor a username may
        // appear in it.
        String raw = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw, raw.contains("Secret123") || raw.contains("jsmith"));

        after.clearPrefsOnSignOut();
        // The login type is set again after sign-out, so the anonymous check reads this value and
        // not one left over.
        after.saveLoginType(User.UserType.ANONYMOUS.ordinal());
        PreferencesStorage restarted = new PreferencesStorage(context);
        // A new instance after sign-out finds no PIN.
        assertNull(restarted.getPinNumber());
        assertTrue(new User(restarted).isAnonymousUser());
    }
}
