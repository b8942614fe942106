/*
 * Base subscriber that leaves onNext to subclasses and handles errors in one place: listed server
 * codes trigger kick-out or login, other errors and network failures show a toast, and any
 * progress dialog is then closed.
 */
package com.ralridor.teachinginteraction_student.utils;

import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.gson.DataResultException;

import java.net.SocketTimeoutException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MySubscriber<T>  implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Requests unbounded demand, so the publisher emits every item without waiting for further
        // request calls.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {

        if (t instanceof DataResultException) {

            DataResultException resultException = (DataResultException) t;
            if (resultException.getCode() == 20003 || resultException.getCode() == 30002) {
                AndroidUtils.kickOut(MyApp.getContext());
            } else if (resultException.getCode() == 30005) {
                AndroidUtils.needLogin(MyApp.getContext(), 0L);
            } else {
                // Prefers the exception's data text for the toast and falls back to its msg when
                // data is null or empty.
                if (resultException.getData() == null || "".equals(resultException.getData())) {
                    AndroidUtils.Toast(MyApp.getContext(), resultException.getMsg());
                } else {
                    AndroidUtils.Toast(MyApp.getContext(), resultException.getData());
                }
            }

        } else if (t instanceof SocketTimeoutException) {
            AndroidUtils.Toast(MyApp.getContext(),"网络连接超时，请稍后重试");
        } else {
            AndroidUtils.Toast(MyApp.getContext(),"网络异常");
        }

        // Runs after every branch, so a loading dialog is closed on any failure.
        if (DialogUtil.isShowing()) {
            DialogUtil.cancelProgressDialog();
        }
    }

}
