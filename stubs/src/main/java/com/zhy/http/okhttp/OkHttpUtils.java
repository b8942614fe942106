/*
 * Stand-in for okhttputils (com.zhy) 2.x: the entry point of its request builders, with only the
 * members this app calls. Requests really go out through OkHttp 2 (com.squareup.okhttp), and
 * callbacks are delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final OkHttpUtils instance = new OkHttpUtils();
    private static Handler mainHandler;

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /** Cancels the requests built with this tag; their callbacks get onError. */
    public void cancelTag(Object tag) {
        client.cancel(tag);
    }

    /** Runs r on the main thread. */
    public static synchronized void runOnMain(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
