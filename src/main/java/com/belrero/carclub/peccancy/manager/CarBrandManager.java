/*
 * Keeps one JSON string of car brands in a private SharedPreferences file. saveJsonData overwrites
 * it, and getJSonData reads it back through a static preferences handle that is created on first
 * use.
 */
package com.belrero.carclub.peccancy.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class CarBrandManager {
    private static final  String DATA_FILE_JSON = "carJsonDataFile";
    private static final  String JSON_DATA = "carJsonData";
    /**
     * Set from whichever Context reaches either method first, then reused for every later call.
     */
    private static SharedPreferences sp;



    //保存车辆品牌的 JSON 字符串
    public static void saveJsonData(Context context, String jsonString){
        if (sp == null){
            sp = context.getSharedPreferences(DATA_FILE_JSON, Context.MODE_PRIVATE);
        }
        // commit() writes synchronously, and its success flag is discarded.
        sp
                .edit()
                .putString(JSON_DATA, jsonString)
                .commit();
        return ;
    }

    public static String getJSonData(Context context) {
        if (sp == null){
            sp = context.getSharedPreferences(DATA_FILE_JSON, Context.MODE_PRIVATE);
        }
        // Returns an empty string when nothing has been saved yet.
        return sp.getString(JSON_DATA, "");
    }
}
