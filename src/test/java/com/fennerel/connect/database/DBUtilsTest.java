/*
 * Exercises DBUtils against a real SquiDB database under Robolectric, with a new DBUtils for each
 * test. Shops arrive through DbProvider from JSON that Gson decodes, news and promotions are
 * inserted directly, and CMS benefits are converted in both directions. Each query result is read
 * back as one string column through read, so ordering and replacement rules show up as plain list
 * equality.
 */
package com.fennerel.connect.database;

import android.app.Application;

import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.database.db_models.Shops;
import com.google.gson.Gson;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs under a plain Application instead of the app's own, and DBUtils is built directly from that
 * context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBUtilsTest {

    /**
     * One shop as the retail API sends it, with every value a string; the five %s fill shop
     * number, address, postcode, latitude and longitude, in that order.
     */
    private static final String SHOP = "{\"shopNo\":\"%s\",\"reg\":\"South\",\"area\":\"Reading\",\"address\":\"%s\","
            + "\"postcode\":\"%s\",\"weekOpen\":\"08:00\",\"weekClosed\":\"22:00\",\"satOpen\":\"08:00\",\"satClosed\":\"22:00\","
            + "\"sunOpen\":\"10:00\",\"sunClosed\":\"18:00\",\"latitude\":\"%s\",\"longitude\":\"%s\",\"active\":\"1\"}";

    private DBUtils mDBUtils;

    @Before
    public void setUp() {
        mDBUtils = new DBUtils(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shopsFromTheRetailApiAreReplacedByShopNumberAndFoundByArea() {
        // Two shops go in, then shop 101 again with a new address; the second insert must replace
        // 101 rather than add a third row.
        insertShops(String.format(SHOP, "101", "1 High St", "RG1 1AA", "51.45", "-0.97"),
                String.format(SHOP, "102", "2 Market St", "M1 1AA", "53.48", "-2.24"));
        insertShops(String.format(SHOP, "101", "3 Station Rd", "RG1 2BB", "51.46", "-0.97"));

        // Only the newer 101 address survives, and it is listed after shop 102.
        assertEquals(Arrays.asList("2 Market St", "3 Station Rd"), read(Shops.class, mDBUtils.getsShopsAll(), Shops.ADDRESS));
        // The box from latitude 51 to 52 and longitude -1 to 0 holds 101 at 51.46,-0.97 but not
        // 102 at 53.48,-2.24.
        assertEquals(Arrays.asList("3 Station Rd"), read(Shops.class, mDBUtils.getBoundedShops(52, 51, 0, -1), Shops.ADDRESS));
        assertEquals(Arrays.asList("3 Station Rd"), read(Shops.class, mDBUtils.getTenShops(51.45, -0.97, 10, null, true), Shops.ADDRESS));
        // The unknown shop number 999 is simply absent from the result; it does not raise an
        // error.
        assertEquals(Arrays.asList("RG1 2BB"), read(Shops.class, mDBUtils.getShops(Arrays.asList("101", "999")), Shops.POSTCODE));
    }

    @Test
    public void newsWithTheSameContentIsUpdatedAndReadBackById() {
        mDBUtils.insertNewNews(new News().setNewsTitle("Derby day").setNewsContentEncoded("<p>derby</p>"));
        mDBUtils.insertNewNews(new News().setNewsTitle("Cup final").setNewsContentEncoded("<p>cup</p>"));
        // This has the same encoded content as the first item, so it updates that row's title
        // instead of adding a third row.
        mDBUtils.insertNewNews(new News().setNewsTitle("Derby day, updated").setNewsContentEncoded("<p>derby</p>"));

        // The updated item keeps its place ahead of Cup final.
        assertEquals(Arrays.asList("Derby day, updated", "Cup final"), read(News.class, mDBUtils.getNews(), News.NEWS_TITLE));
        News first = mDBUtils.loadFirstNews();
        assertEquals("Derby day, updated", first.getNewsTitle());
        // loadNews, given the id from loadFirstNews, reaches the same row.
        assertEquals("<p>derby</p>", mDBUtils.loadNews(first.getId()).getNewsContentEncoded());

        mDBUtils.clearNews();
        // After clearNews, loadFirstNews still returns an object, but an empty one whose title is
        // null.
        assertEquals(null, mDBUtils.loadFirstNews().getNewsTitle());
    }

    @Test
    public void promotionsAreSplitByCampaignAndSortedByExpiry() {
        // Expiry values 300, 100, 200 and 50 go in out of order, so every sort below is actually
        // exercised.
        insertPromotion("OTC-LATE", "OTC", "Treble", 300L);
        insertPromotion("OTC-SOON", "OTC", "Double", 100L);
        insertPromotion("SPINS", "GAMING", "Spins", 200L);
        insertPromotion("NO-CAMPAIGN", null, null, 50L);

        // All four rows come back by ascending expiry: 50, 100, 200, 300.
        assertEquals(Arrays.asList("NO-CAMPAIGN", "OTC-SOON", "SPINS", "OTC-LATE"), read(Promotion.class, mDBUtils.getSortedByNearestExpirationDatePromotions(), Promotion.PROMO_CODE));
        // Only the OTC campaign rows.
        assertEquals(Arrays.asList("OTC-SOON", "OTC-LATE"), read(Promotion.class, mDBUtils.getSortedByNearestExpirationDateOtcPromotions(), Promotion.PROMO_CODE));
        // Every row that is not OTC, including the one with a null campaign.
        assertEquals(Arrays.asList("NO-CAMPAIGN", "SPINS"), read(Promotion.class, mDBUtils.getSortedByNearestExpirationDateFobtPromotions(), Promotion.PROMO_CODE));
        // The static lookup matches on campaign and campaign name together.
        assertEquals(Arrays.asList("SPINS"), read(Promotion.class, DBUtils.getPromotionByCampagn("GAMING", "Spins"), Promotion.PROMO_CODE));

        // Between them these two calls remove the OTC and GAMING rows but keep the row that has no
        // campaign.
        mDBUtils.clearPromotionsSports();
        mDBUtils.clearPromotionsGaming();
        assertEquals(Arrays.asList("NO-CAMPAIGN"), read(Promotion.class, mDBUtils.getPromotions(), Promotion.PROMO_CODE));
    }

    @Test
    public void benefitsFromTheCmsAreStoredOncePerKeyAndConvertedBack() {
        assertTrue(mDBUtils.insertNewBenefit(cmsBenefit("free-coffee", "Free coffee")));
        // A second benefit with an existing key is refused with false, and the first description
        // stays, as the check below confirms.
        assertFalse(mDBUtils.insertNewBenefit(cmsBenefit("free-coffee", "Free coffee again")));
        assertTrue(mDBUtils.insertNewBenefit(cmsBenefit("free-bet", "Free bet")));

        List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> benefits =
                DBUtils.convertToBenefits(mDBUtils.getDB().query(Benefit.class, mDBUtils.getBenefits()));
        assertEquals(2, benefits.size());
        // Insertion order is kept, and both the key and the media URI survive the round trip.
        assertEquals("Free coffee", benefits.get(0).getShortDescription());
        assertEquals("free-bet", benefits.get(1).getPromoKey());
        assertEquals("http://127.0.0.1:18080/images/free-bet.png", benefits.get(1).getUriMedium());
    }

    private void insertShops(String... shops) {
        // Wraps the shops in the data array of the all-shops reply, so Gson decodes them as it
        // would a real reply.
        ShopsResult result = new Gson().fromJson("{\"data\":[" + String.join(",", shops) + "]}", ShopsResult.class);
        new DbProvider(mDBUtils).insertShops(result);
    }

    private void insertPromotion(String code, String campaign, String campaignName, long expiryDate) {
        // Every start date is 0, so only the expiry decides the order; insertUpdatePromotion must
        // report success.
        assertTrue(mDBUtils.insertUpdatePromotion(new Promotion().setPromoCode(code).setCampaign(campaign)
                .setCampaignName(campaignName).setStartDate(0L).setExpiryDate(expiryDate)));
    }

    private static uk.co.garrorel.android.networkLayer.keystone.model.Promotion cmsBenefit(String key, String shortDescription) {
        uk.co.garrorel.android.networkLayer.keystone.model.Promotion benefit = new uk.co.garrorel.android.networkLayer.keystone.model.Promotion();
        benefit.setPromoKey(key);
        benefit.setShortDescription(shortDescription);
        benefit.setDescription("Show the card at the counter");
        benefit.setUriMedium("http://127.0.0.1:18080/images/" + key + ".png");
        benefit.setHtmlMarkup("<p>" + shortDescription + "</p>");
        return benefit;
    }

    /**
     * Runs the query on the DBUtils database and collects one column in cursor order; the finally
     * block closes the cursor even when reading fails.
     */
    private <T extends AbstractModel> List<String> read(Class<T> modelClass, Query query, Property<String> property) {
        List<String> values = new ArrayList<>();
        SquidCursor<T> cursor = mDBUtils.getDB().query(modelClass, query);
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.get(property));
            }
        } finally {
            cursor.close();
        }
        return values;
    }
}
