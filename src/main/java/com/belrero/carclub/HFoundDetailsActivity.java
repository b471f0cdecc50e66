/*
 * Shows a detail URL in a WebView and exposes native features to its JavaScript through the bridge
 * object "cyyhtml": loading dialogs, payment, car binding and selection, addresses, login, toasts,
 * title and share-button changes, and sharing. Bridge methods run off the main thread, so the ones
 * that touch views (login, title, right button) post messages to mHandler, which handles them on
 * the main thread. Results go back to the page by loading "javascript:" URLs: login(memberid)
 * after login, sendCarInfo through onLoad after car selection, refreshPage on the bind-car
 * broadcast, and share() from the right button. The back key and left button step back through
 * WebView history before closing the screen.
 */
package com.belrero.carclub;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.interfaces.IJavaScript;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.UIUtil;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;

import in.srain.cube.views.ptr.util.PtrCLog;

@SuppressLint("SetJavaScriptEnabled") public class HFoundDetailsActivity extends BaseActivity implements
		IJavaScript {
	public static final String EXTRA_IS_GO_BACK_ORDER = "EXTRA_IS_GO_BACK_ORDER";
	/**
	 * Broadcast action sent by sendBindCarBReceiver; mBroadcastReceiver, registered on the first
	 * bindCar call, reloads page data when it arrives.
	 */
	public static final String ACTION_BIND_CAR_SUCCESS = "BIND_CAR_SUCCESS";
	protected static final String TAG = "HFoundDetailsActivity";
	private Dialog webLoadingDialog;
	IntentFilter mBreciverIntentFilter;
	WebView wv;
	WebSettings settings;
	/**
	 * Request codes matched in onActivityResult; the MSG_ constants use a separate numbering, so
	 * overlapping values do not clash.
	 */
	private static final int REQUEST_LOGIN = 0x0001;
	private static final int REQUEST_SELECT_CAR = 0x0002;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_h_found_details);
		super.onCreate(savedInstanceState);
		context = this;
		init();
	}

	private void init() {
		// Same literal as HFoundActivity.EXTRA_FOUND_DETAILS_URL. It is final because the
		// WebViewClient below captures it for the host comparison.
		final String HfdURL = getIntent().getStringExtra("EXTRA_FOUND_DETAILS_URL");

		wv = (WebView) findViewById(R.id.wv);
		settings = wv.getSettings();
		// 不支持缩放
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);// 装载图片
		settings.setDomStorageEnabled(true);// 开启DOM storage功能(localStorage)
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();

		settings.setAppCachePath(appCachePath);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);// 开启application cache功能
		wv.addJavascriptInterface(new JsInterface(), "cyyhtml");

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				PtrCLog.e(TAG, "newProgress:" + newProgress);
				if (newProgress == 0) {
					DialogHelper.showLoading(HFoundDetailsActivity.this, "");
				}
				if (newProgress == 100) {
					DialogHelper.closeLoading();
				}
			};

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				PtrCLog.e(TAG, "url:" + url);
				String host = Uri.parse(url).getHost();
				// Links are allowed only on HfdURL's host. Any other link, or one without a host,
				// is consumed and not opened.
				if (host == null || !host.equals(Uri.parse(HfdURL).getHost())) {
					return true;
				}
				wv.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});

		wv.loadUrl(HfdURL);

	}

	class JsInterface {

		@JavascriptInterface
		public void showLoading(String msg) {
			DialogHelper.showLoading(HFoundDetailsActivity.this, msg);
		}

		@JavascriptInterface
		public void hideLoading() {
			DialogHelper.closeLoading();
		}

		@JavascriptInterface
		public void pay(String orderno, String desc, String price,
				final String orderid) {
			PtrCLog.e(TAG, "pay:orderno:" + orderno);
			// Both outcomes open the order screen and close this one; only success passes the
			// order id, under "EXTRA_ORDER_ID".
			PayUtil.pay(context, orderno, price,desc,  new IUPayTransferCallbackInterface() {
				
				@Override
				public void onSuccess(String msg,String callbackstr) {
					DialogHelper.showTost(context, "支付成功");
					Intent intent = new Intent(mContext,
							HOrderActivitiy.class);
					intent.putExtra("EXTRA_ORDER_ID", orderid);
					startActivity(intent);
					finish();
				}
				
				@Override
				public void onFail(String error) {
					DialogHelper.showTost(context, "支付失败");
					startActivity(new Intent(context, HOrderActivitiy.class));
					finish();
				}
			});
			
		}

		@JavascriptInterface
		public void bindCar() {
			// The receiver is registered before car search starts, so the bind-success broadcast
			// can reach this screen. The null check inside registerBReceiver keeps repeated calls
			// from registering twice.
			registerBReceiver();
			Intent intent = new Intent(context, CarBrandSearchActivity.class);
			intent.putExtra("IS_ORDER", true);
			startActivity(intent);
		}

		@JavascriptInterface
		public void addAddress() {
			Intent intent = new Intent(
					context, MyReceiveAddressActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void login() {
			// Posted to mHandler because the login flow reads the user and loads JavaScript into
			// the WebView, which must happen on the main thread.
			mHandler.sendEmptyMessage(MSG_JS_LOGIN);
		}

		@JavascriptInterface
		public void showTip(String msg) {
			DialogHelper.showTost(context, msg);
		}

		@JavascriptInterface
		public void setTitle(String title) {
			Message msg = Message.obtain();
			msg.what = MSG_SET_TITLE;
			msg.obj = title;
			mHandler.sendMessage(msg);
		}

		@JavascriptInterface
		public void setRightBtn(String name) {
			// The handler always labels the button "分享" (share), whatever name the page passes.
			mHandler.sendEmptyMessage(MSG_RIGTH_BTN_VIBI);
		}

		@JavascriptInterface
		public void setGoneRightBtn() {
			mHandler.sendEmptyMessage(MSG_RIGTH_BTN_GONE);
		}

		// 分享第三方
		@JavascriptInterface
		public void shareFoundDetails(String title, String content,
				String imgUrl, String shareUrl) {
			UIUtil.ShowShare(mContext, title, content, imgUrl, shareUrl);
		}

		@JavascriptInterface
		public void selectCar() {
			Intent intent = new Intent(context, CarBrandSearchActivity.class);
			intent.putExtra("EXTRA_IS_SELECT", true);
			// The chosen car comes back through onActivityResult under REQUEST_SELECT_CAR.
			startActivityForResult(intent, REQUEST_SELECT_CAR);
		}

	}

	/**
	 * 监听webview left 按钮事件
	 */
	@Override
	public void leftclicklistener() {
		// Steps back through page history first; the screen closes only when there is no history
		// left.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key with available history is consumed; every other case goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
			wv.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private static final int MSG_JS_LOGIN = 0x0003;
	private static final int MSG_RIGTH_BTN_VIBI = 0x0001;
	private static final int MSG_RIGTH_BTN_GONE = 0x0002;
	private static final int MSG_SET_TITLE = 0x0004;
	/**
	 * Created with no looper argument while the activity is built, so it runs on the main thread's
	 * looper, where view changes from bridge calls are applied.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// 处理 JS 接口发来的消息
			switch (msg.what) {
			// 显示右边入口按钮
			case MSG_RIGTH_BTN_VIBI:
				tvright.setVisibility(View.VISIBLE);
				tvright.setText("分享");
				break;
			// 隐藏右边入口按钮
			case MSG_RIGTH_BTN_GONE:
				goneRight();
				break;
			case MSG_JS_LOGIN:
				// mid is null when no user model exists, and TextUtils.isEmpty treats null and ""
				// alike, sending the user to LoginActivity for a result. Otherwise the page's
				// login is called directly; for example, mid "123" gives "javascript:login(123)".
				String mid = null;
				if (CurrApplication.getInstance().getUsermdl() != null) {
					mid = CurrApplication.getInstance().getUsermdl()
							.getMemberid();
				}
				PtrCLog.e(TAG, "调起登录界面:" + "MID:" + mid);
				if (TextUtils.isEmpty(mid)) {
					Intent intent = new Intent(context, LoginActivity.class);
					// Set before LoginActivity starts.
					CurrApplication.getInstance().isfinish = 3;
					startActivityForResult(intent, REQUEST_LOGIN);
				} else {
					String js = "javascript:login(memberid)".replace(
							"memberid", mid);
					PtrCLog.e(TAG, "调起登录界面:" + "js:" + js);
					wv.loadUrl(js);
				}

				break;
			case MSG_SET_TITLE:
				String title = (String) msg.obj;
				setCenterTitle(title);
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void rightclicklistener() {
		// Acts only while the label reads "分享" (share), the text that MSG_RIGTH_BTN_VIBI sets, and
		// then asks the page to run its share().
		String name = tvright.getText().toString();
		if ("分享".equals(name)) {
			wv.loadUrl("javascript:share()");
		}
	}

	public static void sendBindCarBReceiver(Context context) {
		Intent intent = new Intent(ACTION_BIND_CAR_SUCCESS);
		context.sendBroadcast(intent);
	}

	/**
	 * A null filter means "not registered". onDestroy checks the same field, because unregistering
	 * a receiver that was never registered throws IllegalArgumentException.
	 */
	private void registerBReceiver() {
		if (mBreciverIntentFilter == null) {
			mBreciverIntentFilter = new IntentFilter();
			mBreciverIntentFilter.addAction(ACTION_BIND_CAR_SUCCESS);
			registerReceiver(mBroadcastReceiver, mBreciverIntentFilter);
		}
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ACTION_BIND_CAR_SUCCESS.equals(intent.getAction())) {
				wv.loadUrl("javascript:refreshPage()");
			}
		}
	};

	@Override
	protected void onDestroy() {
		if (mBreciverIntentFilter != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The member id returned by LoginActivity under "EXTRA_MEMBERID" is passed to the page's
		// login the same way the handler does.
		if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN) {
			if (data != null) {
				// 获取登录回调memberid
				String mid = data.getStringExtra("EXTRA_MEMBERID");
				String js = "javascript:login(memberid)".replace("memberid",
						mid);
				wv.loadUrl(js);
			}
		}
		if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CAR) {
			if (data != null) {
				CarBrandMDL subCarBrand = (CarBrandMDL) data
						.getSerializableExtra("EXTRA_SUB_BRAND");
				// Sends "id,name" as one argument; for example, id 12 and name "Sedan" become
				// javascript:sendCarInfo('12,Sedan').
				onLoad("sendCarInfo", subCarBrand.getId() + "," + subCarBrand.getName());
			}
		}
	}

	@Override
	public void onLoad(String callBackName, String data) {
		// The data is wrapped in single quotes, so the callback receives it as a single string
		// argument.
		String js = "javascript:" + callBackName+"('" + data +"')";
		wv.loadUrl(js);
	}

}
