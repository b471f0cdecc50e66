package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belrero.carclub.model.AttentStatusMDL;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Reads the replies of the first app's server (BaseWS): {"status": true|false, "msg": "...",
 * "data": object or array}.
 */
public class JUtil {

    private static final Gson gson = new Gson();

    /**
     * true only when "status" is true (or the text "true").
     */
    public static boolean GetJsonStatu(JSONObject result) {
        return result != null && result.optBoolean("status");
    }

    /**
     * The message to show for a failed reply; "" when key is missing.
     */
    public static String GetErrorString(JSONObject result, String key) {
        return result == null ? "" : result.optString(key);
    }

    /**
     * A top-level value as text, or null when key is missing.
     */
    public static String GetString(JSONObject result, String key) {
        if (result == null || !result.has(key)) return null;
        return result.optString(key);
    }

    public static JSONObject GetJsonObject(JSONObject result, String key) {
        return result == null ? null : result.optJSONObject(key);
    }

    /**
     * Parses the reply's "data" into cls. null when data is missing or does not fit.
     */
    public static <T> T fromJson(JSONObject result, Class<T> cls) {
        return fromJson(result, (Type) cls);
    }

    /**
     * Parses the reply's "data" into type, e.g. new TypeToken<List<TopicMDL>>(){}.getType() for a
     * data array. null when data is missing or does not fit.
     */
    public static <T> T fromJson(JSONObject result, Type type) {
        if (result == null) return null;
        Object data = result.opt("data");
        if (data == null || data == JSONObject.NULL) return null;
        try {
            return gson.fromJson(data.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * After a successful action: shows the data's "messagetip" (points and experience gained) when
     * there is one, then starts intent if it is not null, and finishes the activity when
     * isFinish is true.
     */
    public static void showCreditNews(JSONObject result, Context context, boolean isFinish, Intent intent) {
        showCreditTip(result, context);
        if (intent != null) {
            context.startActivity(intent);
        }
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows the tip like the other overload, then returns data to the caller with resultCode and
     * finishes the activity.
     */
    public static void showCreditNews(JSONObject result, Context context, Intent data, int resultCode) {
        showCreditTip(result, context);
        if (context instanceof Activity) {
            ((Activity) context).setResult(resultCode, data);
            ((Activity) context).finish();
        }
    }

    private static void showCreditTip(JSONObject result, Context context) {
        AttentStatusMDL status = fromJson(result, AttentStatusMDL.class);
        if (status != null && !TextUtils.isEmpty(status.getMessagetip())) {
            DialogHelper.showCreditTost(context, status.getMessagetip());
        }
    }
}
