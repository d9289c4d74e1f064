// Stand-in for squidb's Query: a SELECT built from fields, one table, criteria, ordering and a limit.
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builder methods change this query and return it; on a frozen query they leave it as it is and return a changed
 * copy, so a frozen query can be shared.
 */
public class Query extends TableStatement {

    private List<Field<?>> mFields = new ArrayList<>();
    private Table mTable;
    private List<Criterion> mCriteria = new ArrayList<>();
    private List<Order> mOrders = new ArrayList<>();
    private int mLimit = -1;
    private boolean mFrozen;

    public static Query select(Field<?>... fields) {
        Query query = new Query();
        query.mFields.addAll(Arrays.asList(fields));
        return query;
    }

    public Query from(Table table) {
        Query query = forkIfFrozen();
        query.mTable = table;
        return query;
    }

    /**
     * Criteria from several where calls must all hold.
     */
    public Query where(Criterion criterion) {
        Query query = forkIfFrozen();
        query.mCriteria.add(criterion);
        return query;
    }

    public Query orderBy(Order... orders) {
        Query query = forkIfFrozen();
        Collections.addAll(query.mOrders, orders);
        return query;
    }

    /**
     * Replaces any earlier limit.
     */
    public Query limit(int limit) {
        Query query = forkIfFrozen();
        query.mLimit = limit;
        return query;
    }

    public Query freeze() {
        mFrozen = true;
        return this;
    }

    public List<Field<?>> getFields() {
        return Collections.unmodifiableList(mFields);
    }

    @Override
    public String compile(List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < mFields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            mFields.get(i).appendSelection(sql);
        }
        sql.append(" FROM ").append(mTable.getName());
        appendWhere(sql, args, mCriteria);
        for (int i = 0; i < mOrders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(mOrders.get(i).mSql);
        }
        if (mLimit >= 0) {
            sql.append(" LIMIT ?");
            args.add(mLimit);
        }
        return sql.toString();
    }

    private Query forkIfFrozen() {
        if (!mFrozen) {
            return this;
        }
        Query copy = new Query();
        copy.mFields.addAll(mFields);
        copy.mTable = mTable;
        copy.mCriteria.addAll(mCriteria);
        copy.mOrders.addAll(mOrders);
        copy.mLimit = mLimit;
        return copy;
    }
}
