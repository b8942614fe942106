/*
 * Holds a grade's int id and name, with setters and no getters.
 */
package com.ralridor.teachinginteraction_student.infos;

public class MineGradeInfo {

    private int gradeId;
    private String gradeName;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
