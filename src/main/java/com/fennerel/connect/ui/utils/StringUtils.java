/*
 * Formats phone numbers, card numbers and user names for display, and checks PIN length; null or
 * empty strings give an empty result or false.
 */
package com.fennerel.connect.ui.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fennerel.connect.models.IUser;

public class StringUtils {

    private static final int PIN_LENGTH = 4;
    private static final int NUMBER_LENGTH = 11;

    @NonNull
    public static String getFormattedPhoneNumberString(@Nullable String phoneNumber) {
        String formattedNumber = TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        // Numbers of 11 or more characters get one space after the fifth, so 12345678901 becomes
        // 12345 678901; shorter ones are returned unchanged.
        if (formattedNumber.length() >= NUMBER_LENGTH) {
            formattedNumber = formattedNumber.substring(0, 5) + " " + formattedNumber.substring(5, formattedNumber.length());
        }
        return formattedNumber;
    }

    @NonNull
    public static String getFormattedCardNumber(@Nullable String cardNumber) {
        String formattedCardNumber = cardNumber;
        if (TextUtils.isEmpty(cardNumber)) {
            formattedCardNumber = "";
        } else {
            // Up to three spaces go after each four characters of the original. Each earlier
            // insertion shifts later positions by one, hence indexes 4, 9 and 14, so
            // 1234567890123456 becomes 1234 5678 9012 3456.
            if (cardNumber.length() > 4) {
                formattedCardNumber = new StringBuilder(cardNumber).insert(4, " ").toString();
            }
            if (cardNumber.length() > 8) {
                formattedCardNumber = new StringBuilder(formattedCardNumber).insert(9, " ").toString();
            }
            if (cardNumber.length() > 12) {
                formattedCardNumber = new StringBuilder(formattedCardNumber).insert(14, " ").toString();
            }
        }
        return formattedCardNumber;
    }

    @NonNull
    public static String getFullUsername(IUser user) {
        String username = "";
        // A name is built only when the first name is set, the last name is not "-", and the first
        // name is not "-" with an empty last name; other cases give "". A "-" first name is then
        // dropped, so "-" and "Doe" give " Doe", and "Ann" with no last name gives "Ann ".
        if (!TextUtils.isEmpty(user.getFirstName()) &&
                !(user.getFirstName().equalsIgnoreCase("-") && TextUtils.isEmpty(user.getLastName())) &&
                !"-".equalsIgnoreCase(user.getLastName())) {
            String firstName = "";
            String lastName = "";
            if (!TextUtils.isEmpty(user.getFirstName()) && !user.getFirstName().equalsIgnoreCase("-")) {
                firstName = user.getFirstName();
            }
            if (!TextUtils.isEmpty(user.getLastName()) && !user.getLastName().equalsIgnoreCase("-")) {
                lastName = user.getLastName();
            }
            username = firstName + " " + lastName;
        }
        return username;
    }

    public static boolean isPinLengthCorrect(@Nullable String pin) {
        // True only for a non-empty string of exactly four characters, such as "1234"; null gives
        // false.
        return !TextUtils.isEmpty(pin) && pin.length() == PIN_LENGTH;
    }

}
