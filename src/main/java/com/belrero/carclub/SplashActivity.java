/*
 * Shows the splash screen for a fixed delay, then routes to the main tabs or, on first use, to
 * WelcomeActivity. While it waits, it starts the location client, which stops itself after the
 * first fix. If a member id is stored, it refreshes that member's profile in the background. The
 * delayed navigation and the profile refresh run independently, and the profile result goes to
 * shared preferences and the application singleton whichever screen is showing by then.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.belrero.carclub.common.BDLocationHelper;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	private static final String TAG = SplashActivity.class.getSimpleName();
	/**
	 * Delay in milliseconds before leaving the splash screen.
	 */
	private long splashtime = 1500;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.splashactivitylayout, true);
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode(false);
		UMConfigure.setEncryptEnabled(true);
		// 初始化定位
		init();
		// Screen size is only logged here; nothing else reads it.
		Display display = getWindowManager().getDefaultDisplay();
		PtrCLog.e(TAG, "screen_width:" + display.getWidth());
		PtrCLog.e(TAG, "screen_height:" + display.getHeight());
	}

	private void init() {
		// The listener below stops the same client on its first callback, so the location is
		// sampled once; the coordinates and address it receives are not used.
		BDLocationHelper.getInstance(this).mLocClient.start();
		BDLocationHelper.getInstance(this).setLocationListener(
				new BDLocationHelper.Locationlistener() {
					@Override
					public void locatoncomplete(String latitude,
							String longtude, String address) {
						BDLocationHelper.getInstance(SplashActivity.this).mLocClient
								.stop();
					}
				});
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Both branches call finish, so back from the next screen does not return to the
				// splash.
				if (SpUtil.getAlreadyWelcome(SplashActivity.this)) {
					gotoMain();
				} else {
					Intent intent = new Intent(SplashActivity.this,
							WelcomeActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}, splashtime);
		// "0" means no stored login; the result must not be null because equals is called on it.
		String memberid = SpUtil.getlogininfo(this);
		if (!memberid.equals("0")) {
			new UpdateUserInfo().execute(memberid);
		}
	}

	private void gotoMain() {
		Intent intent = new Intent(SplashActivity.this, TabHostActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Fetches the member's profile by id. On a successful status, it stores the raw JSON in
	 * preferences and, if it parses, marks the app as logged in with that user.
	 */
	private class UpdateUserInfo extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				SpUtil.saveUserMdl(result.toString(), SplashActivity.this);
				UserMDL usermdl = JUtil.fromJson(result, UserMDL.class);
				if (usermdl != null) {
					CurrApplication.getInstance().setUsermdl(usermdl);
					CurrApplication.getInstance().islogin = true;
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			return new UserService(SplashActivity.this)
					.getMemberInfo(memberid);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Removes the pending delayed navigation so leaving the splash early does not start
		// another screen afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
