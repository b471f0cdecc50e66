/*
 * Uploads a local video to Qiniu in two steps: uploadShareVideo posts the session token and
 * version to the server to get a Qiniu upload token, then upload puts the file with UploadManager
 * and reports progress, result, cancellation or error to the QiniuUploadHandler. Each outcome
 * shown ends with handler.onFinished. The isCancelled flag is shared by all stages: cancelUpload
 * sets it, the token callback checks it, and Qiniu polls it through the cancellation signal.
 */
package com.belrero.library.cloud.util;

import com.belrero.library.cloud.XCallBack;
import com.belrero.library.cloud.bean.QiniuUploadHandler;
import com.belrero.library.config.CloudConstant;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Uploads a video on the phone to Qiniu for sharing: first asks the server for an upload token,
 * then uploads with progress, and hands the parsed result (save_name, front_image, size, duration,
 * share_url) to complete. A file not yet on the phone fails with the message "-1".
 */
public class Uploader {

    /**
     * Volatile because cancelUpload sets it from the caller while callbacks that may run on other
     * threads read it.
     */
    private volatile boolean isCancelled;
    /**
     * The pending token request, kept so cancelUpload can abort it before the upload itself
     * starts.
     */
    private Callback.Cancelable tokenRequest;
    private UploadManager uploadManager;

    public void uploadShareVideo(FileInfo fileInfo, String token, String version, final QiniuUploadHandler handler) {
        // Reset at each start so an Uploader used again after a cancel can upload.
        isCancelled = false;
        final File file = getLocalFile(fileInfo);
        if (file == null || !file.exists()) {
            handler.onError(new Exception("-1"), false);
            handler.onFinished();
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("token", token);
        parameters.put("version", version);
        parameters.put("ts", System.currentTimeMillis() + "");
        tokenRequest = HttpUtil.post(CloudConstant.QINIU_TOKEN, parameters, new XCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                String upToken = null;
                String msg = "获取上传凭证失败";
                try {
                    JSONObject json = new JSONObject(result);
                    msg = json.optString("msg", msg);
                    // The token is used only when code equals REQ_OK and data.token is present;
                    // otherwise the server's msg, or the default text when there is none, becomes
                    // the error message.
                    if (json.optInt("code") == CloudConstant.REQ_OK) {
                        JSONObject data = json.optJSONObject("data");
                        upToken = data == null ? null : data.optString("token", null);
                    }
                } catch (Exception e) {
                    upToken = null;
                }
                // Checked after parsing, so a cancel that arrives while the token request is in
                // flight ends the run as cancelled instead of starting the upload.
                if (isCancelled) {
                    handler.isCancelled(true);
                    handler.onFinished();
                    return;
                }
                if (upToken == null || upToken.length() == 0) {
                    handler.onError(new Exception(msg), false);
                    handler.onFinished();
                    return;
                }
                upload(file, upToken, handler);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handler.onError(ex, isOnCallback);
                handler.onFinished();
            }
        });
    }

    private void upload(File file, String upToken, final QiniuUploadHandler handler) {
        // Created on the first upload and reused for later ones.
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        // No extra params, no mime type and no crc check; progress is forwarded to the handler,
        // and Qiniu polls the shared isCancelled flag to stop the upload.
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                handler.progress(key, percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        });
        uploadManager.put(file, null, upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A successful reply is parsed by QiniuFileUtil.pareData into the result passed to
                // complete; a cancel reported by Qiniu goes to isCancelled, anything else to
                // onError with Qiniu's error text.
                if (info.isOK()) {
                    handler.complete(key, info, new QiniuFileUtil().pareData(response));
                } else if (info.isCancelled()) {
                    handler.isCancelled(true);
                } else {
                    handler.onError(new Exception(info.error), false);
                }
                handler.onFinished();
            }
        }, options);
    }

    public void cancelUpload() {
        // Setting the flag first covers both stages: a token reply still to come sees it, and a
        // running upload stops at Qiniu's next poll of the signal.
        isCancelled = true;
        if (tokenRequest != null && !tokenRequest.isCancelled()) {
            tokenRequest.cancel();
        }
    }

    /**
     * A recorder file (isLocal 0) is on the phone once downloaded into the base folder; other
     * files are at their own path.
     */
    private File getLocalFile(FileInfo fileInfo) {
        if (fileInfo == null) {
            return null;
        }
        if (fileInfo.isLocal == 0) {
            // The file name is appended to the base folder as is, so getBaseDir has to end with a
            // separator.
            return new File(Constant.getInstance().getBaseDir(x.app()) + fileInfo.getFile_name());
        }
        // A null path gives null, which uploadShareVideo reports as the missing-file error.
        return fileInfo.getFile_path() == null ? null : new File(fileInfo.getFile_path());
    }
}
