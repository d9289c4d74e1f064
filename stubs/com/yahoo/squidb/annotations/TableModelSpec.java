// Stand-in for squidb's @TableModelSpec (no processor runs here: the generated models are checked in).
package com.yahoo.squidb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a spec class from which a table model named className, over the table tableName, was generated.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TableModelSpec {

    String className();

    String tableName();
}
