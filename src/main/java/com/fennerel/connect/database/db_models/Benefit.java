package com.fennerel.connect.database.db_models;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;

/**
 * THIS SOURCE FILE IS GENERATED. DO NOT MODIFY. Make changes to {@link BenefitSpec} instead.
 */
@SuppressWarnings("unused")
public class Benefit extends TableModel {

  /**
   * The length 8 must equal the number of slot assignments in the static block. Adding a column
   * without enlarging the array makes class initialisation fail.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[8];

  /**
   * The Table takes PROPERTIES while every slot is still null, and the static block fills it
   * later. PROPERTIES must stay declared above TABLE or it would be passed as null.
   */
  public static final Table TABLE = new Table(Benefit.class, PROPERTIES, "benefits", null);

  public static final LongProperty ID = new LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * UNIQUE makes a second row with an existing promoKey violate the constraint. SQLite treats
   * NULLs as distinct, so several rows may still have a null promoKey.
   */
  public static final StringProperty PROMO_KEY = new StringProperty(TABLE, "promoKey", "UNIQUE");

  public static final StringProperty TITLE = new StringProperty(TABLE, "title");

  public static final StringProperty DESCRIPTION = new StringProperty(TABLE, "description");

  /**
   * The validity bounds are TEXT columns. SQL comparisons on them are lexical and match date order
   * only if the stored format sorts that way.
   */
  public static final StringProperty VALIDITY_PERIOD_START =
      new StringProperty(TABLE, "validityPeriodStart");

  public static final StringProperty VALIDITY_PERIOD_END =
      new StringProperty(TABLE, "validityPeriodEnd");

  public static final StringProperty URI_MEDIUM = new StringProperty(TABLE, "uriMedium");

  public static final StringProperty HTML_MARKUP = new StringProperty(TABLE, "htmlMarkup");
  static {
    // Binds ID as the table's id column. It must be the same property that getIdProperty returns.
    TABLE.setIdProperty(ID);

    // Slot order here is the column order of the table, from index 0 to 7.
    PROPERTIES[0] = ID;
    PROPERTIES[1] = PROMO_KEY;
    PROPERTIES[2] = TITLE;
    PROPERTIES[3] = DESCRIPTION;
    PROPERTIES[4] = VALIDITY_PERIOD_START;
    PROPERTIES[5] = VALIDITY_PERIOD_END;
    PROPERTIES[6] = URI_MEDIUM;
    PROPERTIES[7] = HTML_MARKUP;
  }

  @Override
  public LongProperty getIdProperty() {
    return ID;
  }

  /**
   * Default values for Benefit
   */
  protected static final ContentValues defaultValues = new ContentValues();

  /**
   * Returns the one static instance shared by every Benefit, so changing it changes the defaults
   * of all of them. It holds no entries here.
   */
  @Override
  public ContentValues getDefaultValues() {
    return defaultValues;
  }

  /**
   * Constructor for an empty Benefit
   */
  public Benefit() {
    super();
  }

  /**
   * Constructor for a Benefit from a SquidCursor
   *
   * @param cursor an open SquidCursor on a Benefit
   */
  public Benefit(SquidCursor<Benefit> cursor) {
    this();
    // Reads the cursor's current row, so the cursor must already be positioned on a Benefit row.
    readPropertiesFromCursor(cursor);
  }

  /**
   * Constructor for a Benefit from ContentValues
   *
   * @param values a ContentValues object containing values for this Benefit
   */
  public Benefit(ContentValues values) {
    this(values, PROPERTIES);
  }

  /**
   * Constructor for a Benefit from ContentValues
   *
   * @param values a ContentValues object containing values for this Benefit
   * @param withProperties the Properties associated with the values that are explicitly set.
   */
  public Benefit(ContentValues values, Property<?>... withProperties) {
    this();
    // Only the listed properties are copied; every other column stays unset on this model.
    readPropertiesFromContentValues(values, withProperties);
  }

  @Override
  public Benefit clone() {
    return (Benefit) super.clone();
  }

  /**
   * @return the value of the promoKey property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPromoKey() {
    return get(PROMO_KEY);
  }

  /**
   * Sets the value of the promoKey property.
   * <p>
   * @param value the new value to set for the promoKey property
   * @return this model, with the promoKey property set to the value provided.
   */
  public Benefit setPromoKey(String value) {
    set(PROMO_KEY, value);
    // Returning this lets setters chain, e.g. new Benefit().setTitle(t).setDescription(d).
    return this;
  }

  /**
   * @return the value of the title property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getTitle() {
    return get(TITLE);
  }

  /**
   * Sets the value of the title property.
   * <p>
   * @param value the new value to set for the title property
   * @return this model, with the title property set to the value provided.
   */
  public Benefit setTitle(String value) {
    set(TITLE, value);
    return this;
  }

  /**
   * @return the value of the description property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getDescription() {
    return get(DESCRIPTION);
  }

  /**
   * Sets the value of the description property.
   * <p>
   * @param value the new value to set for the description property
   * @return this model, with the description property set to the value provided.
   */
  public Benefit setDescription(String value) {
    set(DESCRIPTION, value);
    return this;
  }

  /**
   * @return the value of the validityPeriodStart property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getValidityPeriodStart() {
    return get(VALIDITY_PERIOD_START);
  }

  /**
   * Sets the value of the validityPeriodStart property.
   * <p>
   * @param value the new value to set for the validityPeriodStart property
   * @return this model, with the validityPeriodStart property set to the value provided.
   */
  public Benefit setValidityPeriodStart(String value) {
    set(VALIDITY_PERIOD_START, value);
    return this;
  }

  /**
   * @return the value of the validityPeriodEnd property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getValidityPeriodEnd() {
    return get(VALIDITY_PERIOD_END);
  }

  /**
   * Sets the value of the validityPeriodEnd property.
   * <p>
   * @param value the new value to set for the validityPeriodEnd property
   * @return this model, with the validityPeriodEnd property set to the value provided.
   */
  public Benefit setValidityPeriodEnd(String value) {
    set(VALIDITY_PERIOD_END, value);
    return this;
  }

  /**
   * @return the value of the uriMedium property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getUriMedium() {
    return get(URI_MEDIUM);
  }

  /**
   * Sets the value of the uriMedium property.
   * <p>
   * @param value the new value to set for the uriMedium property
   * @return this model, with the uriMedium property set to the value provided.
   */
  public Benefit setUriMedium(String value) {
    set(URI_MEDIUM, value);
    return this;
  }

  /**
   * @return the value of the htmlMarkup property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getHtmlMarkup() {
    return get(HTML_MARKUP);
  }

  /**
   * Sets the value of the htmlMarkup property.
   * <p>
   * @param value the new value to set for the htmlMarkup property
   * @return this model, with the htmlMarkup property set to the value provided.
   */
  public Benefit setHtmlMarkup(String value) {
    set(HTML_MARKUP, value);
    return this;
  }

  @Override
  public Benefit setId(long id) {
    super.setId(id);
    return this;
  }

  /**
   * Android requires Parcelable classes to have a public static CREATOR field to rebuild instances
   * from a Parcel.
   */
  public static final Parcelable.Creator<Benefit> CREATOR = new ModelCreator<>(Benefit.class);

  @Override
  protected Parcelable.Creator<? extends AbstractModel> getCreator() {
    return CREATOR;
  }
}
