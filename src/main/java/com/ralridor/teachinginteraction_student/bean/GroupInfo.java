/*
 * Read-only details of one group: its own name, image and join code, its creator, its grade, learn
 * and subject labels, and its size and creation time. Each getter returns its field unchanged.
 */
package com.ralridor.teachinginteraction_student.bean;

public class GroupInfo {

    private String name;
    private String headerUrl;
    private String joinCode;
    private String createUserName;
    private String createUserUuid;
    private String createUserSchoolName;
    private String gradeStr;
    private String learnName;
    private String subjectStr;
    /**
     * An int count as received, not computed from a member list here.
     */
    private int memberCount;
    /**
     * A long, like the gmtCreate field that SystemMessageAdapter formats through MyDate.getTime.
     */
    private long gmtCreate;

    public String getName() {
        return name;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public String getJoinCode() {
        return joinCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserUuid() {
        return createUserUuid;
    }

    public String getCreateUserSchoolName() {
        return createUserSchoolName;
    }

    public String getGradeStr() {
        return gradeStr;
    }

    public String getLearnName() {
        return learnName;
    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}
