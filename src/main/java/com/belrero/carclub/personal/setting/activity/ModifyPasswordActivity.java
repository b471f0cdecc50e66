/*
 * Lets a logged-in user change their password. The click handler checks three text fields and then
 * posts the token, the new password and the old password to a passport endpoint. The reply comes
 * back through the CustomRequestCallback methods, which hide the loading indicator before anything
 * else. On code 0 the app opens the login screen, sets a global flag, finishes this screen and
 * clears the stored login info. Any other code shows the server's message and leaves the form as
 * it is. A transport failure only hides the loading indicator.
 */
package com.belrero.carclub.personal.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.old_password)
	private EditText old_password;
	@ViewInject(R.id.modify_password)
	private EditText modify_password;
	@ViewInject(R.id.modify_passwordnext)
	private EditText modify_passwordnext;
	@ViewInject(R.id.modify_btn)
	private Button modify_btn;
	private String oldPass = "";
	private String password = "";
	private String passwordAgain = "";

	private MyProgressDialog dialog;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypassword);
		init();
	}

	private void init() {
		// Has to run after setContentView, or the annotated fields stay null and the next lines
		// fail.
		ViewUtils.inject(this);
		this.actiobarTitle.setText("修改密码");
		// Created once here and cancelled in onDestroy.
		dialog = MyProgressDialog.createLoadingDialog(ModifyPasswordActivity.this,"玩命加载中,请稍后...");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}

	@OnClick(R.id.modify_btn)
	private void modifyBtn(View v) {
		// Values are compared exactly, with no trimming, so a trailing space makes the two new
		// passwords differ.
		oldPass = old_password.getText().toString();
		password = modify_password.getText().toString();
		passwordAgain = modify_passwordnext.getText().toString();
		// The checks run in order and stop at the first failure. For example, an empty old
		// password shows only that toast, even if the two new passwords also differ.
		if (TextUtils.isEmpty(oldPass)) {
			MyToast.getInstance(this).show("请输入旧密码", Toast.LENGTH_SHORT);
		} else if (password.equals("") || passwordAgain.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("密码不能为空",
					Toast.LENGTH_SHORT);
		} else if (!password.equals(passwordAgain)) {
			MyToast.getInstance(getApplicationContext()).show("两次密码输入不一致",
					Toast.LENGTH_SHORT);
		} else {// 请求服务端修改
			// passwordAgain equals password at this point, so either could be sent; the client
			// type is always "1".
			doPostModify(LoginManager.token, passwordAgain, oldPass, "1");
		}
	}

	private void sendRequest(String url, RequestParams params) {
		// The indicator shown here is hidden in both onSuccess and onFailure.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, this);
	}

	/**
	 * 上传修改密码
	 */
	public void doPostModify(String token, String password, String oldPassword,
			String client_type) {
		String url = "https://passport.service.example/passport/user/changePassword";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);// 登录令牌
		params.addBodyParameter("password", password);// 密码
		params.addBodyParameter("oldPassword", oldPassword);// 旧密码
		params.addBodyParameter("client_type", client_type);// 客户端类别

		sendRequest(url, params);
	}

	private void handleModifyPwd(String result) {
		// Code and msg are read straight from the raw response text. Any non-zero code counts as
		// failure, whatever its value, and the server's msg is shown as it is.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			UIUtil.showMessage(ModifyPasswordActivity.this, msg);
		} else {
			// 修改成功后跳转登录界面
			UIUtil.showMessage(ModifyPasswordActivity.this, "修改密码成功");
			// The login screen is started before this screen finishes. The login info is cleared
			// only after the server has confirmed the change.
			Intent intent = new Intent(this, LoginMainActivity.class);
			intent.putExtra("islogin", 1);
			startActivity(intent);
			Constant.getInstance().setModpasswordType(1);
			finish();
			LoginManager.cleanLoginInfo();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards the case where the activity is destroyed before init has created the dialog.
		if(dialog != null){
			dialog.cancel();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handleModifyPwd(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// No message is shown here, so the user sees only the indicator go away and can submit
		// again.
		hideLoading();
	}
	/**
	 * 
	 * 点击左上角按钮响应事件
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ModifyPasswordActivity.this.finish();
		}
	};
}
