/*
 * Flattens a server JSON reply into one object with code, msg, duration, save_name, size,
 * share_url and front_image, and holds an isCancelled flag that cancel() sets.
 */
package com.belrero.library.cloud.util;

import com.belrero.library.ftp.util.JsonUtil;

import org.json.JSONObject;

public class QiniuFileUtil {
    public boolean isCancelled;

    public final String TAG = "QiniuFileUtil";

    public void cancel() {
        isCancelled = true;
    }

    public JSONObject pareData(JSONObject jsonObjectData) {
        JSONObject jsonObject = new JSONObject();
        try {
            int code = JsonUtil.getInt(jsonObjectData, "code", 0);
            String msg = JsonUtil.getString(jsonObjectData, "msg", "");
            // getJSONObject throws when data is absent. Every put comes after the reads, so in
            // that case the stack trace is printed and an empty object is returned.
            JSONObject dataJson = jsonObjectData.getJSONObject("data");
            JSONObject info = JsonUtil.getJSONOBJECT(dataJson, "info");
            // duration is read from the nested data.info.format object, while save_name, size,
            // share_url and front_image come straight from data.
            JSONObject formatJson = JsonUtil.getJSONOBJECT(info, "format");
            String duration = JsonUtil.getString(formatJson, "duration", "");
            String save_name = JsonUtil.getString(dataJson, "save_name", "");
            String size = JsonUtil.getString(dataJson, "size", "0");
            String share_url = JsonUtil.getString(dataJson, "share_url", "");
            String front_image = JsonUtil.getString(dataJson, "front_image", "");
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            jsonObject.put("duration", duration);
            jsonObject.put("save_name", save_name);
            jsonObject.put("size", size);
            jsonObject.put("share_url", share_url);
            jsonObject.put("front_image", front_image);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


}
