package com.fennerel.connect.database.db_models;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.TableModelSpec;

/**
 * <p>A declarative specification for a table of benefits in our DB
 */
@TableModelSpec(className = "Benefit", tableName = "benefits")
public class BenefitSpec {

    /**
     * This constraint becomes UNIQUE on the promoKey column. The other fields get no constraint.
     */
    @ColumnSpec(constraints = "UNIQUE")
    public String promoKey;

    public String title;

    public String description;

    public String validityPeriodStart;

    public String validityPeriodEnd;

    public String uriMedium;

    public String htmlMarkup;
}
