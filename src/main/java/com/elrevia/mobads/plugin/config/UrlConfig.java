package com.elrevia.mobads.plugin.config;

/**
 * Settings the plugin reads for its requests. This build receives no remote settings, so each
 * keeps its default.
 */
public class UrlConfig {
    private static final UrlConfig URLS = new UrlConfig();

    private int tmsdkVideoTaskType;

    public static UrlConfig getUrls() {
        return URLS;
    }

    public int getTMSDKVideoTaskType() {
        return tmsdkVideoTaskType;
    }
}
