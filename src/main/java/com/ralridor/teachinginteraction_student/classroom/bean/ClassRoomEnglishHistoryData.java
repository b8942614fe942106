/*
 * Wraps a list of ClassRoomEnglishHistory records, which stays null until it is filled from
 * outside.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.util.List;

public class ClassRoomEnglishHistoryData {

    private List<ClassRoomEnglishHistory> list;

    public List<ClassRoomEnglishHistory> getList() {
        return list;
    }
}
