/*
 * Holds homework items only, with no total, unlike GrouphomeworkList. Each item has the same ids,
 * codes, names, counts and times as a GrouphomeworkList item, minus courseName, plus objAcy and
 * subAvg.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class HomeworkList {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        /**
         * homeworkId and studentWorkId are separate longs per item.
         */
        private long homeworkId;
        private long studentWorkId;
        private String workName;
        private int workType;
        private int state;
        /**
         * A double here, where GrouphomeworkList uses an int, so fractional scores survive.
         */
        private double score;
        private String groupName;
        private String remarks;
        private int questionCount;
        private int commentCount;
        /**
         * objAcy is an int while subAvg is a double; neither is computed here.
         */
        private int objAcy;
        private double subAvg;
        /**
         * Publish and end times are longs, carried unchanged.
         */
        private long publishTime;
        private long endTime;

        public long getHomeworkId() {
            return homeworkId;
        }

        public long getStudentWorkId() {
            return studentWorkId;
        }

        public String getWorkName() {
            return workName;
        }

        public int getWorkType() {
            return workType;
        }

        public int getState() {
            return state;
        }

        public double getScore() {
            return score;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getObjAcy() {
            return objAcy;
        }

        public double getSubAvg() {
            return subAvg;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
