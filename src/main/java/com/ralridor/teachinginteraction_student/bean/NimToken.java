/*
 * Wraps a single token string in a bean with one plain getter and setter.
 */
package com.ralridor.teachinginteraction_student.bean;

/**
 * 网易token对象
 */

public class NimToken {
    private String nimToken;

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }
}
