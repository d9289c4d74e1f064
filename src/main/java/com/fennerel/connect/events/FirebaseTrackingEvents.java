/*
 * Holds tracking event names as string constants; the string values, not the constant names, are
 * what any caller receives, so editing a value changes the text every user of that constant gets,
 * while renaming a constant does not.
 */
package com.fennerel.connect.events;

/**
 * Helper class that contains event names
 */

public final class FirebaseTrackingEvents {

    /**
     * Login, registration, PIN and device-code flows; INSHOP_REGISTRATION and
     * NEW_IN_SHOP_REGISTRATION share a prefix but are distinct strings, so they never compare
     * equal.
     */
    public static final String LANDING_PAGE = "Landing page";
    public static final String LOGIN_BY_CARD = "Login by connect card/pin";
    public static final String LOGIN_BY_USERNAME = "Login by username/password";
    public static final String EXISTING_CONNECT_CARD_CHECK = "Existing connect card check";
    public static final String ONLINE_USER_LOGIN = "Online user login";
    public static final String FORGOT_USERNAME = "Forgot username";
    public static final String FORGOT_PASSWORD = "Forgot password";
    public static final String INSHOP_REGISTRATION = "New in-shop registration";
    public static final String FORGOT_PIN = "Forgotten PIN";
    public static final String NEW_IN_SHOP_REGISTRATION
            = "New in-shop registration - Enter phone number for new customer";
    public static final String SEND_DEVICE_AUTH_CODE = "Send device auth code";
    public static final String CONFIRM_DEVICE_AUTH_CODE = "Confirm device auth code";
    public static final String PIN_CHANGE_SUCCESS = "PIN Change Success";

    /**
     * Content and settings screens; BENEFIT_DETAILS holds "Benefits Detail", which differs from
     * its constant name, so match on the value.
     */
    public static final String BENEFITS = "Benefits";
    public static final String PROMOTIONS = "Promotions";
    public static final String NEWS = "News";
    public static final String SHOP_LOCATOR = "Shop Locator";
    public static final String SETTINGS_MAIN = "Settings Main";
    public static final String PROMOTIONS_DETAILS = "Promotions Details";
    public static final String BENEFIT_DETAILS = "Benefits Detail";
    public static final String NEWS_ARTICLE = "News Article";
    public static final String SETTINGS = "Settings";
    public static final String CHANGE_PIN = "Change PIN";
}
