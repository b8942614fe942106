/*
 * Carries a total count and a list of share items, each with its discussion id and name, title,
 * description, comments, author name and header, up and comment counters, an int free flag, a
 * creation time and the attached resources as a ResInfo. Only getters exist, so the values are set
 * from outside the class and not by its own methods.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.io.Serializable;
import java.util.List;

public class ListShareToMe {

    /**
     * total is a separate value, and nothing here ties it to items.size().
     */
    private int total;
    /**
     * items stays null until it is filled from outside, so a caller that iterates it on an
     * unfilled object gets a NullPointerException.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * ItemsBean is Serializable while the outer class is not, so a single item can travel on its
     * own as a Serializable. Its resInfoVO field is a ResInfo, which is Serializable as well.
     */
    public static class ItemsBean implements Serializable {

        private int mediaShareId;
        private long discussId;
        private String discussName;
        private String mediaTitle;
        private String mediaDes;
        private String comments;
        private String mediaUserName;
        private String mediaUserHeader;
        private int upCount;
        private int commentsCount;
        private int freeFlag;
        private long gmtCreate;
        private ResInfo resInfoVO;

        public int getMediaShareId() {
            return mediaShareId;
        }

        public long getDiscussId() {
            return discussId;
        }

        public String getDiscussName() {
            return discussName;
        }

        public String getMediaTitle() {
            return mediaTitle;
        }

        public String getMediaDes() {
            return mediaDes;
        }

        public String getComments() {
            return comments;
        }

        public String getMediaUserName() {
            return mediaUserName;
        }

        public String getMediaUserHeader() {
            return mediaUserHeader;
        }

        public int getUpCount() {
            return upCount;
        }

        public int getCommentsCount() {
            return commentsCount;
        }

        public int getFreeFlag() {
            return freeFlag;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public ResInfo getResInfoVO() {
            return resInfoVO;
        }
    }
}
