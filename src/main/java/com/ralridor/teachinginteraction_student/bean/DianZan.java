/*
 * Read-only head image url and user name of one user.
 */
package com.ralridor.teachinginteraction_student.bean;

public class DianZan {

    private String headUrl;
    private String userName;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserName() {
        return userName;
    }
}
