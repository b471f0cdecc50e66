package com.belrero.carclub;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;

/**
 * A web page under the title bar (home banners that link to a page): the title comes in "title",
 * the address in "url". Links open in the same view.
 */
public class WebViewDetailActivity extends BaseActivity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.settingdetaillayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle(getPageTitle());
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					DialogHelper.closeLoading();
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		String url = getPageUrl();
		if (url != null) {
			DialogHelper.showLoading(this, "");
			webView.loadUrl(url);
		}
	}

	protected String getPageTitle() {
		String title = getIntent().getStringExtra("title");
		return title == null ? "" : title;
	}

	protected String getPageUrl() {
		return getIntent().getStringExtra("url");
	}
}
