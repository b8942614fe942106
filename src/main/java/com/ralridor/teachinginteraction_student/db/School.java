package com.ralridor.teachinginteraction_student.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class School {
    @Id(autoincrement = true)
    private Long id;
    private Long schoolId;
    private String schoolName;
    private String areaId;

    @Generated
    public School(Long id, Long schoolId, String schoolName, String areaId) {
        this.id = id;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.areaId = areaId;
    }

    @Generated
    public School() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
