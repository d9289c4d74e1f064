/*
 * Serves read-only cursors over the Shops table, matching each incoming URI to one of six route
 * codes and building a squidb Query for it. Every builder maps the public contract column names
 * onto Shops properties through a projection map, orders by address by default and then adds a
 * route filter: the shop_id for one shop, a latitude/longitude box for geo lookups, or an
 * address-or-postcode substring match for search and suggestions. Path values are read by index
 * through getPathSegment and getIdPathSegment. Queries run on the CoralDB handle stored in
 * onCreate, which must have run first.
 */
package com.fennerel.connect.shopProvider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.fennerel.connect.database.CoralDB;
import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.utils.MapsUtils;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.sql.Function;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.utility.ContentProviderQueryBuilder;
import com.yahoo.squidb.utility.ProjectionMap;

import java.util.List;

public class ShopsProvider extends ContentProvider {


    /**
     * Route codes for URI_MATCHER; a URI matching no pattern yields UriMatcher.NO_MATCH, which
     * getType and query both reject.
     */
    private final static int SHOP = 100;
    private final static int SHOP_ID = 101;
    private final static int SHOP_GEO = 102;
    private final static int SHOP_SEARCH_QUERY = 103;
    private final static int SHOP_SUGGESTION = 104;
    private final static int EMPTY_SHOP_SUGGESTION = 105;

    private final static UriMatcher URI_MATCHER = buildUriMatcher();

    private final static ProjectionMap SHOPS_PROJECTION_MAP = new ProjectionMap();
    private final static ProjectionMap COUNT_PROJECTION_MAP = new ProjectionMap();

    static {
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_SHOP_ID, Shops.SHOP_ID);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_REGION, Shops.REGION);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_AREA, Shops.AREA);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_ADDRESS, Shops.ADDRESS);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_POSTCODE, Shops.POSTCODE);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_WEEK_OPEN, Shops.WEEK_OPEN);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_WEEK_CLOSE, Shops.WEEK_CLOSED);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_SAT_OPEN, Shops.SAT_OPEN);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_SAT_CLOSE, Shops.SAT_CLOSED);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_SUN_OPEN, Shops.SUN_OPEN);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_SUN_CLOSE, Shops.SUN_CLOSED);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_ACTIVE, Shops.ACTIVE);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_LATITUDE, Shops.LATITUDE);
        SHOPS_PROJECTION_MAP.put(ShopsContract.ShopsEntry.COLUMN_LONGITUDE, Shops.LONGITUDE);

        // Lets a client request the single column _count and get a count aggregate instead of shop
        // rows; isCountProjection chooses this map.
        COUNT_PROJECTION_MAP.put(BaseColumns._COUNT, Function.count());
    }

    /**
     * For example the path shops matches SHOP, shops/42 matches SHOP_ID because # accepts only
     * digits, shops/query/derby matches SHOP_SEARCH_QUERY, search_suggest_query/der matches
     * SHOP_SUGGESTION and the bare suggestion path matches EMPTY_SHOP_SUGGESTION.
     */
    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, "shops", SHOP);
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, "shops/#", SHOP_ID);
        // Latitude, longitude and distance may be decimal or negative; the size is plain digits.
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, "shops/lat/*/lon/*/distance/*/size/#", SHOP_GEO);
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, "shops/query/*", SHOP_SEARCH_QUERY);
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, ShopsContract.SUGGESTION + "/*", SHOP_SUGGESTION);
        matcher.addURI(ShopsContract.CONTENT_AUTHORITY, ShopsContract.SUGGESTION, EMPTY_SHOP_SUGGESTION);
        return matcher;
    }

    private CoralDB coralDB;

    @Override
    public boolean onCreate() {
        // Keeps the database handle that every query call uses; returning true reports the
        // provider as loaded.
        coralDB = CoralDB.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        final String retVal;
        switch (URI_MATCHER.match(uri)) {
            case SHOP:
                retVal = ShopsContract.ShopsEntry.CONTENT_TYPE;
                break;
            case SHOP_ID:
                retVal = ShopsContract.ShopsEntry.CONTENT_ITEM_TYPE;
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return retVal;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Query query;

        switch (URI_MATCHER.match(uri)) {
            case SHOP:
                query = buildShopsQuery(projection, selection, selectionArgs, sortOrder);
                break;
            case SHOP_ID:
                query = buildShopQuery(projection, selection, selectionArgs, sortOrder);
                // For shops/42, segment 1 parses to 42 and only rows whose shop_id column equals
                // 42 remain, which is not the row _id.
                query.where(Shops.SHOP_ID.eq(getIdPathSegment(uri, 1)));
                break;
            case SHOP_GEO:
                // The early return keeps the limit that the size segment set.
                return coralDB.query(AbstractModel.class,
                        buildGeoQuery(uri, projection, selection, selectionArgs, sortOrder));
            case SHOP_SEARCH_QUERY:
                query = buildSearchQuery(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case SHOP_SUGGESTION:
                query = buildSuggestionQuery(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case EMPTY_SHOP_SUGGESTION:
                query = buildEmptySuggestionQuery(uri, projection, selection, selectionArgs, sortOrder);
                // A zero limit yields a cursor with the suggestion columns but no rows.
                query.limit(0);
                return coralDB.query(AbstractModel.class, query);
            default:
                throw new UnsupportedOperationException("Unsupported uri: " + uri);
        }

        // The remaining routes return at most 10 rows.
        query.limit(getLimit(uri));
        return coralDB.query(AbstractModel.class, query);
    }

    /**
     * The term is path segment 2: shops/query/DE1 gives the pattern %DE1%, matching any address or
     * postcode containing it, and SQLite's LIKE ignores ASCII case so de1 matches too. query later
     * sets the same limit of 10 again.
     */
    private Query buildSearchQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder){
        final ProjectionMap map = isCountProjection(projection) ? COUNT_PROJECTION_MAP : SHOPS_PROJECTION_MAP;
        // Strict mode makes the builder reject requested columns the projection map does not
        // define; the default order applies only when no sort order is passed.
        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(map)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());

        final Query query = builder.build(projection, selection, selectionArgs, sortOrder);
        String queryStr = getPathSegment(uri,2);
        return query.where(Shops.ADDRESS.like("%" + queryStr + "%")
                .or(Shops.POSTCODE.like("%" + queryStr + "%")))
                .limit(ShopsContract.SUGGESTION_LIMIT);
    }

    /**
     * Uses its own map with the SearchManager suggestion columns: address and postcode as the two
     * text lines, shop_id as the intent extra data, _ID as the row id, plus the coordinates. The
     * term is segment 1, so search_suggest_query/Read gives %Read%.
     */
    private Query buildSuggestionQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ProjectionMap pm = new ProjectionMap();
        pm.put(BaseColumns._ID, Shops.ID);
        pm.put(SearchManager.SUGGEST_COLUMN_TEXT_1, Shops.ADDRESS);
        pm.put(SearchManager.SUGGEST_COLUMN_TEXT_2, Shops.POSTCODE);
        pm.put(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA, Shops.SHOP_ID);
        pm.put(ShopsContract.ShopsEntry.COLUMN_LATITUDE, Shops.LATITUDE);
        pm.put(ShopsContract.ShopsEntry.COLUMN_LONGITUDE, Shops.LONGITUDE);
        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(pm)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());

        final Query query = builder.build(projection, selection, selectionArgs, sortOrder);
        String queryStr = getPathSegment(uri, 1);
        return query.where(Shops.ADDRESS.like("%" + queryStr + "%")
                .or(Shops.POSTCODE.like("%" + queryStr + "%")))
                .limit(getLimit(uri));
    }

    /**
     * Same columns as buildSuggestionQuery but with no text filter and no limit of its own; query
     * sets the limit to zero afterwards.
     */
    private Query buildEmptySuggestionQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ProjectionMap pm = new ProjectionMap();
        pm.put(BaseColumns._ID, Shops.ID);
        pm.put(SearchManager.SUGGEST_COLUMN_TEXT_1, Shops.ADDRESS);
        pm.put(SearchManager.SUGGEST_COLUMN_TEXT_2, Shops.POSTCODE);
        pm.put(ShopsContract.ShopsEntry.COLUMN_LATITUDE, Shops.LATITUDE);
        pm.put(ShopsContract.ShopsEntry.COLUMN_LONGITUDE, Shops.LONGITUDE);
        pm.put(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA, Shops.SHOP_ID);

        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(pm)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());
        Query retVal = builder.build(projection, selection, selectionArgs, sortOrder);

        return retVal;
    }

    /**
     * A non-numeric segment makes Long.parseLong throw NumberFormatException; where # matched,
     * digits are guaranteed, yet a digit string too long for a long still throws.
     */
    private long getIdPathSegment(Uri uri, int pathIndex) {

        List<String> pathSegments = getStrings(uri, pathIndex);

        return Long.parseLong(pathSegments.get(pathIndex));
    }

    private String getPathSegment(Uri uri, int pathIndex) {

        List<String> pathSegments = getStrings(uri, pathIndex);

        return pathSegments.get(pathIndex);
    }

    @NonNull
    private List<String> getStrings(Uri uri, int pathIndex) {
        // Checking first gives callers IllegalArgumentException instead of an index error: a URI
        // with two segments asked for index 2 throws here.
        if(pathIndex < 0)
            throw new IllegalArgumentException("pathIndex can't be less than zero");

        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() <= pathIndex)
        {
            throw new IllegalArgumentException("Uri has too few path segments");
        }
        return pathSegments;
    }


    /**
     * Ignores the URI and returns SUGGESTION_LIMIT, 10, in every case.
     */
    private int getLimit(Uri uri) {
        return ShopsContract.SUGGESTION_LIMIT;
    }

    /**
     * True only for exactly one column named _count; null, empty or longer projections use the
     * full shop map.
     */
    private boolean isCountProjection(String[] projection) {
        return projection != null && projection.length == 1
                && BaseColumns._COUNT.equals(projection[0]);
    }

    private Query buildShopsQuery(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final ProjectionMap map = isCountProjection(projection) ? COUNT_PROJECTION_MAP : SHOPS_PROJECTION_MAP;
        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(map)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());

        final Query query = builder.build(projection, selection, selectionArgs, sortOrder);
        return query;
    }

    /**
     * Builds the same query as buildShopsQuery; query adds the shop_id criterion afterwards.
     */
    private Query buildShopQuery(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final ProjectionMap map = isCountProjection(projection) ? COUNT_PROJECTION_MAP : SHOPS_PROJECTION_MAP;
        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(map)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());
        final Query query = builder.build(projection, selection, selectionArgs, sortOrder);
        return query;
    }

    private Query buildGeoQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final ProjectionMap map = isCountProjection(projection) ? COUNT_PROJECTION_MAP : SHOPS_PROJECTION_MAP;
        final ContentProviderQueryBuilder builder = new ContentProviderQueryBuilder()
                .setStrict(true)
                .setProjectionMap(map)
                .setDataSource(Shops.TABLE)
                .setDefaultOrder(Shops.ADDRESS.asc());
        /*
         * Calculate bounding Lat/Lon for finding shops within given wanted_radius
         * (in km)
         * */
        Query retVal = builder.build(projection, selection, selectionArgs, sortOrder);
        // Segments 2, 4, 6 and 8 are the four numeric values of the geo path. The first three are
        // parsed as decimals, the size as a whole number.
        double lon1 = Double.parseDouble(getPathSegment(uri, 4));
        // The * patterns accept any text, so a non-numeric latitude, longitude or distance matches
        // the route and then throws NumberFormatException here.
        double lat1 = Double.parseDouble(getPathSegment(uri, 2));
        double wanted_radius = Double.parseDouble(getPathSegment(uri, 6));
        // The long is narrowed to int, so an out-of-range size wraps: 4294967306 becomes 10.
        int result_num = (int)getIdPathSegment(uri, 8);
        // The radius over EARTH_R_KM is an angle in radians, turned into degrees; a radius of one
        // hundredth of EARTH_R_KM gives about 0.573, so lat1 = 52 yields a band from about 51.427
        // to 52.573.
        double maxLat = lat1 + MapsUtils.rad2deg(wanted_radius / MapsUtils.EARTH_R_KM);
        double minLat = lat1 - MapsUtils.rad2deg(wanted_radius / MapsUtils.EARTH_R_KM);
        // The longitude half-span is divided by the cosine of the latitude: at 60 degrees the
        // cosine is 0.5, doubling the span, and near the poles it grows very large.
        double maxLon = lon1 + MapsUtils.rad2deg(wanted_radius / MapsUtils.EARTH_R_KM / Math.cos(MapsUtils.deg2rad(lat1)));
        double minLon = lon1 - MapsUtils.rad2deg(wanted_radius / MapsUtils.EARTH_R_KM / Math.cos(MapsUtils.deg2rad(lat1)));

        // Each where adds a criterion joined with AND, so a row must lie in both inclusive ranges
        // and meet any client selection; the box is a rectangle, so corner rows can lie beyond the
        // radius.
        return retVal.limit(result_num)
                .where(Shops.LATITUDE.between(minLat, maxLat))
                .where(Shops.LONGITUDE.between(minLon, maxLon));
    }

    /**
     * Writes are not handled: insert returns null and update and delete report zero rows without
     * touching the database.
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

}
