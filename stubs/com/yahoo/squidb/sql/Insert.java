// Stand-in for squidb's Insert: a multi-row INSERT whose values are all bound arguments.
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Insert extends TableStatement {

    private final Table mTable;
    private final List<Property<?>> mColumns = new ArrayList<>();
    private final List<Object[]> mRows = new ArrayList<>();
    private ConflictAlgorithm mConflictAlgorithm;

    private Insert(Table table) {
        mTable = table;
    }

    public static Insert into(Table table) {
        return new Insert(table);
    }

    public Insert columns(Property<?>... columns) {
        Collections.addAll(mColumns, columns);
        return this;
    }

    /**
     * Adds one row, its values in the order of the columns.
     */
    public Insert values(Object... values) {
        mRows.add(values);
        return this;
    }

    public Insert onConflict(ConflictAlgorithm conflictAlgorithm) {
        mConflictAlgorithm = conflictAlgorithm;
        return this;
    }

    /**
     * Returns null when no row was added: there is nothing to insert.
     */
    @Override
    public String compile(List<Object> args) {
        if (mRows.isEmpty()) {
            return null;
        }
        // This stub's compile gives back the SQL string and appends every row's values to args,
        // while squidb's statements compile to a CompiledStatement that holds both.
        StringBuilder sql = new StringBuilder("INSERT ");
        if (mConflictAlgorithm != null) {
            sql.append("OR ").append(mConflictAlgorithm.name()).append(' ');
        }
        sql.append("INTO ").append(mTable.getName()).append(" (");
        StringBuilder marks = new StringBuilder("(");
        for (int i = 0; i < mColumns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(mColumns.get(i).getName());
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES ");
        for (int i = 0; i < mRows.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(marks).append(')');
            Collections.addAll(args, mRows.get(i));
        }
        return sql.toString();
    }
}
