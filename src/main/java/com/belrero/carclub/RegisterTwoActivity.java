/*
 * Second registration step: takes the phone and SMS code passed by the first step, then collects a
 * password typed twice, an optional invite code and agreement to the service terms. It registers
 * the user and then logs them in. A successful register task starts the Login task with the same
 * phone and password. A successful login stores the user in the application object, saves the
 * member id, opens TabHostActivity and finishes this screen. Failed responses show the server's
 * msg text, and null responses show nothing.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class RegisterTwoActivity extends BaseActivity {

	Button btnConfirm;
	EditText etinvitecode, etpassword, etpasswordagain;
	/**
	 * Agreement state, toggled by tapping tvinfo; registration is refused while it is false.
	 */
	boolean isread = false;
	TextView tv_protocol, tvinfo;
	/**
	 * Password from the last confirm tap, which the Login task reads after registration succeeds.
	 */
	String passWord;

	/**
	 * Intent extra keys the first step uses to pass the phone and the verification code.
	 */
	public static final String EXTRA_PHONE = "phone";
	public static final String EXTRA_VERIFY = "code";

	private String phone, verifyCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_register_two);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("快速注册");

		phone = getIntent().getStringExtra(EXTRA_PHONE);
		verifyCode = getIntent().getStringExtra(EXTRA_VERIFY);

		btnConfirm = (Button) findViewById(R.id.btnconfirm);
		etinvitecode = (EditText) findViewById(R.id.etinvitecode);
		etpassword = (EditText) findViewById(R.id.etpassword);
		etpasswordagain = (EditText) findViewById(R.id.etpasswordagain);
		tvinfo = (TextView) findViewById(R.id.tvshowtext);
		tv_protocol = (TextView) findViewById(R.id.tv_protocol);
		tv_protocol.setOnClickListener(onclick);
		tvinfo.setOnClickListener(onclick);
		btnConfirm.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnconfirm:
				passWord = etpassword.getText().toString();
				if (!TextUtils.isEmpty(passWord)) {
					// Only the length is checked here, 6 to 16 characters of any kind. Checks run
					// in order: empty, length, confirmation empty, match, agreement. Only the
					// first failure is shown.
					if (passWord.length() >= 6 && passWord.length() <= 16) {
						if (!etpasswordagain.getText().toString().equals("")) {
							if (passWord.equals(etpasswordagain.getText()
									.toString())) {
								if (isread) {
									// Arguments go in the order doInBackground reads them: invite
									// code, phone, code, password. The invite code may be empty.
									new register().execute(etinvitecode
											.getText().toString(), phone,
											verifyCode, passWord);
								} else {
									DialogHelper.showTost(
											RegisterTwoActivity.this,
											"请阅读并同意《车有易软件许可及服务协议》");
								}
							} else {
								etpasswordagain.setError("两次输入的密码不一致");
							}
						} else {
							etpasswordagain.setError("请再次输入密码");
						}
					} else {
						etpassword.setError("密码长度为6-16个字符");
					}
				} else {
					etpassword.setError("请输入密码");
				}
				break;
			case R.id.tv_protocol:
				startActivity(new Intent(RegisterTwoActivity.this,
						ServiceContractActivity.class));
				break;

			case R.id.tvshowtext:
				// Flips isread and swaps the checkbox image on the left side of tvinfo.
				if (isread) {
					isread = false;
					Drawable drawable = getResources().getDrawable(
							R.drawable.cborderunchecked);
					// setCompoundDrawables draws with the bounds already set, so the drawable is
					// sized to its minimum size first.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					tvinfo.setCompoundDrawables(drawable, null, null, null);
				} else {
					isread = true;
					Drawable drawable = getResources().getDrawable(
							R.drawable.cborderchecked);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					tvinfo.setCompoundDrawables(drawable, null, null, null);
				}
				break;

			default:
				break;
			}
		}
	};

	private class register extends AsyncTask<String, Void, JSONObject> {

		// can use UI thread here
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					DialogHelper.showTost(RegisterTwoActivity.this, "注册成功!");
					// Logs in right after registering, using the phone from the intent and the
					// password typed here.
					new Login().execute(phone, passWord);
				} else {
					String msg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(RegisterTwoActivity.this, msg);
				}
			}
		}

		// Runs in the UI thread before doInBackground()
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(RegisterTwoActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String invitecode = params[0];
			String phone = params[1];
			String verifycode = params[2];
			String password = params[3];
			return new UserService(RegisterTwoActivity.this)
					.register(invitecode, phone, verifycode, password);
		}
	}

	private class Login extends AsyncTask<String, Void, JSONObject> {

		// can use UI thread here
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					UserMDL usermdl = JUtil.fromJson(result, UserMDL.class);
					// Session state goes on the application object and the member id into SpUtil
					// storage before the tab host opens, and rbselectindex is set to 5.
					CurrApplication.getInstance_2().setUsermdl(usermdl);
					CurrApplication.getInstance_2().islogin = true;
					SpUtil.savelogininfo(usermdl.getMemberid(),
							RegisterTwoActivity.this);
					CurrApplication.getInstance_2().rbselectindex = 5;

					Intent intent = new Intent(RegisterTwoActivity.this, TabHostActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
					// TabHostActivity in the task, and finish removes this screen as well.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

					RegisterTwoActivity.this.finish();
				} else {
					String msg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(RegisterTwoActivity.this, msg);
				}
			}
		}

		// Runs in the UI thread before doInBackground()
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(RegisterTwoActivity.this, "自动登录中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String loginacount = params[0];
			String loginpassword = params[1];
			// params[0] is the phone, used as the account, and the password is passed through
			// MD5Helper.GetMD5 before login.
			return new UserService(RegisterTwoActivity.this)
					.login(loginacount, MD5Helper.GetMD5(loginpassword));
		}
	}

}
