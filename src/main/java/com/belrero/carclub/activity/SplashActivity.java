/*
 * Shows a splash screen that posts a request for screen data and, when the reply arrives, shows
 * the first entry's image, runs a countdown of its residence time and reports an exposure. The
 * screen is left by tapping the image (which passes the ad link and title on), tapping the
 * countdown, the countdown ending, or a background thread that fires after SPLASH_TIME_OUT seconds
 * whatever the request did. Each of these calls processJumpLogic, and isJump lets only the first
 * of them navigate. The first launch goes to GuideActivity and clears a stored flag, so later
 * launches go to MainActivity.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.Screens;
import com.belrero.carclub.bean.ScreensBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 起始页 (包括第一次导航页)
 *
 */
@SuppressLint("WorldReadableFiles")
public class SplashActivity extends BaseActivity implements View.OnClickListener , HttpUtil.CustomRequestCallback{
	/**
	 * Seconds; checkTimeOut multiplies by 1000, so the thread sleeps 10000 ms.
	 */
	private static final int SPLASH_TIME_OUT = 10;
	@ViewInject(R.id.guide_img)
	private ImageView guide_img;

	@ViewInject(R.id.timeCountTextview)
	private TextView timeCountTextview;

	@ViewInject(R.id.timeCountLayout)
	private LinearLayout timeCountLayout;

	private String img,url,adUrl,title, adClickUrl;

	private boolean isFirstUse;
	private int residence_time;

	BitmapUtils  bitmapUtils;

	/**
	 * Set inside processJumpLogic before navigating, so later triggers return without starting a
	 * second activity.
	 */
	private boolean isJump = false;
	private String ip;
	/**
	 * Interrupted in onDestroy so its sleep throws InterruptedException and it skips the jump.
	 */
	private Thread checkThread;
	private TimeCount timeCount;

	@SuppressLint("WorldReadableFiles")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_layout);
		ViewUtils.inject(this);
		bitmapUtils= UIUtil.bitmapUtils(this, R.drawable.bg_splash);
		SharedPreferenceUtils.initSharedPreference(this);

		guide_img.setOnClickListener(this);
		timeCountLayout.setOnClickListener(this);
		// 广告图加载前不可点击
		guide_img.setClickable(false);
		//接口
		doPostSplashImage();

		// Started regardless of the request, so the screen leaves even when the request fails. If
		// the residence time is longer, for example 15 s, this thread still jumps at 10 s.
		checkTimeOut();
	}

    private void checkTimeOut()
    {
		Runnable checkRunnable = new Runnable() {
			public void run() {
				try {
					Thread.sleep(SPLASH_TIME_OUT * 1000);
					processJumpLogic(false);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		};
		checkThread = new Thread(checkRunnable);
		checkThread.start();
	}
	public void doPostSplashImage() {
		String url = "https://m.app-host.example/usercenter/member/screen";  
		sendRequest(url,null,1); 
	}
	/**广告曝光和点击接口
	* @param url
	 */
	public void dogetAdExandClick(String url)
	{
		String oc=StringUtils.urlEncoded(AndroidUtil.getMD5IMEI(this));
		String ips=StringUtils.urlEncoded(ip);
		String r=StringUtils.urlEncoded(AndroidUtil.getInfo(this));
		// Appends fixed segments and three URL-encoded values: the MD5 of the IMEI, the ip taken
		// from the screen reply (set before this is first called), and device info.
		String 	urlStr=url+",0a0,0c"+oc+",f"+ips+",r"+r;
		
		// Callback type 0, which onSuccess ignores, so the report's reply is never read.
		HttpUtil.sendRequest(urlStr, null, new CallbackParams(0), HttpRequest.HttpMethod.GET, this, this);
	}
	
	private void sendRequest(String url, RequestParams params,int type) { 
		HttpUtil.sendRequest(url, params, new CallbackParams(type), HttpRequest.HttpMethod.POST, this, this);
	} 
	private void handleResult(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// On a non-zero code only the message is shown; the timeout thread still moves on.
		if (code != 0) { 
			MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
		} else {
			Screens	screens= StringUtils.getObjFromJsonString(result, Screens.class);

			if (screens != null) {
				// This empty list is replaced by getData on the next line.
				List<ScreensBean> dataList = new ArrayList<ScreensBean>(); 
				dataList = screens.getData();
				if (dataList != null && dataList.size() > 0 ) {

					// Only the first entry is used; any others are ignored.
					img= StringUtils.getStringText(dataList.get(0).getImg());
					url= StringUtils.getStringText(dataList.get(0).getUrl()); 
					title= StringUtils.getStringText(dataList.get(0).getTitle());
					adUrl= StringUtils.getStringText(dataList.get(0).getAd_exposure());
					adClickUrl= StringUtils.getStringText(dataList.get(0).getAd_click());
					ip= StringUtils.getStringText(dataList.get(0).getIp());
					Constant.getInstance().setIP(ip);
					// Server gives seconds; e.g. 5 becomes 5000 ms for the countdown.
					residence_time = dataList.get(0).getResidence_time() * 1000;
					bitmapUtils.display(guide_img, img);
					timeCount = new TimeCount(residence_time,1000);
					timeCount.start();
					if (!TextUtils.isEmpty(adUrl)) {
						// The exposure report is sent only when the reply carries a URL.
						dogetAdExandClick(adUrl);
					}
					//开启点击
					guide_img.setClickable(true);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.guide_img:
				// Navigates and finishes first; the click report below is still sent afterwards.
				processJumpLogic(true);
				if (!(TextUtils.isEmpty(adClickUrl))) {
					dogetAdExandClick(adClickUrl);
				}
				break;
			case R.id.timeCountLayout:
				processJumpLogic(false);
				break;
		}
	}

	private void processJumpLogic(boolean isShowAdv){
		if (!isJump) {
			final String FLAG_ISFRISTUSE = "isFirstUse";
			// Mode 1 is Context.MODE_WORLD_READABLE, the reason for the warning suppressions on
			// the class and onCreate.
			SharedPreferences preferences = this.getSharedPreferences(FLAG_ISFRISTUSE, 1);
			isFirstUse = preferences.getBoolean(FLAG_ISFRISTUSE, true);
			isJump = true;
			if (isFirstUse) { // 如果是第一次启动
				startActivity(new Intent(SplashActivity.this, GuideActivity.class));
			} else {// 如果不是第一次启动程序
				Intent intent = new Intent(SplashActivity.this,MainActivity.class);
				// Only a tap on the image passes the ad link and title; the other triggers open
				// MainActivity without them.
				if(isShowAdv){
					intent.putExtra("adv_url", url);
					intent.putExtra("pictureId", 1);
					intent.putExtra("adv_title", title);
				}
				startActivity(intent);
			}
			SplashActivity.this.finish();// 关闭当前启动页面
			
			// 改变变量值 下次再次启动app就是false了
			SharedPreferences.Editor editor = preferences.edit();
			// Written after finish, on every path, so the guide is shown on the first launch only.
			editor.putBoolean(FLAG_ISFRISTUSE, false);
			editor.commit();
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			timeCountTextview.setText("0");
			processJumpLogic(false);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// The countdown layout appears only once a countdown is running.
			timeCountLayout.setVisibility(View.VISIBLE);
			// Whole seconds by integer division, e.g. 4999 ms shows 4.
			timeCountTextview.setText(millisUntilFinished / 1000+"");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this); 
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this); 
	}

	@Override
	protected void onDestroy() {
		// Stops both the timeout thread and the countdown so neither jumps after the activity is
		// gone.
		if (checkThread != null) {
			checkThread.interrupt();
		}
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		// Only the screen request (type 1) is handled; report replies (type 0) are dropped.
		if (1 == params.type)
		{
			handleResult(responseInfo.result);
		}

	}

	/**
	 * Nothing is done here; the timeout thread still leaves the screen.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
