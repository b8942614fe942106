/*
 * Holds one homework: its name, user id and name, comment, publish, end and submit times, score
 * and accuracy, the question list, makingCode, and two pairs of student and homework figures.
 * Getters exist only for comment, submitTime, questionList and the four figures; the other fields
 * can only be set.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

public class HomeworkInfo {

    private String homeworkName;
    private String userId;
    private String userName;
    private String comment;
    /**
     * The three times are longs, the same type as CommentListItemInfo.inDate.
     */
    private long publishTime;
    private long endTime;
    private long submitTime;
    private int score;
    /**
     * accuracy is a String, while stuObjAcy and homeObjAcy below are ints.
     */
    private String accuracy;
    /**
     * questionList is null until set.
     */
    private ArrayList<QuestionListItemInfo> questionList;
    /**
     * makingCode is an int with a setter and no getter.
     */
    private int makingCode;
    /**
     * The SubAvg pair are doubles and the ObjAcy pair are ints.
     */
    private double stuSubAvg;
    private double homeSubAvg;
    private int stuObjAcy;
    private int homeObjAcy;

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public ArrayList<QuestionListItemInfo> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionListItemInfo> questionList) {
        this.questionList = questionList;
    }

    public void setMakingCode(int makingCode) {
        this.makingCode = makingCode;
    }

    public double getStuSubAvg() {
        return stuSubAvg;
    }

    public void setStuSubAvg(double stuSubAvg) {
        this.stuSubAvg = stuSubAvg;
    }

    public double getHomeSubAvg() {
        return homeSubAvg;
    }

    public void setHomeSubAvg(double homeSubAvg) {
        this.homeSubAvg = homeSubAvg;
    }

    public int getStuObjAcy() {
        return stuObjAcy;
    }

    public void setStuObjAcy(int stuObjAcy) {
        this.stuObjAcy = stuObjAcy;
    }

    public int getHomeObjAcy() {
        return homeObjAcy;
    }

    public void setHomeObjAcy(int homeObjAcy) {
        this.homeObjAcy = homeObjAcy;
    }
}
