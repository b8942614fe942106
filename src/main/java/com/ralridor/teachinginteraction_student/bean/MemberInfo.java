/*
 * Holds a discussion member's profile: discussion name, header url, name, gender text, age, join
 * time, grade and school, all read through getters only.
 */
package com.ralridor.teachinginteraction_student.bean;

public class MemberInfo {

    private String discussName;
    private String headerUrl;
    private String name;
    private String genderStr;
    private int age;
    /**
     * joinTime is kept as a raw long, and turning it into a date is left to callers.
     */
    private long joinTime;
    private String gradeName;
    private String schoolName;

    public String getDiscussName() {
        return discussName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getName() {
        return name;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public int getAge() {
        return age;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
