/*
 * Read-only id and name of one class discussion group; the id is a long.
 */
package com.ralridor.teachinginteraction_student.bean;

public class ClassGroupList {

    private long discussId;
    private String discussName;

    public long getDiscussId() {
        return discussId;
    }

    public String getDiscussName() {
        return discussName;
    }
}
