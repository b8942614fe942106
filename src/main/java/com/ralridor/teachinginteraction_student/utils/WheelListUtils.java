package com.ralridor.teachinginteraction_student.utils;

public class WheelListUtils {

    /**
     * The numbers from..to (both included) as text, for the date wheels.
     */
    public static String[] getList(int from, int to) {
        String[] list = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            list[i - from] = String.valueOf(i);
        }
        return list;
    }
}
