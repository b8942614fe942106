/*
 * Holds one comment: its id, text and inDate, the author's name, id and headUrl, and the replyName
 * and replyUserid pair, each with a getter and a setter.
 */
package com.ralridor.teachinginteraction_student.infos;

public class CommentListItemInfo {

    /**
     * commentId is a long, while both user ids are strings.
     */
    private long commentId;
    private String commentContent;
    /**
     * inDate is a long number, not a String as in DataBasePointItemInfo.
     */
    private long inDate;
    private String headUrl;
    private String userName;
    private String userId;
    /**
     * replyName and replyUserid are separate from userName and userId and stay null until set.
     */
    private String replyName;
    private String replyUserid;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getInDate() {
        return inDate;
    }

    public void setInDate(long inDate) {
        this.inDate = inDate;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyUserid() {
        return replyUserid;
    }

    public void setReplyUserid(String replyUserid) {
        this.replyUserid = replyUserid;
    }
}
