/*
 * One page of a group's homework: a total plus items. Each item holds its homework and
 * student-work ids, type and state codes, a score, course and group names, counts, and publish and
 * end times. Values are read-only and nothing is derived from them.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class GrouphomeworkList {

    /**
     * Separate from items, so it need not equal items.size().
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

        /**
         * Two ids per item: homeworkId and studentWorkId are both longs and are kept apart.
         */
        private long homeworkId;
        private long studentWorkId;
        private String workName;
        private int workType;
        private int state;
        /**
         * An int here, where HomeworkList keeps score as a double.
         */
        private int score;
        private String courseName;
        private String groupName;
        private String remarks;
        private int questionCount;
        private int commentCount;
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

        public int getScore() {
            return score;
        }

        public String getCourseName() {
            return courseName;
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

        public long getPublishTime() {
            return publishTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
