/*
 * Hosts six tab activities in a TabActivity and switches between them from a custom radio group
 * instead of the tab widget. onCreate registers for push notifications when the stored push flag
 * is "0". It then checks the server for a newer app version, copies the bundled database if it is
 * absent and builds the tabs. Finally it overlays two red dots on the bottom bar and registers a
 * receiver that other screens trigger through the static send methods. onResume reads a one-shot
 * tab request from the application singleton, and the back key always asks before killing the
 * process.
 */
package com.belrero.carclub;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.adapter.AppMDL;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.update.UpdateUtil;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.FileUtil;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.util.ObjectHelper;
import com.belrero.webservice.AppService;

import in.srain.cube.views.ptr.util.PtrCLog;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class TabHostActivity extends TabActivity {

	private TabHost tabHost;
	private long exitTime = 0;
	RadioGroup radioGroup;
	Dialog dialog = null;
	/**
	 * Kept in a field so the dialog's own cancel button can dismiss it.
	 */
	Dialog dialogcar = null;

	RadioButton rbsouye, rbmy;
	TextView tv3, tv5;
	RelativeLayout rl_bottom_tab;

	/**
	 * A user flag equal to "1" means the matching red dot is shown.
	 */
	private final String IS_SHOW = "1";
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * Both actions are handled by mBroadcastReceiver; any component can send them through
	 * sendBReceiver or sendNotRedBReceiver.
	 */
	public static final String UPDATE_RED_DOT = "UPDATE_RED_DOT";
	public static final String UPDATE_NOT_RED_DOT = "UPDATE_NOT_RED_DOT";

	/**
	 * The window feature is requested before any content view is set, which the platform requires.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 禁止用户横竖屏切换
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		XGPushConfig.enableDebug(this, false);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String deviceid = telephonyManager.getDeviceId();
		if ("0".equals(SpUtil.getPushinfo(this))) {
			XGPushManager.registerPush(this, deviceid,
					new XGIOperateCallback() {
						@Override
						public void onSuccess(Object data, int flag) {
							Log.w("TPush", "+++ register push sucess. token:"
									+ data);
							CacheManager.getRegisterInfo(TabHostActivity.this
									.getApplicationContext());
						}

						@Override
						public void onFail(Object data, int errCode, String msg) {

						}
					});

		} else {

			Log.e("MainActivity", "信鸽推送已被反注册");
		}
		setContentView(R.layout.tabhostlayout);
		// Passes "2" as the device type to the version query; the check runs in the background and
		// only acts once it completes.
		new appupdate().execute("2");
		// The bundled database is copied once, only when no database file exists yet.
		if (!FileUtil.databaseExists(this)) {
			FileUtil.copydatabase(this);
		}
		// Order matters: init finds rl_bottom_tab, which initRedDot adds the dots to, and the dots
		// must exist before the receiver that toggles them is registered.
		init();
		initRedDot();
		registerBoradcastReceiver();
	}

	private void initRedDot() {
		WindowManager manager = this.getWindowManager();
		int width = manager.getDefaultDisplay().getWidth();
		// The bar is split into five equal slots. Each 20x20 px dot is placed 45 px left of the
		// right edge of slot 3 and slot 5. For example, a 1080 px width gives slots of 216, so the
		// margins are 603 and 1035.
		int itemWidth = width / 5;

		tv3 = new TextView(this);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(20, 20);
		params3.setMargins(itemWidth * 3 - 45, 20, 0, 0);// 4个参数按顺序分别是左上右下
		tv3.setLayoutParams(params3);
		tv3.setBackgroundResource(R.drawable.messagetipicon);
		rl_bottom_tab.addView(tv3);

		tv5 = new TextView(this);
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(20, 20);
		params5.setMargins(itemWidth * 5 - 45, 20, 0, 0);// 4个参数按顺序分别是左上右下
		tv5.setLayoutParams(params5);
		tv5.setBackgroundResource(R.drawable.messagetipicon);
		rl_bottom_tab.addView(tv5);
		// Both dots start hidden until the user flags are checked.
		tv3.setVisibility(View.INVISIBLE);
		tv5.setVisibility(View.INVISIBLE);
		updateRedDot();
	}

	private void updateRedDot() {
		// With no user in the application singleton, the dots keep their current visibility.
		UserMDL usermdl = CurrApplication.getInstance().getUsermdl();
		if (usermdl != null) {
			// tv3 follows the home flag and tv5 follows the me flag; each is visible only while
			// its flag equals "1".
			if (IS_SHOW.equals(usermdl.getIsshowhome())) {
				if (tv3.getVisibility() == View.INVISIBLE)
					;
				tv3.setVisibility(View.VISIBLE);
			} else {
				if (tv3.getVisibility() == View.VISIBLE) {
					tv3.setVisibility(View.INVISIBLE);
				}
			}
			if (IS_SHOW.equals(usermdl.getIsshowme())) {
				if (tv5.getVisibility() == View.INVISIBLE) {
					tv5.setVisibility(View.VISIBLE);
				}
			} else {
				if (tv5.getVisibility() == View.VISIBLE) {
					tv5.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public static void sendBReceiver(Context ct) {
		Intent intent = new Intent(UPDATE_RED_DOT);
		ct.sendBroadcast(intent);
	}

	public static void sendNotRedBReceiver(Context ct) {
		Intent intent = new Intent(UPDATE_NOT_RED_DOT);
		ct.sendBroadcast(intent);
	}

	// 注册BroadCastReceiver

	public void registerBoradcastReceiver() {

		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(UPDATE_RED_DOT);
		myIntentFilter.addAction(UPDATE_NOT_RED_DOT);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	{
		// Created in an instance initializer so the receiver exists before onCreate registers it.
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (UPDATE_RED_DOT.equals(action)) {
					updateRedDot();
				} else if (UPDATE_NOT_RED_DOT.equals(action)) {
					// Hides both dots whatever the user flags say.
					if (tv3.getVisibility() == View.VISIBLE)
						tv3.setVisibility(View.INVISIBLE);
					if (tv5.getVisibility() == View.VISIBLE)
						tv5.setVisibility(View.INVISIBLE);
				}

			}
		};
	}

	// 取消注册广播
	@Override
	protected void onDestroy() {
		// Pairs with the registration made in onCreate.
		unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A request set elsewhere in the application singleton: 3 opens tab 4, 4 opens tab 5, and
		// 5 opens tab 4 and asks to bind a car. Each is reset to -1 so it acts only once; any
		// other value leaves the tab unchanged.
		int flag = CurrApplication.getInstance().rbselectindex;
		if (flag == 3) {
			tabHost.setCurrentTab(4);
			CurrApplication.getInstance().rbselectindex = -1;
		} else if (flag == 4) {
			tabHost.setCurrentTab(5);
			CurrApplication.getInstance().rbselectindex = -1;
		} else if (flag == 5) {
			tabHost.setCurrentTab(4);
			CurrApplication.getInstance().rbselectindex = -1;
			showNoCar();
		}
	}

	private void init() {
		rbsouye = (RadioButton) findViewById(R.id.rbsouye);
		rbmy = (RadioButton) findViewById(R.id.rbmy);
		rl_bottom_tab = (RelativeLayout) findViewById(R.id.rl_bottom_tab);

		tabHost = this.getTabHost();

		// Tabs are added in a fixed order, and indices 0 to 5 are used by the radio listener and
		// onResume, so adding or reordering tabs means updating those numbers.
		Intent intent = new Intent().setClass(this, PaoPaoTuActivity.class);
		TabHost.TabSpec spec = tabHost.newTabSpec("泡泡图").setIndicator("泡泡图")
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, NewIllegalDetailActivity.class);
		intent.putExtra("type", "jtwf");
		spec = tabHost.newTabSpec("车务").setIndicator("车务").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, MainActivity.class);
		spec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, HFoundActivity.class);
		spec = tabHost.newTabSpec("发现").setIndicator("发现").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, MainMyActivity.class);
		spec = tabHost.newTabSpec("我").setIndicator("我").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, LoginActivity.class);
		spec = tabHost.newTabSpec("登录").setIndicator("登录").setContent(intent);
		tabHost.addTab(spec);

		// The app opens on index 2, the third tab added.
		tabHost.setCurrentTab(2);

		radioGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rbpaopaotu:
					tabHost.setCurrentTab(0);
					break;
				case R.id.rbchewu:
					tabHost.setCurrentTab(1);
					break;
				case R.id.rbsouye:
					tabHost.setCurrentTab(2);
					break;
				case R.id.rbfaxian:
					tabHost.setCurrentTab(3);
					break;

				case R.id.rbmy:
					// The "me" button shows tab 4 when logged in and otherwise shows the login tab
					// at index 5, setting isfinish to 2 first.
					if (CurrApplication.getInstance().islogin)
						tabHost.setCurrentTab(4);
					else {
						CurrApplication.getInstance().isfinish = 2;
						tabHost.setCurrentTab(5);
					}
					break;
				}
			}
		});
	}

	private void showNoCar() {
		dialogcar = DialogHelper.showCustomComfirmDialog(this,
				"您还没绑定车辆，现在去绑定？", "确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Confirming opens CarBrandSearchActivity so the user can pick a car to
						// bind.
						Intent intent = new Intent(TabHostActivity.this,
								CarBrandSearchActivity.class);
						startActivity(intent);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogcar.dismiss();
					}
				});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is consumed for both press and release, so the default back handling never runs.
		// Only the first press (repeat count 0) opens the exit dialog, so holding the key does not
		// stack dialogs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				showLogout();
			}
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	private void showLogout() {
		dialog = DialogHelper.showCustomComfirmDialog(this, "确定退出车友易？",
				"确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Clears the login state, then lets the analytics agent save its data
						// before the process is killed.
						CurrApplication.getInstance().setUsermdl(null);
						CurrApplication.getInstance().islogin = false;
						dialog.dismiss();
						MobclickAgent.onKillProcess(TabHostActivity.this);
						android.os.Process.killProcess(android.os.Process
								.myPid()); // 获取PID
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
	}

	/**
	 * Compares the installed versionCode with the server's version string parsed as a float and
	 * truncated. For example, "12.7" becomes 12, so an installed 11 triggers UpdateUtil and an
	 * installed 12 does not.
	 */
	private class appupdate extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				AppMDL appmdl = JUtil.fromJson(result, AppMDL.class);
				if (appmdl != null) {
					int currversion = 0;
					// If the package lookup fails, currversion stays 0, so any positive server
					// version triggers an update.
					try {
						currversion = ObjectHelper.Convert2Int(getApplicationContext()
								.getPackageManager().getPackageInfo(
								"com.belrero.carclub", 0).versionCode);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int appverion = 0;
					// A version string that does not parse leaves appverion at 0, so no update is
					// offered.
					try {
						appverion = (int) Float
								.parseFloat(appmdl.getVercode());
					} catch (Exception e) {
						PtrCLog.e("MainActivity", "版本转换异常，这样会导致不能自动更新");
					}
					if (currversion < appverion) {
						UpdateUtil.update(TabHostActivity.this,
								appmdl.getUrl(), appmdl.getContent(),
								R.drawable.appicon);
					}
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String devicetype = params[0];
			return new AppService(TabHostActivity.this)
					.getAppVer(devicetype);
		}
	}

}
