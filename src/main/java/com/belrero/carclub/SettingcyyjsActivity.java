/*
 * Shows the app's version name and an introduction text fetched from SettingService with type "1".
 * The text arrives as HTML and is rendered into a TextView. The fetch runs in an AsyncTask whose
 * loading dialog closes on every result, and failures show the server message as a toast.
 */
package com.belrero.carclub;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.SettingService;

import org.json.JSONObject;

public class SettingcyyjsActivity extends BaseActivity {
	TextView tvVerison, tvContent;
	Button btnGo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.settingcyyjslayout);
		super.onCreate(savedInstanceState);
		setCenterTitle("车友易介绍");
		init();
	}

	private void init() {
		tvVerison = (TextView) findViewById(R.id.tv_appversion);
		tvContent = (TextView) findViewById(R.id.tv_cyyjscontent);
		btnGo = (Button) findViewById(R.id.btn_goprotocol);
		// The request starts before the version label is set, so the label is filled on the main
		// thread while the request is still running.
		new getsettingintro().execute("1");
		tvVerison.setText("版本:V"+getVersion());
	}

	/**
	 * Reads versionName from this package's PackageInfo. Any exception makes it return "0.0"
	 * instead.
	 */
	public String getVersion() {
		String version = null;
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = null;
			info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "0.0";
		}
		return version;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class getsettingintro extends AsyncTask<String, Void, JSONObject> {


		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result closes the dialog and leaves the content text unchanged.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// The content string is parsed as HTML, so tags in it become styled text
					// rather than being shown literally.
					tvContent.setText(Html.fromHtml(JUtil.GetString(result,
							"content")));
				}else{
					DialogHelper.showTost(SettingcyyjsActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(SettingcyyjsActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String type = params[0];
			return new SettingService(SettingcyyjsActivity.this)
					.getsettingintro(type);
		}
	}
}
