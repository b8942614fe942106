/*
 * Holds a user profile: uuid, name, header url, phone, period id, grade code and name, gender id
 * and text, birth year, month and day, and school code and name, all read through getters.
 */
package com.ralridor.teachinginteraction_student.bean;

public class UserInfo {

    private String userUuid;
    private String name;
    private String headerUrl;
    private String phone;
    private int periodId;
    private String gradeCode;
    private String gradeName;
    /**
     * genderId and genderStr are separate fields, and nothing here keeps them consistent.
     */
    private int genderId;
    private String genderStr;
    /**
     * The birth date is split into three ints with no check that they form a valid date. Any part
     * that is never set reads as 0.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    private String schoolCode;
    private String schoolName;

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getGenderId() {
        return genderId;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
