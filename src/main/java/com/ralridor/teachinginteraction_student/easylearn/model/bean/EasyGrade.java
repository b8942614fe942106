/*
 * Holds an int id, a value string that PhaseAdapter shows as row text, and a subList string; the
 * two-argument constructor leaves subList null.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class EasyGrade {

    private int id;
    private String value;
    private String subList;

    public EasyGrade() {
    }
    public EasyGrade(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubList() {
        return subList;
    }

    public void setSubList(String subList) {
        this.subList = subList;
    }
}
