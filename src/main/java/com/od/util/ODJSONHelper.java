/*
 * Maps JSON text or an org.json object onto an instance of a class with one shared Gson.
 */
package com.od.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the server's JSON onto the SDK's classes by field name (Gson).
 */
public class ODJSONHelper {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) throws JSONException {
        return parseObject(new JSONObject(json), cls);
    }

    public static <T> T parseObject(JSONObject json, Class<T> cls) throws JSONException {
        try {
            return GSON.fromJson(json.toString(), cls);
        } catch (JsonParseException e) {
            // Gson's parse errors are rethrown as JSONException, so callers catch one exception
            // type for both parsing steps.
            throw new JSONException(e.getMessage());
        }
    }
}
