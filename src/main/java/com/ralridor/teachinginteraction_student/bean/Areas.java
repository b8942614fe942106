/*
 * Holds one region entry's name, code and isLast flag as read-only values; nothing here sets them.
 */
package com.ralridor.teachinginteraction_student.bean;

public class Areas {

    private String areaName;
    private String areaCode;
    private int isLast;

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getIsLast() {
        return isLast;
    }
}
