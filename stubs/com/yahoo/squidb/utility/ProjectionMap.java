// Stand-in for squidb's ProjectionMap: the columns a content provider offers, each mapped to a field.
package com.yahoo.squidb.utility;

import com.yahoo.squidb.sql.Field;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProjectionMap {

    final Map<String, Field<?>> mFields = new LinkedHashMap<>();

    /**
     * Offers field under the column name name.
     */
    public void put(String name, Field<?> field) {
        mFields.put(name, field);
    }
}
