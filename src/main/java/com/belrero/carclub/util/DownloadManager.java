/*
 * Downloads files over HTTP with OkHttpUtils into cache or download directories, and cached files
 * are named by the MD5 of the URL plus the URL's suffix. For cache downloads a SharedPreferences
 * flag keyed by that MD5 is set only in the success callback, and isFileCached and
 * isFileCacheCompletely trust a file only when both the flag and the file exist. Public entry
 * points build the target path and hand it to httpDownloadFile or the private
 * downloadPictureOrVideo. Both skip the network when the file already exists and report outcomes
 * through DownloadListener, and finished files may be added to the media store or album.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.Call;

public class DownloadManager {
    /**
     * mimeType取值
     */
    public static final int MIMETYPE_OTHER = 0;
    /**
     * The picture and video values pick the suffix and download directory in
     * downloadPictureOrVideo, and they are the only values insertOrScanAlbum writes to the album.
     */
    public static final int MIMETYPE_PICTURE = 1;
    public static final int MIMETYPE_VIDEO = 2;

    /**
     * Created on the first getInstance call; the class holds no other state.
     */
    private static DownloadManager instance;

    private DownloadManager() {
    }

    public static DownloadManager getInstance(){
        if(instance == null)
            instance = new DownloadManager();

        return instance;
    }

    /**
     * Checks the path getVideoSavedPath derives for this URL, which is built from the same MD5,
     * suffix and video cache directory that downloadVideo writes to.
     */
    public boolean isVideoCached(Context context,String url){
        String path = getVideoSavedPath(context,url);
        return isFileCached(context,url,path);
    }

    /**
     * Returns true only when the completion flag for the URL's MD5 is set and the file exists.
     * Without the flag, any file at the path is deleted as a possible partial download; with the
     * flag but no file, the flag is cleared. A null context, empty URL or empty path returns false
     * without side effects.
     */
    private boolean isFileCached(Context context,String url,String path){
        if(context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(path)){
        }
        else{
            String md5 = StringUtils.getMD5(url);
            Boolean isCached = SharedPreferencesUtils.getInstance().getBoolean(md5,false);
            if(!isCached){
                FileUtils.deleteFile(path);
                return false;
            }else{
                if(FileUtils.isFileExist(path)){
                    return true;
                }else{
                    SharedPreferencesUtils.getInstance().saveData(md5,false);
                }
            }

        }
        return false;
    }
    /**
     * Runs the same checks as isFileCached, except that a file without the flag is left in place.
     */
    public boolean isFileCacheCompletely(Context context,String url,String path){
        if(context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(path)){
        }
        else{
            String md5 = StringUtils.getMD5(url);
            Boolean isCached = SharedPreferencesUtils.getInstance().getBoolean(md5,false);
            if(!isCached){
                return false;
            }else{
                if(FileUtils.isFileExist(path)){
                    return true;
                }else{
                    SharedPreferencesUtils.getInstance().saveData(md5,false);
                }
            }

        }
        return false;
    }

    public void downloadVideo(Context context, String url){downloadVideo(context,url,null);}
    /**
     * Saves as md5.suffix in the video cache directory in cache-only mode, so success sets the
     * completion flag and failure shows no toast. A null context or empty URL does nothing and
     * never calls the listener.
     */
    public void downloadVideo(Context context,String url,DownloadListener listener){
        if(context == null || TextUtils.isEmpty(url)){
        }
        else{
            String md5 = StringUtils.getMD5(url);
            String suffix = FileUtils.parseSuffix(url);
            String dir = FileUtils.createCacheDir(context, "video");
            String destFileName = md5+"."+suffix;
            httpDownloadFile(context,url,dir,destFileName,null,true,false,listener);
        }
    }
    public String getVideoSavedPath(Context context,String url){
        return getSavedPath(context,url,"video");
    }
    /**
     * Builds dir/md5.suffix from the same parts downloadVideo and getCacheFileName use, with the
     * directory taken from FileUtils.createCacheDir; a null context or empty URL gives an empty
     * string.
     */
    private String getSavedPath(Context context,String url,String cacheDir){
        String savedPath = "";
        if (context == null || TextUtils.isEmpty(url)) {
        } else {
            String md5 = StringUtils.getMD5(url);
            String suffix = FileUtils.parseSuffix(url);
            String dir = FileUtils.createCacheDir(context, cacheDir);
            savedPath = dir + File.separator + md5 + "." + suffix;
        }
        return savedPath;
    }

    /**
     * Returns the directory from FileUtils.createCacheDir for the given name, or an empty string
     * when the context is null or the name empty.
     */
    public String getAudioCacheDir(Context context,String cacheName){
        String path = "";
        if(context == null || TextUtils.isEmpty(cacheName)){
        }else{
            path = FileUtils.createCacheDir(context, cacheName);
        }
        return path;
    }

    /**
     * Gives the md5.suffix name used for cached files without touching the file system.
     */
    public String getCacheFileName(Context context,String url){
        String name = "";
        if(context == null || TextUtils.isEmpty(url)){
        }else{
            String md5 = StringUtils.getMD5(url);
            String suffix = FileUtils.parseSuffix(url);
            name = md5+"."+suffix;
        }

        return name;
    }

    /**
     * The target is dirName/destFileName. If that file already exists, it is inserted into the
     * media store when isAddPictureInGallery is set, then onFileExists fires and no request is
     * made. Otherwise a GET with the app's User-Agent streams the body into the file.
     * isOnlyCacheFile selects cache mode, which records the completion flag and skips toasts and
     * media store insertion.
     */
    public void httpDownloadFile(final Context context, final String downLoadUrl, String dirName, final String destFileName, final WebView webView, final boolean isOnlyCacheFile, final boolean isAddPictureInGallery, final DownloadListener downloadListener){
        final String destDirName = dirName;
        final String saveDirAndFileName = dirName+ File.separator+
                destFileName;
        if (FileUtils.isFileExist(saveDirAndFileName)) {
            if (isAddPictureInGallery) {
                saveInGallery(context, destFileName,saveDirAndFileName) ;
            }
            if(downloadListener!=null){
                downloadListener.onFileExists(saveDirAndFileName);
            }
            return;
        }

        OkHttpUtils
                .get()//
                .url(downLoadUrl)
                .addHeader("User-Agent", AndroidUtil.getUserAgent(null))
                .build()//
                .execute(new FileCallBack(destDirName,destFileName)//
                {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (downloadListener != null) {
                            downloadListener.onError(call, e, id);
                        }
                        // The partial file is deleted so a later check does not find it. Outside
                        // cache mode the user also gets a toast.
                        FileUtils.deleteFile(saveDirAndFileName);
                        if (!isOnlyCacheFile) {
                            MyToast.show(context, "下载失败,请重新下载!", 1000);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Cache mode marks the URL's MD5 as complete only here, after the body has
                        // been written; isFileCached and isFileCacheCompletely require this flag.
                        if (isOnlyCacheFile) {
                            String md5 = StringUtils.getMD5(downLoadUrl);
                            SharedPreferencesUtils.getInstance().saveData(md5, true);
                            if (downloadListener != null) {
                                downloadListener.onSuccess(response, id);
                            }
                        } else {
                            // Outside cache mode, a given WebView is told through a JavaScript
                            // call that the download ended, and the file is inserted into the
                            // media store regardless of isAddPictureInGallery.
                            if (webView != null) {
                                webView.loadUrl("javascript:downloadFinished()");
                            }
                            saveInGallery(context, destFileName,saveDirAndFileName) ;
                            if (downloadListener != null) {
                                downloadListener.onSuccess(response, id);
                            }
                        }
                    }

                });

    }

    //APP内置下载或不显示下载进度条
    public void oKhttpDownUrl(final Context context, final String dirName, final String url, final WebView webView, boolean isAddPictureInGallery, DownloadListener downloadListener) {
        // Everything after the last slash of the URL, query included, becomes the file name, and
        // the download runs outside cache mode so a failure shows a toast.
        String LastDownUrl = url.substring(url.lastIndexOf("/") + 1);
        httpDownloadFile(context, url, dirName, LastDownUrl, webView, false, isAddPictureInGallery, downloadListener);
    }

    // 只有图片和视频会写入相册
    private void insertOrScanAlbum(Context context, String fileName, String fileFullName, int mimeType) {
        if (mimeType == MIMETYPE_PICTURE || mimeType == MIMETYPE_VIDEO) {
            FileUtils.saveIntoAlbum(context, fileFullName, mimeType, null);
        }
    }

    /**
     * Copies the file into the media store with fileName as its title; any exception is only
     * logged, so the caller's success path still continues.
     */
    private void saveInGallery(Context context, String fileName,String savedFileName){
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), savedFileName, fileName, "电子发票");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The name comes from the current time in milliseconds, so each call targets a new file in
     * FileUtils.createDownloadDir for the type. Any type other than MIMETYPE_PICTURE gets the mp4
     * suffix.
     */
    public void downloadPictureOrVideo(Context context,String url,int downloadType, DownloadListener listener, FileDownloadCallBack callBack){
        if(context == null || TextUtils.isEmpty(url)){
        }
        else{
            String suffix = downloadType == MIMETYPE_PICTURE ? "jpg" : "mp4";
            String dir = FileUtils.createDownloadDir(context,downloadType);
            String fileName = "chebao_"+System.currentTimeMillis() + "." + suffix;
            String savedPath = dir+ File.separator+fileName;
            downloadPictureOrVideo(context,url,savedPath,dir,fileName,listener,downloadType,callBack);
        }
    }
    /**
     * Deletes the file at the path FileUtils.getDownloadSavedPath gives, then asks the media
     * scanner to rescan that path; the scan result is ignored.
     */
    public void deleteDownloadFile(Context context,String url,int childDirType){
        String savedPath = FileUtils.getDownloadSavedPath(context,url,childDirType);
        if(FileUtils.isFileExist(savedPath)){
            FileUtils.deleteFile(savedPath);
            MediaScannerConnection.scanFile(context, new String[] {savedPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        }
    }

    /**
     * Uses the same existing-file short-circuit as httpDownloadFile, but keeps the request object
     * so callBack can receive it.
     */
    private void downloadPictureOrVideo(final Context context, String url, final String savedPath, final String dir, final String fileName, final DownloadListener downloadListener, final int mimeType, FileDownloadCallBack callBack){

        if (FileUtils.isFileExist(savedPath)) {
            if(downloadListener!=null){
                downloadListener.onFileExists(savedPath);
            }
            return;
        }

        RequestCall call = OkHttpUtils
                .get()//
                .url(url)
                .addHeader("User-Agent", AndroidUtil.getUserAgent(null))
                .build();

        call
                .execute(new FileCallBack(dir,fileName)//
                {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Unlike httpDownloadFile, this path passes progress on to the listener.
                        if (downloadListener != null) {
                            downloadListener.inProgress(progress, total, id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download removes any partial file, and the toast appears only
                        // when no listener is there to take the error.
                        if(FileUtils.isFileExist(savedPath)){
                            FileUtils.deleteFile(savedPath);
                        }
                        if (downloadListener != null) {
                            downloadListener.onError(call, e, id);
                        }else{
                            MyToast.show(context, "下载失败,请重新下载!", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // On success, pictures and videos are written to the album before the
                        // listener is told.
                        insertOrScanAlbum(context, fileName, savedPath, mimeType);
                        if (downloadListener != null) {
                            downloadListener.onSuccess(response, id);
                        }
                    }

                });

        // The call is handed over only after execute has been invoked on it.
        if(callBack != null){
            callBack.onExecute(call);
        }

    }

    /**
     * onFileExists replaces the network path when the target already exists, and otherwise
     * onSuccess or onError ends a request.
     */
    public interface DownloadListener{
        public void inProgress(float progress, long total, int id);
        public void onError(Call call, Exception e, int id);
        public void onSuccess(File response, int id);
        public void onFileExists(String savedPath);
    }

    /**
     * Receives the RequestCall of a picture or video download after execute has been called on it.
     */
    public interface FileDownloadCallBack {
        void onExecute(RequestCall call);
    }
}
