package com.fennerel.connect.shopProvider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines table and column names for the shop database.
 */
public class ShopsContract {

    /**
     * Must equal the authority the provider is registered under. ShopsProvider's UriMatcher only
     * matches URIs with this authority.
     */
    public final static String CONTENT_AUTHORITY = "com.fennerel.connect.provider.ShopsProvider";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Row cap that ShopsProvider applies to every query route except the empty suggestion.
     */
    public static final int SUGGESTION_LIMIT = 10;

    public static final String LIMIT = "?limit=";



    /**
     * Matched both with and without a trailing segment. With a segment, that segment is the search
     * text.
     */
    public static final String SUGGESTION = "search_suggest_query";
    public static final String QUERY = "query";

    /**
     * Every other route sits under this segment, apart from the suggestion paths.
     */
    public static final String PATH_SHOPS = "shops";
    /*
     * Geo path: shops/lat/{lat}/lon/{lon}/distance/{distance}/size/{size}
     * */
    public static final String PATH_LAT = "lat";
    public static final String PATH_LON = "lon";
    public static final String PATH_DISTANCE = "distance";
    public static final String RESULT_NUM = "size";
    public static final String PATH_ID ="id";

    public static final class ShopsEntry implements BaseColumns {

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_SHOPS).build();

        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + PATH_SHOPS;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + PATH_SHOPS;


        // Shop id, not the same as the default _id
        public static final String COLUMN_SHOP_ID = "shop_id";

        // Shop region
        public static final String COLUMN_REGION = "region";

        // Area for shops (Derby, Reading)
        public static final String COLUMN_AREA = "area";

        // Shop address
        public static final String COLUMN_ADDRESS = "address";

        // Post code
        public static final String COLUMN_POSTCODE = "post_code";

        // Monday - Friday. Time shops are open
        public static final String COLUMN_WEEK_OPEN = "week_open";

        // Monday - Friday. Time shops close
        public static final String COLUMN_WEEK_CLOSE = "week_close";

        // Saturdays time shops are open
        public static final String COLUMN_SAT_OPEN ="sat_open" ;

        // Saturdays time shops close
        public static final String COLUMN_SAT_CLOSE ="sat_close" ;

        // Sunday time shops are open
        public static final String COLUMN_SUN_OPEN ="sun_open" ;

        // Sunday time shops are closed
        public static final String COLUMN_SUN_CLOSE ="sun_close" ;

        // Active flag
        public static final String COLUMN_ACTIVE = "active";

        // Shop's latitude
        public static final String COLUMN_LATITUDE = "latitude";

        // Shop's longitude
        public static final String COLUMN_LONGITUDE = "longitude";
    }

}
