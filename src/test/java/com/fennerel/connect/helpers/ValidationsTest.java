/*
 * Checks isMobileNumberValid on UK mobile numbers, both as typed and after Validations.right cuts
 * a stored international number down.
 */
package com.fennerel.connect.helpers;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.fennerel.connect.helpers.Validations.isMobileNumberValid;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationsTest {

    @Test
    public void ukMobileIsAcceptedAsTypedAndAsTheLastTenCharactersOfAStoredNumber() {
        assertTrue(isMobileNumberValid("07700900123"));
        // right keeps the last 10 characters, so +447700900123 becomes 7700900123, without the
        // leading 0, and it must still pass.
        assertTrue(isMobileNumberValid(Validations.right("+447700900123", 10)));
        // Starts with 01 rather than 07, so it is refused even at the right length.
        assertFalse("landline", isMobileNumberValid("01132900123"));
        // Ten digits starting with 07 fail, while the ten-character 7700900123 above passes.
        assertFalse("digit short", isMobileNumberValid("0770090012"));
        assertFalse("digit over", isMobileNumberValid("077009001234"));
        assertFalse("only the prefilled 07", isMobileNumberValid("07"));
        assertFalse(isMobileNumberValid(""));
        assertFalse(isMobileNumberValid(null));
    }
}
