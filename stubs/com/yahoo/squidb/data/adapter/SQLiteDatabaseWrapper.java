// Stand-in for squidb's SQLiteDatabaseWrapper: the database handed to SquidDatabase's upgrade hooks.
package com.yahoo.squidb.data.adapter;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteDatabaseWrapper {

    private final SQLiteDatabase mDatabase;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        mDatabase = database;
    }
}
