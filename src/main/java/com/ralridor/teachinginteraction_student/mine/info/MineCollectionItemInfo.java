/*
 * Holds one collection entry as a plain mutable record with a getter and setter per field and no
 * logic or validation, so each value is whatever the caller last set, and unset fields keep Java
 * defaults: 0, false or null.
 */
package com.ralridor.teachinginteraction_student.mine.info;

public class MineCollectionItemInfo {

    private int id;
    private String collectorUuid;
    private int contentId;
    /**
     * The accessors for this flag are named isCollect() and setCollect(), so JavaBeans-style tools
     * see a property called "collect", while anything that maps by field name sees isCollect.
     */
    private boolean isCollect;//是否收藏
    private String contentType;
    /**
     * Kept apart from the String contentType, with no conversion between the two; setting one
     * leaves the other unchanged.
     */
    private int contentType1;
    /**
     * Held as a single String; any list structure inside it is not parsed here.
     */
    private String subjectIds;
    private String contentText;
    private int browerNum;
    private String videoLength;
    private String url;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCollectorUuid() {
        return collectorUuid;
    }

    public void setCollectorUuid(String collectorUuid) {
        this.collectorUuid = collectorUuid;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getContentType1() {
        return contentType1;
    }

    public void setContentType1(int contentType1) {
        this.contentType1 = contentType1;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getBrowerNum() {
        return browerNum;
    }

    public void setBrowerNum(int browerNum) {
        this.browerNum = browerNum;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
