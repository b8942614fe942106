/*
 * Integer ids for reminder kinds, with -1 marking an invalid id.
 */
package com.ralridor.teachinginteraction_student.reminder;

public class ReminderId {
    public final static int INVALID = -1;

    public final static int SESSION = 0;

    public final static int CONTACT = 1;     // 好友请求数目
}
