/*
 * Keeps one SquidB database file holding the Benefit, Promotion, News and Shops tables.
 * getInstance returns a shared instance, while the package-private constructor lets classes in
 * this package, such as DBUtils, open their own. Any change of VERSION, up or down, runs the same
 * drop-then-create pass, so stored rows are discarded and the tables are rebuilt empty.
 */
package com.fennerel.connect.database;

import android.content.Context;

import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.database.db_models.Shops;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper;
import com.yahoo.squidb.sql.Table;

public class CoralDB extends SquidDatabase {

    private static final String DB_NAME = "coralDB.db";

    private static final int VERSION = 15;

    /**
     * Created lazily by getInstance from the application context, because this static reference
     * outlives any Activity that asks for it.
     */
    private static CoralDB mInstance = null;

    public static CoralDB getInstance(Context context) {
        if (mInstance == null) {

            mInstance = new CoralDB(context.getApplicationContext());
        }

        return mInstance;
    }

    CoralDB(Context context) {
        super(context);

    }

    @Override
    public String getName() {
        return DB_NAME;
    }

    @Override
    protected int getVersion() {
        return VERSION;
    }

    @Override
    protected Table[] getTables() {
        return new Table[]{Benefit.TABLE, Promotion.TABLE, News.TABLE, Shops.TABLE};
    }

    @Override
    protected boolean onUpgrade(SQLiteDatabaseWrapper db, int oldVersion, int newVersion) {


        // Dropping before creating rebuilds each table with its current schema; returning true
        // reports the migration as done.
        removeOldTables();
        createNewTables();
        return true;
    }

    @Override
    protected boolean onDowngrade(SQLiteDatabaseWrapper db, int oldVersion, int newVersion) {
        removeOldTables();
        createNewTables();
        return true;
    }

    private void createNewTables() {
        tryCreateTable(Promotion.TABLE);
        tryCreateTable(Shops.TABLE);
        tryCreateTable(News.TABLE);
        tryCreateTable(Benefit.TABLE);


    }

    private void removeOldTables() {
        tryDropTable(Promotion.TABLE);
        tryDropTable(Shops.TABLE);
        tryDropTable(News.TABLE);
        tryDropTable(Benefit.TABLE);
    }

}
