/*
 * Stand-in for the Qiniu Android SDK's UploadManager (com.qiniu:qiniu-android-sdk 7.x). The real
 * SDK finds Qiniu's cloud by asking Qiniu's own hosts, which can't be had here, and the app's calls
 * give no way to point it elsewhere. This one posts the file with its token and key to the app's
 * own server (MyInterface.URL + "third/qiniuUpload", the address the app is pointed at), which
 * checks the token, stores the file and answers the key; then it reports progress 1 (on success)
 * and completion on the main thread, as the SDK does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.ralridor.teachinginteraction_student.common.MyInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class UploadManager {

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                String error = null;
                JSONObject answer = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(MyInterface.URL + "third/qiniuUpload?token="
                            + URLEncoder.encode(token, "UTF-8") + "&key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", "application/octet-stream");
                    try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                        copy(in, out);
                    }
                    status = c.getResponseCode();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                        copy(in, body);
                    }
                    JSONObject envelope = new JSONObject(body.toString("UTF-8"));
                    if (envelope.optBoolean("success")) {
                        answer = envelope.getJSONObject("data");
                    } else {
                        status = 401;
                        error = envelope.optString("msg");
                    }
                } catch (Exception e) {
                    status = -1;
                    error = e.toString();
                }
                final ResponseInfo info = new ResponseInfo(status, error);
                final JSONObject response = answer;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        handler.complete(key, info, response);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
