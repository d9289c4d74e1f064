/*
 * Declares the news table's columns; each field becomes a property, getter and setter of the
 * generated News model.
 */
package com.fennerel.connect.database.db_models;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.TableModelSpec;

/**
 * SquidDB model spec for news table
 */
@TableModelSpec(className = "News", tableName = "news")
public class NewsSpec {

    /**
     * This marker becomes a DEFAULT NULL column constraint and a null entry in the default values
     * of News.
     */
    @ColumnSpec(defaultValue = "!NULL!")
    public String newsTitle;

    public String newsContentEncoded;

    public String mediaContent;

    public String guid;

    public String pubdate;

    public String description;

    public String newsContent;

    public String newsComments;

    public Integer commentsNum;

    public String author;

}
