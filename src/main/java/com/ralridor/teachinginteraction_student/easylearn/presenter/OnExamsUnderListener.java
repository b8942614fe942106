/*
 * Callback through which the model hands back a fetched, non-null exam list.
 */
package com.ralridor.teachinginteraction_student.easylearn.presenter;

import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;

import java.util.List;

public interface OnExamsUnderListener {

    void setExamsList(List<ExamsUnder> examsUnderList);
}
