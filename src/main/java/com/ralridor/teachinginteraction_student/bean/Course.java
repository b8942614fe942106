/*
 * Read-only holder of one period's id and name.
 */
package com.ralridor.teachinginteraction_student.bean;

public class Course {

    private int periodId;
    private String periodName;

    public int getPeriodId() {
        return periodId;
    }

    public String getPeriodName() {
        return periodName;
    }
}
