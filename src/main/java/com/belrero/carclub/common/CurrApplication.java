package com.belrero.carclub.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.belrero.carclub.R;
import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.carclub.util.TagsUtils;
import com.belrero.common.BaseApplication;

import org.json.JSONObject;

public class CurrApplication extends BaseApplication {
	private static final String TAG = "CurrApplication";
	private static CurrApplication mInstance = null;
	// islogin, rbselectindex and isfinish are BaseApplication's: screens reach them through
	// getInstance() as well as getInstance_2(), so they must be one field each.
	public BDLocation location;
	private UserMDL usermdl = null;

	public static BaseApplication getInstance() {
		return getInstance_2();
	}

	/**
	 * The system creates this class only where it is the manifest's application. Elsewhere the
	 * first call creates one on the running application's context and runs its setup once.
	 */
	public static CurrApplication getInstance_2() {

		if (mInstance != null) {
			return mInstance;
		} else {
			mInstance = new CurrApplication();
			mInstance.attachBaseContext(MyApplication.getContext());
			mInstance.onCreate();
			return mInstance;
		}
	}

	/**
	 * The user is cached after the first successful parse. A stored member id of "0" means logged
	 * out and returns null without caching.
	 */
	public UserMDL getUsermdl() {
		if (usermdl == null) {
			String memberid = SpUtil.getlogininfo(this);
			if ("0".equals(memberid)) {
				return null;
			}
			try {
				String json = SpUtil.getUserMdl(this);
				JSONObject result = new JSONObject(json);
				// Parse failures are printed and yield null, so callers must handle null. islogin
				// is only ever set to true here, never reset.
				usermdl = JUtil.fromJson(result, UserMDL.class);
				if (usermdl != null)
					islogin = true;
			} catch (Exception ex) {
				ex.printStackTrace();

			}

		}

		return usermdl;
	}

	public void setUsermdl(UserMDL usermdl) {
		this.usermdl = usermdl;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that code run by the SDK setup below can reach this instance.
		mInstance = this;
		// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		// Uses the application context because the location singleton keeps the first context it
		// receives.
		BDLocationHelper.getInstance(getApplicationContext()).openLocation();
		ImageLoadHelper.getInstance();
		// getInstance is called before initImageLoader, so the helper's instance exists when the
		// loader is configured.
		ImageLoadHelper.initImageLoader(getApplicationContext());
		CrashReport.initCrashReport(this,
				getString(R.string.bugappid), true);
		ShareSDK.initSDK(getApplicationContext());
		TagsUtils.initTags(this);
	}

	/**
	 * 获取应用versionCode
	 */
	public static int getAppVersionCode(Context context) {
		// Returns 0 if the hardcoded package name is not installed.
		int versionCode = 0;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.belrero.carclub", 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * 获取version
	 */
	public static String getAppVersionName(Context context) {
		// Returns an empty string if the hardcoded package name cannot be found.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.belrero.carclub", 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
