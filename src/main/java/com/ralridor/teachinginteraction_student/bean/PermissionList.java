/*
 * Carries a single course id, exposed read-only through its getter.
 */
package com.ralridor.teachinginteraction_student.bean;

public class PermissionList {

    private int courseId;

    public int getCourseId() {
        return courseId;
    }
}
