/*
 * Bridges JavaScript in a WebView to the SkEgnManager singleton, so scripts can start, stop or
 * cancel a recording and play it back. skegn_start stores the script's callback name and passes
 * mHandler to the manager. Results come back as messages on mHandler, which Base64-encodes the
 * JSON and calls the stored JavaScript function through loadUrl. A later start replaces the
 * callback name.
 */
package com.tt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {
    Context mContext;
    WebView webView;
    /**
     * Name of the JavaScript function that receives results, replaced on each skegn_start call.
     */
    String jsMethod = "";

    public WebAppInterface(Context c) {
        mContext = c;
    }

    /**
     * Use this constructor when results must be delivered, because the handler loads callback URLs
     * into this WebView.
     */
    public WebAppInterface(Context c, WebView web) {
        mContext = c;
        this.webView = web;
    }

    @JavascriptInterface
    public boolean skegn_start(String params, final String jsCallback) {
        jsMethod = jsCallback;

        Log.e("ppp", "startTest===>");

        boolean isRecording = SkEgnManager.getInstance(mContext).recorder.isRecording;
        if (!isRecording) {
            Log.e("ppp", "startRecord===>");
            Log.e("ppp", "params===>" + params);
            SkEgnManager.getInstance(mContext).startRecord(params, mHandler);
        }
        // True only if no recording was already running and the manager reports that the new one
        // started; a call made during a recording starts nothing.
        return !isRecording && SkEgnManager.getInstance(mContext).isRecordSuccess;
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 1 is handled, with obj holding a JSON string; other codes are ignored.
                case 1: // post json obj
                    try {
                        String json_data = (String) msg.obj;
                        JSONObject json = new JSONObject(json_data);
                        Log.e("sss", "返回json===>" + json.toString());
                        // Base64 keeps quotes in the JSON from ending the single-quoted JavaScript
                        // string argument.
                        String url = "javascript:" + jsMethod + "('" + Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT) + "');";
                        Log.e("sss", "url===>" + url);
                        webView.loadUrl(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @JavascriptInterface
    public void skegn_stop() {
        SkEgnManager.getInstance(mContext).stopRecord();
    }

    @JavascriptInterface
    public boolean skegn_cancel() {
        return SkEgnManager.getInstance(mContext).cancle();
    }

    @JavascriptInterface
    public void playback() {
        SkEgnManager.getInstance(mContext).playback();
    }
}
