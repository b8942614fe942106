/*
 * Holds one name and value parameter entry, plus extra descriptive Strings, an id and a status, as
 * a mutable bean.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class Grade {
    /**
     * id is a long, unlike the int ids in Books and BookIndexLists.
     */
    private long id;
    private String parameterBigclass;
    private String parameterSmallclass;
    private String parameterValue;
    private String parameterMemo;
    private String parameterName;
    /**
     * A bare int status with no range check.
     */
    private int parameterStatus;

    /**
     * This is the only constructor, so every Grade starts with a name and a value; it sets them
     * through the setters and leaves id and parameterStatus at 0 and the other Strings null until
     * they are set. Null arguments are accepted and stored.
     */
    public Grade(String name, String value) {
        setParameterName(name);
        setParameterValue(value);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParameterBigclass() {
        return parameterBigclass;
    }

    public void setParameterBigclass(String parameterBigclass) {
        this.parameterBigclass = parameterBigclass;
    }

    public String getParameterSmallclass() {
        return parameterSmallclass;
    }

    public void setParameterSmallclass(String parameterSmallclass) {
        this.parameterSmallclass = parameterSmallclass;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getParameterMemo() {
        return parameterMemo;
    }

    public void setParameterMemo(String parameterMemo) {
        this.parameterMemo = parameterMemo;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public int getParameterStatus() {
        return parameterStatus;
    }

    public void setParameterStatus(int parameterStatus) {
        this.parameterStatus = parameterStatus;
    }
}
