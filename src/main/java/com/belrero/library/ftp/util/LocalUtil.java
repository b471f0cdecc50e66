/*
 * Manages the records of files already downloaded to the device, through a shared instance created
 * on first use. getLocalAllFiles loads every record from FileInfoDao, deletes records whose file
 * is gone, marks the rest as local and returns them as JSON. It then calls createThumbnial on the
 * same list, which builds missing video thumbnails on a background thread, saves them, and spaces
 * out screen refreshes through the static ThumbnailRefresh listener. delFiles removes records
 * together with their files.
 */
package com.belrero.library.ftp.util;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.belrero.library.db.dao.FileInfoDao;
import com.belrero.library.ftp.FtpCallback;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LocalUtil {
    /**
     * Records from the last getLocalAllFiles call; createThumbnial reads this list.
     */
    private List<FileInfo> fileArray;
    public static LocalUtil localUtil;

    /**
     * Time in ms of the last refresh notice and of the latest thumbnail, used to keep notices at
     * least 3 s apart.
     */
    public long notifyStart;
    public long notifyEnd;
    public static ThumbnailRefresh mThumbnailRefresh;

    public void setThumbnailRefreshListener(ThumbnailRefresh thumbnailRefresh) {
        LocalUtil.mThumbnailRefresh = thumbnailRefresh;
    }

    /**
     * The first call also initialises NetUtil with the application.
     */
    public static LocalUtil getInstance(Application app) {
        if (localUtil == null) {
            synchronized (LocalUtil.class) {
                localUtil = new LocalUtil();
            }
            NetUtil.init(app);
        }
        return localUtil;
    }

    public void getLocalAllFiles(Context context, FtpCallback<String> getLocalCallback) {
        fileArray = FileInfoDao.queryAll();
        if (fileArray != null && fileArray.size() > 0) {
            Iterator<FileInfo> fileIterator = fileArray.iterator();
            while (fileIterator.hasNext()) {
                FileInfo info = fileIterator.next();
                // File_path here is a local path; a record whose file is gone is removed from both
                // the database and the returned list.
                File file = new File(info.getFile_path());
                if (!file.exists()) {
                    FileInfoDao.delete(info.getId());//文件都不在了，从数据库删除
                    fileIterator.remove();
                } else {
                    (info).isLocal = 1;
                }
            }
            // The list is sent as JSON before thumbnails are built, so video entries may still
            // lack a thumbnail path; a null result means there are no records.
            getLocalCallback.onSuccess(new Gson().toJson(fileArray));
            createThumbnial(context);
        } else {
            getLocalCallback.onSuccess(null);
        }
    }

    public void createThumbnial(final Context context) {
        if (fileArray == null || fileArray.size()==0) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final FileInfo localFile : fileArray) {
                    if (localFile.getFile_type().equals("mp4")) {
                        //生成缩略图
                        File rootfile = new File(Constant.getInstance().getBaseDir(context) + ".hidePic/");
                        if (!rootfile.exists())
                            rootfile.mkdir();
                        String video_thumpath = localFile
                                .getTs_thumbnail_path();
                        // A thumbnail is made only when the path is unset or points to a missing
                        // file. The new path, or null when no frame could be taken, is stored back
                        // through FileInfoDao.update.
                        if (video_thumpath == null || !new File(video_thumpath).exists()) {
                            String thumpath = FileUtil.createVideoThumbnail(context, localFile
                                    .getFile_path(), 100, 100);
                            localFile.setTs_thumbnail_path(thumpath);
                            notifyEnd = System.currentTimeMillis();
                            // notifyStart starts at 0, so the first thumbnail always triggers a
                            // refresh; later ones within 3 s of the last notice are not announced.
                            // The listener has to be set before this runs.
                            if (notifyEnd - notifyStart > 3000) {//最多3秒刷新一次
                                mThumbnailRefresh.refresh();//通知页面刷新
                                notifyStart = notifyEnd;
                            }
                            FileInfoDao.update(localFile);//更新数据库
                        }
                    }
                }
            }
        }).start();
    }


    /**
     * Each record is deleted from the database and its file and thumbnail are removed. A failure
     * reports onError for that file and the loop goes on, and onSuccess is still sent at the end.
     */
    public void delFiles(List<FileInfo> selist, FtpCallback<String> delCallback) {
        for (FileInfo localFile : selist) {
            try {
                FileInfoDao.delete(localFile.getId());
                File file1 = new File(localFile.getFile_path());
                if (file1.exists())
                    file1.delete();
                File file2 = new File(localFile.getTs_thumbnail_path());
                if (file1.exists())
                    file1.delete();
                if (file2.exists())
                    file2.delete();
            } catch (Exception e) {
                e.printStackTrace();
                delCallback.onError(new Throwable(localFile.getFile_name() + "删除失败"), false);
            }
        }
        delCallback.onSuccess("删除成功");
    }


    /**
     * 时间戳格式化
     */
    public String formatTime(long time) {
        // Formats milliseconds since the epoch as year-month-day hour:minute:second in the default
        // time zone.
        SimpleDateFormat sdfShow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfShow.format(new Date(time));
    }

    /**
     * Lets a screen reload after new video thumbnails have been generated.
     */
    public interface ThumbnailRefresh {
        void refresh();
    }

}
