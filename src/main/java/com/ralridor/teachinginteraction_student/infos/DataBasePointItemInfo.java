/*
 * Holds one subject node: its id and name, subCount and questionCount, parentId, parentAll and
 * parentName, remarks, admin id and name, and inDate. Every field has a setter and none has a
 * getter.
 */
package com.ralridor.teachinginteraction_student.infos;

public class DataBasePointItemInfo {

    private int subjectId;
    private String subjectName;
    private int subCount;
    /**
     * parentId is an int, while parentAll beside it is a String.
     */
    private int parentId;
    private String parentAll;
    private String parentName;
    private String remarks;
    private int adminId;
    private String adminName;
    /**
     * inDate is a String here, not the long used in CommentListItemInfo and HomeworkInfo.
     */
    private String inDate;
    private int questionCount;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentAll(String parentAll) {
        this.parentAll = parentAll;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
