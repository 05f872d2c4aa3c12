package com.privatia.chexiaopin.util;

// Minimal form so the app compiles; its real behaviour comes with issue 8.
public class DateUtil {

    public static String getToday() {
        return null;
    }

    public static String getYesterday() {
        return null;
    }

    public static String getPastDate(int days) {
        return null;
    }

    public static boolean compare(String end, String start) {
        return false;
    }

    public static long daysBetween(String start, String end) {
        return 0;
    }
}
