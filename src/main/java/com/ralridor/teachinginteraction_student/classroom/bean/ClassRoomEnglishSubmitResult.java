/*
 * Holds a submission's id, user uuid and exam id. The uuid has a setter but no getter, so it can
 * only be written through this class.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class ClassRoomEnglishSubmitResult {

    private int id;
    private String userUuid;
    private int bigExamId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getBigExamId() {
        return bigExamId;
    }

    public void setBigExamId(int bigExamId) {
        this.bigExamId = bigExamId;
    }
}
