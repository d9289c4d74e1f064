/*
 * Parses a date string with a caller-supplied SimpleDateFormat pattern and English names, building
 * a new formatter on every call.
 */
package com.fennerel.connect.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

  public static Date parseDate(final String date, final String pattern) throws ParseException {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
    return sdf.parse(date);
  }
}
