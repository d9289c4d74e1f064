package com.fennerel.connect.database.db_models;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.BooleanProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;

/**
 * THIS SOURCE FILE IS GENERATED. DO NOT MODIFY. Make changes to {@link PromotionsSpec} instead.
 */
@SuppressWarnings("unused")
public class Promotion extends TableModel {

  /**
   * The length 19 must equal the number of slot assignments in the static block. Adding a column
   * without enlarging the array makes class initialisation fail.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[19];

  /**
   * The Table receives PROPERTIES while every slot is still null, so PROPERTIES must stay declared
   * above TABLE.
   */
  public static final Table TABLE = new Table(Promotion.class, PROPERTIES, "promotions", null);

  /**
   * The _id name is the id column that Android's CursorAdapter requires in any cursor it is given.
   */
  public static final LongProperty ID = new LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * No constraint is set, unlike Benefit's promoKey, so several rows may share one promo code.
   */
  public static final StringProperty PROMO_CODE = new StringProperty(TABLE, "promoCode");

  /**
   * START_DATE and EXPIRY_DATE are integer columns, so SQL comparisons on them are numeric.
   * REDEEM_DATE and CAMPAIGN_CREATION_DATE are TEXT and compare lexically, so the two kinds of
   * date cannot be compared with each other directly.
   */
  public static final LongProperty START_DATE = new LongProperty(TABLE, "startDate");

  public static final LongProperty EXPIRY_DATE = new LongProperty(TABLE, "expiryDate");

  /**
   * PROMO_DESC and DESCRIPTION are separate columns, so writing one leaves the other unchanged.
   * The same applies to PROMO_TITLE and CAMPAIGN_NAME.
   */
  public static final StringProperty PROMO_DESC = new StringProperty(TABLE, "promoDesc");

  public static final StringProperty PROMO_TITLE = new StringProperty(TABLE, "promoTitle");

  public static final StringProperty CAMPAIGN = new StringProperty(TABLE, "campaign");

  public static final StringProperty CAMPAIGN_ID = new StringProperty(TABLE, "campaignId");

  public static final StringProperty CAMPAIGN_NAME = new StringProperty(TABLE, "campaignName");

  public static final StringProperty CAMPAIGN_CREATION_DATE =
      new StringProperty(TABLE, "campaignCreationDate");

  public static final StringProperty DESCRIPTION = new StringProperty(TABLE, "description");

  public static final StringProperty HTML_MARKUP = new StringProperty(TABLE, "htmlMarkup");

  public static final StringProperty IMAGE_URL = new StringProperty(TABLE, "imageUrl");

  public static final StringProperty PROMO_VALUE = new StringProperty(TABLE, "promoValue");

  public static final StringProperty REDEEM_DATE = new StringProperty(TABLE, "redeemDate");

  public static final StringProperty IMS_PLAYER_CODE = new StringProperty(TABLE, "imsPlayerCode");

  public static final StringProperty VOUCHER_TYPE = new StringProperty(TABLE, "voucherType");

  /**
   * SQLite has no boolean storage class. BooleanProperty maps this column to a Java Boolean, and
   * it is the only such column in the table.
   */
  public static final BooleanProperty REDEEMED = new BooleanProperty(TABLE, "redeemed");

  public static final StringProperty CONNECT_USERNAME = new StringProperty(TABLE, "connectUsername");
  static {
    TABLE.setIdProperty(ID);

    // Slot order here is the column order of the table, from index 0 to 18.
    PROPERTIES[0] = ID;
    PROPERTIES[1] = PROMO_CODE;
    PROPERTIES[2] = START_DATE;
    PROPERTIES[3] = EXPIRY_DATE;
    PROPERTIES[4] = PROMO_DESC;
    PROPERTIES[5] = PROMO_TITLE;
    PROPERTIES[6] = CAMPAIGN;
    PROPERTIES[7] = CAMPAIGN_ID;
    PROPERTIES[8] = CAMPAIGN_NAME;
    PROPERTIES[9] = CAMPAIGN_CREATION_DATE;
    PROPERTIES[10] = DESCRIPTION;
    PROPERTIES[11] = HTML_MARKUP;
    PROPERTIES[12] = IMAGE_URL;
    PROPERTIES[13] = PROMO_VALUE;
    PROPERTIES[14] = REDEEM_DATE;
    PROPERTIES[15] = IMS_PLAYER_CODE;
    PROPERTIES[16] = VOUCHER_TYPE;
    PROPERTIES[17] = REDEEMED;
    PROPERTIES[18] = CONNECT_USERNAME;
  }

  @Override
  public LongProperty getIdProperty() {
    return ID;
  }

  /**
   * Default values for Promotion
   */
  protected static final ContentValues defaultValues = new ContentValues();

  @Override
  public ContentValues getDefaultValues() {
    // Returns the one static instance shared by every Promotion. It holds no entries, so no column
    // has a default here.
    return defaultValues;
  }

  /**
   * Constructor for an empty Promotion
   */
  public Promotion() {
    super();
  }

  /**
   * Constructor for a Promotion from a SquidCursor
   *
   * @param cursor an open SquidCursor on a Promotion
   */
  public Promotion(SquidCursor<Promotion> cursor) {
    this();
    // Reads the cursor's current row, so the cursor must already be positioned on a promotions
    // row.
    readPropertiesFromCursor(cursor);
  }

  /**
   * Constructor for a Promotion from ContentValues
   *
   * @param values a ContentValues object containing values for this Promotion
   */
  public Promotion(ContentValues values) {
    // Passes all nineteen properties, so every column is read from values.
    this(values, PROPERTIES);
  }

  /**
   * Constructor for a Promotion from ContentValues
   *
   * @param values a ContentValues object containing values for this Promotion
   * @param withProperties the Properties associated with the values that are explicitly set.
   */
  public Promotion(ContentValues values, Property<?>... withProperties) {
    this();
    // Only the listed properties are copied; every other column stays unset on this model.
    readPropertiesFromContentValues(values, withProperties);
  }

  @Override
  public Promotion clone() {
    // Narrows the return type so callers get a Promotion without casting.
    return (Promotion) super.clone();
  }

  /**
   * @return the value of the promoCode property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPromoCode() {
    return get(PROMO_CODE);
  }

  /**
   * Sets the value of the promoCode property.
   * <p>
   * @param value the new value to set for the promoCode property
   * @return this model, with the promoCode property set to the value provided.
   */
  public Promotion setPromoCode(String value) {
    set(PROMO_CODE, value);
    return this;
  }

  /**
   * @return the value of the startDate property, or its default value if it has not been read from a
   * cursor or set.
   */
  public Long getStartDate() {
    // The result is a boxed Long even though the spec field is a primitive long. Unboxing a null
    // into a long throws NullPointerException.
    return get(START_DATE);
  }

  /**
   * Sets the value of the startDate property.
   * <p>
   * @param value the new value to set for the startDate property
   * @return this model, with the startDate property set to the value provided.
   */
  public Promotion setStartDate(Long value) {
    set(START_DATE, value);
    return this;
  }

  /**
   * @return the value of the expiryDate property, or its default value if it has not been read from a
   * cursor or set.
   */
  public Long getExpiryDate() {
    return get(EXPIRY_DATE);
  }

  /**
   * Sets the value of the expiryDate property.
   * <p>
   * @param value the new value to set for the expiryDate property
   * @return this model, with the expiryDate property set to the value provided.
   */
  public Promotion setExpiryDate(Long value) {
    set(EXPIRY_DATE, value);
    return this;
  }

  /**
   * @return the value of the promoDesc property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPromoDesc() {
    return get(PROMO_DESC);
  }

  /**
   * Sets the value of the promoDesc property.
   * <p>
   * @param value the new value to set for the promoDesc property
   * @return this model, with the promoDesc property set to the value provided.
   */
  public Promotion setPromoDesc(String value) {
    set(PROMO_DESC, value);
    return this;
  }

  /**
   * @return the value of the promoTitle property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPromoTitle() {
    return get(PROMO_TITLE);
  }

  /**
   * Sets the value of the promoTitle property.
   * <p>
   * @param value the new value to set for the promoTitle property
   * @return this model, with the promoTitle property set to the value provided.
   */
  public Promotion setPromoTitle(String value) {
    set(PROMO_TITLE, value);
    return this;
  }

  /**
   * @return the value of the campaign property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getCampaign() {
    return get(CAMPAIGN);
  }

  /**
   * Sets the value of the campaign property.
   * <p>
   * @param value the new value to set for the campaign property
   * @return this model, with the campaign property set to the value provided.
   */
  public Promotion setCampaign(String value) {
    set(CAMPAIGN, value);
    return this;
  }

  /**
   * @return the value of the campaignId property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getCampaignId() {
    return get(CAMPAIGN_ID);
  }

  /**
   * Sets the value of the campaignId property.
   * <p>
   * @param value the new value to set for the campaignId property
   * @return this model, with the campaignId property set to the value provided.
   */
  public Promotion setCampaignId(String value) {
    set(CAMPAIGN_ID, value);
    return this;
  }

  /**
   * @return the value of the campaignName property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getCampaignName() {
    return get(CAMPAIGN_NAME);
  }

  /**
   * Sets the value of the campaignName property.
   * <p>
   * @param value the new value to set for the campaignName property
   * @return this model, with the campaignName property set to the value provided.
   */
  public Promotion setCampaignName(String value) {
    set(CAMPAIGN_NAME, value);
    return this;
  }

  /**
   * @return the value of the campaignCreationDate property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getCampaignCreationDate() {
    return get(CAMPAIGN_CREATION_DATE);
  }

  /**
   * Sets the value of the campaignCreationDate property.
   * <p>
   * @param value the new value to set for the campaignCreationDate property
   * @return this model, with the campaignCreationDate property set to the value provided.
   */
  public Promotion setCampaignCreationDate(String value) {
    set(CAMPAIGN_CREATION_DATE, value);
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
  public Promotion setDescription(String value) {
    set(DESCRIPTION, value);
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
  public Promotion setHtmlMarkup(String value) {
    set(HTML_MARKUP, value);
    return this;
  }

  /**
   * @return the value of the imageUrl property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getImageUrl() {
    return get(IMAGE_URL);
  }

  /**
   * Sets the value of the imageUrl property.
   * <p>
   * @param value the new value to set for the imageUrl property
   * @return this model, with the imageUrl property set to the value provided.
   */
  public Promotion setImageUrl(String value) {
    set(IMAGE_URL, value);
    return this;
  }

  /**
   * @return the value of the promoValue property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPromoValue() {
    return get(PROMO_VALUE);
  }

  /**
   * Sets the value of the promoValue property.
   * <p>
   * @param value the new value to set for the promoValue property
   * @return this model, with the promoValue property set to the value provided.
   */
  public Promotion setPromoValue(String value) {
    set(PROMO_VALUE, value);
    return this;
  }

  /**
   * @return the value of the redeemDate property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getRedeemDate() {
    return get(REDEEM_DATE);
  }

  /**
   * Sets the value of the redeemDate property.
   * <p>
   * @param value the new value to set for the redeemDate property
   * @return this model, with the redeemDate property set to the value provided.
   */
  public Promotion setRedeemDate(String value) {
    set(REDEEM_DATE, value);
    return this;
  }

  /**
   * @return the value of the imsPlayerCode property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getImsPlayerCode() {
    return get(IMS_PLAYER_CODE);
  }

  /**
   * Sets the value of the imsPlayerCode property.
   * <p>
   * @param value the new value to set for the imsPlayerCode property
   * @return this model, with the imsPlayerCode property set to the value provided.
   */
  public Promotion setImsPlayerCode(String value) {
    set(IMS_PLAYER_CODE, value);
    return this;
  }

  /**
   * @return the value of the voucherType property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getVoucherType() {
    return get(VOUCHER_TYPE);
  }

  /**
   * Sets the value of the voucherType property.
   * <p>
   * @param value the new value to set for the voucherType property
   * @return this model, with the voucherType property set to the value provided.
   */
  public Promotion setVoucherType(String value) {
    set(VOUCHER_TYPE, value);
    return this;
  }

  /**
   * @return the value of the redeemed property, or its default value if it has not been read from a
   * cursor or set.
   */
  public Boolean isRedeemed() {
    // Reads the redeemed column, which the setter writes as setIsRedeemed. The result is a boxed
    // Boolean, so if (p.isRedeemed()) throws NullPointerException when it is null.
    return get(REDEEMED);
  }

  /**
   * Sets the value of the redeemed property.
   * <p>
   * @param value the new value to set for the redeemed property
   * @return this model, with the redeemed property set to the value provided.
   */
  public Promotion setIsRedeemed(Boolean value) {
    set(REDEEMED, value);
    return this;
  }

  /**
   * @return the value of the connectUsername property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getConnectUsername() {
    return get(CONNECT_USERNAME);
  }

  /**
   * Sets the value of the connectUsername property.
   * <p>
   * @param value the new value to set for the connectUsername property
   * @return this model, with the connectUsername property set to the value provided.
   */
  public Promotion setConnectUsername(String value) {
    set(CONNECT_USERNAME, value);
    return this;
  }

  @Override
  public Promotion setId(long id) {
    // Overridden only to return Promotion, so setId can chain with the other setters.
    super.setId(id);
    return this;
  }

  /**
   * Android requires a public static CREATOR field on Parcelable classes to rebuild instances from
   * a Parcel.
   */
  public static final Parcelable.Creator<Promotion> CREATOR = new ModelCreator<>(Promotion.class);

  @Override
  protected Parcelable.Creator<? extends AbstractModel> getCreator() {
    return CREATOR;
  }
}
