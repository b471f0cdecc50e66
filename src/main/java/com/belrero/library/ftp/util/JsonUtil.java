/*
 * Null-tolerant readers and converters for org.json data. Each getter returns the caller's
 * default, or null, instead of throwing when the object, key or value type is missing or wrong.
 * The list converters turn arrays of flat objects into lists of string maps and back. Errors are
 * swallowed, so bad input yields a partial or empty result rather than an exception.
 */
package com.belrero.library.ftp.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    public static String getString(JSONObject json, String key, String df) {
        try {
            if (json == null || TextUtils.isEmpty(key)) return df;
            // An empty value or the text null also falls back to the default, so a key holding
            // JSON null or an empty string gives df.
            if (TextUtils.isEmpty(json.getString(key)) || "null".equals(json.getString(key)))
                return df;
            return json.getString(key);
        } catch (Exception e) {
            return df;
        }
    }


    public static int getInt(JSONObject json, String key, int df) {
        try {
            // Any lookup or conversion failure, including a null json, returns df; numeric strings
            // are converted, so "5" gives 5.
            return json.getInt(key);
        } catch (Exception e) {
            return df;
        }
    }

    public static long getLong(JSONObject json, String key, long df) {
        try {
            return json.getLong(key);
        } catch (Exception e) {
            return df;
        }
    }

    public static boolean getBoolean(JSONObject json, String key, boolean df) {
        try {
            return json.getBoolean(key);
        } catch (Exception e) {
            return df;
        }
    }

    /**
     * A missing key makes the array null and the loop throws, which leaves the list empty. An
     * element that fails stops the loop and keeps the values read before it.
     */
    public static ArrayList<String> getStringArray(JSONObject json, String key) {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONArray jsondata = getJSONARRAY(json, key);
            for (int i = 0; i < jsondata.length(); i++) {
                result.add(jsondata.getString(i));
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject getJSONOBJECT(JSONArray jsonArray, int arg) {
        try {
            return jsonArray.getJSONObject(arg);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject getJSONOBJECT(JSONObject json, String key) {
        try {
            return json.getJSONObject(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray getJSONARRAY(JSONObject json, String key) {
        try {
            return json.getJSONArray(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each object becomes one map from its keys to string values. A parse error returns the maps
     * built so far, and an object with no keys makes names() null, which ends the loop there.
     */
    public static ArrayList<HashMap<String, String>> toList(String jsonarray) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonarray);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                JSONArray json_names = json.names();
                HashMap<String, String> map = new HashMap<>();
                for (int c = 0; c < json_names.length(); c++) {
                    String name = json_names.getString(c);
                    map.put(name, json.getString(name));
                }
                list.add(map);
            }
        } catch (Exception e) {
        }
        return list;
    }


    /**
     * Each map becomes one object, in list order. put drops entries whose value is null, and a
     * null list gives an empty array.
     */
    public static JSONArray toJson(ArrayList<HashMap<String, String>> list) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (HashMap<String, String> map : list) {
                // 获取HashMap内的元素
                Iterator<Map.Entry<String, String>> entryIterator = map.entrySet().iterator();
                JSONObject json = new JSONObject();
                while (entryIterator.hasNext()) {
                    Map.Entry<String, String> entry = entryIterator.next();
                    json.put(entry.getKey(), entry.getValue());
                }
                jsonArray.put(json);
            }
        } catch (Exception e) {
        }
        return jsonArray;
    }

}
