/*
 * Wraps a list of scan records exposed only through getters. Neither class has setters or a
 * filling constructor, so the private fields keep their defaults, 0 or null, unless set by
 * reflection.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

import java.util.List;

public class ScanHistory {

    private List<list> list;

    public List<list> getList() {
        return list;
    }

    /**
     * contentType is a String and contentType1 an int; each is stored and returned on its own.
     */
    public static class list {

        private long contentId;
        private String contentType;
        private int contentType1;
        private String contentText;
        private String createTime;
        private long qrProjectListId;
        private String qrProjectContent;

        public long getContentId() {
            return contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public int getContentType1() {
            return contentType1;
        }

        public String getContentText() {
            return contentText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getQrProjectListId() {
            return qrProjectListId;
        }

        public String getQrProjectContent() {
            return qrProjectContent;
        }
    }
}
