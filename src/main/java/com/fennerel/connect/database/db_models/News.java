package com.fennerel.connect.database.db_models;

import android.content.ContentValues;
import android.os.Parcelable;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.IntegerProperty;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;

/**
 * THIS SOURCE FILE IS GENERATED. DO NOT MODIFY. Make changes to {@link NewsSpec} instead.
 */
@SuppressWarnings("unused")
public class News extends TableModel {

  /**
   * Eleven slots, one per assignment in the static block. A new column needs both a larger array
   * and a new assignment, or class initialisation fails.
   */
  public static final Property<?>[] PROPERTIES = new Property<?>[11];

  /**
   * TABLE receives PROPERTIES before it is filled, so PROPERTIES must stay declared above it.
   */
  public static final Table TABLE = new Table(News.class, PROPERTIES, "news", null);

  public static final LongProperty ID = new LongProperty(TABLE, "_id", "PRIMARY KEY AUTOINCREMENT");

  /**
   * DEFAULT NULL is the SQL-side counterpart of the null entry put into defaultValues below. Rows
   * inserted without a title store NULL.
   */
  public static final StringProperty NEWS_TITLE =
      new StringProperty(TABLE, "newsTitle", "DEFAULT NULL");

  public static final StringProperty NEWS_CONTENT_ENCODED =
      new StringProperty(TABLE, "newsContentEncoded");

  public static final StringProperty MEDIA_CONTENT = new StringProperty(TABLE, "mediaContent");

  public static final StringProperty GUID = new StringProperty(TABLE, "guid");

  public static final StringProperty PUBDATE = new StringProperty(TABLE, "pubdate");

  public static final StringProperty DESCRIPTION = new StringProperty(TABLE, "description");

  public static final StringProperty NEWS_CONTENT = new StringProperty(TABLE, "newsContent");

  public static final StringProperty NEWS_COMMENTS = new StringProperty(TABLE, "newsComments");

  /**
   * This is the only integer column besides _id. SQL comparisons on it are numeric, unlike the
   * TEXT columns around it.
   */
  public static final IntegerProperty COMMENTS_NUM = new IntegerProperty(TABLE, "commentsNum");

  public static final StringProperty AUTHOR = new StringProperty(TABLE, "author");
  static {
    TABLE.setIdProperty(ID);

    PROPERTIES[0] = ID;
    PROPERTIES[1] = NEWS_TITLE;
    PROPERTIES[2] = NEWS_CONTENT_ENCODED;
    PROPERTIES[3] = MEDIA_CONTENT;
    PROPERTIES[4] = GUID;
    PROPERTIES[5] = PUBDATE;
    PROPERTIES[6] = DESCRIPTION;
    PROPERTIES[7] = NEWS_CONTENT;
    PROPERTIES[8] = NEWS_COMMENTS;
    PROPERTIES[9] = COMMENTS_NUM;
    PROPERTIES[10] = AUTHOR;
  }

  @Override
  public LongProperty getIdProperty() {
    return ID;
  }

  /**
   * Default values for News
   */
  protected static final ContentValues defaultValues = new ContentValues();

  static {
    // Makes newsTitle read as null on a new News before anything sets it. This matches the
    // column's DEFAULT NULL, and no other column has a default.
    defaultValues.putNull(NEWS_TITLE.getName());
  }

  @Override
  public ContentValues getDefaultValues() {
    // This static instance is shared by every News, so a change to it, including to the null
    // newsTitle entry, affects all of them.
    return defaultValues;
  }

  /**
   * Constructor for an empty News
   */
  public News() {
    super();
  }

  /**
   * Constructor for a News from a SquidCursor
   *
   * @param cursor an open SquidCursor on a News
   */
  public News(SquidCursor<News> cursor) {
    this();
    // Reads the cursor's current row, so the cursor must already be positioned on a news row.
    readPropertiesFromCursor(cursor);
  }

  /**
   * Constructor for a News from ContentValues
   *
   * @param values a ContentValues object containing values for this News
   */
  public News(ContentValues values) {
    this(values, PROPERTIES);
  }

  /**
   * Constructor for a News from ContentValues
   *
   * @param values a ContentValues object containing values for this News
   * @param withProperties the Properties associated with the values that are explicitly set.
   */
  public News(ContentValues values, Property<?>... withProperties) {
    this();
    // Only the listed properties are copied; the rest stay unset unless defaultValues covers them.
    readPropertiesFromContentValues(values, withProperties);
  }

  @Override
  public News clone() {
    // Narrows the return type so callers get a News without casting.
    return (News) super.clone();
  }

  /**
   * @return the value of the newsTitle property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getNewsTitle() {
    return get(NEWS_TITLE);
  }

  /**
   * Sets the value of the newsTitle property.
   * <p>
   * @param value the new value to set for the newsTitle property
   * @return this model, with the newsTitle property set to the value provided.
   */
  public News setNewsTitle(String value) {
    set(NEWS_TITLE, value);
    // Returning this lets setters chain on one expression.
    return this;
  }

  /**
   * @return the value of the newsContentEncoded property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getNewsContentEncoded() {
    return get(NEWS_CONTENT_ENCODED);
  }

  /**
   * Sets the value of the newsContentEncoded property.
   * <p>
   * @param value the new value to set for the newsContentEncoded property
   * @return this model, with the newsContentEncoded property set to the value provided.
   */
  public News setNewsContentEncoded(String value) {
    set(NEWS_CONTENT_ENCODED, value);
    return this;
  }

  /**
   * @return the value of the mediaContent property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getMediaContent() {
    return get(MEDIA_CONTENT);
  }

  /**
   * Sets the value of the mediaContent property.
   * <p>
   * @param value the new value to set for the mediaContent property
   * @return this model, with the mediaContent property set to the value provided.
   */
  public News setMediaContent(String value) {
    set(MEDIA_CONTENT, value);
    return this;
  }

  /**
   * @return the value of the guid property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getGuid() {
    return get(GUID);
  }

  /**
   * Sets the value of the guid property.
   * <p>
   * @param value the new value to set for the guid property
   * @return this model, with the guid property set to the value provided.
   */
  public News setGuid(String value) {
    set(GUID, value);
    return this;
  }

  /**
   * @return the value of the pubdate property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getPubdate() {
    return get(PUBDATE);
  }

  /**
   * Sets the value of the pubdate property.
   * <p>
   * @param value the new value to set for the pubdate property
   * @return this model, with the pubdate property set to the value provided.
   */
  public News setPubdate(String value) {
    set(PUBDATE, value);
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
  public News setDescription(String value) {
    set(DESCRIPTION, value);
    return this;
  }

  /**
   * @return the value of the newsContent property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getNewsContent() {
    return get(NEWS_CONTENT);
  }

  /**
   * Sets the value of the newsContent property.
   * <p>
   * @param value the new value to set for the newsContent property
   * @return this model, with the newsContent property set to the value provided.
   */
  public News setNewsContent(String value) {
    set(NEWS_CONTENT, value);
    return this;
  }

  /**
   * @return the value of the newsComments property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getNewsComments() {
    return get(NEWS_COMMENTS);
  }

  /**
   * Sets the value of the newsComments property.
   * <p>
   * @param value the new value to set for the newsComments property
   * @return this model, with the newsComments property set to the value provided.
   */
  public News setNewsComments(String value) {
    set(NEWS_COMMENTS, value);
    return this;
  }

  /**
   * @return the value of the commentsNum property, or its default value if it has not been read from a
   * cursor or set.
   */
  public Integer getCommentsNum() {
    // The result is a boxed Integer. Unboxing it into an int throws NullPointerException when it
    // is null.
    return get(COMMENTS_NUM);
  }

  /**
   * Sets the value of the commentsNum property.
   * <p>
   * @param value the new value to set for the commentsNum property
   * @return this model, with the commentsNum property set to the value provided.
   */
  public News setCommentsNum(Integer value) {
    set(COMMENTS_NUM, value);
    return this;
  }

  /**
   * @return the value of the author property, or its default value if it has not been read from a
   * cursor or set.
   */
  public String getAuthor() {
    return get(AUTHOR);
  }

  /**
   * Sets the value of the author property.
   * <p>
   * @param value the new value to set for the author property
   * @return this model, with the author property set to the value provided.
   */
  public News setAuthor(String value) {
    set(AUTHOR, value);
    return this;
  }

  @Override
  public News setId(long id) {
    super.setId(id);
    return this;
  }

  /**
   * Android requires a public static CREATOR field on Parcelable classes to rebuild instances from
   * a Parcel.
   */
  public static final Parcelable.Creator<News> CREATOR = new ModelCreator<>(News.class);

  @Override
  protected Parcelable.Creator<? extends AbstractModel> getCreator() {
    return CREATOR;
  }
}
