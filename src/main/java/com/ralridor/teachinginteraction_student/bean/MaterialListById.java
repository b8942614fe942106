/*
 * Holds one entry of a material list: its id, name and attached resources as a ResInfo, exposed
 * through getters only.
 */
package com.ralridor.teachinginteraction_student.bean;

public class MaterialListById {

    private int materialId;
    private String materialName;
    private ResInfo materialInfo;

    public int getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public ResInfo getMaterialInfo() {
        return materialInfo;
    }
}
