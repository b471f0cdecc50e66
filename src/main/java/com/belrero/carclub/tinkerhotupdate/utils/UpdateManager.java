/*
 * Fetches a patch list from a server, downloads every patch file, then starts installing them
 * through TinkerInstaller. doPostGetPatch sends the POST request, and onSuccess routes a code-0
 * reply to handleAppPatch. handleAppPatch stores the list, sorts it by js_version with the highest
 * first, and starts one download per entry. When the last download succeeds, installPatch(0) runs.
 * All of these steps share appPatchVersionArrayList through one lazily built instance.
 * installPatch, getAppPatchVersion and isInstallComplete assume that list has already been set by
 * a reply.
 */
package com.belrero.carclub.tinkerhotupdate.utils;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.belrero.carclub.bean.AppPatchVersion;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class UpdateManager implements HttpUtil.CustomRequestCallback {

	private static UpdateManager instance=null;
	private UpdateManager() {	}

	public static UpdateManager getInstance() {
		if(instance==null){
			instance=new UpdateManager();
		}
		return instance;
	}

	/**
	 * Carried in CallbackParams so onSuccess can tell this reply apart and pass it to
	 * handleAppPatch.
	 */
	private static final int REQUEST_GET_PATCH = 10;

	public void doPostGetPatch() {
		String url = "https://m.patchhost.example/app/plugin";
		// Falls back to 1 when nothing is stored; the value is sent as js_version.
		patchVersion = SharedPreferenceUtils.getInt("patchVersion", 1);
		RequestParams params = new RequestParams();
		params.addBodyParameter("platform", "1");
		params.addBodyParameter("version",
				FileUtils.getVersionName(Constant.getMainActivity()));
		params.addBodyParameter("js_version", "" + patchVersion);
		sendRequest(url, params, REQUEST_GET_PATCH, Constant.getMainActivity());
	}

	public void httpDownloadFile(String downLoadUrl, String savePath, final AppPatchVersion version) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.download(downLoadUrl, savePath, true, false,
				new RequestCallBack<File>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<File> result) {
						// Flags this entry before the check below, so it counts as downloaded.
						version.setDownload(true);
						version.setSavePath(result.result.getPath());
						System.out.println("download path = "+version.getSavePath());
						// Install starts only once every patch has been downloaded
						if(isDownloadComplete()){
							// After sorting, index 0 is the patch with the highest js_version.
							installPatch(0);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	private ArrayList<AppPatchVersion> appPatchVersionArrayList;
	private int patchVersion ;
	/**
	 * Stays -1 until installPatch hands a patch to the installer, then holds that patch's list
	 * index.
	 */
	private int currentVersionIndex=-1;

	public int getCurrentVersionIndex() {
		return currentVersionIndex;
	}

	public AppPatchVersion getAppPatchVersion(int index){
		return appPatchVersionArrayList.get(index);
	}

	/**
	 * Out-of-range indexes and already-installed patches are ignored; with three entries,
	 * installPatch(3) does nothing.
	 */
	public void installPatch(int index) {
		if(index>=0&&index<appPatchVersionArrayList.size()){
			AppPatchVersion appPatchVersion = appPatchVersionArrayList.get(index);
			if(!appPatchVersion.isInstallSuccess()){
				currentVersionIndex=index;
				TinkerInstaller.onReceiveUpgradePatch(Constant.getMainActivity(), appPatchVersion.getSavePath());
			}
		}
	}

	private void sendRequest(String url, RequestParams p, int requestType,
			Context context) {
		HttpUtil.sendRequest(url, p, new CallbackParams(requestType),
				HttpRequest.HttpMethod.POST, this, context);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// Replies whose code is not 0 are dropped without further handling.
		int code = StringUtils.getIntFromJson(responseInfo.result, "code");
		if (code == 0) {
			switch (params.type) {
				case REQUEST_GET_PATCH:
					handleAppPatch(responseInfo.result);
					break;
			}
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
	}

	private void handleAppPatch(String s) {
		// Each reply replaces the whole list, including the download and install flags held by the
		// earlier entries.
		appPatchVersionArrayList = StringUtils.getArrayFromJson(s,"data",AppPatchVersion.class );
		if(appPatchVersionArrayList != null && appPatchVersionArrayList.size() > 0) {
			MyComparator myComparator = new MyComparator();
			Collections.sort(appPatchVersionArrayList, myComparator);
			for (int i = 0; i < appPatchVersionArrayList.size(); i++) {
				AppPatchVersion appPatchVersion = appPatchVersionArrayList.get(i);
				if (appPatchVersion != null) {
					String appPathUrl = StringUtils.getStringText(appPatchVersion.getUrl());
					appPatchVersion.getJs_version();
					// Keeps the text after the last slash, so ".../p/a.apk" gives "a.apk"; with no
					// slash, lastIndexOf gives -1 and the whole string is kept.
					String fileName = appPathUrl.substring(appPathUrl.lastIndexOf("/") + 1);
					String savePath = createPatchDir() + File.separator + fileName;
					httpDownloadFile(appPathUrl, savePath, appPatchVersion);
				}
			}
		}
	}

	// Orders patches by js_version, highest first
	class MyComparator implements Comparator<AppPatchVersion> {


		/**
		 * Returns 1 when the first argument has the lower js_version, so with versions 2 and 5,
		 * compare(2, 5) is 1 and 5 sorts first.
		 */
		@Override
		public int compare(AppPatchVersion appPatchVersion, AppPatchVersion t1) {
			if (appPatchVersion.getJs_version() < t1.getJs_version()) {
				return 1;
			}
			if (appPatchVersion.getJs_version() > t1.getJs_version()) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Null entries are skipped, so an empty list or an all-null list counts as complete.
	 */
	public boolean isInstallComplete(){
		for(int i=0;i<appPatchVersionArrayList.size();i++){
			AppPatchVersion appPatchVersion = appPatchVersionArrayList.get(i);
			if(appPatchVersion!=null&&!appPatchVersion.isInstallSuccess()){
				return false;
			}
		}
		return true;
	}

	private boolean isDownloadComplete(){
		for(int i=0;i<appPatchVersionArrayList.size();i++){
			AppPatchVersion appPatchVersion = appPatchVersionArrayList.get(i);
			if(appPatchVersion!=null&&!appPatchVersion.isDownload()){
				return false;
			}
		}
		return true;
	}

	/**
	 * mkdir creates only the last folder, "hotPatch", under the external cache directory; the
	 * returned path is built from that directory even if mkdir fails.
	 */
	public String createPatchDir(){
		String name="hotPatch";
		File dir = new File(Constant.getMainActivity().getExternalCacheDir(), name);
		if (dir != null) {
			if (!dir.exists()) {
				dir.mkdir();
			}
		}
		return Constant.getMainActivity().getExternalCacheDir().getPath() + File.separator + name;
	}
}
