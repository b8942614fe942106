/*
 * Holds a version record: id, versionCode, versionStr, downloadUrl, des, forceUpdate and appType,
 * each with a setter and none with a getter.
 */
package com.ralridor.teachinginteraction_student.infos;

public class VersionInfo {

    private int id;
    /**
     * versionCode is an int and versionStr a String; forceUpdate and appType are also ints.
     */
    private int versionCode;
    private String versionStr;
    private String downloadUrl;
    private String des;
    private int forceUpdate;
    private int appType;

    public void setId(int id) {
        this.id = id;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
