// Stand-in for squidb's TableStatement: a statement compiled to SQL with "?" for every value.
package com.yahoo.squidb.sql;

import java.util.List;

public abstract class TableStatement {

    public enum ConflictAlgorithm {
        REPLACE
    }

    /**
     * Returns this statement's SQL and adds the values for its "?" marks to args, in order.
     */
    public abstract String compile(List<Object> args);

    static void appendWhere(StringBuilder sql, List<Object> args, List<Criterion> criteria) {
        for (int i = 0; i < criteria.size(); i++) {
            sql.append(i == 0 ? " WHERE (" : " AND (");
            criteria.get(i).append(sql, args);
            sql.append(')');
        }
    }
}
