package com.fennerel.connect.helpers;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks shared by the login and registration screens.
 */
public class Validations {

    /**
     * A UK mobile number: 7 and nine more digits, with an optional leading 0, 44 or +44. It takes
     * both the entered "07xxxxxxxxx" form and the last ten characters of a stored number.
     */
    private static final Pattern MOBILE_NUMBER_PATTERN = Pattern.compile("(?:0|\\+?44)?7\\d{9}");

    public static boolean isMobileNumberValid(String number) {
        return !TextUtils.isEmpty(number) && MOBILE_NUMBER_PATTERN.matcher(number).matches();
    }

    /**
     * The last count characters of the text, or the whole text when it is shorter.
     */
    public static String right(String text, int count) {
        if (text == null || text.length() <= count) {
            return text;
        }
        return text.substring(text.length() - count);
    }
}
