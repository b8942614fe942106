/*
 * Holds a guest user's uuid, int period id and name, read through getters only.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class GuestUserInfo {

    private String uuid;
    private int periodId;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getName() {
        return name;
    }
}
