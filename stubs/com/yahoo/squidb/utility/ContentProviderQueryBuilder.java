// Stand-in for squidb's ContentProviderQueryBuilder: turns a content provider's query arguments into a Query.
package com.yahoo.squidb.utility;

import android.text.TextUtils;

import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Order;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentProviderQueryBuilder {

    private boolean mStrict;
    private ProjectionMap mProjectionMap = new ProjectionMap();
    private Table mDataSource;
    private Order[] mDefaultOrder = new Order[0];

    /**
     * In strict mode a projection column the projection map does not offer is an error; otherwise it is left out.
     */
    public ContentProviderQueryBuilder setStrict(boolean strict) {
        mStrict = strict;
        return this;
    }

    public ContentProviderQueryBuilder setProjectionMap(ProjectionMap projectionMap) {
        mProjectionMap = projectionMap;
        return this;
    }

    public ContentProviderQueryBuilder setDataSource(Table dataSource) {
        mDataSource = dataSource;
        return this;
    }

    public ContentProviderQueryBuilder setDefaultOrder(Order... orders) {
        mDefaultOrder = orders;
        return this;
    }

    /**
     * A query, not frozen, for the projection (null: every mapped column), each column named as the caller asked.
     * The selection is used as given, its arguments bound; the sort order defaults to the default order.
     */
    public Query build(String[] projection, final String selection, final String[] selectionArgs, String sortOrder) {
        List<Field<?>> fields = new ArrayList<>();
        Iterable<String> columns = projection != null ? Arrays.asList(projection) : mProjectionMap.mFields.keySet();
        for (String column : columns) {
            Field<?> field = mProjectionMap.mFields.get(column);
            if (field != null) {
                fields.add(column.equals(field.getName()) ? field : field.as(column));
            } else if (mStrict) {
                throw new IllegalArgumentException("Invalid column in projection: " + column);
            }
        }
        Query query = Query.select(fields.toArray(new Field<?>[0])).from(mDataSource);
        if (!TextUtils.isEmpty(selection)) {
            query.where(new Criterion() {
                @Override
                protected void append(StringBuilder sql, List<Object> args) {
                    sql.append(selection);
                    if (selectionArgs != null) {
                        Collections.addAll(args, (Object[]) selectionArgs);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            query.orderBy(Order.fromExpression(sortOrder));
        } else {
            query.orderBy(mDefaultOrder);
        }
        return query;
    }
}
