/*
 * Two lists, learn entries and grade entries, each entry an id and name pair. The whole object and
 * both entry types are Serializable, so it can travel in an Intent.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.io.Serializable;
import java.util.List;

public class LearnAndGrades implements Serializable {

    private List<LearnListBean> learnList;
    private List<GradeListBean> gradeList;

    public List<LearnListBean> getLearnList() {
        return learnList;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    /**
     * Learn entries have setters, so callers can build or change them.
     */
    public static class LearnListBean implements Serializable {

        private int learnId;
        private String learnName;

        public int getLearnId() {
            return learnId;
        }

        public void setLearnId(int learnId) {
            this.learnId = learnId;
        }

        public String getLearnName() {
            return learnName;
        }

        public void setLearnName(String learnName) {
            this.learnName = learnName;
        }
    }

    /**
     * Grade entries are read-only; there are no setters.
     */
    public static class GradeListBean implements Serializable {

        private int gradeId;
        private String gradeName;

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
