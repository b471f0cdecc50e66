package com.elrevia.mobads.plugin.sdkimpl.btm;

import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;

/**
 * Records the stages of a TMSDK reward video ad (reward, click, download, install, app opened).
 * The TMSDK stand-in takes no reports, so each stage is written to the plugin log.
 */
class AdEventReporter {

    static void reportReward(AdManager adManager, StyleAdEntity adEntity) {
        log("reward", adEntity);
    }

    static void reportClick(AdManager adManager, StyleAdEntity adEntity) {
        log("click", adEntity);
    }

    static void reportDownloadStart(AdManager adManager, StyleAdEntity adEntity) {
        log("download start", adEntity);
    }

    static void reportDownloadEnd(AdManager adManager, StyleAdEntity adEntity, String path) {
        log("download end " + path, adEntity);
    }

    static void reportInstallEnd(AdManager adManager, StyleAdEntity adEntity) {
        log("install end", adEntity);
    }

    static void reportAppActive(AdManager adManager, StyleAdEntity adEntity) {
        log("app active", adEntity);
    }

    private static void log(String event, StyleAdEntity adEntity) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("btm ad " + event + ": " + adEntity.mMainTitle);
    }
}
