/*
 * Converts between time stamps and display text with SimpleDateFormat in the device's default time
 * zone, except for convertTime(millis, pattern), which formats a length of time in GMT.
 * timeStampToStr takes seconds and getString3Date returns seconds. convertTime(time) and
 * formatDate accept either unit and let toMillis decide which. Each call builds its own formatter,
 * so no formatter is shared between calls or threads.
 */
package com.evtevik.feichangyunke.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date and time text of the screens.
 */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(FULL).format(new Date());
    }

    /** A time stamp in seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String timeStampToStr(long timeStamp) {
        // Seconds are scaled to milliseconds for Date.
        return new SimpleDateFormat(FULL).format(new Date(timeStamp * 1000));
    }

    /** The time text parsed with pattern, in seconds; 0 when it can't be parsed. */
    public static long getString3Date(String time, String pattern) {
        try {
            // The division drops the milliseconds, so the result is in whole seconds.
            return new SimpleDateFormat(pattern).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A length of time in milliseconds written with pattern, e.g. "mm:ss". */
    public static String convertTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // GMT makes the millis read as a plain length: 75,000 ms with "mm:ss" gives "01:15" in any
        // device zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /** "昨天", "今天" or "明天" for a time stamp near today, "" for any other day. */
    public static String convertTime(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(toMillis(time));
        Calendar other = Calendar.getInstance();
        // Checks today first, then moves other back one day for yesterday, then forward two days
        // for tomorrow.
        if (sameDay(day, other)) {
            return "今天";
        }
        other.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, other)) {
            return "昨天";
        }
        other.add(Calendar.DAY_OF_YEAR, 2);
        if (sameDay(day, other)) {
            return "明天";
        }
        // Any other day, past or future, gives an empty string.
        return "";
    }

    /** A time stamp as "yyyy-MM-dd". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(toMillis(time)));
    }

    /** The server sends time stamps in seconds or in milliseconds: below 10^11 they are seconds. */
    private static long toMillis(long time) {
        // 1,500,000,000 is below 10^11, so it is taken as seconds and becomes 1,500,000,000,000
        // ms; that value is at or above the threshold and would be kept as is.
        return time < 100000000000L ? time * 1000 : time;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Comparing the year as well as the day of year keeps the same date in different years
        // apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
