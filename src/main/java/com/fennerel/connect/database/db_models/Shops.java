/*
 * Describes one row of the shops table as a SquidB model. Each static property binds a column
 * name, and an optional SQL constraint, to TABLE. Typed getters and setters read and write those
 * columns through the base class's get and set. A shop is keyed by the autoincrement _id, with
 * shopId as a separate unique integer. The other columns are text fields for location and for
 * weekday, Saturday and Sunday opening and closing values, double coordinates and an integer
 * active value. Instances come from a cursor, from ContentValues, or from the empty constructor
 * followed by setters, and can be cloned or passed as a Parcelable through CREATOR.
 */
package com.fennerel.connect.database.db_models;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.DoubleProperty;
import com.yahoo.squidb.sql.Property.IntegerProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;

public class Shops extends TableModel {

    /**
     * All default property values
     */
    protected static final ContentValues defaultValues = new ContentValues();

    /**
     * Properties for the Shops database table
     */
    public static final Property<?>[] PROPERTIES = new Property<?>[15];

    /**
     * TABLE is created while PROPERTIES still holds only nulls, and every property below needs
     * TABLE, so this declaration must come before them.
     */
    public static final Table TABLE = new Table(Shops.class, PROPERTIES, "shops", null);

    /**
     * The row id column. Registering it as the table's id property in the static block below is
     * what lets getIdProperty and setId address _id.
     */
    public static final LongProperty ID = new LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        TABLE.setIdProperty(ID);
    }

    /**
     * shopId carries a UNIQUE constraint, so two rows cannot share a value; this is separate from
     * the _id key.
     */
    public static final IntegerProperty SHOP_ID = new IntegerProperty(TABLE, "shopId", "UNIQUE");

    public static final StringProperty REGION = new StringProperty(TABLE, "region");

    public static final StringProperty AREA = new StringProperty(TABLE, "area");

    public static final StringProperty ADDRESS = new StringProperty(TABLE, "address");

    public static final StringProperty POSTCODE = new StringProperty(TABLE, "postcode");

    /**
     * Opening and closing values are kept as plain strings per day group: weekdays, Saturday and
     * Sunday. This model does no parsing or checking of them.
     */
    public static final StringProperty WEEK_OPEN = new StringProperty(TABLE, "weekOpen");

    public static final StringProperty WEEK_CLOSED = new StringProperty(TABLE, "weekClosed");

    public static final StringProperty SAT_OPEN = new StringProperty(TABLE, "satOpen");

    public static final StringProperty SAT_CLOSED = new StringProperty(TABLE, "satClosed");

    public static final StringProperty SUN_OPEN = new StringProperty(TABLE, "sunOpen");

    public static final StringProperty SUN_CLOSED = new StringProperty(TABLE, "sunClosed");

    public static final DoubleProperty LATITUDE = new DoubleProperty(TABLE, "latitude");

    public static final DoubleProperty LONGITUDE = new DoubleProperty(TABLE, "longitude");

    public static final IntegerProperty ACTIVE = new IntegerProperty(TABLE, "active");

    static {
        // Static initialisers run top to bottom, so this block must stay after every property
        // field. A property read before its declaration would still be null here, and the order of
        // assignments sets the column order of PROPERTIES.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = SHOP_ID;
        PROPERTIES[2] = REGION;
        PROPERTIES[3] = AREA;
        PROPERTIES[4] = ADDRESS;
        PROPERTIES[5] = POSTCODE;
        PROPERTIES[6] = WEEK_OPEN;
        PROPERTIES[7] = WEEK_CLOSED;
        PROPERTIES[8] = SAT_OPEN;
        PROPERTIES[9] = SAT_CLOSED;
        PROPERTIES[10] = SUN_OPEN;
        PROPERTIES[11] = SUN_CLOSED;
        PROPERTIES[12] = LATITUDE;
        PROPERTIES[13] = LONGITUDE;
        PROPERTIES[14] = ACTIVE;
    }

    @Override
    public LongProperty getIdProperty() {
        return ID;
    }

    @Override
    public ContentValues getDefaultValues() {
        return defaultValues;
    }

    /**
     * Constructs an empty model object
     */
    public Shops() {
        super();
    }

    /**
     * Constructs a model object from the given cursor, reading all table properties.
     *
     * @param cursor a cursor to read values from
     */
    public Shops(SquidCursor<Shops> cursor) {
        this();
        readPropertiesFromCursor(cursor);
    }

    /**
     * Constructs a model object from the given ContentValues. Make sure the values correspond to this item's table
     * properties
     *
     * @param values ContentValues to read from
     */
    public Shops(ContentValues values) {
        this(values, PROPERTIES);
    }

    /**
     * Constructs a model object from the given ContentValues, reading an explicit list of properties. Make sure the
     * values correspond to this item's table properties
     *
     * @param values ContentValues to read from
     * @param withProperties properties specifying which columns to read from the ContentValues
     */
    public Shops(ContentValues values, Property<?>... withProperties) {
        this();
        readPropertiesFromContentValues(values, withProperties);
    }

    @Override
    public Shops clone() {
        // Narrows the base class copy to Shops so callers need no cast.
        return (Shops) super.clone();
    }

    /**
     * Each getter returns the boxed column type. Each setter stores its value through set and
     * returns this, so calls chain, for example new Shops().setShopId(7).setActive(1).
     */
    public Integer getShopId() {
        return get(SHOP_ID);
    }

    public Shops setShopId(Integer value) {
        set(SHOP_ID, value);
        return this;
    }

    public String getRegion() {
        return get(REGION);
    }

    public Shops setRegion(String value) {
        set(REGION, value);
        return this;
    }

    public String getArea() {
        return get(AREA);
    }

    public Shops setArea(String value) {
        set(AREA, value);
        return this;
    }

    public String getAddress() {
        return get(ADDRESS);
    }

    public Shops setAddress(String value) {
        set(ADDRESS, value);
        return this;
    }

    public String getPostcode() {
        return get(POSTCODE);
    }

    public Shops setPostcode(String value) {
        set(POSTCODE, value);
        return this;
    }

    public String getWeekOpen() {
        return get(WEEK_OPEN);
    }

    public Shops setWeekOpen(String value) {
        set(WEEK_OPEN, value);
        return this;
    }

    public String getWeekClosed() {
        return get(WEEK_CLOSED);
    }

    public Shops setWeekClosed(String value) {
        set(WEEK_CLOSED, value);
        return this;
    }

    public String getSatOpen() {
        return get(SAT_OPEN);
    }

    public Shops setSatOpen(String value) {
        set(SAT_OPEN, value);
        return this;
    }

    public String getSatClosed() {
        return get(SAT_CLOSED);
    }

    public Shops setSatClosed(String value) {
        set(SAT_CLOSED, value);
        return this;
    }

    public String getSunOpen() {
        return get(SUN_OPEN);
    }

    public Shops setSunOpen(String value) {
        set(SUN_OPEN, value);
        return this;
    }

    public String getSunClosed() {
        return get(SUN_CLOSED);
    }

    public Shops setSunClosed(String value) {
        set(SUN_CLOSED, value);
        return this;
    }

    public Double getLatitude() {
        return get(LATITUDE);
    }

    public Shops setLatitude(Double value) {
        set(LATITUDE, value);
        return this;
    }

    public Double getLongitude() {
        return get(LONGITUDE);
    }

    public Shops setLongitude(Double value) {
        set(LONGITUDE, value);
        return this;
    }

    public Integer getActive() {
        return get(ACTIVE);
    }

    public Shops setActive(Integer value) {
        set(ACTIVE, value);
        return this;
    }

    @Override
    public Shops setId(long id) {
        // Overridden only to return Shops instead of the base type, which keeps setId usable
        // inside a chain of setters.
        super.setId(id);
        return this;
    }

    @Override
    protected Parcelable.Creator<? extends AbstractModel> getCreator() {
        // Supplies CREATOR so the base class rebuilds a Shops, not a plain model, when one is read
        // back from a Parcel.
        return CREATOR;
    }

    public static final Parcelable.Creator<Shops> CREATOR = new ModelCreator<Shops>(Shops.class);
}
