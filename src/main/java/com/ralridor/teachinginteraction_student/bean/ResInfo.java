/*
 * Groups attached resources into five separate lists of ResItemInfo entries: images, audio, video,
 * documents and an outside list. It is Serializable so it can travel inside the Serializable beans
 * that embed it.
 */
package com.ralridor.teachinginteraction_student.bean;

import com.ralridor.teachinginteraction_student.infos.ResItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The resource lists of a share, material, question or answer; each item has key, originalName and thumbnail.
 */
public class ResInfo implements Serializable {

    /**
     * Any list can be null when it was never set. Each getter returns the stored list itself, so a
     * caller that changes the returned list also changes this object.
     */
    private ArrayList<ResItemInfo> resImgList;
    private ArrayList<ResItemInfo> resAudioList;
    private ArrayList<ResItemInfo> resVideoList;
    private ArrayList<ResItemInfo> resDocList;
    private ArrayList<ResItemInfo> outsideList;

    public ArrayList<ResItemInfo> getResImgList() {
        return resImgList;
    }

    public ArrayList<ResItemInfo> getResAudioList() {
        return resAudioList;
    }

    public ArrayList<ResItemInfo> getResVideoList() {
        return resVideoList;
    }

    public ArrayList<ResItemInfo> getResDocList() {
        return resDocList;
    }

    public ArrayList<ResItemInfo> getOutsideList() {
        return outsideList;
    }
}
