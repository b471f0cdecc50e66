/*
 * Sets the user's recharge password from a grid password entry. When the GridPasswordView reaches
 * its maximum length, onMaxLength sends the token and the entered password as query parameters in
 * a GET request. handPostUnitoll then checks the reply's code and its boolean data field, and only
 * a confirmed success closes the screen. No loading indicator is shown, and every reply goes to
 * the same handler regardless of callback type.
 */
package com.belrero.carclub.activity.recharge;

import android.os.Bundle;
import android.view.View;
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
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.autopasssword.GridPasswordView;

/**
 * 圈存收缴 设置 充值密码
 * 
 */
public class SetRechargePassWordActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.gv)
	private GridPasswordView gv;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paysetpassword);
		init();
	}

	/**
	 * Fields are null until ViewUtils.inject binds them, so it must come before any view access.
	 */
	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("设置密码");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Only a complete entry triggers the request, and partial input changes are ignored.
		gv.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

			@Override
			public void onMaxLength(String psw) {
				doPostSetPwd(psw);
			}

			@Override
			public void onChanged(String psw) {

			}
		});
	}

	/**
	 * The fixed type 0 is never read back, since onSuccess passes every reply straight to
	 * handPostUnitoll.
	 */
	private void sendRequest(String url, RequestParams params) {
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.GET, this, this);
	}

	public void doPostSetPwd(String password) {
		String url = "https://m.wallet.example/unitoll/wallet/setPwd";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("password", password);
		sendRequest(url, params);
	}

	/**
	 * There are three outcomes. A non-zero code gives a generic error. Code 0 with data false
	 * shows a failure toast and keeps the screen open for another entry. Code 0 with data true
	 * shows a success toast and finishes.
	 */
	private void handPostUnitoll(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		boolean issuccfess = StringUtils.getBooleanFromJson(result, "data");
		if (code != 0) {
			UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
		} else {
			if (!issuccfess) {
				MyToast.getInstance(this).show("密码设置失败,", Toast.LENGTH_LONG);
			} else {
				MyToast.getInstance(this).show("设置成功", Toast.LENGTH_LONG);
				finish();
			}
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		handPostUnitoll(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Network failures keep the screen open, so the user can enter the password again.
		UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
	}

	/**
	 * The left action-bar area is made visible in init and simply closes the screen without
	 * saving.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

}
