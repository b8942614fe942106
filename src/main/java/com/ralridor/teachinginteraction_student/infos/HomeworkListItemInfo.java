/*
 * Plain bean for one homework entry in a list. It holds two ids, a name, a score, remarks, publish
 * and end times, a state, a class name, a question count, like and comment counts, a work type, an
 * average, an accuracy value and a course name. Every field has a plain getter and setter with no
 * checks, so any value, including a negative one, is stored as given.
 */
package com.ralridor.teachinginteraction_student.infos;

/**
 * Describe: 作业Bean类
 */
public class HomeworkListItemInfo {
    /**
     * Two separate ids are kept, one for this student's copy and one for the homework itself;
     * setting one does not change the other.
     */
    private long studentWorkId;//学生作业ID
    private long homeworkId;//作业ID
    private String workName;//作业名称
    private int score;//分数

    private String remarks;//备注
    /**
     * Both times are raw longs with no unit or zone conversion here, and they stay 0 when unset.
     */
    private long publishTime;//发布时间
    private long endTime;//截止时间
    /**
     * Stored as a bare int; the meaning of each value is decided by the code that reads it.
     */
    private int state;//状态

    private String groupName;//班级名称
    /**
     * Stored as given, not counted from any question list here.
     */
    private int questionCount;//问题总数

    private int clickLikeCount;//点赞数
    private int commentCount;//评论数

    private int workType;//作业类型

    /**
     * The average is a double but the accuracy is an int, so the accuracy keeps no fractional
     * part.
     */
    private double subAvg;//平均分
    private int objAcy;//正确率
    private String courseName;//课程名称

    public long getStudentWorkId() {
        return studentWorkId;
    }

    public void setStudentWorkId(long studentWorkId) {
        this.studentWorkId = studentWorkId;
    }

    public long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getClickLikeCount() {
        return clickLikeCount;
    }

    public void setClickLikeCount(int clickLikeCount) {
        this.clickLikeCount = clickLikeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public double getSubAvg() {
        return subAvg;
    }

    public void setSubAvg(double subAvg) {
        this.subAvg = subAvg;
    }

    public int getObjAcy() {
        return objAcy;
    }

    public void setObjAcy(int objAcy) {
        this.objAcy = objAcy;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
