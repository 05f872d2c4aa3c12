package com.privatia.chexiaopin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as yyyy-MM-dd strings, counted from today.
 */
public class DateUtil {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static String getToday() {
        return getPastDate(0);
    }

    public static String getYesterday() {
        return getPastDate(1);
    }

    /**
     * The date the given number of days before today.
     */
    public static String getPastDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return format().format(calendar.getTime());
    }

    /**
     * True when end is the same day as start or later.
     */
    public static boolean compare(String end, String start) {
        return daysBetween(start, end) >= 0;
    }

    /**
     * Whole days from start to end; negative when end comes first.
     */
    public static long daysBetween(String start, String end) {
        try {
            return Math.round((format().parse(end).getTime() - format().parse(start).getTime()) / 86400000.0);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
