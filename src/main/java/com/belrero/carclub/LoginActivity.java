/*
 * Runs the member login screen. Clicking login checks that both fields are non-empty, MD5-hashes
 * the password, and runs the Login AsyncTask, which calls UserService.login off the UI thread. On
 * a successful response, the task stores the account name, the raw user JSON and the member id,
 * and puts the parsed user on CurrApplication. It then notifies TabHostActivity and decides where
 * to go next from CurrApplication's isfinish value. A failed status shows the server's "msg" text;
 * a null response only closes the loading dialog.
 */
package com.belrero.carclub;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.MD5Helper;
import com.belrero.carclub.util.SpUtil;
import com.belrero.webservice.UserService;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
	TextView tvforget;
	Button btnregister;
	Button btnlogin;
	EditText etacount;
	EditText etpassword;
	
	/**
	 * Key of the result extra carrying the member id when isfinish equals IS_FINISH_ORDER.
	 */
	public static final String EXTRA_MEMBERID = "EXTRA_MEMBERID";
	
	/**
	 * isfinish value meaning the caller expects a RESULT_OK result holding the member id rather
	 * than navigation.
	 */
	public static final int IS_FINISH_ORDER = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.loginlayout);
		super.onCreate(savedInstanceState);

		init();
		
		// Prefills the account that the last successful login saved, so only the password must be
		// typed again.
		String account = SpUtil.getAccount(this);
		if(!TextUtils.isEmpty(account)){
			etacount.setText(account);
		}
	}

	private void init() {
		setCenterTitle("会员登录");
		goneback();
		goneRight();
		tvforget = (TextView) findViewById(R.id.tvforget);
		

		btnregister = (Button) findViewById(R.id.btnregister);
		btnlogin = (Button) findViewById(R.id.btnlogin);
		
		etacount = (EditText) findViewById(R.id.etacount);
		etpassword = (EditText) findViewById(R.id.etpassword);

		tvforget.setOnClickListener(onclick);
		btnregister.setOnClickListener(onclick);
		btnlogin.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tvforget) {
				Intent intent = new Intent(LoginActivity.this,
						FgPasswordStepOneActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.btnregister) {
				Intent intent = new Intent(LoginActivity.this,
						RegisterActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.btnlogin) {
				// The checks compare the raw text to "", so a whitespace-only entry passes. Only
				// the MD5 of the password reaches the task.
				if (etacount.getText().toString().equals("")) {
					etacount.setError("请输入登录名");
				} else if (etpassword.getText().toString().equals("")) {
					etpassword.setError("请输入密码");
				} else {
					new Login().execute(etacount.getText().toString(),
							MD5Helper.GetMD5(etpassword.getText().toString()));
				}
			}
		}
	};

	

	/**
	 * params[0] is the account and params[1] the hashed password. onPreExecute shows the loading
	 * dialog, and onPostExecute closes it before handling the JSON.
	 */
	private class Login extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					
					// The account is trimmed only for storage: " bob " is sent to the service as
					// typed but saved and later prefilled as "bob".
					String account = etacount.getText().toString().trim();
					if(!TextUtils.isEmpty(account)){
						SpUtil.saveAccount(account, LoginActivity.this);
					}
					SpUtil.saveUserMdl(result.toString(),
							LoginActivity.this);
					UserMDL usermdl = JUtil
							.fromJson(result, UserMDL.class);
					CurrApplication.getInstance_2().setUsermdl(usermdl);
					TabHostActivity.sendBReceiver(LoginActivity.this);
					CurrApplication.getInstance_2().islogin = true;
					SpUtil.savelogininfo(usermdl.getMemberid(), LoginActivity.this);
					// isfinish 1 closes the screen and 2 opens TabHostActivity via showCreditNews.
					// 3 returns the member id to the caller. Any other value leaves the login
					// screen open after a successful login.
					if (CurrApplication.getInstance_2().isfinish == 1) {
						LoginActivity.this.finish();
					} else if (CurrApplication.getInstance_2().isfinish == 2){
						// rbselectindex is set to 3 before the TabHostActivity intent is handed to
						// JUtil.showCreditNews together with the login response.
						CurrApplication.getInstance_2().rbselectindex=3;
						Intent intent = new Intent(LoginActivity.this,TabHostActivity.class);
						JUtil.showCreditNews(result, LoginActivity.this,
								false,intent);
					} else if (CurrApplication.getInstance_2().isfinish == IS_FINISH_ORDER) {
						Intent data = new Intent();
						data.putExtra(EXTRA_MEMBERID, usermdl.getMemberid());
						LoginActivity.this.setResult(Activity.RESULT_OK, data);
						LoginActivity.this.finish();
					}
				} else {
					// A non-success status shows the response's "msg" field as a toast, and
					// nothing is saved.
					com.belrero.carclub.util.DialogHelper.showTost(LoginActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(LoginActivity.this, "请稍后...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String loginacount = params[0];
			String loginpassword = params[1];
			return new UserService(LoginActivity.this).login(
					loginacount, loginpassword);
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
}
