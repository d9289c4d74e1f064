// Stand-in for squidb's Order: one ORDER BY term.
package com.yahoo.squidb.sql;

public class Order {

    final String mSql;

    Order(String sql) {
        mSql = sql;
    }

    /**
     * An ORDER BY term given as SQL text, e.g. a content provider's sortOrder.
     */
    public static Order fromExpression(String expression) {
        return new Order(expression);
    }
}
