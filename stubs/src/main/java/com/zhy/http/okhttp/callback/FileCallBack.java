/*
 * Stand-in for okhttputils (com.zhy): a callback that writes the response body to destDir/destName,
 * reports the progress from 0 to 1 through inProgress (on the main thread), then hands over the
 * written file.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destName;

    public FileCallBack(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destName);
        long total = response.body().contentLength();
        long done = 0;
        int lastPercent = -1;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // Progress is posted only when the whole percent changes below 100, then 1 at the
                // end, unlike okhttputils, which posts done/total after every read; with an
                // unknown length only the final 1 is sent.
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        postProgress(percent / 100f);
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        postProgress(1f);
        return file;
    }

    private void postProgress(final float progress) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                inProgress(progress);
            }
        });
    }
}
