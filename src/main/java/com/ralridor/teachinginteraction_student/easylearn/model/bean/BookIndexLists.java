/*
 * Holds one entry of an index list as a plain mutable bean: each private field has a matching
 * getter and setter that reads or writes it directly, with no validation, copying or derived
 * values. Fields a caller never sets keep the Java defaults: 0 for the ints, false for the
 * booleans and null for the strings.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class BookIndexLists {
    private int id;
    private String listName;
    private int listParentid;
    private int listBookid;
    private boolean lastLevel; //是否为最后一级
    /**
     * Kept as one String rather than a collection; this class neither splits nor parses it.
     */
    private String sonIndexs;
    private String url;
    /**
     * Its getter is named isShengCiFlag, following the bean rule for boolean getters.
     */
    private boolean shengCiFlag;
    private int browerNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public int getListParentid() {
        return listParentid;
    }

    public void setListParentid(int listParentid) {
        this.listParentid = listParentid;
    }

    public int getListBookid() {
        return listBookid;
    }

    public void setListBookid(int listBookid) {
        this.listBookid = listBookid;
    }

    public boolean isLastLevel() {
        return lastLevel;
    }

    public void setLastLevel(boolean lastLevel) {
        this.lastLevel = lastLevel;
    }

    public String getSonIndexs() {
        return sonIndexs;
    }

    public void setSonIndexs(String sonIndexs) {
        this.sonIndexs = sonIndexs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShengCiFlag() {
        return shengCiFlag;
    }

    public void setShengCiFlag(boolean shengCiFlag) {
        this.shengCiFlag = shengCiFlag;
    }

    public int getBrowerNum() {
        return browerNum;
    }

    public void setBrowerNum(int browerNum) {
        this.browerNum = browerNum;
    }
}
