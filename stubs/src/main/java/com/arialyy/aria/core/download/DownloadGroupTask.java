/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): the task handed to the listeners; its key is the
 * download url, its percent the share downloaded so far (0..100).
 */
package com.arialyy.aria.core.download;

public class DownloadGroupTask {
    private final String key;
    private final int percent;

    DownloadGroupTask(String key, int percent) {
        this.key = key;
        this.percent = percent;
    }

    public String getKey() {
        return key;
    }

    public int getPercent() {
        return percent;
    }
}
