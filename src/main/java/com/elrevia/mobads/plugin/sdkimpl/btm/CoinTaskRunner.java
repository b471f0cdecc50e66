package com.elrevia.mobads.plugin.sdkimpl.btm;

import android.util.Pair;

import com.elrevia.mobads.plugin.pi.util.executor.Result;
import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinTask;

import java.util.List;

/**
 * Fetches a reward video ad with its coin task, and hands finished tasks back, through the TMSDK
 * managers. The TMSDK stand-in offers no coin task and no ad, so every request ends with an
 * error and there is never a task to hand back.
 */
class CoinTaskRunner {
    private final CoinManager coinManager;
    private final AdManager adManager;

    CoinTaskRunner(CoinManager coinManager, AdManager adManager) {
        this.coinManager = coinManager;
        this.adManager = adManager;
    }

    Result<Pair<StyleAdEntity, CoinTask>> requestAd(String accountId, String loginKey, int taskType) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("btm request task type " + taskType + ": no coin task offered");
        return new Result<>(null, "btm no coin task offered.");
    }

    void submitTasks(String accountId, String loginKey, List<CoinTask> tasks) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("btm submit " + tasks.size() + " task(s): no coin service");
    }
}
