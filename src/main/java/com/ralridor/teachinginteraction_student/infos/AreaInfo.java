/*
 * Holds an area's name, code and integer isLast flag, with setters for each field and no getters.
 */
package com.ralridor.teachinginteraction_student.infos;

public class AreaInfo {

    private String areaName;
    private String areaCode;
    private int isLast;

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }
}
