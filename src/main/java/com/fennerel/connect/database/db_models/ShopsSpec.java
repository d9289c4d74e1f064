/*
 * Declares the shops table's columns as plain fields under a TableModelSpec that names the model
 * class Shops and the table shops. The fields match the Shops properties in name, order and type,
 * and shopId is marked UNIQUE.
 */
package com.fennerel.connect.database.db_models;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.TableModelSpec;

@TableModelSpec(className = "Shops", tableName = "shops")
public class ShopsSpec {
    @ColumnSpec(constraints = "UNIQUE")
    public int shopId;
    public String region;
    public String area;
    public String address;
    public String postcode;
    public String weekOpen;
    public String weekClosed;
    public String satOpen;
    public String satClosed;
    public String sunOpen;
    public String sunClosed;
    public double latitude;
    public double longitude;
    public int active;
}
