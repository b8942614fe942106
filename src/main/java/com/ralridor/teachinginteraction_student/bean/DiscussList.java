/*
 * Read-only summary of one discussion: its name, header image url, course name and creator's name,
 * with no setters or logic.
 */
package com.ralridor.teachinginteraction_student.bean;

public class DiscussList {

    private String name;
    private String headerUrl;
    private String courseName;
    private String createUserName;

    public String getName() {
        return name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateUserName() {
        return createUserName;
    }
}
