/*
 * Sends HTTP requests through xUtils to the device host held in NetUtil.HOSTNAME. An address that
 * does not start with "http" is treated as a path on that host. post and get send nothing and
 * return null unless isConnectWifi passes, so their callbacks never fire in that case.
 * downloadFile skips that check and saves the response to a file. Each method returns the
 * library's Cancelable so the caller can stop the request.
 */
package com.belrero.library.ftp;

import com.belrero.library.ftp.util.NetUtil;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HttpUtil {

    /**
     * A null return means no request was made, so callers must check it before cancelling.
     */
    public static <T> Callback.Cancelable post(String url, Map<String, Object> map, final FtpCallback<T> callBack) {
        if (!isConnectWifi()) {
            return null;
        }
        // A path such as "list" becomes HOSTNAME + "list". An address starting with "https" also
        // passes this test and is left as is.
        if (!url.startsWith("http")) {
            url = NetUtil.HOSTNAME + url;
        }
        RequestParams requestParams = new RequestParams(url);
        // 30 * 1000 ms gives a 30-second connect timeout. get sets none and uses the library
        // default.
        requestParams.setConnectTimeout(30 * 1000);
        requestParams.addHeader("content-type", "application/json");
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Values become strings by concatenation, so a null value is sent as the text
                // "null" and numbers as their decimal form.
                requestParams.addBodyParameter(entry.getKey(), entry.getValue() + "");
            }
        }
        return org.xutils.x.http().post(requestParams, callBack);
    }

    public static <T> Callback.Cancelable get(String url, final FtpCallback<T> callback) {
        if (!isConnectWifi()) {
            return null;
        }
        if (!url.startsWith("http")) {
            url = NetUtil.HOSTNAME + url;
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("content-type", "application/json");
        return org.xutils.x.http().get(requestParams, callback);
    }

    /**
     * @param url                 文件uri
     * @param saveFilePath        保存地址
     * @param progressCallBack 进度回调
     */
    public static <T> Callback.Cancelable downloadFile(String url, String saveFilePath, Callback.ProgressCallback<T> progressCallBack) {
        if (!url.startsWith("http")) {
            url = NetUtil.HOSTNAME + url;
        }

        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(saveFilePath);
        // A null callback is replaced with one that does nothing, so the request always gets a
        // callback object.
        progressCallBack = progressCallBack == null ? new Callback.ProgressCallback<T>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        } : progressCallBack;
        return org.xutils.x.http().get(requestParams, progressCallBack);
    }

    public static boolean isConnectWifi() {
        return NetUtil.HOSTNAME != null && NetUtil.HOSTNAME.length() > 0
                && NetUtil.HOSTNAME.startsWith("http://192");
    }


}
