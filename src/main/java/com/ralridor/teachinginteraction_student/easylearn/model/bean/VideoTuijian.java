/*
 * Read-only video record with id, title, url and browerNum; without setters, fields stay default
 * unless set reflectively.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class VideoTuijian {

    private int id;
    private String title;
    private String url;
    private int browerNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getBrowerNum() {
        return browerNum;
    }
}
