// Stand-in for squidb's Criterion: one WHERE condition, its values kept apart as bound arguments.
package com.yahoo.squidb.sql;

import java.util.List;

public abstract class Criterion {

    /**
     * Appends this condition's SQL, with a "?" for each value, and adds the values to args in the same order.
     */
    protected abstract void append(StringBuilder sql, List<Object> args);

    public Criterion and(Criterion other) {
        return join(this, " AND ", other);
    }

    public Criterion or(Criterion other) {
        return join(this, " OR ", other);
    }

    private static Criterion join(final Criterion left, final String operator, final Criterion right) {
        return new Criterion() {
            @Override
            protected void append(StringBuilder sql, List<Object> args) {
                sql.append('(');
                left.append(sql, args);
                sql.append(operator);
                right.append(sql, args);
                sql.append(')');
            }
        };
    }
}
