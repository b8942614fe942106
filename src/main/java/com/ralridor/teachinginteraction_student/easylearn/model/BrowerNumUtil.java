/*
 * Sends requests through the shared Retrofit API and ignores their results. Each static method
 * runs its call on the IO scheduler, delivers the response on the Android main thread, and drops
 * the body in an empty onNext.
 */
package com.ralridor.teachinginteraction_student.easylearn.model;

import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BrowerNumUtil {
    /**
     * Reports one view of an item of the given type. The adapters pass "BOOK" or "FILE" together
     * with the item's id.
     */
    public static void updataBrowerNum(String type,int id){
        RetrofitUtils.getInstance().getApi().updataBrowerNum(type,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                    }
                });
    }

    /**
     * Follows the same subscribe pattern as updataBrowerNum but calls stateForBookWithUrl with
     * only an id, and nothing in the reply is read.
     */
    public static void bookWithUrl(int id){
        RetrofitUtils.getInstance().getApi().stateForBookWithUrl(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                    }
                });
    }
}
