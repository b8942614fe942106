/*
 * Holds one answer option: an id, its text, a sign, a correctness flag, four lists of attached
 * resources and a selection flag. PageFragment builds each option label from the sign and the
 * content. All accessors are plain getters and setters.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

/**
 * Describe: 答案信息
 */
public class AnswerInfo {
    private long answerId;//答案的id

    private String content;//内容
    private String sign;//标识
    private int isRight;//是否正确

    /**
     * Package-private and never initialised here, so each list is null until a setter or a
     * deserializer fills it, and readers must check for null.
     */
    ArrayList<ResItemInfo> resImgList;
    ArrayList<ResItemInfo> resAudioList;
    ArrayList<ResItemInfo> resVideoList;
    ArrayList<ResItemInfo> resDocList;


    /**
     * Defaults to false and is read and written through the bean-style pair isSelected and
     * setSelected.
     */
    private boolean isSelected;

    public long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public ArrayList<ResItemInfo> getResImgList() {
        return resImgList;
    }

    public void setResImgList(ArrayList<ResItemInfo> resImgList) {
        this.resImgList = resImgList;
    }

    public ArrayList<ResItemInfo> getResAudioList() {
        return resAudioList;
    }

    public void setResAudioList(ArrayList<ResItemInfo> resAudioList) {
        this.resAudioList = resAudioList;
    }

    public ArrayList<ResItemInfo> getResVideoList() {
        return resVideoList;
    }

    public void setResVideoList(ArrayList<ResItemInfo> resVideoList) {
        this.resVideoList = resVideoList;
    }

    public ArrayList<ResItemInfo> getResDocList() {
        return resDocList;
    }

    public void setResDocList(ArrayList<ResItemInfo> resDocList) {
        this.resDocList = resDocList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
