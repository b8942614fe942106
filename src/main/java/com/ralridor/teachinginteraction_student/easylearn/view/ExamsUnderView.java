/*
 * Lets the exams presenter read the index id, page number and page size for a query, and receive
 * the loaded exams for the list.
 */
package com.ralridor.teachinginteraction_student.easylearn.view;

import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;

import java.util.List;

public interface ExamsUnderView {
    /**
     * 传入指标id值
     */
    int indexId();

    /**
     * 页数
     */
    int pageNum();

    /**
     * 一页显示条数
     */
    int pageSize();

    /**
     * 往ListView中填补数据
     */
    void setExamsList(List<ExamsUnder> list);
}
