package com.belrero.carclub.util;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * HTTP helper over xUtils' HttpUtils. Callers put their own parameters (token, version, ...) into
 * the RequestParams; the response body is handed on unchanged.
 */
public class HttpUtil {

    public interface CustomRequestCallback {

        void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params);

        void onFailure(HttpException error, String msg);
    }

    /**
     * An HttpUtils with a 10 s timeout whose GET responses are cached for 5 s.
     */
    public static HttpUtils createHttpUtils() {
        HttpUtils http = new HttpUtils();
        http.configDefaultHttpCacheExpiry(5000);
        http.configTimeout(10 * 1000);
        return http;
    }

    /**
     * Sends the request and passes the body, with callbackParams, to callback on the main thread.
     */
    public static void sendRequest(String url, RequestParams params, final CallbackParams callbackParams,
                                   HttpRequest.HttpMethod method, final CustomRequestCallback callback,
                                   Context context) {
        createHttpUtils().send(method, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (callback != null) {
                    callback.onSuccess(responseInfo, callbackParams);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (callback != null) {
                    callback.onFailure(error, msg);
                }
            }
        });
    }
}
