/*
 * Holds one queued download's file record with its percentage progress and last error message, and
 * takes the progress and error callbacks for it; the other callbacks do nothing.
 */
package com.belrero.library.ftp.util;

import android.util.Log;

import com.belrero.library.ftp.bean.FileInfo;

import java.io.File;

import org.xutils.common.Callback;

//存放要下载的文件及其下载进度
public class DownLoadInfo implements Callback.ProgressCallback<File> {
    public FileInfo fileInfo;
    public String msg;
    public int progress = 0;

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long l, long l1, boolean b) {
        Log.d("DownloadInfo", fileInfo.getFile_name() + ",正在下载:已下载l1=" + l1 + "，文件大小l=" +
                l);
        // l is the total size and l1 the bytes done, in the order Downloader passes them; for
        // example, 250 of 1000 gives 25.
        this.progress = (int) (((float) l1) / l * 100);

    }

    @Override
    public void onSuccess(File file) {
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        msg = throwable.getMessage();
    }

    @Override
    public void onCancelled(CancelledException e) {
    }

    @Override
    public void onFinished() {

    }
}
