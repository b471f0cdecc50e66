/*
 * Sends HTTP requests through the OkHttpUtils wrapper and routes each result to a CallbackMessage.
 * The get and post paths add shared fields (token, version, device id, Wi-Fi flag, channel,
 * network type) to the caller's map and blank out null values. They then hand the asynchronous
 * result to handleSuccess or handleFailure, which check the login code, show toasts and call the
 * message's callback. The two DVR variants send the map as given, skip the login check and deliver
 * the body themselves. A message whose context is null gets no callback.
 */
package com.belrero.carclub.HttpUtil;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.NetworkErrorToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

public class OKHttpUtil {

    private OKHttpUtil() {
    }

    /**
     * Both methods are called from the library's callback. onFailure may also be called by
     * handleSuccess with a null call, a null exception and a new message of type -1 when the
     * session has expired.
     */
    public interface CustomRequestCallback {

        void onSuccess(String json, CallbackMessage message);

        void onFailure(Call call, Exception e, CallbackMessage message);
    }

    /**
     * Same shared fields and response handling as postFiles, with no file parts.
     */
    public static void post(String url, HashMap<String, String> paramMap,
                            CallbackMessage callbackMessage) {
        postFiles(url, paramMap, null, callbackMessage);
    }

    /**
     * The shared fields are put into paramMap itself, so the caller's map keeps them after the
     * call. callbackMessage must be non-null, because its context is read while the parameters are
     * built.
     */
    public static void postFiles(final String url, HashMap<String, String> paramMap, HashMap<String, File> fileMap,
                                 final CallbackMessage callbackMessage) {
        if (paramMap == null) {
            paramMap = new HashMap<String, String>();
        }
        // token is sent only when mwToken is absent or empty, so a request that carries mwToken
        // goes out without the login token.
        if (TextUtils.isEmpty(paramMap.get("mwToken"))) {
            paramMap.put("token", LoginManager.token);
        }
        paramMap.put("version", FileUtils.getVersionName(callbackMessage.context));
        // The privacy endpoint compared here is the only URL that is sent without distinct_id.
        if (!"https://api-mc.app.example/v1/home/privacy".equals(url)) {
            paramMap.put("distinct_id", AndroidUtil.getUDID(callbackMessage.context));
        }
        paramMap.put("isWifi", UIUtil.isWifiTrue(callbackMessage.context) + "");
        paramMap.put("etcos", "1");
        paramMap.put("appMarketChannel", AnalyticsConfig.getChannel(callbackMessage.context));
        paramMap.put("network_type", DeviceUtils.getNetWorkInLowerCase(callbackMessage.context));
        //检测值是否为空，防止空指针异常
        checkParamValueNotNull(paramMap);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (fileMap != null) {
            // Each file becomes a multipart part named by its map key, with File.getName as the
            // file name. Null files are skipped rather than failing the request.
            Iterator iterator = fileMap.entrySet().iterator();
            Map.Entry<String, File> entry;
            File value;
            while (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                value = entry.getValue();
                if (value == null)
                    continue;
                postFormBuilder.addFile(entry.getKey(), value.getName(), value);
            }
        }
        // The request runs asynchronously. Errors go to handleFailure with the shared network
        // toast, and responses go to handleSuccess along with the URL, which the login check
        // needs.
        postFormBuilder.url(url).addHeader("User-Agent", AndroidUtil.getUserAgent(null))
                .params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                handleFailure(call, e, callbackMessage, false);
            }

            @Override
            public void onResponse(String s, int i) {
                handleSuccess(s, callbackMessage, url);
            }
        });
    }

    /**
     * Null values are replaced with empty strings in place through the entry view, so their keys
     * are kept: {"a": null} becomes {"a": ""}. A null map is ignored.
     */
    public static void checkParamValueNotNull(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();
        String value;
        Map.Entry<String, String> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            value = entry.getValue();
            if (value == null)
                entry.setValue("");
        }
    }

    /**
     * Picks get or post from the enum; switching on a null method throws NullPointerException.
     */
    public static void sendRequest(String url, HttpMethod method,
                                   HashMap<String, String> paramMap, CallbackMessage callbackMessage) {
        switch (method) {
            case GET:
                get(url, paramMap, callbackMessage);
                break;
            case POST:
                post(url, paramMap, callbackMessage);
                break;
        }
    }

    /**
     * Unlike postFiles, this always writes token, overwriting any value from the caller, never
     * skips distinct_id and attaches no files.
     */
    public static void get(final String url, HashMap<String, String> paramMap,
                           final CallbackMessage callbackMessage) {
        if (paramMap == null) {
            paramMap = new HashMap<String, String>();
        }
        paramMap.put("token", LoginManager.token);
        paramMap.put("version", FileUtils.getVersionName(callbackMessage.context));
        paramMap.put("distinct_id", AndroidUtil.getUDID(callbackMessage.context));
        paramMap.put("isWifi", UIUtil.isWifiTrue(callbackMessage.context) + "");
        paramMap.put("etcos", "1");
        paramMap.put("appMarketChannel", AnalyticsConfig.getChannel(callbackMessage.context));
        paramMap.put("network_type", DeviceUtils.getNetWorkInLowerCase(callbackMessage.context));

        //检测值是否为空，防止空指针异常
        checkParamValueNotNull(paramMap);
        OkHttpUtils.get().url(url).addHeader("User-Agent", AndroidUtil.getUserAgent(null)).params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                handleFailure(call, e, callbackMessage, false);
            }

            @Override
            public void onResponse(String s, int i) {
                handleSuccess(s, callbackMessage, url);
            }
        });
    }

    /**
     * Sends paramMap as given, with no shared fields, and returns without any callback when url is
     * null or empty. The body is passed through StringUtils.xmlToJson and given straight to
     * onSuccess, which skips the login-code check in handleSuccess. Errors show the fixed Wi-Fi
     * toast.
     */
    public static void sendRequestDVR(String url, HashMap<String, String> paramMap, final CallbackMessage callbackMessage) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        checkParamValueNotNull(paramMap);
        OkHttpUtils.get().url(url).addHeader("User-Agent", AndroidUtil.getUserAgent(null)).params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                handleFailure(call, e, callbackMessage, true);
            }

            @Override
            public void onResponse(String s, int i) {
                if (callbackMessage == null || callbackMessage.context == null) {
                    return;
                }
                if (null != callbackMessage.callback) {
                    callbackMessage.callback.onSuccess(StringUtils.xmlToJson(s), callbackMessage);
                }
            }
        });
    }

    /**
     * Reads code and msg from the body. Code -10001 while not logged in clears the login data,
     * shows msg and calls onFailure with a new type -1 message instead of the original one. It
     * then opens the login screen unless the context is the application object or the URL is the
     * growup endpoint compared here. Any other code, including -10001 while still logged in, is
     * passed to onSuccess as the raw body.
     */
    private static void handleSuccess(String json, CallbackMessage callbackMessage, String url) {
        if (callbackMessage == null || callbackMessage.context == null) {
            return;
        }
        Context context = callbackMessage.context;
        CustomRequestCallback callback = callbackMessage.callback;
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code == -10001 &&
                !LoginManager.getInstance().isLoginState()) {
            LoginManager.cleanLoginInfo();
            UIUtil.showMessage(context, msg);
            if (callback != null) {
                callback.onFailure(null, null, new CallbackMessage(-1, context, callback));
            }
            //MyApplication使用全局上下文，不能跳转启动页面
            if (context instanceof MyApplication) {
                return;
            }
            if ("https://api-growup.app.example/v1/growup/send-growup".equals(url)) {
                return;
            }
            LoginManager.getInstance().toLogin(context);
        } else {
            if (callback != null) {
                callback.onSuccess(json, callbackMessage);
            }
        }
    }

    /**
     * The toast is shown before the callback check, so a message without a callback still shows
     * it. isDVR chooses the fixed long Wi-Fi toast over the shared network-error toast.
     */
    private static void handleFailure(Call call, Exception e, CallbackMessage callbackMessage, boolean isDVR) {
        if (callbackMessage == null || callbackMessage.context == null) {
            return;
        }
        Context context = callbackMessage.context;
        if (isDVR) {//行车记录仪加载失败的提示信息与其他提示信息的要显示一致
            MyToast.showNetworkErrorToast(context, "WiFi热点已断开，请检查", Toast.LENGTH_LONG);
        } else {
            NetworkErrorToast.getInstance().showNetworkErrorToast(context);
        }
        CustomRequestCallback callback = callbackMessage.callback;
        if (callback == null) {
            return;
        }
        callback.onFailure(call, e, callbackMessage);
    }

    /**
     * Same as sendRequestDVR, except that the body reaches onSuccess unconverted.
     */
    public static void sendRequestDVR2(String url, HashMap<String, String> paramMap, final CallbackMessage callbackMessage) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        checkParamValueNotNull(paramMap);
        OkHttpUtils.get().url(url).addHeader("User-Agent", AndroidUtil.getUserAgent(null)).params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                handleFailure(call, e, callbackMessage, true);
            }

            @Override
            public void onResponse(String s, int i) {
                if (callbackMessage == null || callbackMessage.context == null) {
                    return;
                }
                if (null != callbackMessage.callback) {
                    callbackMessage.callback.onSuccess(s, callbackMessage);
                }
            }
        });
    }

    /**
     * sendRequest handles only these two values.
     */
    public static enum HttpMethod {
        GET, POST;
    }
}
