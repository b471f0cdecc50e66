/*
 * Downloads one remote file into the app's base directory and passes every transfer event on to a
 * callback supplied by the caller, with progress updates throttled. Before any transfer it checks
 * free space, rejects names that resolve outside the base directory, and stops early when the file
 * already exists. After a successful transfer of an mp4, jpg or png file, it records the local
 * copy through FileInfoDao; for mp4 it also fetches the thumbnail into .hidePic/.
 */
package com.belrero.library.ftp.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.library.db.dao.FileInfoDao;
import com.belrero.library.ftp.HttpUtil;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;

public class SingletonDownloader {

    private FileInfo mFileInfo;

    /**
     * Time of the latest onLoading call and of the last forwarded one, in milliseconds; used only
     * for throttling.
     */
    public long startTime = 0, endTime = 0;

    public Callback.ProgressCallback<File> mProgressCallback;

    public SingletonDownloader(FileInfo fileInfo, Callback.ProgressCallback<File> callback) {
        mFileInfo = fileInfo;
        mProgressCallback = callback;
    }

    /**
     * 开始下载
     *
     * @param context
     */
    public Callback.Cancelable startDownload(final Context context) {

        // Returns the Cancelable from HttpUtil.downloadFile, or null whenever no transfer starts:
        // low space, an invalid name, an existing file or an exception.
        try {
            if (FileUtil.getAvailableSize(context) < mFileInfo.getFile_len()) {
                mProgressCallback.onError(new Throwable("内存卡空间不够"), false);
                mProgressCallback.onFinished();
                return null;
            }
            // A file name with .. segments could point outside the base directory, so such names
            // are rejected before anything is written.
            final String localPath = Constant.getInstance().getBaseDir(context) + mFileInfo.getFile_name();
            if (!isInsideDir(Constant.getInstance().getBaseDir(context), localPath)) {
                mProgressCallback.onError(new Throwable("文件名无效"), false);
                mProgressCallback.onFinished();
                return null;
            }

            File file = new File(localPath);
            // An existing local file counts as complete: success is reported and
            // Downloader.onFinish is called in place of onFinished.
            if (file != null && file.exists()) {
                mProgressCallback.onSuccess(file);
                Downloader.onFinish(context, mProgressCallback);
                return null;
            }
            // Resetting endTime to 0 makes the first onLoading call always pass the 500 ms test.
            startTime = 0;
            endTime = 0;
            String url = null;
            // A file_path that starts with http is used as an absolute URL; any other path is
            // treated as relative to HOSTNAME.
            if (mFileInfo.getFile_path() != null && mFileInfo.getFile_path().startsWith("http")) {
                url = mFileInfo.getFile_path();
            } else {
                url = NetUtil.HOSTNAME + mFileInfo.getFile_path();
            }
            String baseDir= Constant.getInstance().getBaseDir(context);
            FileUtil.createDir(baseDir);
            return HttpUtil.downloadFile(url, localPath, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {
                    mProgressCallback.onWaiting();
                }

                @Override
                public void onStarted() {
                    mProgressCallback.onStarted();
                }

                @Override
                public void onLoading(long l, long l1, boolean b) {
                    startTime = System.currentTimeMillis();
                    // Forwards progress only when more than 500 ms have passed since the last
                    // forwarded call. Calls at 0, 200 and 600 ms forward the first and the third;
                    // any call within 500 ms of the last forwarded one is dropped.
                    if ((startTime - endTime) > 500) {
                        mProgressCallback.onLoading(l, l1, b);
                        endTime = startTime;
                    }
                }

                @Override
                public void onSuccess(final File file) {
                    // Success is forwarded before the database record is written, and errors while
                    // recording are only logged.
                    mProgressCallback.onSuccess(file);
                    try {
                        if ("mp4".equals(mFileInfo.getFile_type())) {
                            String tmpPath = "";
                            if (!TextUtils.isEmpty(mFileInfo.getTs_thumbnail_path()) && !TextUtils.isEmpty(mFileInfo.getTs_thumbnail_name())) {
                                tmpPath = Constant.getInstance().getBaseDir(context) +  ".hidePic/" + mFileInfo.getTs_thumbnail_name();
                                String tmpUrl =  "";
                                // When isLocal is 0, the thumbnail path is prefixed with HOSTNAME;
                                // for any other value it is used as it is.
                                if(mFileInfo.isLocal==0){
                                    tmpUrl= NetUtil.HOSTNAME + mFileInfo.getTs_thumbnail_path();
                                }else {
                                    tmpUrl=mFileInfo.getTs_thumbnail_path();
                                }
                                String baseDir= Constant.getInstance().getBaseDir(context);
                                // If the thumbnail name would escape .hidePic/, nothing is fetched
                                // and an empty thumbnail path is recorded.
                                if (isInsideDir(baseDir + ".hidePic/", tmpPath)) {
                                    FileUtil.createDir(baseDir+".hidePic/");

                                    HttpUtil.downloadFile(tmpUrl, tmpPath, null);
                                } else {
                                    tmpPath = "";
                                }
                            }

                            // Records the local absolute path and the local thumbnail path, which
                            // may be empty, together with the remote metadata.
                            FileInfo info = new FileInfo(mFileInfo.getFile_name(), file.getAbsolutePath(), mFileInfo.getFile_date(), mFileInfo.getFile_type(), mFileInfo.getFile_len(), mFileInfo.getTs_thumbnail_name(), tmpPath, mFileInfo.getDuration(), 1);
                            FileInfoDao.add(info);
                        } else if ("jpg".equals(mFileInfo.getFile_type()) || "png".equals(mFileInfo.getFile_type())) {

                            FileInfo info = new FileInfo(mFileInfo.getFile_name(), file.getAbsolutePath(), mFileInfo.getFile_date(), mFileInfo.getFile_type(), mFileInfo.getFile_len(), "", "", "", 1);
                            FileInfoDao.add(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Removes the partial file so that a retry is not stopped early by the
                    // existing-file check above.
                    File file = new File(localPath);
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    mProgressCallback.onError(throwable, b);
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    mProgressCallback.onCancelled(e);
                }

                @Override
                public void onFinished() {
                    mProgressCallback.onFinished();
                }
            });
        } catch (Exception e) {
            // Unexpected failures are reported with the flag set to true, followed by onFinished,
            // and null is returned.
            e.printStackTrace();
            mProgressCallback.onError(e, true);
            mProgressCallback.onFinished();
        }
        return null;
    }

    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir == null || baseDir.isEmpty() ? "." : baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
