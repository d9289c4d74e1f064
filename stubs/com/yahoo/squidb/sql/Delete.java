// Stand-in for squidb's Delete: DELETE FROM a table, optionally with criteria.
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.List;

public class Delete extends TableStatement {

    private final Table mTable;
    private final List<Criterion> mCriteria = new ArrayList<>();

    private Delete(Table table) {
        mTable = table;
    }

    public static Delete from(Table table) {
        return new Delete(table);
    }

    public Delete where(Criterion criterion) {
        mCriteria.add(criterion);
        return this;
    }

    /**
     * Returns the SQL text and fills args itself; squidb's compile returns a CompiledStatement
     * instead.
     */
    @Override
    public String compile(List<Object> args) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(mTable.getName());
        appendWhere(sql, args, mCriteria);
        return sql.toString();
    }
}
