// Stand-in for squidb's @ColumnSpec (no processor runs here: the generated models carry the constraints).
package com.yahoo.squidb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column constraints and default value of one spec field.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ColumnSpec {

    String constraints() default "";

    String defaultValue() default "";
}
