/*
 * Stores a network shop list into the Shops table in batches and announces the outcome on the
 * default EventBus. insertShops splits the entries into ranges of INSERT_CAP and hands each range
 * to partialInsertShopsToDB, which builds one multi-row INSERT with REPLACE on conflict and runs
 * it on the database held by DBUtils. A null result posts a failure event; otherwise a success
 * event follows the last batch.
 */
package com.fennerel.connect.database;

import android.text.TextUtils;

import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.events.OnShopsLoadedEvent;
import com.yahoo.squidb.sql.Insert;
import com.yahoo.squidb.sql.TableStatement;

import org.greenrobot.eventbus.EventBus;

import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;

public class DbProvider implements DbStorage {

    /**
     * Maximum rows per INSERT statement, each row carrying 14 columns.
     */
    private static final int INSERT_CAP = 40;
    private DBUtils mDBUtils;

    public DbProvider(DBUtils dBUtils) {
        mDBUtils = dBUtils;
    }


    @Override
    public void insertShops(ShopsResult res) {
        if (res == null) {
            EventBus.getDefault().post(new OnShopsLoadedEvent(false));
        } else {

            // Worked split: 95 entries give cycles 2 and reminder 15, so ranges [0,40), [40,80)
            // and then [80,95); with 0 entries no batch runs and success is still posted.
            int resultNum = res.getData().size();
            int cycles = resultNum / INSERT_CAP;
            int reminder = resultNum % INSERT_CAP;
            int lower = 0;
            int upper = 0;

            // Insert in batches of INSERT_CAP rows, then the remaining rows
            for (int i = 0; i < cycles; i++) {
                upper += INSERT_CAP;
                partialInsertShopsToDB(res, lower, upper);
                lower = upper;
            }

            if (reminder > 0) {
                partialInsertShopsToDB(res, lower, upper + reminder);
            }
            // Posted after all batches have run, however many entries were skipped.
            EventBus.getDefault().post(new OnShopsLoadedEvent(true));

        }
    }

    private void partialInsertShopsToDB(ShopsResult res, int startIndex, int finishIndex) {
        Insert insert = Insert.into(Shops.TABLE);
        insert.columns(Shops.SHOP_ID, Shops.REGION, Shops.AREA, Shops.ADDRESS,
                Shops.POSTCODE, Shops.WEEK_OPEN, Shops.WEEK_CLOSED, Shops.SAT_OPEN,
                Shops.SAT_CLOSED, Shops.SUN_OPEN, Shops.SUN_CLOSED, Shops.LATITUDE,
                Shops.LONGITUDE, Shops.ACTIVE);
        // REPLACE lets a row that clashes with a unique constraint overwrite the stored row
        // instead of failing the whole statement.
        insert.onConflict(TableStatement.ConflictAlgorithm.REPLACE);
        for (int i = startIndex; i < finishIndex; i++) {
            ShopsResult.Data oneShop = res.getData().get(i);
            // Entries failing isNotEmpty are skipped, as are entries whose shop number, coordinates
            // or active field cannot be parsed; the rest of the batch is still inserted.
            if (oneShop.isNotEmpty()) {
                try {
                // All arguments are evaluated before values runs, so a parse failure throws before
                // any part of this entry is added; empty latitude, longitude or active are stored
                // as NULL.
                insert.values(
                        Integer.parseInt(oneShop.shopNo),
                        oneShop.reg,
                        oneShop.area,
                        oneShop.address,
                        oneShop.postcode,
                        oneShop.weekOpen,
                        oneShop.weekClosed,
                        oneShop.satOpen,
                        oneShop.satClosed,
                        oneShop.sunOpen,
                        oneShop.sunClosed,
                        TextUtils.isEmpty(oneShop.latitude) ? null
                                : Double.parseDouble(oneShop.latitude),
                        TextUtils.isEmpty(oneShop.longitude) ? null
                                : Double.parseDouble(oneShop.longitude),
                        TextUtils.isEmpty(oneShop.active) ? null
                                : Integer.parseInt(oneShop.active)
                );
                } catch (NumberFormatException e) {
                    // Entry with a malformed numeric field is left out.
                }
            }
        }
        mDBUtils.getDB().insert(insert);
    }

}
