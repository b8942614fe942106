/*
 * Holds a type's id and name plus a mutable choose flag. setChoose is the only setter, and the
 * flag defaults to false.
 */
package com.ralridor.teachinginteraction_student.bean;

public class TypeBySubject {

    private int typeId;
    private String typeName;
    private boolean choose;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
