/*
 * Describes one shared piece of homework and its question. HomeWorkShow and DataBean hold no
 * fields and serve only to name the nested types. ItemsBean carries the share's names, counts and
 * time and one QuestionInfoBean. That question holds its text, type, a resource, the answer
 * options, the right answers, the user's submitted answer and a resolve. HomeWorkDetail reuses
 * QuestionInfoBean for its question list.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.io.Serializable;
import java.util.List;

public class HomeWorkShow {

    public static class DataBean {

        /**
         * Serializable, as are the nested beans in this file, so an item can be passed in an
         * Intent. Writing it also needs each ResInfo it holds to be serializable.
         */
        public static class ItemsBean implements Serializable {

            private int goodWorkId;
            private String homeworkName;
            private String studentName;
            private String teacherName;
            private String teacherHeadUrl;
            private String shareTips;
            private int clickLikeCount;
            private int commentCount;
            private long inDate;
            /**
             * Exactly one question per item, where HomeWorkDetail holds a list.
             */
            private QuestionInfoBean questionInfo;

            public int getGoodWorkId() {
                return goodWorkId;
            }

            public String getHomeworkName() {
                return homeworkName;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherHeadUrl() {
                return teacherHeadUrl;
            }

            public String getShareTips() {
                return shareTips;
            }

            public int getClickLikeCount() {
                return clickLikeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public long getInDate() {
                return inDate;
            }

            public QuestionInfoBean getQuestionInfo() {
                return questionInfo;
            }

            public static class QuestionInfoBean implements Serializable {

                private String questionContent;
                /**
                 * An int code; nothing in this file maps it to a meaning.
                 */
                private int questionType;
                private ResInfo resInfo;
                /**
                 * Options and right answers share RightAnswerBean, so both lists carry a sign,
                 * content and resource per entry.
                 */
                private List<RightAnswerBean> answerContent;
                private List<RightAnswerBean> rightAnswer;
                /**
                 * A single object, not a list, unlike the options and right answers.
                 */
                private UserSubmitAnswerBean userSubmitAnswer;
                private ResolveBean resolve;

                public String getQuestionContent() {
                    return questionContent;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public ResInfo getResInfo() {
                    return resInfo;
                }

                public List<RightAnswerBean> getAnswerContent() {
                    return answerContent;
                }

                public List<RightAnswerBean> getRightAnswer() {
                    return rightAnswer;
                }

                public UserSubmitAnswerBean getUserSubmitAnswer() {
                    return userSubmitAnswer;
                }

                public ResolveBean getResolve() {
                    return resolve;
                }

                /**
                 * One entry of answerContent or rightAnswer, pairing a sign with text and a
                 * resource.
                 */
                public static class RightAnswerBean implements Serializable {

                    private String sign;
                    private String content;
                    private ResInfo resInfo;

                    public String getSign() {
                        return sign;
                    }

                    public String getContent() {
                        return content;
                    }

                    public ResInfo getResInfo() {
                        return resInfo;
                    }
                }

                /**
                 * The user's answer, with its isRight int code and a resource; read-only like the
                 * rest.
                 */
                public static class UserSubmitAnswerBean implements Serializable {

                    private String content;
                    private int isRight;
                    private ResInfo resInfo;

                    public String getContent() {
                        return content;
                    }

                    public int getIsRight() {
                        return isRight;
                    }

                    public ResInfo getResInfo() {
                        return resInfo;
                    }
                }

                /**
                 * The resolve of the question as text plus a resource, with no setters.
                 */
                public static class ResolveBean implements Serializable {

                    private String content;
                    private ResInfo resInfo;

                    public String getContent() {
                        return content;
                    }

                    public ResInfo getResInfo() {
                        return resInfo;
                    }
                }
            }
        }
    }
}
