/*
 * One course found by a search, with its subject, publisher, ISBN, cover and active flag. It is
 * Serializable, so it can be put in an Intent or Bundle. Unlike most beans here it has setters, so
 * callers can build or change one.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.io.Serializable;

public class CourseBySearch implements Serializable {

    private int courseId;
    private String courseName;
    private int subjectId;
    private String subjectName;
    private String publishName;
    private String courseISBN;
    private String activeCover;
    /**
     * Kept as a String, not a boolean; its values are not checked here.
     */
    private String activeFlag;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * subjectId can be set, but this class gives no getter for it.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getCourseISBN() {
        return courseISBN;
    }

    public void setCourseISBN(String courseISBN) {
        this.courseISBN = courseISBN;
    }

    /**
     * activeCover is read-only; there is no setter.
     */
    public String getActiveCover() {
        return activeCover;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }
}
