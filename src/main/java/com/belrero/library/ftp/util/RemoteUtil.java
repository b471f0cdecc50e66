/*
 * Fetches file listings from the device over HTTP and rewrites each one with toJson so that
 * entries carry full relative paths, then hands the resulting JSON strings to FtpCallback
 * instances. It also sends delete requests, removes local thumbnails and acts as the front for the
 * static Downloader queue. getInstance must be called first, because it stores the Application and
 * runs NetUtil.init, which sets the host prefix that getVideoUrl, getVideoThumbnail and the
 * downloader depend on. Listing results arrive only through the callbacks.
 */
package com.belrero.library.ftp.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrero.library.ftp.FtpCallback;
import com.belrero.library.ftp.HttpUtil;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileData;
import com.belrero.library.ftp.bean.FileInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RemoteUtil {

    public static RemoteUtil ftpUtil;
    public static Application mApplication;
    Gson gson = new Gson();

    /**
     * Creates the shared instance on the first call, and only then stores app and resolves
     * HOSTNAME; later calls ignore app. The first call can block for about two seconds inside
     * NetUtil.init.
     */
    public static RemoteUtil getInstance(Application app) {
        if (ftpUtil == null) {
            synchronized (RemoteUtil.class) {
                ftpUtil = new RemoteUtil();
            }
            mApplication = app;
            NetUtil.init(app);

        }
        return ftpUtil;
    }

    /**
     * Type 1 selects captures, 2 urgent files and 3 recordings; any other type returns without
     * ever invoking the callback.
     */
    public void getDevicesData(int type, int playstate, FtpCallback callback) {

        switch (type) {
            case 1:
                getCaptureFiles(playstate, callback);
                break;
            case 2:
                getUrgentFiles(playstate, callback);
                break;
            case 3:
                getRecordFiles(callback);
                break;
        }
    }

    /**
     * 拍照文件获取
     *
     * @param playstate
     * @param callback
     */
    public void getCaptureFiles(int playstate, final FtpCallback callback) {

        // Playstate 0 fetches the photo list and then chains getSnapVideoFiles to append the
        // keypoint list, so the caller receives one merged result. Playstate 1 returns photos only
        // and 2 returns keypoint files only; other values send no request.
        if (0 == playstate) {
            HttpUtil.post("photo/frontPic/", null, new FtpCallback<String>() {
                @Override
                public void onError(Throwable throwable, boolean b) {
                    // On failure the error is reported and the keypoint fetch still runs with no
                    // first list, so the callback can receive onError followed by onSuccess.
                    callback.onError(throwable, b);
                    getSnapVideoFiles(callback, null);
                }

                @Override
                public void onSuccess(String s) {

                    String result=toJson(s,"photo/frontPic/");
                    getSnapVideoFiles(callback, result);
                }
            });

        } else if (1 == playstate) {
            HttpUtil.post("photo/frontPic/", null, new FtpCallback<String>() {
                @Override
                public void onError(Throwable throwable, boolean b) {
                    callback.onError(throwable, b);
                }

                @Override
                public void onSuccess(String s) {

                    String result=toJson(s,"photo/frontPic/");
                    callback.onSuccess(result);
                }
            });
        } else if (2 == playstate) {
            HttpUtil.post("camera/protect/keypoint/", null, new FtpCallback<String>() {
                @Override
                public void onError(Throwable throwable, boolean b) {
                    callback.onError(throwable, b);
                }

                @Override
                public void onSuccess(String s) {

                    String result=toJson(s,"camera/protect/keypoint/");

                    callback.onSuccess(result);
                }
            });
        }
    }

    /**
     * 紧急文件获取
     *
     * @param playstate
     * @param callback
     */
    public void getUrgentFiles(int playstate, final FtpCallback callback) {

        // Playstate 1 succeeds at once with an empty string and makes no request; values other
        // than 0, 1 and 2 do nothing.
        if (0 == playstate || 2 == playstate) {
            HttpUtil.post("camera/protect/", null, new FtpCallback<String>() {
                @Override
                public void onError(Throwable throwable, boolean b) {
                    callback.onError(throwable, b);
                }

                @Override
                public void onSuccess(String s) {
                    String result=toJson(s,"camera/protect/");
                    callback.onSuccess(result);
                }
            });
        } else if (1 == playstate) {
            callback.onSuccess("");
        }
    }

    /**
     * 录像获取
     *
     * @param callback
     */
    public void getRecordFiles(final FtpCallback callback) {

        HttpUtil.post("camera/front/", null, new FtpCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                callback.onError(throwable, b);
            }

            @Override
            public void onSuccess(String s) {
                String result=toJson(s,"camera/front/");
                callback.onSuccess(result);
            }
        });
    }

    /**
     * 获取关键点文件，并与已有结果合并后返回
     *
     * @param callback
     */
    public void getSnapVideoFiles(final FtpCallback callback, String result) {
        // result is the rewritten photo JSON from getCaptureFiles; null or empty means only the
        // keypoint list is returned.
        FileData<ArrayList<FileInfo>> initialList = null;
        if (result != null && result.length() > 0) {
            Type listTuype = new TypeToken<FileData<ArrayList<FileInfo>>>() {
            }.getType();
            initialList = gson.fromJson(result, listTuype);
        }
        final FileData<ArrayList<FileInfo>> firstList = initialList;

        HttpUtil.post("camera/protect/keypoint/", null, new FtpCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                callback.onError(throwable, b);
            }

            @Override
            public void onSuccess(String result) {
                // Keypoint entries are appended after the first list's entries, in the first
                // list's own object: 3 photos plus 2 keypoint files give 5 files, photos first.
                FileData<ArrayList<FileInfo>> resultList = firstList;
                try {
                    String tmp = toJson(result, "camera/protect/keypoint/");


                    if (tmp != null && tmp.length() > 0) {
                        Type listTuype = new TypeToken<FileData<ArrayList<FileInfo>>>() {
                        }.getType();
                        FileData<ArrayList<FileInfo>> tmpArray = gson.fromJson(tmp, listTuype);
                        if (resultList != null && resultList.files != null) {
                            resultList.files.addAll(tmpArray.files);
                        } else {
                            resultList = new FileData<>();
                            resultList.files = new ArrayList<>();
                            resultList.files.addAll(tmpArray.files);
                        }
                    }

                    // If both lists are empty or unparsable, the result is an empty string.
                    if (resultList == null) {
                        callback.onSuccess("");
                        return;
                    }
                    callback.onSuccess(gson.toJson(resultList));
                    // The JSON string is already built, so clearing the list here does not change
                    // what the callback received.
                    resultList.files.clear();
                } catch (Exception e) {
                    // Parsing failures are only logged; the callback is not invoked in that case.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 删除文件
     *
     * @param fileInfos
     * @param callback
     */
    public void delFiles(List<FileInfo> fileInfos, final FtpCallback callback) {
        try {
            // Drops from the caller's list the first entry that is currently downloading and stops
            // scanning there, so only that one file is spared from deletion.
            Iterator<FileInfo> iter = fileInfos.iterator();
            while (iter.hasNext()) {
                FileInfo fileInfo = iter.next();

                try {
                    if (!isDelable(fileInfo.getFile_name())) {
                        // 正在下载的文件不删除
                        iter.remove();
                        break;
                    }
                } catch (Exception e) {
                    Log.e("%s", "异常:" + e.getMessage());
                }

            }


            // The request text is delete&& followed by an object with an empty dir array and a
            // files array of paths. The whole text is URL-encoded and sent by GET; an empty list
            // reports onError without sending a request.
            if (fileInfos != null && fileInfos.size() != 0) {
                JSONObject json = new JSONObject();
                JSONArray fileTypes = new JSONArray();
                JSONArray filePaths = new JSONArray();
                for (FileInfo info : fileInfos) {
                    filePaths.put(info.getFile_path());
                }
                json.put("dir",fileTypes);
                json.put("files",filePaths);

                String typeurl="delete&&"+json.toString();
                String url= URLEncoder.encode(typeurl, "utf-8");
                Log.i(getClass().getName(),"url="+typeurl);
                HttpUtil.get(url, new FtpCallback<String>() {
                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        callback.onError(throwable, b);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess(s);
                    }
                });
            } else {
                callback.onError(new Exception("删除失败"),false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 开始下载文件
     *
     * @param context
     * @param fileInfos
     * @param callback
     */
    public void startDownload(Context context, List<FileInfo> fileInfos, Callback.ProgressCallback<File> callback) {
        // Queues a clone of each file, and starts the downloader only when no task is already
        // running.
        for (FileInfo fileInfo : fileInfos) {
            addDownload(fileInfo);
        }
        if (!Downloader.hasDownloadTask)
            Downloader.startDownload(context, callback);
    }

    /**
     * Starts the downloader without checking hasDownloadTask.
     */
    public void startDownload(Context context, Callback.ProgressCallback<File> callback) {
        Downloader.startDownload(context, callback);
    }

    public void setProgressCallback(Callback.ProgressCallback<File> callback) {
        Downloader.mProgressCallback = callback;
    }

    public List<DownLoadInfo> getDownloadList() {
        return Downloader.getDownloadList();
    }

    public DownLoadInfo getDownloadingInfo() {
        return Downloader.getDownloadingInfo();
    }

    /**
     * Wraps fileInfo.clone(fileInfo) in a new DownLoadInfo and appends it to the Downloader queue.
     */
    public void addDownload(FileInfo fileInfo) {
        DownLoadInfo downLoadInfo = new DownLoadInfo();
        downLoadInfo.fileInfo = fileInfo.clone(fileInfo);
        Downloader.addDownload(downLoadInfo);
    }

    public boolean hasDownloadTask() {
        return Downloader.hasDownloadTask;
    }

    /**
     * Rewrites a listing in place: entries whose file_type is tmp are dropped, file_path becomes
     * path plus file_name, isLocal is set to 0 and video_len is copied to duration. For path
     * camera/front/ and file_name a.mp4, file_path becomes camera/front/a.mp4. Any parse error,
     * including a missing files key, returns an empty string.
     */
    public String toJson(String result, String path) {
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(result);
            JSONArray array = resultJson.getJSONArray("files");
            JSONArray array2 = new JSONArray();
            if (array == null) {
                return "";
            }
            JSONObject jsonObject;

            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.getJSONObject(i);
                String type = jsonObject.getString("file_type");

                if ("tmp".equals(type))
                    continue;

                jsonObject.put("file_path", path + jsonObject.getString("file_name"));
                if (jsonObject.has("ts_thumbnail_name") && jsonObject.has("ts_thumbnail_path")) {

                    String path2 = JsonUtil.getString(jsonObject, "ts_thumbnail_path", "");
                    // Thumbnails under .hide/ are mapped into the .hidePic/ folder of path, so
                    // thumbnail name t.jpg gives camera/front/.hidePic/t.jpg. Other thumbnail
                    // paths just get the name appended.
                    if (path2.startsWith(".hide/")) {
                        jsonObject.put("ts_thumbnail_path", path + ".hidePic/" + JsonUtil.getString(jsonObject, "ts_thumbnail_name", ""));
                    } else {
                        jsonObject.put("ts_thumbnail_path", path2 + JsonUtil.getString(jsonObject, "ts_thumbnail_name", ""));
                    }
                }
                jsonObject.put("isLocal", 0);
                if (jsonObject.has("video_len")) {
                    jsonObject.put("duration", jsonObject.getInt("video_len"));
                }
                array2.put(jsonObject);
            }
            resultJson.put("files", array2);
            return resultJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 删除本地文件缩略图
     *
     * @param context
     * @param fileInfos
     */
    public void delLocalFilesThumb(Context context, List<FileInfo> fileInfos) {

        // Works through the caller's list. Any file that was downloading is removed from the list
        // instead of being processed, so the list no longer holds it afterwards.
        Iterator<FileInfo> iter = fileInfos.iterator();
        while (iter.hasNext()) {
            FileInfo fileInfo = iter.next();

            try {

                if (isDelable(fileInfo.getFile_name())) {

                    // The hidden thumbnail is deleted only when the downloaded file itself is
                    // absent from the base directory, and only if its canonical path stays inside
                    // .hidePic/.
                    if (!new File(Constant.getInstance().getBaseDir(context) + fileInfo.getFile_name()).exists() ) {
                        String hideDir = Constant.getInstance().getBaseDir(context) + ".hidePic/";
                        File file = new File(hideDir + fileInfo.getFile_name());
                        if(isInsideDir(hideDir, file.getPath()) && file.exists()) {
                            file.delete();
                        }
                    }
                    // Also removes from the queue any waiting download with this name.
                    delFromDownloadList(fileInfo.getFile_name());
                } else {
                    iter.remove();
                }
            } catch (Exception e) {
                Log.e("本地文件删除异常：%s", e.getMessage());
            }
        }
    }

    /**
     * Compares canonical paths so that .. segments and symbolic links are resolved. The separator
     * is appended so that base /a/b does not accept /a/bc. A null or empty base means the current
     * directory.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir == null || baseDir.isEmpty() ? "." : baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * True unless the in-progress download has exactly this file name; with no active download,
     * every name is deletable.
     */
    public boolean isDelable(String file_name) {
        DownLoadInfo info1 = getDownloadingInfo();
        if (info1 == null || info1.fileInfo == null || !info1.fileInfo.getFile_name().equals(file_name)) {
            return true;
        }
        return false;
    }


    /**
     * 从下载队列中删除文件
     *
     * @param file_name
     */
    public void delFromDownloadList(String file_name) {
        List<DownLoadInfo> downLoadInfos = getDownloadList();
        DownLoadInfo currentDown = getDownloadingInfo();
        if (downLoadInfos != null && downLoadInfos.size() > 0) {
            Iterator<DownLoadInfo> iterator = downLoadInfos.iterator();
            while (iterator.hasNext()) {
                DownLoadInfo down = iterator.next();
                // The in-progress entry is compared by reference and kept, so only waiting entries
                // with this name are removed.
                if (currentDown != down && down.fileInfo.getFile_name().equals(file_name))
                    iterator.remove();
            }
        }
    }

    /**
     * Both URL builders depend on NetUtil.init having set HOSTNAME, and they simply join the
     * parts.
     */
    public String getVideoUrl(String path) {
        return NetUtil.HOSTNAME + path;
    }

    public String getVideoThumbnail(String path, String name) {
        return NetUtil.HOSTNAME + path + name;
    }
}
