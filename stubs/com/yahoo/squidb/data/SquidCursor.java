// Stand-in for squidb's SquidCursor: a cursor over a query's rows that knows the fields it selected.
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

import java.util.List;

public class SquidCursor<T extends AbstractModel> extends CursorWrapper {

    private final List<Field<?>> mFields;

    SquidCursor(Cursor cursor, List<Field<?>> fields) {
        super(cursor);
        mFields = fields;
    }

    /**
     * The property's value in the current row.
     */
    public <PT> PT get(Property<PT> property) {
        return property.read(this, getColumnIndexOrThrow(property.getName()));
    }

    List<Field<?>> getFields() {
        return mFields;
    }
}
