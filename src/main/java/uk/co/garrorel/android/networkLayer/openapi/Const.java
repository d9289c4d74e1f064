/*
 * Shared values for the back office API: date and time patterns, client and device identifiers
 * sent with requests, mode flags and the names of SSL certificate files.
 */
package uk.co.garrorel.android.networkLayer.openapi;

/**
 * @brief Constants for back office API.
 */
public class Const {


    /**
     * HH is the 0–23 hour.
     */
    public static final String OPEN_API_TRANSACTION_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String WINDOW_ID = "native_common";

    /**
     * FUN_MODE and REAL_MODE are 0 and 1; HOME_EVENT also holds 1, so these constants should only
     * be compared within their own group.
     */
    public static final int FUN_MODE = 0;
    public static final int HOME_EVENT = 1;
    public static final int REAL_MODE = 1;

    public static final String CLIENT_VERSION = "70";
    public static final String DEVICE_ID = "android_id";
    public static final String OS_NAME = "android";
    public static final String LANGUAGE_CODE = "EN";
    public static final String SERVICE_TYPE = "Cashier";
    public static final String BIRTH_DATE_FORMAT = "yyy-MM-dd";
    public static final String DELIVERY_PLATFORM = "nativeproprietary";
    /**
     * SSS adds milliseconds, so a stamp reads like 2015-01-27 10:33:59.120.
     */
    public static String SESSION_TIME_STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    // server sends data as 2015-01-27T10:33:59Z
    public static String BACK_OFFICE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * hh is the 1–12 hour.
     */
    public static String TRANSACTION_HISTORY_STAMP_PATTERN = "dd-MM-yyy hh:mm";

    /**
     * This is not final, so code elsewhere can change it at runtime.
     */
    public static boolean SHOW_VERSION_CODE = true;

    /**
     * Gives times such as 3:05 PM.
     */
    public static String BET_SLIP_ITEM_TIME_PATTERN = "h:mm a";

    /**
     * File names of certificates, looked up by name.
     */
    public static final String OPEN_API_SSL_CERTIFICATE_NAME = "egalacoral.cer";
    public static final String KEY_STONE_API_SSL_CERTIFICATE_NAME = "invictus_symphony_solutions_eu.cer";
}
