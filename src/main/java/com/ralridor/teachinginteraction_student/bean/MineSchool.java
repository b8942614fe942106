/*
 * Pairs a school's long id with its name, read-only through two getters.
 */
package com.ralridor.teachinginteraction_student.bean;

public class MineSchool {

    private long schoolId;
    private String schoolName;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
