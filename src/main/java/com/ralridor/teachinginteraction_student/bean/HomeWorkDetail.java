/*
 * Holds one homework's detail: whose it is, a comment, the publish time and its questions.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

/**
 * The whole homeworkDetail reply; a question has the shape of a shared homework's question.
 */
public class HomeWorkDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String comment;
        /**
         * A long, like the other time fields of these beans.
         */
        private long publishTime;
        private List<QuestionListBean> questionList;

        public String getUserName() {
            return userName;
        }

        public String getComment() {
            return comment;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        /**
         * Adds no fields, so each question carries exactly the fields, getters and Serializable
         * marker of QuestionInfoBean.
         */
        public static class QuestionListBean extends HomeWorkShow.DataBean.ItemsBean.QuestionInfoBean {
        }
    }
}
