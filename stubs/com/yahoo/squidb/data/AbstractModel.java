// Stand-in for squidb's AbstractModel: a row's values, read from a cursor or set by the app.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

import java.lang.reflect.Array;

/**
 * Values read from the database are kept apart from values set since, so that a save writes only the changes.
 */
public abstract class AbstractModel implements Parcelable, Cloneable {

    ContentValues mValues = new ContentValues();
    ContentValues mSetValues = new ContentValues();

    public abstract ContentValues getDefaultValues();

    protected abstract Parcelable.Creator<? extends AbstractModel> getCreator();

    /**
     * The value set last, else the value read, else the model's default; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        String name = property.getName();
        if (mSetValues.containsKey(name)) {
            return (T) cast(property, mSetValues.get(name));
        }
        if (mValues.containsKey(name)) {
            return (T) cast(property, mValues.get(name));
        }
        ContentValues defaults = getDefaultValues();
        return defaults == null ? null : (T) cast(property, defaults.get(name));
    }

    /**
     * A number is given in the property's type, as values that went through another form (Gson
     * reads every number back as a Double) may hold another number type.
     */
    private static Object cast(Property<?> property, Object value) {
        if (!(value instanceof Number)) {
            return value;
        } else if (property instanceof Property.LongProperty) {
            return ((Number) value).longValue();
        } else if (property instanceof Property.IntegerProperty) {
            return ((Number) value).intValue();
        } else if (property instanceof Property.DoubleProperty) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    public <T> void set(Property<T> property, T value) {
        putValue(mSetValues, property.getName(), value);
    }

    /**
     * Replaces this model's values with the columns of the cursor's current row.
     */
    public void readPropertiesFromCursor(SquidCursor<?> cursor) {
        mValues = new ContentValues();
        mSetValues = new ContentValues();
        for (Field<?> field : cursor.getFields()) {
            if (field instanceof Property) {
                putValue(mValues, field.getName(), cursor.get((Property<?>) field));
            }
        }
    }

    /**
     * Sets the given properties that values holds.
     */
    public void readPropertiesFromContentValues(ContentValues values, Property<?>... properties) {
        for (Property<?> property : properties) {
            if (values.containsKey(property.getName())) {
                putValue(mSetValues, property.getName(), values.get(property.getName()));
            }
        }
    }

    /**
     * After a save, the set values count as read ones.
     */
    void markSaved() {
        mValues.putAll(mSetValues);
        mSetValues = new ContentValues();
    }

    static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("Unsupported value type for " + key + ": " + value.getClass());
        }
    }

    @Override
    public AbstractModel clone() {
        try {
            AbstractModel copy = (AbstractModel) super.clone();
            copy.mValues = new ContentValues(mValues);
            copy.mSetValues = new ContentValues(mSetValues);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mValues, flags);
        dest.writeParcelable(mSetValues, flags);
    }

    public static class ModelCreator<T extends AbstractModel> implements Parcelable.Creator<T> {

        private final Class<T> mModelClass;

        public ModelCreator(Class<T> modelClass) {
            mModelClass = modelClass;
        }

        @Override
        public T createFromParcel(Parcel source) {
            try {
                T model = mModelClass.newInstance();
                model.mValues = source.readParcelable(ContentValues.class.getClassLoader());
                model.mSetValues = source.readParcelable(ContentValues.class.getClassLoader());
                return model;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public T[] newArray(int size) {
            return (T[]) Array.newInstance(mModelClass, size);
        }
    }
}
