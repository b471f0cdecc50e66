/*
 * Hosts a WebView that shows the member's order pages and exposes a small native bridge to the
 * page's JavaScript. init sets up the view, then picks one of two pages: the member's order list
 * when no order id is passed, or the page for a single order. The page calls back through
 * JsInterface to show dialogs, toasts and the title, and to start a payment. Title updates go
 * through mHandler because bridge calls do not arrive on the UI thread. After a successful
 * payment, and in onLoad, native code calls back into the page by loading javascript: URLs.
 */
package com.belrero.carclub;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.interfaces.IJavaScript;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;

public class HOrderActivitiy extends BaseActivity implements IJavaScript {
	public static final String EXTRA_ORDER_ID="EXTRA_ORDER_ID";
	WebView wv;
	WebSettings settings;
	protected static final int MSG_SET_TITLE = 1;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so handleMessage may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_TITLE:
				String title = (String) msg.obj;
				setCenterTitle(title);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_h_found);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		String orderId=getIntent().getStringExtra(EXTRA_ORDER_ID);
		wv = (WebView) findViewById(R.id.wv);
		settings = wv.getSettings();
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);// 设置页面大小和窗口大小一致（显示全部页面）；　
		settings.setJavaScriptEnabled(true);// 启用ｊｓ脚本　
		settings.setJavaScriptCanOpenWindowsAutomatically(true);// js可以打开新窗口
		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB application cache stored in the app's cache
		// directory.
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		settings.setAppCachePath(appCachePath);
		settings.setAllowFileAccess(true);// 允许访问文件
		settings.setAppCacheEnabled(true);// 开启缓存
		// Page scripts reach the JsInterface methods through a global object named cyyhtml, so the
		// page and this name must match.
		wv.addJavascriptInterface(new JsInterface(), "cyyhtml");
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Only the two ends of loading matter: progress 0 opens the loading dialog and 100
				// closes it, while values in between are ignored.
				if (newProgress == 0) {
					// 开始加载时，显示dialog
					DialogHelper.showLoading(mContext, "");
				}
				if (newProgress == 100) {
					DialogHelper.closeLoading();
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

		});

		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded into this same WebView, and returning true stops the system
				// from handing it to another app, which keeps the history usable by the back
				// handling below.
				wv.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});
		String mid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		String url="";
		// A null or empty order id, for example a launch without EXTRA_ORDER_ID, opens the
		// member's order list; any other id opens that one order. Both URLs carry the member id of
		// the current user.
		if(TextUtils.isEmpty(orderId)){
			url = "http://shop.example/cyy/order/myorderh5?id="+mid+"&type=0";			
		}else{
			url="http://shop.example/cyy/index.php/order/checkorder?id="+orderId+"&&memberid="+mid+"&type=0";
		}
		wv.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		// Back first walks the WebView history and only falls through to the default behaviour
		// once no earlier page is left.
		if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
			wv.goBack();
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	@Override
	public void leftclicklistener() {
		// The title bar's left button mirrors the back key, but finishes the activity itself when
		// the history is empty.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			finish();
		}
	}

	class JsInterface {
		@JavascriptInterface
		public void showLoading(String msg) {
			DialogHelper.showLoading(mContext, msg);
		}

		@JavascriptInterface
		public void hideLoading() {
			DialogHelper.closeLoading();
		}

		@JavascriptInterface
		public void pay(String orderno, String desc, String price,
				String orderid) {
			// The page passes orderno, desc, price, but PayUtil.pay takes them as orderno, price,
			// desc, so the order here is intentional.
			PayUtil.pay(mContext, orderno, price, desc,
					new IUPayTransferCallbackInterface() {

						@Override
						public void onSuccess(String msg, String callbackstr) {
							DialogHelper.showTost(mContext, "支付成功");
							// After payment succeeds the page's own refreshPage function is called
							// so it can show the new order state; on failure only a toast appears.
							wv.loadUrl("javascript:refreshPage()");
						}

						@Override
						public void onFail(String error) {
							DialogHelper.showTost(mContext, "支付失败");
						}

					});
		}

		@JavascriptInterface
		public void showTip(String msg) {
			DialogHelper.showTost(mContext, msg);
		}

		@JavascriptInterface
		public void setTitle(String title) {
			// Bridge methods run on a WebView background thread, so the title is sent as a message
			// and applied by mHandler on the main thread.
			Message msg = Message.obtain();
			msg.what = MSG_SET_TITLE;
			msg.obj = title;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void onLoad(String callBackName, String data) {
		// The data is wrapped in single quotes as a JS string literal; for example onLoad("cb",
		// "42") loads javascript:cb('42').
		String js = "javascript:" + callBackName + "('" + data + "')";
		wv.loadUrl(js);
	}

}
