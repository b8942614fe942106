/*
 * Fetches a page of exams for an index through the shared Retrofit API and delivers the list to a
 * listener on the Android main thread.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.impl;

import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.ExamsUnderModel;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.easylearn.presenter.OnExamsUnderListener;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExamsUnderModelImpl implements ExamsUnderModel {
    @Override
    public void examsUnderIndex(int indexId,int pageNum,int pageSize, final OnExamsUnderListener listener) {
        // The request runs on the io scheduler, and observeOn moves results onto the main thread,
        // so setExamsList can update views directly.
        RetrofitUtils.getInstance().getApi().examsUnderIndex(indexId,pageNum,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<ExamsUnder>>>() {
                    @Override
                    public void onNext(BaseBean<List<ExamsUnder>> listBaseBean) {
                        List<ExamsUnder> examsUnders = listBaseBean.getData();

                        // A null data list is dropped without calling the listener; only onNext is
                        // overridden here, so errors follow MySubscriber's handling.
                        if (examsUnders!=null){
                            listener.setExamsList(examsUnders);
                        }
                    }
                });
    }
}
