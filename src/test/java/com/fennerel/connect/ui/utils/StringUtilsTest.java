/*
 * Checks the StringUtils helpers for card numbers, PIN length and a User's full name. Robolectric
 * runs under a plain Application, so a real PreferencesStorage can back the User.
 */
package com.fennerel.connect.ui.utils;

import android.app.Application;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilsTest {

    @Test
    public void cardNumberIsShownInGroupsOfFourAndPinNeedsFourCharacters() {
        assertEquals("1234 5678 1234 5678", StringUtils.getFormattedCardNumber("1234567812345678"));
        // Digits go in groups of four and the last group keeps what is left: six digits give "1234
        // 56".
        assertEquals("1234 56", StringUtils.getFormattedCardNumber("123456"));
        // A null card number gives an empty string, not an exception.
        assertEquals("", StringUtils.getFormattedCardNumber(null));
        assertTrue(StringUtils.isPinLengthCorrect("1234"));
        assertFalse(StringUtils.isPinLengthCorrect("123"));
        // Three characters and an empty string both fail the four-character check.
        assertFalse(StringUtils.isPinLengthCorrect(""));
    }

    @Test
    public void fullNameOfAPlayerWithoutALastNameIsTheFirstName() {
        User user = new User(new PreferencesStorage(RuntimeEnvironment.getApplication()));
        user.setPlayerDetails("john@example.org", "07700900011", "John", null);
        // The null last name leaves a trailing space: "John" plus a space plus nothing.
        assertEquals("John ", StringUtils.getFullUsername(user));
    }
}
