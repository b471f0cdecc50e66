/*
 * Hosts the "discover" list page in a WebView. init enables JavaScript, DOM storage and an 8 MB
 * app cache in the app's cache directory. It also registers the bridge object "cyyhtml", a
 * progress handler that shows and hides the loading dialog, and a link filter limited to the
 * list's host. The list URL, which carries the member id, is rebuilt and loaded in onResume, so
 * every return to this screen reloads the list with the current login state. The page calls
 * foundDetails on the bridge to open HFoundDetailsActivity for a clicked item.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.util.DialogHelper;

import in.srain.cube.views.ptr.util.PtrCLog;

public class HFoundActivity extends BaseActivity {
	protected static final String TAG = "HFoundDetailsActivity";
	/**
	 * Intent extra key for the clicked URL; HFoundDetailsActivity reads the same literal key.
	 */
	public static final String EXTRA_FOUND_DETAILS_URL = "EXTRA_FOUND_DETAILS_URL";
	WebView wv;
	String indexUrl;
	WebSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_h_found);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("发现");
		goneback();
		goneRight();
		wv = (WebView) findViewById(R.id.wv);
		settings = wv.getSettings();

		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);// 装载图片
		settings.setDomStorageEnabled(true);// 开启DOM storage功能(localStorage)
		// 1024 * 1024 * 8 = 8,388,608 bytes.
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();

		settings.setAppCachePath(appCachePath);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);// 开启application cache功能
		wv.addJavascriptInterface(new JSInterface(), "cyyhtml");

		String mid = "0";
		if (CurrApplication.getInstance().getUsermdl() != null) {
			mid = CurrApplication.getInstance().getUsermdl().getMemberid();
		}
		// Only seeds indexUrl. onResume runs after onCreate and rebuilds the URL before the first
		// load.
		indexUrl = "http://app.example/cyy/index.php?/product/Productlist?memberid=" + mid + "&&type=0";
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				PtrCLog.e(TAG, "newProgress:" + newProgress);
				// Progress 0 shows the loading dialog and 100 closes it; values in between are
				// only logged.
				if (newProgress == 0) {
					DialogHelper.showLoading(HFoundActivity.this, "");
				}
				if (newProgress == 100) {
					DialogHelper.closeLoading();
				}
			};

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				PtrCLog.e(TAG, "url:" + url);
				// A link is loaded in this WebView only if its host equals indexUrl's host. Any
				// other link, or one with no host such as "mailto:x", is consumed by returning
				// true and is not opened.
				String host = Uri.parse(url).getHost();
				if (host == null || !host.equals(Uri.parse(indexUrl).getHost())) {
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

	}

	@Override
	protected void onResume() {
		super.onResume();
		String mid = "0";
		// Unlike init, this also requires islogin, so a user model still present without a login
		// yields member id "0".
		if (CurrApplication.getInstance().islogin && CurrApplication.getInstance().getUsermdl() != null) {
			mid = CurrApplication.getInstance().getUsermdl().getMemberid();
		}
		indexUrl = "http://app.example/cyy/index.php?/product/Productlist?memberid=" + mid + "&&type=0";
		// Loading a blank page first clears the previous content before the list is fetched again.
		wv.loadUrl("about:blank");
		PtrCLog.e(TAG, "indexUrl:" + indexUrl);
		wv.loadUrl(indexUrl);
	}

	class JSInterface {

		@JavascriptInterface
		public void foundDetails(String url) {
			if(!TextUtils.isEmpty(url)){
			Intent intent = new Intent(mContext, HFoundDetailsActivity.class);
			intent.putExtra(EXTRA_FOUND_DETAILS_URL, url);
			startActivity(intent);
			}else{
				DialogHelper.showTost(mContext, "没有超链接");
			}
		}
	}

}
