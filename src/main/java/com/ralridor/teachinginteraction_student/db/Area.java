package com.ralridor.teachinginteraction_student.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Area {
    @Id(autoincrement = true)
    private Long id;
    private String cityId;
    private String areaName;
    private String areaCode;
    private int isLast;

    @Generated
    public Area(Long id, String cityId, String areaName, String areaCode, int isLast) {
        this.id = id;
        this.cityId = cityId;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.isLast = isLast;
    }

    @Generated
    public Area() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getIsLast() {
        return this.isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }
}
