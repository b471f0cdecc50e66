/*
 * Fetches a list of hot patches from a server, downloads each into a cache folder, and feeds them
 * one by one to Tinker in ascending jsVersion order. doPostGetPatch posts the platform, app
 * version, stored patch version and channel. onSuccess hands a zero-code reply to handleAppPatch,
 * which sorts the list and starts one download per entry. Once every entry is downloaded,
 * installPatch(0) begins the chain, and SampleResultService calls installPatch with the next index
 * after each merge result. The singleton shares the list and currentVersionIndex between these
 * steps, so a new fetch replaces the list that the chain is walking.
 */
package com.quabenia.sample.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.quabenia.sample.android.bean.AppPatchVersion;
import com.umeng.analytics.AnalyticsConfig;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp3.Call;

public class UpdateManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Request type tag carried in CallbackMessage so that onSuccess routes the reply to
     * handleAppPatch.
     */
    private static final int REQUEST_GET_PATCH = 10;
    private static UpdateManager instance;
    /**
     * Patch version last read from preferences, defaulting to 1 when none was stored.
     */
    private int patchVersion;
    /**
     * Index of the entry most recently handed to Tinker; it stays -1 until installPatch accepts
     * one.
     */
    private int currentVersionIndex = -1;


    /**
     * Patches sorted by ascending jsVersion; null before the first fetch and replaced on each
     * successful one.
     */
    private ArrayList<AppPatchVersion> appPatchVersionArrayList;

    private UpdateManager() {
    }

    /**
     * Creates the single instance lazily on the first call; later calls return that same object.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    /**
     * Builds the request parameters from the main activity context; platform is fixed to "1" and
     * jsVersion is the stored patchVersion as text, so 3 becomes "3".
     */
    public void doPostGetPatch() {

        String channel = AnalyticsConfig.getChannel(Constant.getInstance().getMainActivity());
        patchVersion = SharedPreferencesUtils.getInstance().getInt("patchVersion", 1);
        String versionName = FileUtils.getVersionName(Constant.getInstance().getMainActivity());
        HashMap<String, String> basicParams = new HashMap<>();
        basicParams.put("platform", "1");
        basicParams.put("version", versionName);
        basicParams.put("jsVersion", patchVersion + "");
        basicParams.put("channel", channel);
        sendRequest("https://api.example/app/updatePlugins", basicParams, REQUEST_GET_PATCH, Constant.getInstance().getMainActivity());

    }

    /**
     * Downloads url into path/fileName; each success marks its entry downloaded with the saved
     * path and starts the install chain at index 0 once all entries are downloaded.
     */
    public void httpDownloadFile(final String url, final String path, final String fileName, final AppPatchVersion version) {
        final String downloadPath = path + File.separator + fileName;
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("User-Agent", AndroidUtil.getUserAgent(null))
                .build()
                .execute(new FileCallBack(path, fileName)
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The flag and path are set before the completeness check so this entry
                        // already counts as downloaded.
                        version.setDownload(true);
                        version.setSavePath(response.getPath());
                        System.out.println("download path = " + version.getSavePath());
                        // With three entries, only the response that completes the set sees every
                        // flag true and calls installPatch(0); earlier responses return without
                        // installing.
                        if (isDownloadComplete()) {
                            installPatch(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download removes the partial file and leaves its entry
                        // unflagged, so isDownloadComplete stays false for this list.
                        FileUtils.deleteFile(downloadPath);
                    }


                });
    }

    public int getCurrentVersionIndex() {
        return currentVersionIndex;
    }

    /**
     * Returns null for a missing list or for an index outside 0..size-1, such as -1 or size.
     */
    public AppPatchVersion getAppPatchVersion(int index) {
        if (appPatchVersionArrayList != null && index >= 0 && index < appPatchVersionArrayList.size()) {
            return appPatchVersionArrayList.get(index);
        }
        return null;
    }

    /**
     * Skips out-of-range indexes, null entries and entries already installed; otherwise it hands
     * the saved file to Tinker, whose result arrives later in SampleResultService.
     */
    public void installPatch(int i) {
        if (appPatchVersionArrayList != null && i >= 0 && i < appPatchVersionArrayList.size()) {
            AppPatchVersion appPatchVersion = appPatchVersionArrayList.get(i);
            if (appPatchVersion == null) return;
            if (appPatchVersion.isInstallSuccess()) return;

            // The index is recorded before the Tinker call so that the result service reads the
            // index of this patch.
            currentVersionIndex = i;
            TinkerInstaller.onReceiveUpgradePatch(Constant.getInstance().getMainActivity(), appPatchVersion.getSavePath());
        }
    }


    private void sendRequest(String url, HashMap<String, String> params, int method, Context context) {
        CallbackMessage callbackMessage = new CallbackMessage(method, context, this);
        OKHttpUtil.post(url, params, callbackMessage);
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // A reply whose code field is not 0 is dropped without touching the current list.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        switch (callbackMessage.type) {
            case REQUEST_GET_PATCH:
                handleAppPatch(result, callbackMessage.context);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
    }

    /**
     * Equal jsVersion values compare as 0, and Collections.sort is stable, so such entries keep
     * their relative order.
     */
    class MyComparator implements Comparator<AppPatchVersion> {

        // Orders patches by ascending jsVersion
        @Override
        public int compare(AppPatchVersion o1, AppPatchVersion o2) {
            if (o1.getJsVersion() > o2.getJsVersion()) {
                return 1;
            } else if (o1.getJsVersion() == o2.getJsVersion()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    private void handleAppPatch(String result, Context context) {

        // The field is replaced before validation, so an empty or missing data array leaves it
        // empty or null, and isInstallComplete then returns true.
        appPatchVersionArrayList = StringUtils.getArrayFromJson(result, "data", AppPatchVersion.class);
        if (appPatchVersionArrayList == null || appPatchVersionArrayList.size() <= 0)
            return;
        MyComparator comparator = new MyComparator();
        // Sorting first makes index 0 the lowest jsVersion, which is the order the chain walks;
        // for example, 5, 2, 4 become 2, 4, 5.
        Collections.sort(appPatchVersionArrayList, comparator);
        for (int i = 0; i < appPatchVersionArrayList.size(); i++) {
            AppPatchVersion version = appPatchVersionArrayList.get(i);
            if (version == null) continue;
            String url = StringUtils.getStringText(version.getUrl());
            // The file name is the text after the last slash, so a url ending in /p/a.apk gives
            // a.apk, and a url with no slash is used whole.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            String path = FileUtils.createCacheDir(context, "hotPatch");
            // An entry skipped here is never downloaded, so isDownloadComplete cannot become true
            // for this list.
            if (TextUtils.isEmpty(path)) continue;
            httpDownloadFile(url, path, fileName, version);
        }
    }


    /**
     * 判断补丁包安装是否完成
     */
    public boolean isInstallComplete() {
        // A null list counts as complete, and null entries are ignored, so only non-null entries
        // must be flagged installed.
        if (appPatchVersionArrayList == null) return true;
        for (int i = 0; i < appPatchVersionArrayList.size(); i++) {
            AppPatchVersion version = appPatchVersionArrayList.get(i);
            if (version == null) continue;
            if (!version.isInstallSuccess()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断补丁包下载是否完成
     */
    private boolean isDownloadComplete() {
        // Applies the same rule as isInstallComplete to the download flag; a null list counts as
        // complete.
        if (appPatchVersionArrayList == null) return true;
        for (int i = 0; i < appPatchVersionArrayList.size(); i++) {
            AppPatchVersion version = appPatchVersionArrayList.get(i);
            if (version == null) continue;
            if (!version.isDownload()) {
                return false;
            }
        }
        return true;
    }


}
