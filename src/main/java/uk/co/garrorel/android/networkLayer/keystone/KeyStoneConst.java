/*
 * Shared string constants for the content service. They include brand ids, the promotion category
 * ids passed to the promotions query, the path segment appended to the endpoint, the names of
 * static blocks, and the OS type sent with the cross-sell request.
 */
package uk.co.garrorel.android.networkLayer.keystone;

public class KeyStoneConst {
    public static final String RETAIL_BRAND = "retail";
    public static final String BMA_BRAND = "bma";
    public static final String SS_BRAND = "secondscreen";
    /**
     * Promotion categories are passed as strings. KeyStoneProvider maps sports to "2", games to
     * "1" and benefits to "3".
     */
    public static final String CATEGORY_GAMES = "1";
    public static final String CATEGORY_SPORTS = "2";
    public static final String CATEGORY_BENEFITS = "3";

    public static final String API = "api/";

    public static final String STATIC_BLOCK_HOME_FEATURE_LIST = "home-feature-list";
    public static final String STATIC_BLOCK_FOOTER = "markup-footer";
    public static final String STATIC_BLOCK_SUCCESS_REGISTRATION = "success-registration";
    public static final String STATIC_BLOCK_NOTIFICATION_EVENTS = "notification-events";

    public static final String CMS_TEST2_URI = "https://mobile-tst2.vendor.example/api";

    public static final String IMAGES_URI = "images.brand.example";

    public static final String OS_TYPE = "android";
}
