package com.ralridor.teachinginteraction_student.utils;

public class MyDate {

    /**
     * Date and time of comments, shares and groups, from epoch milliseconds.
     */
    public static String getTime(long time) {
        return TimeUtils.formatTime(time);
    }
}
