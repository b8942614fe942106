/*
 * Carries two independent lists in one Serializable object, textbooks with an id and name and
 * terms with an id and name, so the two can be passed together.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.io.Serializable;
import java.util.List;

public class TextAndTerms implements Serializable {

    private List<TextsBean> texts;
    private List<TermsBean> terms;

    public List<TextsBean> getTexts() {
        return texts;
    }

    public List<TermsBean> getTerms() {
        return terms;
    }

    /**
     * The nested beans are Serializable too. Serializing a TextAndTerms fails with
     * NotSerializableException if either list holds an element that is not Serializable.
     */
    public static class TextsBean implements Serializable {

        private int textbookId;
        private String textbookName;

        public int getTextbookId() {
            return textbookId;
        }

        public String getTextbookName() {
            return textbookName;
        }
    }

    public static class TermsBean implements Serializable {

        private int termId;
        private String termName;

        public int getTermId() {
            return termId;
        }

        public String getTermName() {
            return termName;
        }
    }
}
