/*
 * Stand-in for Aria 3.1/3.2 (com.arialyy.aria): what to download (url) and where to (downloadPath).
 */
package com.arialyy.aria.core.download;

public class DownloadEntity {
    private String url;
    private String downloadPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
