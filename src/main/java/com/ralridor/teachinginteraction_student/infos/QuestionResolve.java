/*
 * Holds the text content of a question resolve together with four separate ResItemInfo lists for
 * images, audio, video and documents. It is a plain holder with no logic: no field is initialised,
 * so the content and every list stay null until their setter is called, and each getter returns
 * the stored reference as is.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

public class QuestionResolve {

    private String content;
    ArrayList<ResItemInfo> resImgList;
    ArrayList<ResItemInfo> resAudioList;
    ArrayList<ResItemInfo> resVideoList;
    ArrayList<ResItemInfo> resDocList;

    public QuestionResolve() {

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
