package com.fennerel.connect.ui.widget.pin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Accent type of {@link PinTextView}
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AccentType {
}
