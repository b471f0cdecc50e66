/*
 * Lets a user reset a forgotten password by entering a phone number, a new password and a
 * verification code sent by SMS or voice call. Click handlers read the three fields, validate them
 * and build POST parameters. Each request goes through sendRequest with a numeric type tag, and
 * onSuccess uses that tag to pick the matching result handler. A TimeCount instance blocks both
 * code buttons for sixty seconds after a code request. A shared TextWatcher restyles the submit
 * button and toggles the clear icons as the fields change.
 */
package com.belrero.carclub.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

/**
 * Implements CustomRequestCallback so it receives onSuccess and onFailure for the requests it
 * sends itself through sendRequest.
 */
@SuppressLint("SimpleDateFormat")
public class ForgetPwdActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	/**
	 * These view fields are filled by ViewUtils.inject in init, so they are null until onCreate
	 * has called init.
	 */
	@ViewInject(R.id.forget_pwd_phonenum)
	private EditText forget_pwd_phonenum;
	@ViewInject(R.id.clean_forget_pwd_phonenum)
	private ImageView clean_forget_pwd_phonenum;
	@ViewInject(R.id.forget_pwd_newpassword)
	private EditText forget_pwd_newpassword;
	@ViewInject(R.id.clean_forget_pwd)
	private ImageView clean_forget_pwd;
	@ViewInject(R.id.forget_pwd_verification_code)
	private TextView forget_pwd_verification_code;
	@ViewInject(R.id.forget_pwd_input)
	private EditText forget_pwd_input;
	@ViewInject(R.id.forget_app_speech_verification)
	private TextView forget_app_speech_verification;
	@ViewInject(R.id.forget_pwd_telephone)
	private TextView telephoneNum;
	@ViewInject(R.id.forget_pwd_btn)
	private Button forget_pwd_btn;
	@ViewInject(R.id.forget_pwd_isvisual)
	private ImageView forget_pwd_isvisual;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	/**
	 * True means the password is currently hidden, so the next eye click reveals it.
	 */
	private boolean isVisual = true;
	/**
	 * Holds the most recently started countdown; each code request replaces it, and onDestroy
	 * cancels it.
	 */
	private TimeCount timeCount;
	/**
	 * The sms, mobile and password fields are snapshots taken from the inputs on each click, not
	 * live bindings to the views.
	 */
	private String sms = "";
	private String mobile = "";
	private String password = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		init();
	}

	private void init() {
		// Injection must run before any view field is used below, or each access would throw a
		// NullPointerException.
		ViewUtils.inject(this);
		actiobarTitle.setText("找回密码");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Puts the cursor at the end of any prefilled text in each input.
		forget_pwd_phonenum.setSelection(forget_pwd_phonenum.getText()
				.toString().length());
		forget_pwd_newpassword.setSelection(forget_pwd_newpassword.getText()
				.toString().length());
		forget_pwd_input.setSelection(forget_pwd_input.getText().toString()
				.length());
		// One watcher serves all three inputs, because showTextChanged always rechecks all of them
		// together.
		forget_pwd_phonenum.addTextChangedListener(watcher);
		forget_pwd_newpassword.addTextChangedListener(watcher);
		forget_pwd_input.addTextChangedListener(watcher);
		String num = LoginManager.servicePhone;
		// An empty hotline number hides the label, but the text is still set, with nothing after
		// the prefix.
		if(!TextUtils.isEmpty(num)){
			telephoneNum.setVisibility(View.VISIBLE);
		}else{
			telephoneNum.setVisibility(View.GONE);
		}
		telephoneNum.setText("客服热线："+num);
	}

	@OnClick(R.id.clean_forget_pwd_phonenum)
	private void cleanPhoneNum(View v) {
		String telStr = forget_pwd_phonenum.getText().toString();
		if (telStr.length() != 0) {
			// Clearing the text also fires the watcher, which hides this icon too; the explicit
			// hide covers it directly.
			forget_pwd_phonenum.setText("");
			clean_forget_pwd_phonenum.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.clean_forget_pwd)
	private void cleanPassword(View v) {
		String telStr = forget_pwd_newpassword.getText().toString();
		if (telStr.length() != 0) {
			forget_pwd_newpassword.setText("");
			clean_forget_pwd.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.forget_pwd_verification_code)
	private void idcodeClick(View v) {
		// Only emptiness is checked; the number's format is left for the server to judge.
		mobile = forget_pwd_phonenum.getText().toString();
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入手机号码", Toast.LENGTH_LONG);
		} else {
			// Starts a 60-second countdown ticking every second; its ticks disable both code
			// buttons until it finishes.
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
			forget_app_speech_verification.setEnabled(true);
			doPostIdCode(mobile, "1");
		}
	}

	@OnClick(R.id.forget_app_speech_verification)
	private void yuYinClick(View v) {
		mobile = forget_pwd_phonenum.getText().toString();
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入手机号码", Toast.LENGTH_LONG);
		} else {
			// Shows a notice that a call is coming, then starts the same 60-second lockout as the
			// SMS path.
			UIUtil.showDialog(ForgetPwdActivity.this, "“电话拨打中...请留意来电”");
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
			doPostYuYIn(mobile, "1");
		}
	}

	@OnClick(R.id.forget_pwd_isvisual)
	private void isVisualPwd(View v) {
		if (isVisual) {
			UIUtil.isVisualPwd(forget_pwd_newpassword, true);
			forget_pwd_isvisual.setBackgroundResource(R.drawable.eye_visual_y);
			isVisual = false;
		} else {
			UIUtil.isVisualPwd(forget_pwd_newpassword, false);
			forget_pwd_isvisual.setBackgroundResource(R.drawable.eye_visual_n);
			isVisual = true;
		}
		// Changing the visibility can move the cursor, so it is put back at the end of the text.
		forget_pwd_newpassword.setSelection(forget_pwd_newpassword.getText()
				.toString().length());
	}

	@OnClick(R.id.forget_pwd_btn)
	private void resBtnResClick(View v) {
		mobile = forget_pwd_phonenum.getText().toString();
		sms = forget_pwd_input.getText().toString();
		password = forget_pwd_newpassword.getText().toString();
		// Fields are checked in the order phone, password, code, and only the first empty one is
		// reported.
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("账户或密码不能为空", Toast.LENGTH_LONG);
		} else if (password.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("密码不能为空", Toast.LENGTH_LONG);
		} else if (sms.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("验证码不能为空", Toast.LENGTH_LONG);
		} else {
			doPostres(mobile, password, sms, "1");
		}
	}

	/**
	 * Shows the loading indicator; onSuccess and onFailure both hide it. The type travels in
	 * CallbackParams so the response can be routed later.
	 */
	private void sendRequest(String url, RequestParams params, int type) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.POST, this, this);
	}

	// 重置密码
	public void doPostres(String username, String password, String code,
			String client_type) {
		String url = "https://api.example/passport/user/reset";
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		params.addBodyParameter("code", code);
		params.addBodyParameter("client_type", client_type);
		// Tag 1 routes the response to handleRes.
		sendRequest(url, params, 1);
	}

	// 发送短信
	public void doPostIdCode(String mobile, String client_type) {
		String url = "https://api.example/passport/user/sms";
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("client_type", client_type);
		params.addBodyParameter("scene", "2");
		// Keeps the first ten digits of the millisecond clock, which gives whole seconds. For
		// example, 1234567890123 becomes 1234567890.
		long time = Long.parseLong(String
				.valueOf(System.currentTimeMillis()).toString()
				.substring(0, 10));
		// The signature covers the mobile number, this exact ts string and scene "2". The same
		// time value is therefore sent as ts, so the server can check it.
		String sign = AndroidUtil.getMD5AddSign(this, mobile, "" + time, "2");
		params.addBodyParameter("ts", "" + time);
		params.addBodyParameter("sign", sign);
		params.addBodyParameter("version",
				FileUtils.getVersionName(this));
		// Tag 2 routes the response to handIdCode.
		sendRequest(url, params, 2);
	}

	/***
	 * 请求语音播报
	 */
	private void doPostYuYIn(String mobile, String client_type) {
		String url = "https://api.example/passport/user/voice";
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("client_type", client_type);
		params.addBodyParameter("scene", "2");
		long time = Long.parseLong(String
				.valueOf(System.currentTimeMillis()).toString()
				.substring(0, 10));
		String sign = AndroidUtil.getMD5AddSign(this, mobile, "" + time, "2");
		params.addBodyParameter("ts", "" + time);
		params.addBodyParameter("sign", sign);
		params.addBodyParameter("version",
				FileUtils.getVersionName(this));
		// Same parameters and signing as the SMS request, but tag 3 routes the response to
		// handYuYin.
		sendRequest(url, params, 3);
	}

	private void handleRes(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A code of "0" means success; any other code shows the server's msg text instead.
		if (code.equals("0")) {
			MyToast.getInstance(getApplicationContext()).show("重置密码成功", Toast.LENGTH_LONG);
			Intent intent = new Intent(getApplicationContext(),
					LoginMainActivity.class);
			// Opens the login screen with islogin set to 1, then finishes this activity so Back
			// does not return to the reset form.
			intent.putExtra("islogin", 1);
			startActivity(intent);
			finish();
		} else {
			MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_LONG);
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Inner class so the callbacks can reach the enclosing activity's code buttons directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			forget_pwd_verification_code.setEnabled(true);
			forget_app_speech_verification.setEnabled(true);
			forget_pwd_verification_code.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			forget_pwd_verification_code.setEnabled(false);
			forget_app_speech_verification.setEnabled(false);
			// Integer division drops the fraction, so 59400 ms left shows as "59s".
			forget_pwd_verification_code.setText(millisUntilFinished / 1000
					+ "s");
		}
	}

	private void handIdCode(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// handYuYin below follows the same rule: code "0" shows a fixed success text, otherwise
		// the server msg is shown.
		if (code.equals("0")) {
			UIUtil.ShowMessage(getApplicationContext(), "发送成功");
		} else {
			UIUtil.ShowMessage(getApplicationContext(), msg);
		}
	}

	private void handYuYin(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code.equals("0")) {
			UIUtil.ShowMessage(getApplicationContext(), "发送成功");
		} else {
			UIUtil.ShowMessage(getApplicationContext(), msg);
		}
	}

	// 最终输入按钮状态判定

	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Runs on every edit in any of the three inputs, so the button style and clear icons
			// always match the current text.
			showTextChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	private void showTextChanged() {
		// The submit button only changes style here and stays clickable either way; resBtnResClick
		// does the actual empty checks.
		if (forget_pwd_phonenum.getText().toString().length() != 0
				&& forget_pwd_newpassword.getText().toString().length() != 0
				&& forget_pwd_input.getText().toString().length() != 0) {
			forget_pwd_btn.setBackgroundResource(R.drawable.btn_exit);
			forget_pwd_btn.setTextColor(getResources().getColor(R.color.yzs));
		} else {
			forget_pwd_btn.setBackgroundResource(R.drawable.login_bg_shape);
			forget_pwd_btn.setTextColor(getResources().getColor(R.color.white));
		}

		// Each clear icon is shown only while its own field has text.
		if (forget_pwd_phonenum.getText().toString().length() != 0) {
			clean_forget_pwd_phonenum.setVisibility(View.VISIBLE);
		} else {
			clean_forget_pwd_phonenum.setVisibility(View.GONE);
		}

		if (forget_pwd_newpassword.getText().toString().length() != 0) {
			clean_forget_pwd.setVisibility(View.VISIBLE);
		} else {
			clean_forget_pwd.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so its callbacks do not touch this activity's views after it is
		// destroyed.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		hideLoading();
		// Tags 1, 2 and 3 come from doPostres, doPostIdCode and doPostYuYIn; any other tag only
		// hides the loading indicator.
		if (params.type == 1) {
			handleRes(responseInfo.result);
		} else if (params.type == 2) {
			handIdCode(responseInfo.result);
		} else if (params.type == 3) {
			handYuYin(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Only the loading indicator is hidden; no message is shown, and the countdown keeps
		// running if it was started.
		hideLoading();
	}
}
