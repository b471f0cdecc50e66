/*
 * Receives the outcome of each Tinker patch merge and drives a one-by-one install of downloaded
 * patches through UpdateManager. After logging the result, it ends the patch-merge service
 * process. One second later, on the main thread, it either records a success or moves on to the
 * next index. A success sets the entry's flag, stores patchVersion, writes a version file and
 * deletes the raw patch. Once every listed patch is flagged installed and checkIfNeedKill returns
 * true, it kills its own process: at once when the app is in the background, otherwise at the next
 * screen-off through ScreenState.
 */
package com.quabenia.sample.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.quabenia.sample.android.bean.AppPatchVersion;
import com.quabenia.sample.android.util.UpdateManager;
import com.quabenia.sample.android.util.Utils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;

import java.io.File;

/**
 * 获取补丁合成结果
 *
 */
public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.MbResultService";

    /**
     * call after new patch applied may be in the main process
     *
     * @param result patch result
     */
    @Override
    public void onPatchResult(final PatchResult result) {

        // A null result ends processing here, so no further patch is installed and the chain
        // stops.
        if (result == null) {
            TinkerLog.e(TAG, "MbResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "MbResultService receive result: %s", result.toString());
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // The follow-up runs on the main thread 1000 ms later rather than inside this callback.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is the index recorded by the installPatch call that started this merge, or
                // -1 if installPatch never accepted one.
                int index = UpdateManager.getInstance().getCurrentVersionIndex();
                if (result.isSuccess) {
                    AppPatchVersion appPatchVersion = UpdateManager.getInstance().getAppPatchVersion(index);
                    // An index outside the list, for example -1, yields null and stops the chain
                    // without installing further patches.
                    if (appPatchVersion == null)return;
                    appPatchVersion.setInstallSuccess(true);
                    // doPostGetPatch reads this stored value back and sends it as the jsVersion
                    // parameter on the next check.
                    SharedPreferencesUtils.getInstance().saveData("patchVersion", appPatchVersion.getJsVersion());
                    FileUtils.writeStrToFile("patchVersion = " + appPatchVersion.getJsVersion(), "hotPatch/version.txt");
                    deleteRawPatchFile(new File(result.rawPatchFilePath));
                    // A restart is considered only once every non-null entry is flagged installed;
                    // otherwise the next index is tried.
                    if (UpdateManager.getInstance().isInstallComplete()) {
                        if (checkIfNeedKill(result)) {
                            if (Utils.isBackground()) {
                                restartProcess();
                            } else {
                                new ScreenState(getApplicationContext(), new ScreenState.IOnScreenOff() {
                                    @Override
                                    public void onScreenOff() {
                                        restartProcess();
                                    }
                                });
                            }
                        } else {
                            TinkerLog.i(TAG, "I have already install the newly patch version!");
                        }
                    } else {
                        // Moving to index+1 advances the chain; for example, after index 1 of
                        // three patches, index 2 is installed next, and installPatch ignores an
                        // index past the end.
                        UpdateManager.getInstance().installPatch(index + 1);
                    }
                } else {
                    // A failed merge does not flag its entry, yet the chain still moves on to the
                    // next index.
                    UpdateManager.getInstance().installPatch(index + 1);
                }
            }
        }, 1000);

    }

    /**
     * Ends the current process by killing its own pid; nothing here starts it again.
     */
    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        //you can send service or broadcast intent to restart your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Registers a receiver for screen-off broadcasts on the given context and invokes the callback
     * the first time one arrives.
     */
    static class ScreenState {
        interface IOnScreenOff {
            void onScreenOff();
        }

        ScreenState(final Context context, final IOnScreenOff onScreenOffInterface) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);

            context.registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent is mapped to an empty action so the equals check below simply
                    // fails.
                    String action = null;
                    if (intent == null) {
                        action = "";
                    } else {
                        action = intent.getAction();
                    }
                    TinkerLog.i(TAG, "ScreenReceiver action [%s] ", action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        // Unregistering before the callback makes the receiver fire at most once,
                        // even if the callback kills the process.
                        context.unregisterReceiver(this);
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                }
            }, filter);
        }
    }
}
