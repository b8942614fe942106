package com.ralridor.teachinginteraction_student.utils;

public class FastClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click is allowed, that is when the last one is at least a second old.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean allowed = time - lastClickTime >= MIN_DELAY_TIME;
        lastClickTime = time;
        return allowed;
    }
}
