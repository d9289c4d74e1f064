/*
 * Declares the promotions table's columns, from which the Promotion model with a getter and setter
 * per field is generated.
 */
package com.fennerel.connect.database.db_models;

import com.yahoo.squidb.annotations.TableModelSpec;

/**
 * <p>A declarative specification for a table of promotions in our DB
 */
@TableModelSpec(className = "Promotion", tableName = "promotions")
public class PromotionsSpec {

    /**
     * Underscored field names come out camel-cased, so this field becomes the promoCode column and
     * PROMO_CODE property.
     */
    public String promo_code;

    /**
     * Primitive long and boolean fields still give boxed Long and Boolean accessors in Promotion.
     */
    public long start_date;
    public long expiry_date;

    public String promo_desc;

    public String promo_title;

    public String campaign;

    public String campaignId;

    public String campaignName;

    public String campaignCreationDate;

    public String description;

    public String htmlMarkup;

    public String imageUrl;

    public String promo_value;


    public String redeem_date;

    public String imsPlayerCode;

    public String voucherType;

    public boolean redeemed;

    public String connect_username;
}
