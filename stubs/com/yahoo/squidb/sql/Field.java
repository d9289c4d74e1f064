// Stand-in for squidb's Field: a column or SQL expression that can be selected, compared and ordered.
package com.yahoo.squidb.sql;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Every criterion built here puts its values into the statement as bound arguments ("?").
 */
public class Field<T> {

    final String mExpression;
    final String mAlias;

    Field(String expression, String alias) {
        mExpression = expression;
        mAlias = alias;
    }

    /**
     * The column name a cursor shows for this field: the alias when there is one.
     */
    public String getName() {
        return mAlias != null ? mAlias : mExpression;
    }

    public Field<T> as(String alias) {
        return new Field<>(mExpression, alias);
    }

    /**
     * A null value compares with IS NULL, since "= NULL" matches no row.
     */
    public Criterion eq(Object value) {
        return value == null ? operator(" IS NULL") : operator(" = ?", value);
    }

    public Criterion neq(Object value) {
        return operator(" <> ?", value);
    }

    public Criterion isNot(Object value) {
        return operator(" IS NOT ?", value);
    }

    public Criterion like(Object pattern) {
        return operator(" LIKE ?", pattern);
    }

    public Criterion between(Object lower, Object upper) {
        return operator(" BETWEEN ? AND ?", lower, upper);
    }

    public Criterion in(Collection<?> values) {
        StringBuilder marks = new StringBuilder(" IN (");
        for (int i = 0; i < values.size(); i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        return operator(marks.append(')').toString(), values.toArray());
    }

    public Order asc() {
        return new Order(mExpression + " ASC");
    }

    public Order desc() {
        return new Order(mExpression + " DESC");
    }

    void appendSelection(StringBuilder sql) {
        sql.append(mExpression);
        if (mAlias != null) {
            sql.append(" AS ").append(mAlias);
        }
    }

    private Criterion operator(final String sqlOperator, final Object... values) {
        return new Criterion() {
            @Override
            protected void append(StringBuilder sql, List<Object> args) {
                sql.append(mExpression).append(sqlOperator);
                Collections.addAll(args, values);
            }
        };
    }
}
