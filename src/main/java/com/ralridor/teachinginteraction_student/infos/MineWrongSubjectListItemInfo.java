/*
 * Holds one subject in a wrong-question summary: its id, its name, a count of wrong questions and
 * a head URL string, each with a plain getter and setter.
 */
package com.ralridor.teachinginteraction_student.infos;

/**
 * Describe: 错题课程列表信息
 */
public class MineWrongSubjectListItemInfo {
    private long wrongSubjectId;//错题科目ID
    private String wrongSubjectName;//错题科目名称
    /**
     * Stored as given; nothing here recounts it from a question list.
     */
    private int total;//错题数量

    private String headUrl;

    public long getWrongSubjectId() {
        return wrongSubjectId;
    }

    public void setWrongSubjectId(long wrongSubjectId) {
        this.wrongSubjectId = wrongSubjectId;
    }

    public String getWrongSubjectName() {
        return wrongSubjectName;
    }

    public void setWrongSubjectName(String wrongSubjectName) {
        this.wrongSubjectName = wrongSubjectName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
