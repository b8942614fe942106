/*
 * Holds one group member's answer to a question; MoreInfoGroupAnswerRecyclerAdapter reads
 * userName, allScore, result and imageList from it.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

public class QuestionGroupItemInfo {

    private String userId;
    private String userName;
    private String stuInput;
    /**
     * In that adapter, result 2 shows as 正确 and 1 as 错误; any other value shows blank.
     */
    private int result;
    private int finishStatus;
    /**
     * studentWorkId is a long, while userId is a String.
     */
    private long studentWorkId;
    private int allScore;
    /**
     * imageList is null until set; the adapter then shows no images for this member.
     */
    private ArrayList<String> imageList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStuInput(String stuInput) {
        this.stuInput = stuInput;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public void setStudentWorkId(long studentWorkId) {
        this.studentWorkId = studentWorkId;
    }

    public int getAllScore() {
        return allScore;
    }

    public void setAllScore(int allScore) {
        this.allScore = allScore;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }
}
