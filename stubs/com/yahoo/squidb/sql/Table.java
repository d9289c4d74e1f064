// Stand-in for squidb's Table: a table's name, model class and columns.
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

public class Table {

    private final Class<? extends TableModel> mModelClass;
    /**
     * The model's PROPERTIES array, filled by the model's static block after this Table is built, so it is read
     * only when needed.
     */
    private final Property<?>[] mProperties;
    private final String mName;
    private final String mTableConstraint;
    private Property.LongProperty mIdProperty;

    public Table(Class<? extends TableModel> modelClass, Property<?>[] properties, String name, String tableConstraint) {
        mModelClass = modelClass;
        mProperties = properties;
        mName = name;
        mTableConstraint = tableConstraint;
    }

    public void setIdProperty(Property.LongProperty idProperty) {
        mIdProperty = idProperty;
    }

    public String getName() {
        return mName;
    }

    public Class<? extends TableModel> getModelClass() {
        return mModelClass;
    }

    /**
     * CREATE TABLE with every column's type and the constraints (including DEFAULT) its model declares.
     */
    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mName).append(" (");
        for (int i = 0; i < mProperties.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(mProperties[i].columnDefinition());
        }
        if (mTableConstraint != null) {
            sql.append(", ").append(mTableConstraint);
        }
        return sql.append(')').toString();
    }
}
