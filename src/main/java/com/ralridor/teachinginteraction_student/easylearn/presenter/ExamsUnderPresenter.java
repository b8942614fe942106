/*
 * Declares one no-argument call to start loading the exams list.
 */
package com.ralridor.teachinginteraction_student.easylearn.presenter;

public interface ExamsUnderPresenter {
    void examsUnderIndex();
}
