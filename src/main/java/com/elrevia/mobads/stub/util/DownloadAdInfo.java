package com.elrevia.mobads.stub.util;

/**
 * The app an ad offers for download, and who hears how the download goes.
 */
public class DownloadAdInfo {
    public String pkgname;
    public String downloadUrl;
    public AppDownloadService.DownloadLsn listener;
}
