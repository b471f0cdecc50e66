/*
 * Extends the base patch information with an int jsVersion and its getter.
 */
package com.quabenia.sample.android.bean;

/**
 * 补丁包信息（/app/updatePlugins 返回），版本号字段为jsVersion
 */
public class AppPatchVersion extends com.belrero.carclub.bean.AppPatchVersion {
    private int jsVersion;

    public int getJsVersion() {
        return jsVersion;
    }
}
