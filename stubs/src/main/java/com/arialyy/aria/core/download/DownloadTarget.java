/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): start() downloads the entity's url to its download
 * path over HTTP on a background thread, and tells the registered listeners on the main thread while
 * it runs (percent) and when it completes. A failed download is logged and its partial file removed.
 * isDownloading() tells whether a download of the entity's url was started and has not yet ended.
 */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadTarget {
    /** Urls of the downloads started and not yet ended (completed or failed). */
    private static final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

    private final DownloadEntity entity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadTarget(DownloadEntity entity) {
        this.entity = entity;
    }

    public void start() {
        running.add(entity.getUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "aria-download").start();
    }

    private void download() {
        File file = new File(entity.getDownloadPath());
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            try {
                if (conn.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("response code " + conn.getResponseCode());
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long total = conn.getContentLength();
                long done = 0;
                int lastPercent = -1;
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            report(percent, false);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            report(100, true);
        } catch (Exception e) {
            Log.e("Aria", "download failed: " + entity.getUrl(), e);
            file.delete();
        } finally {
            running.remove(entity.getUrl());
        }
    }

    public boolean isDownloading() {
        return running.contains(entity.getUrl());
    }

    private void report(int percent, final boolean complete) {
        final DownloadGroupTask task = new DownloadGroupTask(entity.getUrl(), percent);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AbsSchedulerListener<DownloadGroupTask, DownloadEntity> l : DownloadReceiver.listeners()) {
                    if (complete) {
                        l.onTaskComplete(task);
                    } else {
                        l.onTaskRunning(task);
                    }
                }
            }
        });
    }
}
