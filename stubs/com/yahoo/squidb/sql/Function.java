// Stand-in for squidb's Function: SQL functions usable as selected fields.
package com.yahoo.squidb.sql;

public class Function<T> extends Field<T> {

    private Function(String expression) {
        super(expression, null);
    }

    /**
     * COUNT(*): the number of rows the query matches.
     */
    public static Function<Integer> count() {
        return new Function<>("COUNT(*)");
    }
}
