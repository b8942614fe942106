/*
 * Caps unread counts for display: 150 becomes 99, while 5 or any smaller value, even a negative
 * one, passes unchanged.
 */
package com.ralridor.teachinginteraction_student.reminder;

public class ReminderSettings {

    public final static int MAX_UNREAD_SHOW_NUMBER = 99;
    /**
     * 最多显示99
     */
    public static int unreadMessageShowRule(int unreadNumber) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadNumber);
    }
}
