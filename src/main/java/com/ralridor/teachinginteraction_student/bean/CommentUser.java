/*
 * Holds one page of comments: data carries a total and the list of comment items. Each item holds
 * the commenter, the reply target's name and a long time value. Nothing is computed; every getter
 * returns its field.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class CommentUser {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Sent separately from items, so it need not match items.size().
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private long commentId;
            private String commentContent;
            private String userId;
            private String userName;
            private String headUrl;
            /**
             * Name of the user the comment answers; its value is not checked here.
             */
            private String replyName;
            private long inDate;

            public long getCommentId() {
                return commentId;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getReplyName() {
                return replyName;
            }

            public long getInDate() {
                return inDate;
            }
        }
    }
}
