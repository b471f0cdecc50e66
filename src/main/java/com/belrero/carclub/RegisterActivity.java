/*
 * First registration step: the user enters a phone number, requests an SMS code and submits it.
 * Both buttons share one click listener. The phone must be non-empty and exactly 11 characters,
 * and the next button also needs a code. GetCodeTask requests the code and starts a countdown on
 * the code button. CheckVerifyCodeTask checks the phone and code with the server and, on success,
 * opens RegisterTwoActivity carrying both. Each task is cancelled if it is still running before a
 * new one starts.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.util.BtnTimeCount;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
	private static final String TAG = "RegisterActivity";
	/**
	 * Countdown length handed to BtnTimeCount after a code has been sent.
	 */
	private final int TIME_VER_CODE = 60000;
	/** 验证码注册 */
	private final String VERIFY_CODE_TYPE = "1";

	Button btnNext, btnCode;
	EditText etphone, etverifycode;
	/**
	 * Set on each click and read again by the task callbacks, so the callbacks carry the values
	 * from the latest click.
	 */
	private String phone, verifyCode;
	private CheckVerifyCodeTask checkVerifyCodeTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.registerstep1layout);
		super.onCreate(savedInstanceState);
		init();
		setCenterTitle("快速注册");
	}

	private void init() {
		btnNext = (Button) findViewById(R.id.btnNext);
		btnCode = (Button) findViewById(R.id.btnCode);
		etphone = (EditText) findViewById(R.id.etphone);
		etverifycode = (EditText) findViewById(R.id.etsmscode);
		btnNext.setOnClickListener(onclick);
		btnCode.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnNext) {
				phone = etphone.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					etphone.setError("请输入手机号");
				} else if (phone.length() != 11) {
					etphone.setError("请输入正确的手机号");
				} else {
					// Unlike the phone, the code is not trimmed.
					verifyCode = etverifycode.getText().toString();
					if (TextUtils.isEmpty(verifyCode)) {
						etverifycode.setError("请输入验证码");
					} else {
						// Cancelling a still-running check means only the newest request reaches
						// onPostExecute and can open the next screen.
						if (checkVerifyCodeTask != null
								&& checkVerifyCodeTask.getStatus() == AsyncTask.Status.RUNNING) {
							checkVerifyCodeTask.cancel(true);
							checkVerifyCodeTask = null;
						}
						checkVerifyCodeTask = new CheckVerifyCodeTask();
						checkVerifyCodeTask.execute(phone, verifyCode,
								VERIFY_CODE_TYPE);
					}
				}
			} else if (v.getId() == R.id.btnCode) {
				phone = etphone.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					etphone.setError("请输入手机号");
				} else if (phone.length() != 11) {
					etphone.setError("请输入正确的手机号");
				} else {
					getCode();
				}
			}
		}
	};

	GetCodeTask getCodeTask;

	private void getCode() {
		if (getCodeTask != null
				&& getCodeTask.getStatus() == AsyncTask.Status.RUNNING) {
			getCodeTask.cancel(true); // 如果Task还在运行，则先取消它
		}
		getCodeTask = new GetCodeTask();
		getCodeTask.execute(phone, VERIFY_CODE_TYPE);
	}

	private class GetCodeTask extends AsyncTask<String, Void, JSONObject> {

		// can use UI thread here
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// Re-enables the code button on every result, including null, before any countdown
			// starts.
			btnCode.setClickable(true);
			PtrCLog.e(TAG, "result:" + result);
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					// Only a successful send starts the countdown, which is given btnCode.
					new BtnTimeCount(TIME_VER_CODE, btnCode).start();
					DialogHelper.showTost(RegisterActivity.this, "发送成功!");
				} else {
					String msg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(RegisterActivity.this, msg);
				}
			}
		}

		// Runs in the UI thread before doInBackground()
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Blocks repeated taps while the request is out.
			btnCode.setClickable(false);
			DialogHelper.showLoading(RegisterActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String phone = params[0];
			String type = params[1];
			return new UserService(RegisterActivity.this)
					.getVerifyCode(phone, type);
		}
	}

	/**
	 * 密码与确认密码框检测 *
	 * 
	 * 由6-16位字母，数字组成，至少包含字母与数字两种
	 */
	private boolean isLegalPwd(String pwd) {
		// The lookaheads reject strings made only of digits or only of letters, and then 6 to 16
		// letters or digits must follow. For example, abc123 passes, while 123456, abcdef and ab12
		// fail.
		Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
		Matcher m = p.matcher(pwd);
		return m.matches();
	}

	// ---------------------------------------------------------------------------
	// 获取验证码成功后匹配与手机号对应的验证码
	class CheckVerifyCodeTask extends AsyncTask<String, Void, JSONObject> {

		// can use UI thread here
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			PtrCLog.e(TAG, "result:" + result);
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					Intent intent = new Intent(RegisterActivity.this,
							RegisterTwoActivity.class);
					// Passes the phone and code on so the second step can send them with the
					// registration.
					intent.putExtra(RegisterTwoActivity.EXTRA_PHONE, phone);
					intent.putExtra(RegisterTwoActivity.EXTRA_VERIFY,
							verifyCode);
					startActivity(intent);
				} else {
					String msg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(RegisterActivity.this, msg);
				}
			}
		}

		// Runs in the UI thread before doInBackground()
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(RegisterActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The params are phone, code and type, in the order that execute supplies them.
			return new UserService(RegisterActivity.this)
					.checkVerifyCode(params[0], params[1], params[2]);
		}
	};

}
