// Stand-in for squidb's SquidDatabase: the app's SQLite database, with its tables built from the models' Table definitions.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper;
import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Delete;
import com.yahoo.squidb.sql.Insert;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * The file is opened on first use; a new file gets every table of getTables(), a version change goes to
 * onUpgrade or onDowngrade. All values reach SQLite as bound arguments.
 */
public abstract class SquidDatabase {

    private final SQLiteOpenHelper mOpenHelper;
    private SQLiteDatabase mDatabase;

    public SquidDatabase(Context context) {
        mOpenHelper = new SQLiteOpenHelper(context, getName(), null, getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                mDatabase = db;
                for (Table table : getTables()) {
                    db.execSQL(table.getCreateTableSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                mDatabase = db;
                // The returned boolean is ignored here, as it is for onDowngrade below, while
                // squidb treats false as a failed migration and passes it to onMigrationFailed.
                SquidDatabase.this.onUpgrade(new SQLiteDatabaseWrapper(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                mDatabase = db;
                SquidDatabase.this.onDowngrade(new SQLiteDatabaseWrapper(db), oldVersion, newVersion);
            }
        };
    }

    public abstract String getName();

    protected abstract int getVersion();

    protected abstract Table[] getTables();

    protected abstract boolean onUpgrade(SQLiteDatabaseWrapper db, int oldVersion, int newVersion);

    protected boolean onDowngrade(SQLiteDatabaseWrapper db, int oldVersion, int newVersion) {
        return false;
    }

    private synchronized SQLiteDatabase getDatabase() {
        if (mDatabase == null) {
            mDatabase = mOpenHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    protected boolean tryCreateTable(Table table) {
        return tryExecSql(table.getCreateTableSql());
    }

    protected boolean tryDropTable(Table table) {
        return tryExecSql("DROP TABLE IF EXISTS " + table.getName());
    }

    private boolean tryExecSql(String sql) {
        try {
            getDatabase().execSQL(sql);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    /**
     * Inserts a model without an id, else updates the row with its id by the values set since it was read.
     * Returns false when SQLite refuses the row (e.g. a UNIQUE column) or no row has that id.
     */
    public boolean persist(TableModel model) {
        String table = tableFor(model.getClass()).getName();
        String idColumn = model.getIdProperty().getName();
        if (model.getId() == TableModel.NO_ID) {
            long id = getDatabase().insert(table, idColumn, model.mSetValues);
            if (id == -1) {
                return false;
            }
            model.markSaved();
            model.setId(id);
            return true;
        }
        ContentValues changes = model.mSetValues;
        if (changes.size() > 0 && getDatabase().update(table, changes, idColumn + " = ?",
                new String[]{String.valueOf(model.getId())}) == 0) {
            return false;
        }
        model.markSaved();
        return true;
    }

    /**
     * The first row matching the criterion, with only the given properties read; null when none matches.
     */
    public <T extends TableModel> T fetchByCriterion(Class<T> modelClass, Criterion criterion, Property<?>... properties) {
        Query query = Query.select(properties).from(tableFor(modelClass)).where(criterion).limit(1);
        SquidCursor<T> cursor = query(modelClass, query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.newInstance();
            model.readPropertiesFromCursor(cursor);
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
    }

    public <T extends AbstractModel> SquidCursor<T> query(Class<T> modelClass, Query query) {
        final List<Object> args = new ArrayList<>();
        String sql = query.compile(args);
        Cursor cursor = getDatabase().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            bind(sqliteQuery, args);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, sql, null, null);
        return new SquidCursor<>(cursor, query.getFields());
    }

    /**
     * Returns the number of rows deleted.
     */
    public int delete(Delete delete) {
        List<Object> args = new ArrayList<>();
        SQLiteStatement statement = getDatabase().compileStatement(delete.compile(args));
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the row id of the last row inserted, or -1 when the Insert holds no rows.
     */
    public long insert(Insert insert) {
        List<Object> args = new ArrayList<>();
        String sql = insert.compile(args);
        if (sql == null) {
            return -1;
        }
        SQLiteStatement statement = getDatabase().compileStatement(sql);
        try {
            bind(statement, args);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private Table tableFor(Class<? extends AbstractModel> modelClass) {
        for (Table table : getTables()) {
            if (table.getModelClass() == modelClass) {
                return table;
            }
        }
        throw new IllegalArgumentException("No table for " + modelClass);
    }

    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }
}
