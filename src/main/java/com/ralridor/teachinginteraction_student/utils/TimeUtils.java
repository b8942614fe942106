package com.ralridor.teachinginteraction_student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of epoch milliseconds for the homework and group screens.
 */
public class TimeUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatTime1(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String formatTime3(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * The month heading of a homework list; rows of the same month share it.
     */
    public static String getYear_Month(long time) {
        return format("yyyy年MM月", time);
    }

    public static String getMonthDay(long time) {
        return format("MM月dd日", time);
    }

    /**
     * Reads "yyyy-M-d HH:mm:ss" (one or two digits for month and day); 0 when it does not parse.
     */
    public static long stirng2long(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
