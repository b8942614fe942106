/*
 * Default JS-bridge handler that shows the data the page sends as a toast, only when a callback
 * function is supplied, and sends no reply through it.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class MyHadlerCallBack extends DefaultHandler{

    private Context context;
    public MyHadlerCallBack(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null){
            AndroidUtils.Toast(context,data);
        }
    }
}
