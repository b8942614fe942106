package com.ralridor.teachinginteraction_student.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Province {
    @Id(autoincrement = true)
    private Long id;
    private String provinceName;
    private String provinceCode;
    private int isLast;

    @Generated
    public Province(Long id, String provinceName, String provinceCode, int isLast) {
        this.id = id;
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
        this.isLast = isLast;
    }

    @Generated
    public Province() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getIsLast() {
        return this.isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }
}
