package com.client.ytkorean.library_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date formatting and comparisons.
 */
public class TimeUtil {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String longToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The time in ms of the text read with the pattern, 0 when it does not parse. */
    public static long strToLong(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isToday(long time) {
        return dayOffset(time) == 0;
    }

    public static boolean isTomorrow(long time) {
        return dayOffset(time) == 1;
    }

    /** Calendar days from today to the time's day. */
    public static int dayOffset(long time) {
        return getGapDay(new Date(), new Date(time));
    }

    /** Calendar days from start's day to end's day. */
    public static int getGapDay(Date start, Date end) {
        return (int) Math.round((double) (startOfDay(end) - startOfDay(start)) / TimeUnit.DAYS.toMillis(1));
    }

    public static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Time left before a 1v1 lesson: "02h05m", or "05m" under an hour. */
    public static String stringFor1v1RemindTime(long millis) {
        long minutes = Math.max(0, millis) / 60000;
        long hours = minutes / 60;
        return hours > 0 ? String.format(Locale.CHINA, "%02dh%02dm", hours, minutes % 60)
                : String.format(Locale.CHINA, "%02dm", minutes);
    }

    /** A playback position: "mm:ss", or "h:mm:ss" from an hour up. */
    public static String stringForTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
