/*
 * Declares how one page of exams filtered by major and grade is loaded, with results reported to a
 * listener.
 */
package com.ralridor.teachinginteraction_student.easylearn.model;

import com.ralridor.teachinginteraction_student.easylearn.presenter.OnExamsUnderListener;

public interface ExamsUnderModel {
    void examsUnderIndex(int majorId, int gradeId, int page, OnExamsUnderListener listener);
}
