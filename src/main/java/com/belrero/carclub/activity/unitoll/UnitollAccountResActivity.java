/*
 * Screen that binds a card to the logged-in user. The card number comes in the launching Intent's
 * extras, and the phone, password and SMS code come from input fields. Both network calls go
 * through sendRequest, which tags the request with type 1 for binding or 2 for the code. onSuccess
 * uses that tag to choose the JSON handler. A 60-second CountDownTimer locks the code button after
 * a request, and the screen finishes when paused and cancels the timer when destroyed.
 */
package com.belrero.carclub.activity.unitoll;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitollAccountResActivity extends BaseActivity implements HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.unitoll_login_phone)
	private TextView login_mobile;
	@ViewInject(R.id.unitoll_login_password)
	private EditText res_password;
	@ViewInject(R.id.unitoll_login_code)
	private EditText unitoll_login_code;
	@ViewInject(R.id.forget_button_idcode)
	private Button button_idcode;
	@ViewInject(R.id.forget_button)
	private Button res_button;

	@ViewInject(R.id.boundunitoll_tourl)
	private TextView boundunitoll_tourl;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	/**
	 * Null until the first code request, which is why onDestroy checks it before cancelling.
	 */
	private TimeCount timeCount;

	private String sms="";
	private String mobile="";
	private String password="";
	private String bound_editTextString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unitollacountlogin);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		
		actiobarTitle.setText("粤通卡账号登录");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		Bundle extras = getIntent().getExtras();
		// The launching Intent must carry extras, because extras is used without a null check.
		bound_editTextString = extras.getString("bound_editTextString");
		
	}

	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@OnClick({ R.id.forget_button_idcode }) // 验证码 单击事件方法
	private void idcodeClick(View view) {
		mobile = login_mobile.getText().toString();
		// Only an empty phone blocks the request; the number's format is not checked here.
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入手机号码", Toast.LENGTH_LONG);
		} else {
			// The timer starts before the request is sent, so the button stays locked for the full
			// minute even if the request fails.
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
			doPostIdCode(mobile, "4");
			
		}

	}

	@OnClick({ R.id.forget_button }) // 提交 单击事件方法
	private void resBtnResClick(View view) {
		mobile = login_mobile.getText().toString();
		sms = unitoll_login_code.getText().toString();
		password = res_password.getText().toString();
		// The fields are checked in order (phone, then password, then code), and only the first
		// empty one is reported. The bind request goes out only when all three are non-empty.
		if (mobile.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("账户不能为空", Toast.LENGTH_LONG);
		}else if (password.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("密码不能为空", Toast.LENGTH_LONG);
		}else if (sms.equals("")){
			MyToast.getInstance(getApplicationContext()).show("验证码不能为空", Toast.LENGTH_LONG);
		}else {
			doPostBoundUnitoll(bound_editTextString, mobile, password, sms, "4");
		}

	}

	/**
	 * The loading indicator shown here is hidden in both onSuccess and onFailure. The type stored
	 * in CallbackParams comes back in onSuccess to choose the handler.
	 */
	private void sendRequest(String url, final RequestParams params, final int type) {
		showLoading();
		CallbackParams cParams = new CallbackParams(type);
		HttpUtil.sendRequest(url, params, cParams, HttpRequest.HttpMethod.POST, this, this);
	}
	/*
	 *绑定粤通卡
	 */
	public void doPostBoundUnitoll(String cardNo, String phone, String pwd, String code, String type) {
		String url = "https://m.app.example/unitoll/v1/card/bindCard";
		RequestParams params = new RequestParams();
		// The static login token goes with every bind request.
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("cardNo", cardNo);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("pwd", pwd);
		params.addBodyParameter("code", code);
		params.addBodyParameter("type", type);
		sendRequest(url, params, 1);
	}
	
	/*
	 *验证码
	 */
	public void doPostIdCode(String mobilephone, String type) {
		String url = "https://m.app.example/unitoll/user/verifiCode";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("phone", mobilephone);
		params.addBodyParameter("type", type);
		sendRequest(url, params, 2);
	}
	
	/*
	 *绑定粤通卡结果
	 */
	private void handleBoundUntioll(String result) {
		System.out.println("绑定粤通卡结果json:" + result);
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A missing code or msg key throws JSONException, which is only printed, so the user
			// then sees no message. A code of "0" counts as success.
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			
			if (code.equals("0")) {
				MyToast.getInstance(getApplicationContext()).show("绑定粤通卡成功", Toast.LENGTH_LONG);
				// Starting the next screen pauses this one, and onPause then finishes it.
				Intent intent =new Intent(getApplicationContext(), BindCardSuccessActivity.class);
				startActivity(intent);
			} else {
				MyToast.getInstance(getApplicationContext()).show(msg, Toast.LENGTH_LONG);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/*
	 *绑定粤通卡验证码
	 */
	private void handIdCode(String result) {
		System.out.println("粤通卡验证码返回json:" + result);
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
	/*
	 *绑定粤通卡协议
	 */
	@OnClick({ R.id.boundunitoll_tourl })
	private void boundunitollTourl(View view) {
		// The agreement page opens in WebViewActivity under the "url" extra; leaving for it pauses
		// this screen, so it finishes too.
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "https://m.app.example/protocol/bindCard.html");
		startActivity(intent);
	}
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Unlocks the button and restores its label once the full minute has passed.
			button_idcode.setEnabled(true);
			button_idcode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			button_idcode.setEnabled(false);
			// Integer division of the remaining time: 59,400 ms left shows "59".
			button_idcode.setText("" + millisUntilFinished / 1000);
		}
	}

	@Override
	protected void onPause() {
		// Finishing on every pause means any departure, such as the home button, closes this
		// screen and loses the entered fields.
		finish();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		if (timeCount != null) {
			// Stops further ticks from touching the button after the activity is gone.
			timeCount.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// Types other than 1 or 2 are ignored.
		if (params.type == 1) {
			handleBoundUntioll(responseInfo.result);
		} else if (params.type == 2) {
			handIdCode(responseInfo.result);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the loading indicator; no message is shown and any running
		// countdown continues.
		hideLoading();
		
	}
}
