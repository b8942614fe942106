/*
 * Holds the one token string from a login response, behind a plain getter and setter.
 */
package com.ralridor.teachinginteraction_student.bean;

/**
 * 登录返回信息
 */

public class LoginResult {
    private String JXHDAPIToken;

    public String getJXHDAPIToken() {
        return JXHDAPIToken;
    }

    public void setJXHDAPIToken(String JXHDAPIToken) {
        this.JXHDAPIToken = JXHDAPIToken;
    }
}
