package com.ralridor.teachinginteraction_student.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class City {
    @Id(autoincrement = true)
    private Long id;
    private String provinceId;
    private String cityName;
    private String cityCode;
    private int isLast;

    @Generated
    public City(Long id, String provinceId, String cityName, String cityCode, int isLast) {
        this.id = id;
        this.provinceId = provinceId;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.isLast = isLast;
    }

    @Generated
    public City() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getIsLast() {
        return this.isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }
}
