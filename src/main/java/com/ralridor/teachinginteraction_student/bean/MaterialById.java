/*
 * Holds one material's name, remarks, an int free flag and its attached resources as a ResInfo,
 * read through getters only.
 */
package com.ralridor.teachinginteraction_student.bean;

public class MaterialById {

    private String materialName;
    private String remarks;
    private int freeFlag;
    private ResInfo materialInfo;

    public String getMaterialName() {
        return materialName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public ResInfo getMaterialInfo() {
        return materialInfo;
    }
}
