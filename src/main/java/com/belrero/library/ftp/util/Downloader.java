/*
 * Runs a queue of file downloads one at a time from a static list shared by all callers, with the
 * file name used as the key. startDownload always works on the head of the list: it checks free
 * space, rejects names that resolve outside the base directory and skips files already present.
 * Otherwise it fetches the file and passes throttled progress to the caller's callback. When a
 * transfer finishes, onFinish drops the head and starts the next, so the queue drains by chained
 * calls until it is empty and the caller's onFinished fires. A successful video or image download
 * is stored as a local record through FileInfoDao.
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
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class Downloader {
    /**
     * Download queue; index 0 is the entry being downloaded.
     */
    public static List<DownLoadInfo> downloadFiles = new ArrayList<>();
    public static boolean hasDownloadTask;//判断是否有下载任务

    /**
     * Caller callback for the current run; each startDownload call replaces it.
     */
    public static Callback.ProgressCallback<File> mProgressCallback;
    /**
     * startTime holds the latest progress tick and endTime the last one forwarded; both are reset
     * to 0 before each file.
     */
    public static long startTime = 0, endTime = 0;//用来控制进度刷新间隔

    /**
     * Adds the entry only when no queued entry has the same file name, so queuing the same file
     * twice keeps the first entry.
     */
    public static void addDownload(DownLoadInfo downlaod) {
        boolean isContans = false;//判断是否包含该对象，以名称作为唯一标识
        for (DownLoadInfo info : downloadFiles) {
            if (info.fileInfo.getFile_name().equals(downlaod.fileInfo.getFile_name()))
                isContans = true;
        }
        if (!isContans)
            downloadFiles.add(downlaod);
    }

    public static void removeDownload(DownLoadInfo downloadInfo) {
        downloadFiles.remove(downloadInfo);
    }

    /**
     * Returns the head of the queue, which is the file in progress, or null when the queue is
     * empty.
     */
    public static DownLoadInfo getDownloadingInfo() {
        if (downloadFiles == null || downloadFiles.size() == 0)
            return null;
        return downloadFiles.get(0);
    }


    public static List<DownLoadInfo> getDownloadList() {
        return downloadFiles;
    }

    /**
     * Starts the head entry and returns the request handle, or null on every early exit and
     * failure. With an empty queue, get(0) throws and the catch turns that into onError and
     * onFinished.
     */
    public static Callback.Cancelable startDownload(final Context context, final Callback.ProgressCallback<File>
            progressCallback) {
        try {
            mProgressCallback = progressCallback;
            final FileInfo info = downloadFiles.get(0).fileInfo;//当前下载文件
            long available = FileUtil.getAvailableSize(context);
            // Too little free space aborts the whole queue, not only this file, and clears the
            // task flag.
            if (available < info.getFile_len()) {
                mProgressCallback.onError(new Throwable("内存卡空间不够"), false);
                mProgressCallback.onFinished();
                downloadFiles.clear();
                hasDownloadTask = false;
                return null;
            }
            final String fullpath = Constant.getInstance().getBaseDir(context) + info.getFile_name();
            // A name such as ../x resolves outside the base directory, so that entry is reported
            // and skipped and the queue moves on.
            if (!isInsideDir(Constant.getInstance().getBaseDir(context), fullpath)) {
                mProgressCallback.onError(new Throwable(info.getFile_name() + "文件名无效"), false);
                onFinish(context, progressCallback);
                return null;
            }
            File file = new File(fullpath);
            // An existing local file counts as done without any transfer.
            if (file.exists()) {//如果本地存在某个文件
                progressCallback.onSuccess(file);
                onFinish(context, progressCallback);
                return null;
            }

            startTime = endTime = 0;
            // A path that already starts with http is used as it is; any other path is appended to
            // NetUtil.HOSTNAME.
            final String url = info.getFile_path() != null && info.getFile_path().startsWith("http") ? info.getFile_path() : NetUtil.HOSTNAME + info.getFile_path();
            String TEMP = Constant.getInstance().getBaseDir(context);
            FileUtil.createDir(TEMP);

            return HttpUtil.downloadFile(url, fullpath, new Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {
                    mProgressCallback.onWaiting();
                }

                @Override
                public void onStarted() {
                    mProgressCallback.onStarted();
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    hasDownloadTask = true;
                    startTime = System.currentTimeMillis();
                    // Forwards at most one update per 500 ms: after one forwarded at 1000, a tick
                    // at 1200 is dropped and one at 1600 passes. The first tick always passes
                    // because endTime starts at 0.
                    if (startTime - endTime > 500) {//500毫秒更新一次进度
                        downloadFiles.get(0).onLoading(total, current, isDownloading);
                        mProgressCallback.onLoading(total, current, isDownloading);
                        endTime = startTime;
                    }
                }

                @Override
                public void onSuccess(File file) {
                    progressCallback.onSuccess(file);
                    try {
                        // Only mp4, jpg and png downloads get a local record. The video record
                        // also gets a thumbnail path, which stays empty when the thumbnail fields
                        // are missing or the name leads out of the hidden thumbnail folder.
                        if ("mp4".equals(info.getFile_type())) {
                            String thumbpath = "";
                            if (!TextUtils.isEmpty(info.getTs_thumbnail_path()) && !TextUtils.isEmpty
                                    (info.getTs_thumbnail_name())) {
                                String thumbDir = Constant.getInstance().getBaseDir(context) + ".hidePic/";
                                String target = thumbDir + info.getTs_thumbnail_name();
                                if (isInsideDir(thumbDir, target)) {
                                    thumbpath = target;
                                    // With isLocal 0 the thumbnail path is put after
                                    // NetUtil.HOSTNAME; otherwise it is used as it is.
                                    String url = info.isLocal == 0 ? NetUtil.HOSTNAME + info.getTs_thumbnail_path() : info.getTs_thumbnail_path();
                                    FileUtil.createDir(thumbDir);
                                    // The thumbnail is fetched with a null callback, so nothing
                                    // here learns whether it arrived.
                                    HttpUtil.downloadFile(url, thumbpath, null);
                                }
                            }
                            FileInfo local = new FileInfo(info.getFile_name(), file.getAbsolutePath(),
                                    info.getFile_date(), info.getFile_type(), info.getFile_len(),
                                    info.getTs_thumbnail_name(), thumbpath, info.getDuration(), 1);
                            FileInfoDao.add(local);
                        } else if ("jpg".equals(info.getFile_type()) || "png".equals(info.getFile_type
                                ())) {
                            FileInfo local = new FileInfo(info.getFile_name(), file.getAbsolutePath(),
                                    info.getFile_date(), info.getFile_type(), info.getFile_len(), "", "",
                                    "", 1);
                            FileInfoDao.add(local);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    //如果当前下载失败了，对文件进行删除
                    File file = new File(fullpath);
                    // The partial file is deleted before the error is passed on to the caller.
                    if (file.exists()) {
                        file.delete();
                        downloadFiles.remove(info);
                    }
                    mProgressCallback.onError(throwable, b);
                }

                @Override
                public void onCancelled(CancelledException e) {
                    mProgressCallback.onCancelled(e);
                }

                @Override
                public void onFinished() {
                    // Hands over to onFinish, which removes the head and chains the next download.
                    onFinish(context, mProgressCallback);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            mProgressCallback.onError(e, true);
            mProgressCallback.onFinished();
        }
        return null;
    }

    /**
     * Compares canonical paths, so . and .. segments and symbolic links are resolved before the
     * prefix test; the added separator stops a sibling such as base2 from matching base.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Removes the head entry, then either starts the next one with the same callback or, when the
     * queue is empty, reports onFinished and clears the task flag. Calling it on an empty queue
     * throws.
     */
    public static void onFinish(Context context, Callback.ProgressCallback<File> progressCallback) {
        removeDownload(downloadFiles.get(0));
        if (downloadFiles.size() > 0) {
            startDownload(context, progressCallback);
        } else {
            progressCallback.onFinished();
            hasDownloadTask = false;
        }
    }

}
