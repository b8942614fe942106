package com.ralridor.teachinginteraction_student.bean;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The chat account of this run, and the default status-bar notification settings.
 */
public class DemoCache {

    private static String account;
    private static StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
