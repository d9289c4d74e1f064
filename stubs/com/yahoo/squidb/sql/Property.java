// Stand-in for squidb's Property: a typed table column, declared by the generated models.
package com.yahoo.squidb.sql;

import android.database.Cursor;

public abstract class Property<T> extends Field<T> {

    private final String mType;
    private final String mConstraints;

    /**
     * Takes no table, unlike squidb's Property, so a column built here is never qualified by its
     * table name; each subclass constructor below drops the table it is given.
     */
    Property(String name, String type, String constraints) {
        super(name, null);
        mType = type;
        mConstraints = constraints;
    }

    /**
     * This column's value in the cursor's current row, or null when it holds NULL.
     */
    public abstract T read(Cursor cursor, int columnIndex);

    String columnDefinition() {
        return mConstraints == null ? mExpression + " " + mType : mExpression + " " + mType + " " + mConstraints;
    }

    public static class LongProperty extends Property<Long> {

        public LongProperty(Table table, String name) {
            this(table, name, null);
        }

        public LongProperty(Table table, String name, String constraints) {
            super(name, "INTEGER", constraints);
        }

        @Override
        public Long read(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
        }
    }

    public static class IntegerProperty extends Property<Integer> {

        public IntegerProperty(Table table, String name) {
            this(table, name, null);
        }

        public IntegerProperty(Table table, String name, String constraints) {
            super(name, "INTEGER", constraints);
        }

        @Override
        public Integer read(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
        }
    }

    public static class DoubleProperty extends Property<Double> {

        public DoubleProperty(Table table, String name) {
            this(table, name, null);
        }

        public DoubleProperty(Table table, String name, String constraints) {
            super(name, "REAL", constraints);
        }

        @Override
        public Double read(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex);
        }
    }

    public static class StringProperty extends Property<String> {

        public StringProperty(Table table, String name) {
            this(table, name, null);
        }

        public StringProperty(Table table, String name, String constraints) {
            super(name, "TEXT", constraints);
        }

        @Override
        public String read(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
    }

    /**
     * Stored as INTEGER 0 or 1.
     */
    public static class BooleanProperty extends Property<Boolean> {

        public BooleanProperty(Table table, String name) {
            this(table, name, null);
        }

        public BooleanProperty(Table table, String name, String constraints) {
            super(name, "INTEGER", constraints);
        }

        @Override
        public Boolean read(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex) != 0;
        }
    }
}
