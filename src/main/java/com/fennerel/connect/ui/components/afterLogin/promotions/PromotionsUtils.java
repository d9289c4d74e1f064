package com.fennerel.connect.ui.components.afterLogin.promotions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.utils.DateUtils;
import com.yahoo.squidb.data.SquidCursor;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Date patterns for the two promotion sources. The public date-only patterns are for callers; the
 * private ones with time are what the parse methods here use.
 */
public final class PromotionsUtils {
  public static final String OTC_DATE_FORMAT = "yyyy-MM-dd";
  private static final String OTC_DATE_FORMAT_WITH_TIME = "yyyy-MM-dd'T'HH:mm:ss";
  public static final String FOBT_DATE_FORMAT = "dd-MMM-yy";
  private static final String FOBT_DATE_FORMAT_WITH_TIME = "dd-MMM-yy HH.mm.ss.SSSSSS";

  /** @return Date in OTC format */
  public static Date parseOtcDate(@NonNull String date) throws ParseException {
    return DateUtils.parseDate(date, OTC_DATE_FORMAT_WITH_TIME);
  }

  /** @return Date in FOBT format */
  public static Date parseFobtDate(@NonNull String date) throws ParseException {
    return DateUtils.parseDate(date, FOBT_DATE_FORMAT_WITH_TIME);
  }

  /**
   * Provide ratio of time spent since {@param startDate} to the whole period between {@param
   * startDate} and {@param expirationDate}.
   */
  public static float getExpirationPercent(@NonNull Date startDate, @NonNull Date expirationDate) {
    // Result is a ratio, not a percentage: start 0, expiry 1000, now 250 gives 0.25. It is below 0
    // before the start and above 1 after expiry. If start equals expiry, the divisor is 0 and the
    // float division yields Infinity or NaN.
    long progressTime = expirationDate.getTime() - startDate.getTime();
    long spentTime = System.currentTimeMillis() - startDate.getTime();
    return ((float) spentTime / (float) progressTime);
  }

  /**
   * Provide promotions list from {@link SquidCursor}. Be careful promotions list could be large and
   * various operation could takes time \ provide OutOfMemory failure, so check data size before
   * execute this method.
   */
  public static List<Promotion> providePromotionsList(@NonNull SquidCursor<Promotion> data) {
    // Reads from the cursor's current position onward, so rows already passed are skipped. The
    // cursor is not closed here.
    List<Promotion> promotionsList = new ArrayList<>(data.getCount());
    while (data.moveToNext()) {
      Promotion promotion = new Promotion(data);
      promotionsList.add(promotion);
    }
    return promotionsList;
  }

  /** Check if two promotions are equals by class, start and expiration date properties. */
  public static boolean arePromotionsEquals(@Nullable Promotion o1, @Nullable Promotion o2) {
    // The same reference, including two nulls, counts as equal. Otherwise a null start or expiry
    // date on either side makes the result false.
    return o1 == o2
        || o1 != null
            && o2 != null
            && o1.getClass() == o2.getClass()
            && o1.getStartDate() != null
            && o2.getStartDate() != null
            && o1.getStartDate().longValue() == o2.getStartDate().longValue()
            && o1.getExpiryDate() != null
            && o2.getExpiryDate() != null
            && o1.getExpiryDate().longValue() == o2.getExpiryDate().longValue();
  }
}
