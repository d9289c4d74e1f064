/*
 * Wraps a CoralDB instance with the reads and writes the app needs: prebuilt queries for benefits,
 * news, promotions and shops, single-row inserts or updates, bulk clears, and a conversion from
 * stored benefits back to network-layer Promotion objects. Each insert runs in its own transaction
 * that is marked successful only when persist succeeds, so a failed write is rolled back by the
 * endTransaction in its finally block. Promotions are split by campaign into the OTC group and the
 * rest, and both the queries and clearDb use that split.
 */
package com.fennerel.connect.database;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLngBounds;
import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.utils.MapsUtils;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Delete;
import com.yahoo.squidb.sql.Query;

import java.util.ArrayList;
import java.util.List;

public class DBUtils {

    /**
     * Campaign value marking a promotion as OTC; any other campaign puts it in the FOBT group.
     */
    public static final String PROMO_OTC_CAMPAIGN = "OTC";

    /**
     * Fixed queries are built and frozen once, so each getter hands every caller the same shared
     * instance.
     */
    private static final Query BENEFITS_ALL = Query.select(Benefit.PROPERTIES).from(Benefit.TABLE).freeze();
    private static final Query NEWS_ALL = Query.select(News.PROPERTIES).from(News.TABLE).freeze();
    /**
     * No ORDER BY is given, so the single row is the first in the table's natural order.
     */
    private static final Query NEWS_FIRST_ITEM = Query.select(News.PROPERTIES).from(News.TABLE).freeze().limit(1);
    private static final Query OTC_PROMOS_ALL = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.CAMPAIGN.eq(PROMO_OTC_CAMPAIGN)).freeze();
    private static final Query PROMOS_ALL = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).freeze();
    private static final Query PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).orderBy(Promotion.EXPIRY_DATE.asc()).freeze();
    /**
     * isNot compiles to IS NOT, so unlike neq it also matches promotions whose campaign is NULL;
     * FOBT_PROMOS_ALL uses the same test.
     */
    private static final Query FOBT_PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.CAMPAIGN.isNot(PROMO_OTC_CAMPAIGN)).orderBy(Promotion.EXPIRY_DATE.asc()).freeze();
    private static final Query OTC_PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.CAMPAIGN.eq(PROMO_OTC_CAMPAIGN)).orderBy(Promotion.EXPIRY_DATE.asc()).freeze();
    private static final Query FOBT_PROMOS_ALL = Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.CAMPAIGN.isNot(PROMO_OTC_CAMPAIGN)).freeze();

    private static final Query SHOPS_ALL = Query.select(Shops.PROPERTIES).from(Shops.TABLE).freeze();


    /**
     * Opened in the constructor rather than taken from CoralDB.getInstance.
     */
    private CoralDB mCoralDB;

    public DBUtils(Context context) {
        mCoralDB = new CoralDB(context);
    }

    public CoralDB getDB() {
        return mCoralDB;
    }


    /**
     * Copies the network promotion into a new Benefit, its short description becoming the title.
     * Since no id is set, persist always inserts, even for a promo key already stored; on failure
     * the transaction ends unmarked, nothing is kept and false is returned.
     */
    public boolean insertNewBenefit(uk.co.garrorel.android.networkLayer.keystone.model.Promotion cmsBenefit) {
        mCoralDB.beginTransaction();
        boolean success = false;
        try {
            Benefit benefit = new Benefit()
                    .setPromoKey(cmsBenefit.getPromoKey())
                    .setTitle(cmsBenefit.getShortDescription())
                    .setDescription(cmsBenefit.getDescription())
                    .setValidityPeriodStart(cmsBenefit.getValidityPeriodStart())
                    .setValidityPeriodEnd(cmsBenefit.getValidityPeriodEnd())
                    .setUriMedium(cmsBenefit.getUriMedium())
                    .setHtmlMarkup(cmsBenefit.getHtmlMarkup());


            success = mCoralDB.persist(benefit);

            if (success) {
                mCoralDB.setTransactionSuccessful();
            } else {
                return false;
            }
        } finally {
            mCoralDB.endTransaction();

        }
        return true;
    }


    public Query getBenefits() {
        return BENEFITS_ALL;
    }

    public Query getNews() {
        return NEWS_ALL;
    }

    /**
     * Upserts by content: a stored row with the same encoded content lends its id to myNews, so
     * persist updates that row instead of adding a duplicate. The lookup reads only the ID column
     * and shares the write's transaction.
     */
    public boolean insertNewNews(News myNews) {
        boolean success = false;

        mCoralDB.beginTransaction();
        try {
            News existingNews = mCoralDB.fetchByCriterion(News.class, News.NEWS_CONTENT_ENCODED.eq(myNews.getNewsContentEncoded()), News.ID);

            if (existingNews != null) {
                myNews.setId(existingNews.getId());
            }

            success = mCoralDB.persist(myNews);

            if (success) {

                mCoralDB.setTransactionSuccessful();

            } else {
                return false;
            }
        } finally {


            mCoralDB.endTransaction();

        }

        return true;
    }


    /**
     * With an empty table the loop never runs and an empty News, not null, is returned.
     */
    public News loadFirstNews() {
        SquidCursor<News> newsCursor = mCoralDB.query(News.class, getNewsFirstItem());
        News firstNews;
        try {
            firstNews = new News();
            while (newsCursor.moveToNext()) {
                firstNews.readPropertiesFromCursor(newsCursor);
            }

        } finally {
            newsCursor.close();
        }
        return firstNews;

    }

    /**
     * Scans every row into one reused News and returns it on the first id match, or null if none
     * matches; finally still closes the cursor on the early return.
     */
    public News loadNews(long id) {
        SquidCursor<News> newsCursor = mCoralDB.query(News.class, getNews());
        try {
            News news = new News();
            while (newsCursor.moveToNext()) {
                news.readPropertiesFromCursor(newsCursor);
                if (news.getId() == id) {
                    return news;
                }
            }
        } finally {
            newsCursor.close();
        }
        return null;
    }

    public void clearNews() {
        Delete delete = Delete.from(News.TABLE);
        mCoralDB.delete(delete);
    }

    private void clearShop() {
        Delete delete = Delete.from(Shops.TABLE);
        mCoralDB.delete(delete);
    }

    /**
     * The two promotion clears together cover OTC and non-OTC rows.
     */
    public void clearDb() {
        clearBenefits();
        clearNews();
        clearPromotionsGaming();
        clearPromotionsSports();
        clearShop();
    }

    public Query getNewsFirstItem() {
        return NEWS_FIRST_ITEM;
    }

    public Query getOTCPromos() {
        return OTC_PROMOS_ALL;
    }

    public Query getFOBTPromos() {
        return FOBT_PROMOS_ALL;
    }

    public Query getPromotions() {
        return PROMOS_ALL;
    }

    public Query getSortedByNearestExpirationDatePromotions() {
        return PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE;
    }

    public Query getSortedByNearestExpirationDateFobtPromotions() {
        return FOBT_PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE;
    }

    public Query getSortedByNearestExpirationDateOtcPromotions() {
        return OTC_PROMOS_ALL_SORTED_BY_NEAREST_EXPIRATION_DATE;
    }

    /**
     * Built per call because the id differs between callers.
     */
    public static Query getPromotionById(long id) {
        return Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.ID.eq(id)).freeze();
    }

    /**
     * The two where calls are combined with AND, so campaign and campaign name must both match.
     */
    public static Query getPromotionByCampagn(String campaign, String campaignName) {
        return Query.select(Promotion.PROPERTIES).from(Promotion.TABLE).where(Promotion.CAMPAIGN.eq(campaign)).where(Promotion.CAMPAIGN_NAME.eq(campaignName)).freeze();
    }

    /**
     * Returns null when no promotion has that id.
     */
    public Promotion fetchPromoByID(long promotion_id) {
        return mCoralDB.fetchByCriterion(Promotion.class, Promotion.ID.eq(promotion_id), Promotion.PROPERTIES);
    }

    /**
     * persist inserts when myPromo has no id and otherwise updates the row with that id; a failed
     * persist rolls back and returns false.
     */
    public boolean insertUpdatePromotion(Promotion myPromo) {
        boolean success = false;

        mCoralDB.beginTransaction();
        try {
            success = mCoralDB.persist(myPromo);

            if (success) {
                mCoralDB.setTransactionSuccessful();

            } else {
                return false;
            }
        } finally {

            mCoralDB.endTransaction();

        }

        return true;
    }

    public void clearPromotionsSports() {
        Delete delete = Delete.from(Promotion.TABLE).where(Promotion.CAMPAIGN.eq(PROMO_OTC_CAMPAIGN));
        mCoralDB.delete(delete);
    }

    /**
     * neq compiles to <>, which is never true for a NULL campaign, so such rows are removed
     * neither here nor by clearPromotionsSports.
     */
    public void clearPromotionsGaming() {
        Delete delete = Delete.from(Promotion.TABLE).where(Promotion.CAMPAIGN.neq(PROMO_OTC_CAMPAIGN));
        mCoralDB.delete(delete);
    }

    public Query getsShopsAll() {
        return SHOPS_ALL;
    }

    /**
     * Reuses the id of a stored row with the same shopId so persist updates that shop in place
     * rather than adding a second row. Latitude, longitude and active are not set here.
     */
    public boolean insertNewShop(int shopId, String region, String area, String address, String postcode, String week_open, String week_closed, String sat_open, String sat_closed, String sun_open, String sun_closed) {
        boolean success = false;

        mCoralDB.beginTransaction();
        try {

            Shops shop = new Shops()
                    .setShopId(shopId)
                    .setRegion(region)
                    .setArea(area)
                    .setAddress(address)
                    .setPostcode(postcode)
                    .setWeekOpen(week_open)
                    .setWeekClosed(week_closed)
                    .setSatOpen(sat_open)
                    .setSatClosed(sat_closed)
                    .setSunOpen(sun_open)
                    .setSunClosed(sun_closed);

            Shops existingShop = mCoralDB.fetchByCriterion(Shops.class, Shops.SHOP_ID.eq(shopId), Shops.ID);

            if (existingShop != null) {
                shop.setId(existingShop.getId());
            }

            success = mCoralDB.persist(shop);

            if (success) {

                mCoralDB.setTransactionSuccessful();

            } else {
                return false;
            }
        } finally {

            mCoralDB.endTransaction();

        }

        return true;
    }

    public void clearBenefits() {
        Delete delete = Delete.from(Benefit.TABLE);
        mCoralDB.delete(delete);
    }

    /**
     * Built fresh and left unfrozen, unlike the shared queries above.
     */
    public Query getShops(List<String> shopIds) {
        return Query.select(Shops.PROPERTIES).from(Shops.TABLE).where(Shops.SHOP_ID.in(shopIds));
    }

    /**
     * When firstTime is false the radius is the distance between the bounds' north-east and
     * south-west corners from MapsUtils.distance with unit "K", raised to wanted_radius if
     * smaller: a 3 km diagonal with wanted_radius 5 gives 5, a 12 km one gives 12. On the first
     * call bounds is never read.
     */
    public Query getTenShops(double lat1, double lon1, double wanted_radius, LatLngBounds bounds, boolean firstTime) {

        double radius;

        if (!firstTime) {
            radius = MapsUtils.distance(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude, "K");

            if (radius < wanted_radius) {
                radius = wanted_radius;
            }
        } else {
            radius = wanted_radius;
        }

        // Bounding box around the point; EARTH_R_KM is the Earth's radius in km
        double max_lat = lat1 + MapsUtils.rad2deg(radius / MapsUtils.EARTH_R_KM);
        double min_lat = lat1 - MapsUtils.rad2deg(radius / MapsUtils.EARTH_R_KM);
        // Longitude degrees shrink with cos(latitude), so the longitude half-width is the latitude
        // half-width divided by cos(lat1): at 60° latitude, where cos is 0.5, it is twice as wide.
        double max_lon = lon1 + MapsUtils.rad2deg(radius / MapsUtils.EARTH_R_KM / Math.cos(MapsUtils.deg2rad(lat1)));
        double min_lon = lon1 - MapsUtils.rad2deg(radius / MapsUtils.EARTH_R_KM / Math.cos(MapsUtils.deg2rad(lat1)));

        // Both BETWEEN tests are inclusive and ANDed, selecting a box rather than a circle, so
        // shops in its corners lie farther than radius.
        return Query.select(Shops.PROPERTIES).from(Shops.TABLE).where(Shops.LATITUDE.between(min_lat, max_lat)).where(Shops.LONGITUDE.between(min_lon, max_lon)).freeze();
    }

    /**
     * When southWestLon exceeds northEastLon, as for bounds spanning the 180° meridian, the
     * longitude BETWEEN matches nothing.
     */
    public Query getBoundedShops(double northEastLat, double southWestLat, double northEastLon, double southWestLon) {
        return Query.select(Shops.PROPERTIES).from(Shops.TABLE).where(Shops.LATITUDE.between(southWestLat, northEastLat)).where(Shops.LONGITUDE.between(southWestLon, northEastLon)).freeze();
    }

    /**
     * Maps each stored Benefit back to a network Promotion, putting the stored title into both
     * shortDescription and title. The cursor is not closed here.
     */
    @NonNull
    public static List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> convertToBenefits(SquidCursor<Benefit> data) {
        List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> benefits = new ArrayList<>();
        // moveToFirst both checks for rows and positions on the first one, also when the loader
        // hands the same cursor over again; do-while then reads every remaining row.
        if (data.moveToFirst()) {
            do {
                uk.co.garrorel.android.networkLayer.keystone.model.Promotion benefit = new uk.co.garrorel.android.networkLayer.keystone.model.Promotion();
                Benefit dbBenefit = new Benefit();
                dbBenefit.readPropertiesFromCursor(data);

                benefit.setPromoKey(dbBenefit.getPromoKey());
                benefit.setShortDescription(dbBenefit.getTitle());
                benefit.setDescription(dbBenefit.getDescription());
                benefit.setValidityPeriodStart(dbBenefit.getValidityPeriodStart());
                benefit.setValidityPeriodEnd(dbBenefit.getValidityPeriodEnd());
                benefit.setUriMedium(dbBenefit.getUriMedium());
                benefit.setTitle(dbBenefit.getTitle());
                benefit.setHtmlMarkup(dbBenefit.getHtmlMarkup());

                benefits.add(benefit);
            }
            while (data.moveToNext());

        }
        return benefits;
    }

}
