// Stand-in for squidb's TableModel: a model of one table row, identified by its id column.
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property.LongProperty;

public abstract class TableModel extends AbstractModel {

    /**
     * The id of a model not yet saved.
     */
    public static final long NO_ID = 0;

    public abstract LongProperty getIdProperty();

    public long getId() {
        Long id = get(getIdProperty());
        return id == null ? NO_ID : id;
    }

    /**
     * Names the row this model is saved to; it is not itself a change to save.
     */
    public TableModel setId(long id) {
        mValues.put(getIdProperty().getName(), id);
        mSetValues.remove(getIdProperty().getName());
        return this;
    }
}
