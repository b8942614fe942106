/*
 * Holds a type's subjectId, typeId, typeName and inDate with a choose flag. choose defaults to
 * false, and all five fields have setters only.
 */
package com.ralridor.teachinginteraction_student.infos;

public class DataBaseTypeItemInfo {

    private int subjectId;
    private int typeId;
    private String typeName;
    private String inDate;
    private boolean choose;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
