/*
 * Read-only uuid, header image url and name of one group member.
 */
package com.ralridor.teachinginteraction_student.bean;

public class GroupMember {

    private String userUuid;
    private String headerUrl;
    private String name;

    public String getUserUuid() {
        return userUuid;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getName() {
        return name;
    }
}
