/*
 * Stand-in for the NetEase IM UI kit (com.netease.nim.uikit): time text. The app passes a play
 * length in milliseconds, shown the way a Chronometer shows time ("MM:SS", or "H:MM:SS").
 */
package com.netease.nim.uikit.common.util.sys;

import android.text.format.DateUtils;

public class TimeUtil {

    public static String getTimeForShow(long time) {
        return DateUtils.formatElapsedTime(time / 1000);
    }
}
