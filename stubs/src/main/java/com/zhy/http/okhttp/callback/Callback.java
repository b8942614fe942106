/*
 * Stand-in for okhttputils (com.zhy): the base of the request callbacks. parseNetworkResponse runs
 * on a background thread; inProgress, onError and onResponse are called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Download progress from 0 to 1. */
    public void inProgress(float progress) {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
