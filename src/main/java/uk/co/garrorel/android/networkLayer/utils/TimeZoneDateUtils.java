/*
 * Parses and formats back-office date strings and compares them with the current clock. Every
 * parse and format goes through one static SimpleDateFormat, built in the static block with
 * Const.BACK_OFFICE_TIME_PATTERN and the UTC zone, so input strings are read as UTC instants.
 * Display results are then moved to the device's default zone, either through Calendar or by
 * adding the current offset. Parse failures produce a fallback (empty strings, true or 0) instead
 * of an exception.
 */
package uk.co.garrorel.android.networkLayer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.openapi.Const;

public class TimeZoneDateUtils {

    private static TimeZone mTimeZone;
    /**
     * Returned to callers by getSimpleDateFormatDayEvents, so a caller that changes its pattern or
     * zone changes how every method here parses and formats.
     */
    private static SimpleDateFormat mSimpleDateFormatDayEvents;

    static {
        mSimpleDateFormatDayEvents = new SimpleDateFormat(Const.BACK_OFFICE_TIME_PATTERN);
        mSimpleDateFormatDayEvents.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private TimeZoneDateUtils() {
        mTimeZone = TimeZone.getDefault();
    }

    public static String getFormattedDay(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = mSimpleDateFormatDayEvents;
        // This sets UTC on the shared formatter, which already uses UTC for every parse and
        // format in this class.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(calendar.getTime());
    }

    public static SimpleDateFormat getSimpleDateFormatDayEvents() {
        return mSimpleDateFormatDayEvents;
    }

    public static String getNextDayDate(Calendar cal) {
        // Mutates the passed calendar, which stays one day ahead after the call. Month ends roll
        // over, so Jan 31 gives Feb 1.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return mSimpleDateFormatDayEvents.format(cal.getTime());
    }

    public static String[] formattedTimeForDayEvent(String dateTime) {
        Date eventDate = null;
        try {
            eventDate = mSimpleDateFormatDayEvents.parse(dateTime);
        } catch (ParseException e) {
            Timber.e(e.getMessage());
        }

        if (eventDate == null) {
            return new String[] {"", ""};
        }

        // The instant was parsed as UTC, but this calendar uses the device's default zone, so the
        // hour and minute below are local time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(eventDate);

        // HOUR runs 0..11, and (h + 11) % 12 + 1 turns 0 into 12 while leaving 1..11 unchanged.
        // For example, h=0 gives 12 and h=7 gives 7.
        String time = String.format("%02d:%02d", (cal.get(Calendar.HOUR) + 11) % 12 + 1, cal.get(Calendar.MINUTE));

        // AM_PM is 1 for PM, giving {"07:05", "PM"} for 19:05 local time.
        return new String[] {time, cal.get(Calendar.AM_PM) == 1 ? "PM" : "AM"};
    }

    public static boolean isSuspendTimeLatest(String dateTime) {
        // A null or unparseable dateTime counts as latest. Otherwise the result is true only when
        // the suspend instant is strictly after now, so equal times give false.
        boolean isLatest = true;

        if (dateTime != null) {
            try {
                Date suspendDate = mSimpleDateFormatDayEvents.parse(dateTime);
                long timeSuspend = suspendDate.getTime();

                // getTimeInMillis is epoch milliseconds, which is the same in every zone, so the
                // comparison does not depend on the zone chosen here.
                Calendar currentCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long timeCur = currentCal.getTimeInMillis();

                isLatest = !(timeSuspend <= timeCur);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }

        return isLatest;
    }

    //Converts String data format to millisecond(Long) format of local device time zone date.
    public static long getLocalDate(String date) {
        long milliSeconds;

        try {
            Calendar calendar = Calendar.getInstance();
            Date value = getSimpleDateFormatDayEvents().parse(date);
            calendar.setTime(value);
            // Adds the offset for the current moment, not for the parsed date. For example,
            // "12:00" UTC with a +1 hour offset yields the millis of 13:00 UTC. A parse failure
            // gives 0.
            calendar.add(Calendar.MILLISECOND, TimeZoneDateUtils.getCurrentTimezoneOffset());

            milliSeconds = calendar.getTimeInMillis();
        } catch (ParseException e) {
            Timber.e(e, "Error parsing date");
            milliSeconds = 0L;
        }

        return milliSeconds;
    }

    //Return current device time zone offset in milliseconds.
    public static int getCurrentTimezoneOffset() {

        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // Includes any daylight saving in effect now. A zone one hour ahead of UTC gives 3600000,
        // and zones behind UTC give negative values.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        return offsetInMillis;
    }

    // Add 3 hours (3 * (60 min *  60 sec *  1000 millis)) to incoming value
    public static boolean isDateExpired(final long currentStartDate) {
        boolean isExpired;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(currentStartDate));
        instance.add(Calendar.HOUR, 3);
        // Expired only when start plus three hours is strictly before now. A start four hours ago
        // is expired; a start two hours ago is not.
        isExpired = instance.getTimeInMillis() < System.currentTimeMillis();

        return isExpired;
    }
}
