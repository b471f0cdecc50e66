/*
 * Reads payment replies: a null reply counts as failed, and a missing key or null reply reads as
 * empty text instead of null.
 */
package com.belrero.upay.util;

import org.json.JSONObject;

/**
 * 支付接口返回数据的读取
 */
public class JsonUtil {

    /**
     * 返回的 status 为 true 表示请求成功
     */
    public static boolean GetJsonStatu(JSONObject result) {
        return result != null && result.optBoolean("status");
    }

    public static String GetString(JSONObject result, String key) {
        if (result == null || !result.has(key)) {
            return "";
        }
        return result.optString(key);
    }
}
