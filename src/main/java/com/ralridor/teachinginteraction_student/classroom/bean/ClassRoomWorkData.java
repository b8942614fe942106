/*
 * Wraps a list of ClassRoomWork entries, which stays null until it is filled from outside.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.util.List;

public class ClassRoomWorkData {

    private List<ClassRoomWork> list;

    public List<ClassRoomWork> getList() {
        return list;
    }
}
