package com.belrero.carclub.aldaria.utils;

import android.text.TextUtils;

import com.belrero.carclub.util.SharedPreferencesUtils;

/**
 * 行车记录仪工具
 */
public class JlyUtils {

    /**
     * Stores the time (epoch milliseconds) a setting of recorder jlyNo was changed, keyed by the
     * recorder number; nothing is saved without a number.
     */
    public static void saveJlySettingChangedTime(String jlyNo) {
        if (TextUtils.isEmpty(jlyNo)) return;
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }
}
