package com.ralridor.teachinginteraction_student.easylearn.presenter.impl;

import com.ralridor.teachinginteraction_student.easylearn.model.ExamsUnderModel;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.easylearn.model.impl.ExamsUnderModelImpl;
import com.ralridor.teachinginteraction_student.easylearn.presenter.ExamsUnderPresenter;
import com.ralridor.teachinginteraction_student.easylearn.presenter.OnExamsUnderListener;
import com.ralridor.teachinginteraction_student.easylearn.view.ExamsUnderView;

import java.util.List;

/**
 * Presenter that reads the query parameters from the view and passes the model a callback that
 * hands results to its own setExamsList, unless a first page was asked for again since.
 */
public class ExamsUnderPresenterImpl implements ExamsUnderPresenter, OnExamsUnderListener {

    private ExamsUnderView examsUnderView;
    private ExamsUnderModel examsUnderModel;
    /** Raised with each first-page request, as the view clears its list before it. */
    private int loadGeneration;

    public ExamsUnderPresenterImpl(ExamsUnderView view) {
        this.examsUnderView = view;
        this.examsUnderModel = new ExamsUnderModelImpl();
    }

    @Override
    public void examsUnderIndex() {
        // Index id, page number and page size are read from the view on every call, so paging
        // follows whatever the view reports at that moment.
        if (examsUnderView.pageNum()==0) loadGeneration++;
        final int generation=loadGeneration;
        examsUnderModel.examsUnderIndex(examsUnderView.indexId(),examsUnderView.pageNum(),examsUnderView.pageSize() ,new OnExamsUnderListener() {
            @Override
            public void setExamsList(List<ExamsUnder> list) {
                if (generation==loadGeneration) ExamsUnderPresenterImpl.this.setExamsList(list);
            }
        });
    }

    /**
     * 往ListView中填补数据
     */
    @Override
    public void setExamsList(List<ExamsUnder> list) {
        examsUnderView.setExamsList(list);
    }
}
