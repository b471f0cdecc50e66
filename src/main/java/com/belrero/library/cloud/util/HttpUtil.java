/*
 * Sends xUtils HTTP requests for the cloud API. get and post copy a string map into query or body
 * parameters and add a sign value that formatUrlMap computes from that same map, while
 * downloadFile and uploadFile send no sign. Each returns the xUtils Cancelable for aborting the
 * request, and results go to the given callback.
 */
package com.belrero.library.cloud.util;

import android.util.Log;

import com.belrero.library.cloud.XCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtil {

    /**
     * Secret suffix appended after the sorted pairs before hashing, so every signature depends on
     * it.
     */
    private static final String key = "YOUR_SIGN_KEY";

    public static <T> Callback.Cancelable post(String url, Map<String, String> parameter, XCallBack<T> xCallBack) {
        RequestParams params = new RequestParams(url);
        params.addHeader("content-type","application/json");
        // A null map sends no parameters and no sign field.
        if (parameter != null) {
            for (Map.Entry<String, String> item : parameter.entrySet()) {
                // A null value is sent as the text "null", the same text formatUrlMap
                // concatenates, so body and signature agree.
                params.addBodyParameter(item.getKey(), item.getValue() + "");
            }
            String signStr = formatUrlMap(parameter);
            params.addBodyParameter("sign", signStr);
        }
        Log.d("params", params.getUri());
        return x.http().post(params, xCallBack);
    }

    public static <T> Callback.Cancelable get(String url, Map<String, String> data, XCallBack<T> xCallBack) {
        RequestParams params = new RequestParams(url);
        params.addHeader("content-type", "application/json");
        if (data != null) {
            for (Map.Entry<String, String> item : data.entrySet()) {
                params.addQueryStringParameter(item.getKey(), item.getValue());
            }
            String signStr = formatUrlMap(data);
            params.addQueryStringParameter("sign", signStr);
        }
        return x.http().get(params, xCallBack);
    }

    /**
     * Signs the parameters: MD5 of all key/value pairs sorted by key, followed by the sign key.
     */
    public static String formatUrlMap(Map<String, String> parameter) {
        String signSource;
        try {
            // Sorting by key makes the result independent of HashMap order; String.compareTo is
            // case-sensitive, so uppercase keys sort first. Example: {ts=5, id=3} gives "id3ts5"
            // plus key before MD5.
            List<Map.Entry<String, String>> infos = new ArrayList<>(parameter.entrySet());
            Collections.sort(infos, new Comparator<Map.Entry<String, String>>() {
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey().toString().compareTo(o2.getKey()));
                }
            });
            StringBuilder str = new StringBuilder();
            for (Map.Entry<String, String> entry : infos) {
                if (entry.getKey() != null) {
                    str.append(entry.getKey() + entry.getValue());
                }
            }
            str.append(key);
            signSource = str.toString();
        } catch (Exception e) {
            // Any exception while building the source yields null rather than a hash.
            return null;
        }
        return Md5Util.GetMD5Code(signSource);
    }

    public static <T> Callback.Cancelable downloadFile(String url, String filePath, Callback.ProgressCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);
        return x.http().get(params, callback);
    }

    public static <T> Callback.Cancelable uploadFile(String url, File[] files, Callback.ProgressCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        if (files != null) {
            // Several files go as a multipart array under file[] and a single file under file; a
            // null array posts without any file.
            if (files.length > 1) {
                params.setMultipart(true);
                params.addBodyParameter("file[]", files, null);
            } else {
                params.addBodyParameter("file", files[0]);
            }
        }
        return x.http().post(params, callback);
    }

}
