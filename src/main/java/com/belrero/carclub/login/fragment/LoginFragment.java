/*
 * Drives a phone-and-password login screen. onCreateView inflates or reuses one cached view, and
 * initView injects the annotated fields, fills in the saved phone number and attaches the
 * listeners. While the user types, the watcher keeps the login button style and the clear icons
 * matched to the two fields. A tap on the login button checks both fields, then doPostLogin posts
 * them through sendRequest, which shows the loading dialog and passes this fragment to HttpUtil as
 * the callback. onSuccess or onFailure closes the dialog, and a type 1 success goes to
 * handleLogin, which parses LoginInfo and hands it to the hosting LoginMainActivity.
 */
package com.belrero.carclub.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.activity.RetrievePwdActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

public class LoginFragment extends BaseFragment implements
		HttpUtil.CustomRequestCallback {
	/**
	 * Root view kept across onCreateView calls, so the same inflated layout and its field values
	 * are reused when the fragment's view is recreated.
	 */
	private View view;
	/**
	 * Created in initView; sendRequest shows it, the response callbacks dismiss it, and onDestroy
	 * cancels it.
	 */
	private MyProgressDialog mLoadingDialog;// 登录动画
	@ViewInject(R.id.login_app_phone)
	private EditText login_app_phone;// 手机号输入框
	@ViewInject(R.id.clean_login_phone_num)
	private ImageView clean_login_phone_num;// 清空手机号输入框内容
	@ViewInject(R.id.login_app_password)
	private EditText login_app_password;// 密码输入框
	@ViewInject(R.id.clean_login_pwd)
	private ImageView clean_login_pwd;// 清空密码输入框
	@ViewInject(R.id.login_app_pwd_isvisual)
	private ImageView login_app_pwd_isvisual;// 密码可见切换
	/**
	 * Flipped on every tap of the eye icon; while true, the next tap passes true to
	 * UIUtil.isVisualPwd and shows the eye_visual_y icon.
	 */
	private boolean isVisual = true;// 密码可见状态
	@ViewInject(R.id.login_app_button)
	private Button login_app_button;// 登录button
	@ViewInject(R.id.login_app_findpwd)
	private TextView login_app_findpwd;// 找回密码textview

	/**
	 * Read from the host activity's intent in initView; -1 and the empty strings remain when no
	 * such extras were passed.
	 */
	int backType = -1;
	String backH5Url = "";
	String backH5Title = "";

	/**
	 * Taken from the "jumpType" intent extra, defaulting to 1 when it is absent.
	 */
	private int jumpType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_login, container, false);
		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned again.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, including when the cached view is reused.
		initView();
		return view;
	}

	private void initView() {
		ViewUtils.inject(this, view);
		mLoadingDialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"正在登录中,请稍后...");

		// The last phone number kept in shared preferences under "userNamePhone"; an empty default
		// leaves the field as it is.
		String userNamePhone = SharedPreferencesUtils.getInstance().getString(
				"userNamePhone", "");
		if (!TextUtils.isEmpty(userNamePhone)) {
			login_app_phone.setText(userNamePhone);
		}
		// Puts the cursor after any text already present, e.g. after all 11 digits of a prefilled
		// phone number.
		login_app_phone.setSelection(login_app_phone.getText().toString()
				.length());
		login_app_password.setSelection(login_app_password.getText().toString()
				.length());

		login_app_phone.addTextChangedListener(watcher);
		login_app_password.addTextChangedListener(watcher);
		login_app_phone.setOnFocusChangeListener(mFocusChangeListener);

		// The back-target values are read here for later use; the activity's intent must already
		// be set when the view is created.
		backH5Url = StringUtils.getStringFromBundle("backH5Url", getActivity());
		backH5Title = StringUtils.getStringFromBundle("backH5Title", getActivity());
		backType = getActivity().getIntent().getIntExtra("type", -1);
		jumpType = getActivity().getIntent().getIntExtra("jumpType", 1);
	}

	/**
	 * 清空手机号输入框内容
	 *
	 * @param v
	 */
	@OnClick(R.id.clean_login_phone_num)
	private void cleanPhoneNum(View v) {
		String telStr = login_app_phone.getText().toString();
		// Clearing an already empty field does nothing, so the icon's visibility is left as the
		// watcher set it.
		if (telStr.length() != 0) {
			login_app_phone.setText("");
			clean_login_phone_num.setVisibility(View.GONE);
		}
	}

	/**
	 * 清空密码输入框内容
	 *
	 * @param v
	 */
	@OnClick(R.id.clean_login_pwd)
	private void cleanPassword(View v) {
		String telStr = login_app_password.getText().toString();
		if (telStr.length() != 0) {
			login_app_password.setText("");
			clean_login_pwd.setVisibility(View.GONE);
		}
	}

	/**
	 * 登录button点击事件
	 *
	 * @param v
	 */
	@OnClick(R.id.login_app_button)
	private void LoginBtnClick(View v) {
		String username = login_app_phone.getText().toString();
		String password = login_app_password.getText().toString();

		// The phone field is checked before the password, so only one toast shows even when both
		// fields are empty.
		if (TextUtils.isEmpty(username)) {
			MyToast.getInstance(getActivity()).show("账户不能为空",
					Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(password)) {
			MyToast.getInstance(getActivity()).show("密码不能为空",
					Toast.LENGTH_LONG);
		} else {
			// Applies the same style that showTextChanged uses when both fields are filled, then
			// starts the request.
			login_app_button.setBackgroundResource(R.drawable.btn_exit);
			login_app_button.setTextColor(ContextCompat.getColor(getActivity(), R.color.my_8e4d00));
			doPostLogin(username, password);
		}
	}

	/**
	 * 密码是否可见
	 *
	 * @param v
	 */
	@OnClick(R.id.login_app_pwd_isvisual)
	private void isVisualPwd(View v) {
		if (isVisual) {
			UIUtil.isVisualPwd(login_app_password, true);
			login_app_pwd_isvisual.setBackgroundResource(R.drawable.eye_visual_y);
			isVisual = false;
		} else {
			UIUtil.isVisualPwd(login_app_password, false);
			login_app_pwd_isvisual.setBackgroundResource(R.drawable.eye_visual_n);
			isVisual = true;
		}
		// Moves the cursor back to the end after the visibility change, so typing continues after
		// the last character.
		login_app_password.setSelection(login_app_password.getText()
				.toString().length());
	}

	/**
	 * 找回密码
	 *
	 * @param v
	 */
	@OnClick(R.id.login_app_findpwd)
	private void findPassword(View v) {
		Intent intent = new Intent(getActivity(), RetrievePwdActivity.class);
		startActivity(intent);
	}

	/**
	 * 用户名与密码输入框切换 判断是否能点击
	 */
	private void showTextChanged() {
		// The button only changes style; it stays clickable either way, and LoginBtnClick still
		// checks for empty fields itself.
		if (login_app_phone.getText().toString().length() == 0
				|| login_app_password.getText().toString().length() == 0) {
			login_app_button.setBackgroundResource(R.drawable.login_bg_shape);
			login_app_button.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
		} else {
			login_app_button.setBackgroundResource(R.drawable.btn_exit);
			login_app_button.setTextColor(ContextCompat.getColor(getActivity(), R.color.my_8e4d00));
		}

		if (login_app_phone.getText().toString().length() != 0) {
			clean_login_phone_num.setVisibility(View.VISIBLE);
		} else {
			clean_login_phone_num.setVisibility(View.GONE);
		}

		if (login_app_password.getText().toString().length() != 0) {
			clean_login_pwd.setVisibility(View.VISIBLE);
		} else {
			clean_login_pwd.setVisibility(View.GONE);
		}

	}

	/**
	 * 用户登录
	 * @param username
	 * @param password
	 */
	private void doPostLogin(String username, String password) {
		String url = "https://passport.carapp.example/passport/user/login";
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		// Sent as a fixed "1" on every login; RegisterFragment sends the same value.
		params.addBodyParameter("client_type", "1");
		sendRequest(url, params, 1);
	}

	private void sendRequest(String url, RequestParams params, int type) {
		// The dialog is shown before the request goes out, and both onSuccess and onFailure
		// dismiss it.
		UIUtil.showDialog(getActivity(), mLoadingDialog);
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.POST, this, getActivity());
	}

	/**
	 * 用户登录
	 * @param result
	 */
	private void handleLogin(String result) {
		// A non-zero "code" means the server refused the login, and its "msg" text is shown
		// unchanged.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			UIUtil.showMessage(getActivity(), msg);
		} else {
			// On success the "data" object is parsed into LoginInfo; if parsing yields null,
			// nothing is shown and the screen stays open.
			String data=StringUtils.getStringFromJson(result,"data");
			LoginInfo personMessage = StringUtils.getObjFromJsonString(data, LoginInfo.class);
			if (personMessage != null) {
				UIUtil.showMessage(getActivity(), "登录成功");
				// The cast requires this fragment to be hosted by LoginMainActivity.
				if (null != getActivity()) {
					// When is_ucp is 1 the activity shows a dialog and stays open. Otherwise it
					// finishes. handleLogin on the activity runs first in both cases.
					((LoginMainActivity) getActivity()).handleLogin(personMessage);
					if (personMessage.getIs_ucp() == 1) {
						((LoginMainActivity) getActivity()).showDialog(personMessage);
					} else {
						getActivity().finish();
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the dialog here keeps it from outliving the fragment if a request is still
		// pending.
		if (mLoadingDialog != null)
			mLoadingDialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
						  CallbackParams params) {
		UIUtil.dismissDialog(getActivity(), mLoadingDialog);

		// The type was set when the request was built: 1 comes from doPostLogin, and any other
		// value is ignored.
		switch (params.type) {
			case 1:
				handleLogin(responseInfo.result);
				break;

			default:
				break;
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request closes the loading dialog and tells the user the login failed.
		UIUtil.dismissDialog(getActivity(), mLoadingDialog);
		UIUtil.showMessage(getActivity(), "登录失败,请稍后重试");
	}

	/**
	 * 登录界面手机号输入框获取焦点
	 */
	private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {

	    @Override
	    public void onFocusChange(View v, boolean hasFocus) {
	        // Only shows the clear icon on gaining focus; losing focus leaves its visibility as it
	        // was.
	        if(hasFocus){
	            if(!TextUtils.isEmpty(login_app_phone.getText().toString())){
					clean_login_phone_num.setVisibility(View.VISIBLE);
	            }
	        }
	    }
	};

	/**
	 * 监听输入框内容变化
	 */
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			// Runs on each edit of either the phone or password field, so the button style and
			// icons follow every keystroke.
			showTextChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable arg0) {

		}
	};
}
