/*
 * Signs a user in with username and password, then stores the session and runs follow-up steps. On
 * success, handLogin copies the returned user data into static Constant fields and shared
 * preferences, and asks the server whether the user has a verified car. It also reports the JPush
 * registration ID when one exists, closes the screen, broadcasts a home-page refresh, and may open
 * a follow-up screen chosen by the launching intent. Requests go through sendRequest or
 * sendRequestJiguang, which show a loading dialog and dispatch the response. The back button
 * either exits the whole app or just closes the screen, depending on a mode read from Constant.
 */
package com.belrero.carclub.login.activity;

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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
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
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.activity.opencard.gf.GfMainActivity;
import com.belrero.carclub.application.MyApplication;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.util.AdTrackingUtil;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

	@ViewInject(R.id.login_res)
	private Button login_res;
	@ViewInject(R.id.login_btn)
	private Button login_btn;
	@ViewInject(R.id.login_findpassword)
	private TextView login_findpassword;
	@ViewInject(R.id.login_username)
	private EditText login_username;
	@ViewInject(R.id.login_password)
	private EditText login_password;
	@ViewInject(R.id.tab_actionbar_id)
	private LinearLayout tab_actionbar_id;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	private MyProgressDialog mLoadingDialog;

	private String username = "";
	private String password = "";
	/**
	 * Back-button mode read in init; 1 makes back exit the whole app instead of closing this
	 * screen.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		mLoadingDialog = MyProgressDialog.createLoadingDialog(this,
				"正在登录中,请稍后...");
		actiobarTitle.setText("登录");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		// 点击事件
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		type = Constant.getInstance().getModpasswordType();
		backH5Url = StringUtils.getStringFromBundle("backH5Url", this);
		backH5Title = StringUtils.getStringFromBundle("backH5Title", this);
		// Chooses which follow-up screen handleH5Back opens; -1 when the launching intent has no
		// "type" extra.
		backType = getIntent().getIntExtra("type", -1);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (type == 1) {
				ExitAppUtils.getInstance().exit();
			} else {
				finish();
			}
		}
	};

	@OnClick(value = R.id.login_findpassword)
	private void goLoginFind(View view) {
		Intent intent = new Intent(getApplicationContext(),
				ForgetPasswordActivity.class);
		startActivity(intent);
		// Finishing here means Back from the reset screen does not come back to this login form.
		finish();
	}

	@OnClick(value = R.id.login_btn)
	private void LoginBtnClick(View view) {
		username = login_username.getText().toString();
		password = login_password.getText().toString();
		// Only exactly empty strings are rejected; whitespace-only input is sent as typed.
		if (username.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("账户不能为空",
					Toast.LENGTH_LONG);
		}  else if (password.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("密码不能为空",
					Toast.LENGTH_LONG);
		} else {
			doPostLogin(username, password, "1");
		}
	}

	@OnClick(value = R.id.login_res)
	private void goLogin(View view) {
		Intent intent = new Intent(getApplicationContext(),
				RegisterActivity.class);
		startActivity(intent);
		// Like the find-password link, this replaces the login screen rather than stacking on top
		// of it.
		finish();
	}

	/**
	 * The type parameter shadows the back-button field: 1 routes to handLogin, 2 to
	 * handIsVerifyCar, and other values only dismiss the dialog.
	 */
	private void sendRequest(String url, RequestParams params, final int type) {
		mLoadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				mLoadingDialog.dismiss();
				if (type == 1)
					handLogin(responseInfo.result);
				else if (type == 2)
					handIsVerifyCar(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mLoadingDialog.dismiss();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});
	}

	/**
	 * Every response goes to handJiguang, which ignores it, so only the dialog and failure message
	 * have an effect.
	 */
	private void sendRequestJiguang(String url, RequestParams params) {
		mLoadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				mLoadingDialog.dismiss();
				handJiguang(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mLoadingDialog.dismiss();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});
	}

	/**
	 * 从网络拉取数据发送请求
	 * 
	 */
	public void sendRequestVerfiy(String url, RequestParams params) {
		// Unlike sendRequest, shows no loading dialog but still routes success to handIsVerifyCar.
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				handIsVerifyCar(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});
	}

	/**
	 * 登录
	 */
	public void doPostLogin(String username, String password, String client_type) {
		String url = "https://passport.app.example/passport/user/login";
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		params.addBodyParameter("client_type", client_type);
		// Type 1 routes the response to handLogin.
		sendRequest(url, params, 1);

	}

	/**
	 * 获取是否绑过车
	 */
	public void doPostIsVerifyCar(String userid, String token,
			String client_type) {
		String url = "https://m.app.example/usercenter/illegal/isVerifyCar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userid);
		params.addBodyParameter("token", token);
		params.addBodyParameter("client_type", client_type);
		// Type 2 routes the response to handIsVerifyCar, which stores the result in
		// Constant.verifyCar and preferences.
		sendRequest(url, params, 2);
	}

	/**
	 * registration_id推送到平台，推送平台从此与用户关联起来。
	 * 
	 * @param ostype
	 *            设备的操作系统类型
	 * @param app_type
	 *            产品标识
	 */
	private void doPostToJiGuang(String registration_id, String token,
			String ostype, String app_type) {
		String url = "https://push.app.example/jpush/report";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("registration_id", registration_id);
		params.addBodyParameter("ostype", ostype);
		params.addBodyParameter("app_type", app_type);
		sendRequestJiguang(url, params);
	}

	/**
	 * Expects JSON with "code", "msg" and, on code "0", a "data" object that Gson maps onto
	 * LoginInfo.
	 */
	private void handLogin(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			// "msg" is read before the code check, so a response without it throws and logs
			// instead of logging in.
			String msg = jsonObject.getString("msg");
			Gson gson = new Gson();
			Date date = new Date();
			if (code.equals("0")) {
				LoginInfo personMessage = gson.fromJson(
						jsonObject.getString("data"), LoginInfo.class);
				UIUtil.ShowMessage(getApplicationContext(), "登录成功");
				Constant.userName = personMessage.getUsername();
				Constant.token = personMessage.getToken();
				Constant.expireIn = personMessage.getExpire_in();
				Constant.userID = personMessage.getUserid();
				// Stores the login moment in whole seconds, for example 1234567890123 ms becomes
				// 1234567890.
				Constant.timeOut = (int) (date.getTime() / 1000);
				// Fired before the preferences are written; its answer arrives later and updates
				// verifyCar on its own.
				doPostIsVerifyCar(Constant.userID, Constant.token,
						"1");
				SharedPreferencesUtil shareUtil = MyApplication.getInstance()
						.getSharedPreferences();
				shareUtil.setString("username",
						Constant.userName);
				shareUtil.setString("token",
						Constant.token);
				shareUtil.setInt("expire_in",
						Constant.expireIn);
				shareUtil.setInt("time_out",
						Constant.timeOut);
				shareUtil.setString("userid",
						Constant.userID);

				String registrationID = JPushInterface
						.getRegistrationID(LoginActivity.this);
				// The JPush registration ID can be empty before JPush has registered; the report
				// is then skipped for this login.
				if (!TextUtils.isEmpty(registrationID))
					doPostToJiGuang(registrationID, Constant.token,
							"1", "1");
				// finish only schedules the close, so the broadcast and any follow-up activity are
				// still sent from this instance.
				finish();
				Intent intent = new Intent();
				intent.setAction("UPDATA_HOME_PAGE_DATAS");
				sendBroadcast(intent);
				AdTrackingUtil.loginSucc(Constant.userID);
				
				handleH5Back();
			} else {
				UIUtil.ShowMessage(getApplicationContext(), msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * backType 1 opens the web page at backH5Url titled backH5Title, 2 opens GfMainActivity and 3
	 * opens BankOpenCardActivity.
	 */
	int backType = -1;
	String backH5Url = "";
	String backH5Title = "";
	private void handleH5Back(){
		// Every case, even 2 and 3 which never use the URL, needs a non-empty backH5Url; otherwise
		// nothing opens after login.
		if(backH5Url!=null && !backH5Url.equals("")){
			if(backType==1){
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", backH5Url);
				intent.putExtra("title", backH5Title);
				startActivity(intent);
			}else if(backType==2){
				startActivity(new Intent(this, GfMainActivity.class));
			}else if(backType==3){
				startActivity(new Intent(this, BankOpenCardActivity.class));
			}
		}
	}
	
	private void handIsVerifyCar(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			if (code.equals("0")) {
				// org.json's getBoolean accepts a JSON boolean or the strings "true"/"false", and
				// throws on anything else.
				boolean data = jsonObject.getBoolean("data");
				Constant.verifyCar = data;
				MyApplication
						.getInstance()
						.getSharedPreferences()
						.setBoolean("verifycar",
								Constant.verifyCar);
			} else {
				// A failed check shows the server's message, which can appear after the login
				// screen has already closed.
				UIUtil.ShowMessage(getApplicationContext(), msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void handJiguang(String result) {

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses any showing dialog when the screen leaves view, such as after finish on a
		// successful login.
		if (mLoadingDialog != null) {
			mLoadingDialog.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLoadingDialog != null) {
			mLoadingDialog.cancel();
		}

	}
}
