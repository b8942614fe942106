/*
 * Pairs an int version code with the url a download is fetched from.
 */
package com.ralridor.teachinginteraction_student.bean;

public class VersionInfo {

    private int versionCode;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
