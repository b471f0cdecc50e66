/*
 * Lets a user reset a forgotten password by requesting an SMS or voice verification code for a
 * mobile number, then posting the number, new password and code. Each click handler copies the
 * input boxes into the mobile, sms and password fields and rejects empty values. It then calls a
 * doPost method that builds form parameters and passes them to sendRequest with a type number.
 * That number routes the response body to handleRes, handIdCode or handYuYin. A 60-second
 * TimeCount locks both code buttons while it runs, and a successful reset opens LoginActivity and
 * closes this screen.
 */
package com.belrero.carclub.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
	@ViewInject(R.id.forget_login_mobile)
	private EditText login_mobile;
	@ViewInject(R.id.forget_password)
	private EditText res_password;
	@ViewInject(R.id.forget_yanzhengma)
	private EditText login_yanzhengma;
	@ViewInject(R.id.forget_button)
	private Button res_button;
	@ViewInject(R.id.forget_button_idcode)
	private Button button_idcode;
	@ViewInject(R.id.res_yuyingyz)
	private TextView res_yuyingyz;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.forget_telephone_num)
	private TextView telephoneNum;
	/**
	 * Holds the most recently started countdown, so onDestroy can cancel it.
	 */
	private TimeCount timeCount;
	/**
	 * Shown by sendRequest and dismissed in both of its callbacks.
	 */
	private MyProgressDialog mLoadingDialog;

	/**
	 * Overwritten from the input boxes on every click, so they always hold the values of the
	 * latest attempt.
	 */
	private String sms = "";
	private String mobile = "";
	private String password = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		isShowTabActionBar(false);
		// init must run after setContentView, because ViewUtils.inject looks the annotated views
		// up in the layout just set.
		init();
	}

	/**
	 * Counts down on the UI, driving the enabled state of both code buttons; a new instance is
	 * created for each code request.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Unlocks both ways of requesting a code once the 60 seconds have passed.
			button_idcode.setEnabled(true);
			res_yuyingyz.setEnabled(true);
			button_idcode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			button_idcode.setEnabled(false);
			res_yuyingyz.setEnabled(false);
			// Integer division truncates, so 59 800 ms left shows "59" and the last tick before
			// onFinish shows "0" or "1".
			button_idcode.setText(millisUntilFinished / 1000 + "");
		}
	}

	private void init() {
		// Fills the @ViewInject fields and binds the @OnClick methods; every view field is null
		// until this runs.
		ViewUtils.inject(this);
		actiobarTitle.setText("重置");
		mLoadingDialog = MyProgressDialog.createLoadingDialog(this,
				"正在加载中，请稍后...");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		String num = Constant.servicePhone;
		// TextUtils.isEmpty covers both null and "", so an unset service phone falls back to the
		// placeholder hotline number.
		if (TextUtils.isEmpty(num)) {
			num = "400-000-0000";
		}
		telephoneNum.setText("客服热线：" + num);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	// 点击获取验证码
	@OnClick(value = R.id.forget_button_idcode)
	private void idcodeClick(View view) {
		mobile = login_mobile.getText().toString();
		// Only an exactly empty string is rejected; spaces or a malformed number are sent to the
		// server as typed.
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入手机号码",
					Toast.LENGTH_LONG);
		} else {
			 // 倒计时60秒
			timeCount = new TimeCount(60000, 1000); 
			timeCount.start(); 
			// The second argument is the client type passed through to the request body.
			doPostIdCode(mobile, "1");
		}
	}
	// 点击语音验证码
	@OnClick(value = R.id.res_yuyingyz)
	private void yuYinClick(View view) {
		mobile = login_mobile.getText().toString();
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入手机号码",
					Toast.LENGTH_LONG);
		} else {
			// The call-in notice is shown right away, before the voice request has been answered.
			UIUtil.showDialog(
					ForgetPasswordActivity.this,
					"“电话拨打中...请留意来电”");
			timeCount = new TimeCount(60000, 1000); 
			timeCount.start(); 
			doPostYuYIn(mobile, "1");
		}

	}

	// 重置
	@OnClick(value = R.id.forget_button)
	private void resBtnResClick(View view) {
		mobile = login_mobile.getText().toString();
		sms = login_yanzhengma.getText().toString();
		password = res_password.getText().toString();
		// Checks run in order mobile, password, code, and only the first empty one is reported.
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("账户或密码不能为空",
					Toast.LENGTH_LONG);
		} else if (password.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("密码不能为空",
					Toast.LENGTH_LONG);
		} else if (sms.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("验证码不能为空",
					Toast.LENGTH_LONG);
		} else {
			doPostres(mobile, password, sms, "1");
		}
	}

	/**
	 * Shows the loading dialog and POSTs the form; type 1 means reset, 2 SMS code and 3 voice
	 * code, and any other value only dismisses the dialog.
	 */
	private void sendRequest(String url, RequestParams params, final int type) {
		mLoadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				mLoadingDialog.dismiss();
				if (type == 1)
					handleRes(responseInfo.result);
				else if (type == 2)
					handIdCode(responseInfo.result);
				else if (type == 3)
					handYuYin(responseInfo.result);

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mLoadingDialog.dismiss();
				// A network failure shows a generic message but leaves any running countdown
				// untouched.
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});
	}

	/**
	 * 重置
	 * 
	 * @param username
	 *            登录名（手机）
	 * @param password
	 *            （密码）
	 * @param code
	 *            （短信验证码）
	 * @param client_type
	 *            （客户端类型）
	 */
	public void doPostres(String username, String password, String code,
			String client_type) {
		String url = "https://passport.app.example/passport/user/reset";
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		params.addBodyParameter("code", code);
		params.addBodyParameter("client_type", client_type);
		// Type 1 routes the response to handleRes.
		sendRequest(url, params, 1);

	}

	/**
	 * 发送短信验证码
	 * 
	 * @param mobile
	 *            （手机号码）
	 * @param client_type
	 *            (客户端类型)
	 */
	public void doPostIdCode(String mobile, String client_type) {
		String url = "http://passport.app.example/passport/user/sms";
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("client_type", client_type);
		// Type 2 routes the response to handIdCode.
		sendRequest(url, params, 2);
	}

	/**
	 * 发送语音验证码
	 * 
	 * @param mobile
	 *            （手机号码）
	 * @param client_type
	 *            (客户端类型)
	 */
	public void doPostYuYIn(String mobile, String client_type) {
		String url = "http://passport.app.example/passport/user/voice";
		RequestParams params = new RequestParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("client_type", client_type);
		// Type 3 routes the response to handYuYin.
		sendRequest(url, params, 3);
	}

	/**
	 * Expects JSON with "code" and "msg"; getString also turns a numeric 0 into "0", so either
	 * form counts as success.
	 */
	private void handleRes(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			// "msg" is read before the code check, so a response without it throws and shows
			// nothing even on success.
			String msg = jsonObject.getString("msg");
			if (code.equals("0")) {
				MyToast.getInstance(getApplicationContext()).show("重置密码成功",
						Toast.LENGTH_LONG);
				Intent intent = new Intent(getApplicationContext(),
						LoginActivity.class);
				startActivity(intent);
				// Closes this screen so Back from the login screen does not return to the reset
				// form.
				finish();

			} else {
				MyToast.getInstance(getApplicationContext()).show(msg,
						Toast.LENGTH_LONG);
			}

		} catch (JSONException e) {
			// Malformed JSON is only logged; the user sees no message.
			e.printStackTrace();
		}

	}

	/**
	 * Reports whether the server accepted the SMS code request, using its own text on success and
	 * the server's message otherwise.
	 */
	private void handIdCode(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			if (code.equals("0")) {
				UIUtil.ShowMessage(getApplicationContext(), "发送成功");

			} else {
				UIUtil.ShowMessage(getApplicationContext(), msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same handling as handIdCode, applied to the voice code response.
	 */
	private void handYuYin(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			if (code.equals("0")) {
				UIUtil.ShowMessage(getApplicationContext(), "发送成功");

			} else {
				UIUtil.ShowMessage(getApplicationContext(), msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timeCount stays null if no code was ever requested; cancelling stops further ticks from
		// touching the views of a destroyed activity.
		if (timeCount != null) {
			timeCount.cancel();
		}
		// Safe to call without a null check, because init creates the dialog in onCreate.
		mLoadingDialog.cancel();
	}
}
