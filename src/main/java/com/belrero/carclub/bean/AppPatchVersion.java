/*
 * A serializable record of one patch version: its version number, its download URL, and where and
 * how far the local download and install have got.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class AppPatchVersion implements Serializable {
    private int js_version;
    private String url;
    /**
     * Both status flags start false, so a new instance reads as not yet downloaded and not yet
     * installed.
     */
    private boolean isDownload = false;
    /**
     * The save path starts as an empty string rather than null, until setSavePath is called.
     */
    private String savePath = "";
    private boolean isInstallSuccess = false;

    public boolean isInstallSuccess() {
        return isInstallSuccess;
    }

    public void setInstallSuccess(boolean installSuccess) {
        isInstallSuccess = installSuccess;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getJs_version() {
        return js_version;
    }

    public void setJs_version(int js_version) {
        this.js_version = js_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
