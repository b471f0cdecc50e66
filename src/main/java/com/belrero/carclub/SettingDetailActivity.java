/*
 * Shows one of four help or rule pages in a WebView. The page is chosen by the "type" intent extra
 * ("1" to "4"), which also sets the title. A getsettingintro task asks SettingService for that
 * type's page, and on success the returned url is loaded. The loading dialog opened in
 * onPreExecute stays up until WebClient sees progress reach 100; on a failure or a null result the
 * task closes it directly.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.SettingService;

import org.json.JSONObject;

public class SettingDetailActivity extends BaseActivity {
	WebView webView;
	/**
	 * Replaced in init by the "type" extra, which is also the value sent to the server.
	 */
	String type="1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.settingdetaillayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		type = getIntent().getStringExtra("type");
		if (type.equals("1")) {
			setCenterTitle("使用帮助");
		} else if (type.equals("2")) {
			setCenterTitle("积分规则");
		} else if (type.equals("3")) {
			setCenterTitle("U币规则");
		} else if (type.equals("4")) {
			setCenterTitle("等级说明");
		}

		new getsettingintro().execute(type);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// Closes the loading dialog once the page has fully loaded
	class WebClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress values below 100 leave the dialog open, so it closes only once the page has
			// finished loading.
			if (newProgress == 100) {
				DialogHelper.closeLoading();
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	

	private class getsettingintro extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					String url = JUtil.GetString(result, "url");			
					// The loading dialog is left open here; WebClient closes it once the page
					// reports 100 percent progress.
					webView.loadUrl(url);
				}else{
					DialogHelper.closeLoading();
					DialogHelper.showTost(SettingDetailActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			} else {
				DialogHelper.closeLoading();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(SettingDetailActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String type = params[0];
			return new SettingService(SettingDetailActivity.this)
					.getsettingintro(type);
		}
	}
}
