/*
 * Holds a list of book entries, each with an int id, title, preview, publisher name, ISBN, an int
 * browse count and a url.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class RoomRead {

    /**
     * list stays null unless it is filled from outside, since there is no setter or constructor.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean does not implement Serializable, unlike the item beans in ListShareToMe, so it
     * cannot be put into an Intent as a Serializable.
     */
    public static class ListBean {

        private int id;
        private String bookTitle;
        private String bookPreview;
        private String publishName;
        private String courseISBN;
        private int browerNum;
        private String url;

        public int getId() {
            return id;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public String getBookPreview() {
            return bookPreview;
        }

        public String getPublishName() {
            return publishName;
        }

        public String getCourseISBN() {
            return courseISBN;
        }

        public int getBrowerNum() {
            return browerNum;
        }

        public String getUrl() {
            return url;
        }
    }
}
