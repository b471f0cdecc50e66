/*
 * Lets a signed-in user change their password by reading the old password and the new password
 * typed twice, checking them, and posting them with the login token to the password-change
 * endpoint. The click handler validates the input, doPostMOdify builds the form body, and
 * sendRequest shows the loading indicator before handing off to HttpUtil with this activity as
 * callback. Both callbacks hide the loading indicator. On success handModify reads the JSON
 * "code": "0" sends the user back to the login screen, and any other code shows the server's
 * "msg".
 */
package com.belrero.carclub.personal.activity;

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
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

/**
 * Implements HttpUtil.CustomRequestCallback, so results of the single POST sent here arrive in
 * onSuccess or onFailure.
 */
public class ModifyPasswordActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.old_password)
	private EditText old_password;
	@ViewInject(R.id.modify_password)
	private EditText modify_password;
	@ViewInject(R.id.modify_passwordnext)
	private EditText modify_passwordnext;
	@ViewInject(R.id.modify_btn)
	private Button modify_btn;

	/**旧密码*/
	private String oldPass="";
	/**新密码*/
	private String password="";
	/**确认密码*/
	private String passwordAgain="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypassword);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("修改密码");
		// The dialog is created here, before any request can run, and is cancelled in onDestroy.
		dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);//返回
	}
	
	@OnClick(value={R.id.modify_btn})
	private void modifyBtn(View v){
		// The three fields are copied into members on every click, so they always hold the latest
		// input.
		oldPass=old_password.getText().toString();
		password=modify_password.getText().toString();
		passwordAgain=modify_passwordnext.getText().toString();
		if(TextUtils.isEmpty(oldPass)){
			MyToast.getInstance(this).show("请输入旧密码", Toast.LENGTH_SHORT);
			return;
		}
		// Runs only after the old password is known to be non-empty. Then an empty new password,
		// or a new password that differs from its confirmation, stops the request with a toast.
		if(password.equals("") || passwordAgain.equals("")){
			MyToast.getInstance(getApplicationContext()).show("密码不能为空", Toast.LENGTH_SHORT);
			return;
		}else if(!password.equals(passwordAgain)){
			MyToast.getInstance(getApplicationContext()).show("两次密码输入不一致", Toast.LENGTH_SHORT);
			return;
		}else{
			//提交请求:新密码和旧密码
			doPostMOdify(LoginManager.token,passwordAgain,oldPass,"1");
		}
		
	}

	/********************** 网络请求 *********************/

	private MyProgressDialog dialog;

	private void sendRequest(String url, RequestParams params) {
		showLoading();
		// Only one kind of request is made here, so the tag 0 is never checked in onSuccess.
		HttpUtil.sendRequest(url,params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, this);
	}
		
	//修改密码
	public void doPostMOdify(String token,String password,String oldPassword,String client_type){
		String url="https://passport.carservice.example/passport/user/changePassword";
		RequestParams params=new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("password", password);
		params.addBodyParameter("oldPassword", oldPassword);
		params.addBodyParameter("client_type", client_type);
		sendRequest(url, params);
	}

	// 点击返回
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void handModify(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// On "0" the success message is shown and UIUtil.clean() is called. The login screen then
		// opens with islogin=1, the password-change flag is set in the Constant singleton, and
		// this screen finishes.
		if (code.equals("0")) {

			UIUtil.ShowMessage(getApplicationContext(), "修改密码成功");
			UIUtil.clean();
			Intent intent = new Intent(this, LoginMainActivity.class);
			intent.putExtra("islogin", 1);
			startActivity(intent);
			Constant.getInstance().setModpasswordType(1);
			finish();
		}else{
			UIUtil.ShowMessage(this, msg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.cancel();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handModify(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the loading indicator and shows nothing to the user.
		hideLoading();
	}

}
