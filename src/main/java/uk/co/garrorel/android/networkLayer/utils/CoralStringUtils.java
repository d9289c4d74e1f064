/*
 * Converts between country names and ISO country codes, and formats limit and price numbers as
 * text. Each conversion rebuilds a map from Locale.getISOCountries() on every call, using display
 * names in the device's default locale. The names matched or returned therefore follow the device
 * language. Åland Islands is special-cased to an unaccented spelling in both directions.
 */
package uk.co.garrorel.android.networkLayer.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CoralStringUtils {
    public static String convertCountryNameToCountryCode(String country) {
        // Matched before the map is built, mirroring the replacement in
        // convertCountryCodeToCountryName, because Locale's display name is spelled with an
        // accent.
        if ("Aland Islands".equals(country)) {
            return "AX";
        }

        String[] isoCountryCodes = Locale.getISOCountries();
        Map<String, String> mapping = new HashMap<String, String>();
        Locale locale;
        String name;

        for (String code : isoCountryCodes) {
            locale = new Locale("", code);
            name = locale.getDisplayCountry();
            // If two codes share a display name, the later code overwrites the earlier one. A name
            // missing from the map returns null.
            mapping.put(name, code);
        }

        return mapping.get(country);
    }

    public static String convertCountryCodeToCountryName(String code) {
        String[] isoCountryCodes = Locale.getISOCountries();
        Map<String, String> mapping = new HashMap<String, String>();
        Locale locale;
        String name;

        for (String countryCode : isoCountryCodes) {
            locale = new Locale("", countryCode);
            name = locale.getDisplayCountry();
            mapping.put(countryCode, name);
        }

        // An unknown code returns null.
        String value = mapping.get(code);
        if ("\u00c5land Islands".equals(value)) {
            value = "Aland Islands";
        }

        return value;
    }

    public static String formatValueForLimits(Double value) {
        if (value == null) {
            return "";
        } else if (value == value.longValue()) {
            return String.format("%d", value.longValue());
        } else {
            return String.format("%s", value);
        }
    }

    public static String formatCurrentValueForLimits(Double value, String titleString, String undefinedString) {
        if (value == null) {
            return "";
        } else if (value == 0) {
            return titleString + undefinedString;
        } else if (value == value.longValue()) {
            return titleString + String.format("%d", value.longValue());
        } else {
            return titleString + String.format("%s", value);
        }
    }

    public static String formatPendingValueForLimits(String value, String titleString, String undefinedString) {
        if (value == null) {
            return "";
        } else if (Double.valueOf(value) == Double.valueOf(value).longValue()) {
            return titleString + String.format("%d", Double.valueOf(value).longValue());
        } else {
            return titleString + String.format("%s", value);
        }
    }

    public static String convertToPriceString(double value) {
        // Uses the default locale's decimal separator. For example, 3.456 gives "3.46" where the
        // separator is a dot.
        return String.format("%.2f", value);
    }
}
