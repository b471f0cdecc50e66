/*
 * Lets the logged-in user change their wallet payment password. They first request an SMS code for
 * the number held in Constant.userName, then submit the new password twice together with that code
 * and the session token. Clicks on the submit and code buttons are bound by xUtils annotations
 * once ViewUtils.inject runs in onCreate. Both requests go through sendRequest, whose type flag
 * routes the response to handIdCode or handWalletModify. A 60-second TimeCount keeps the code
 * button disabled while it runs, and onDestroy cancels it.
 */
package com.belrero.carclub.activity;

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
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.autopasssword.GridPasswordView;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletModifyPayPswActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	
	@ViewInject(R.id.wallet_modfiy_phone)
	private TextView wallet_modfiy_phone;
	
	@ViewInject(R.id.gv_password)
	private GridPasswordView gv_password;
	@ViewInject(R.id.gv_passwordres)
	private GridPasswordView gv_passwordres;
	@ViewInject(R.id.yanzhengma)
	private EditText yanzhengma;
	@ViewInject(R.id.modfiy_btn)
	private Button modfiy_btn;
	@ViewInject(R.id.button_idcode)
	private Button button_idcode;
	
	/**
	 * Hold the values modfiyBtn last read from the form; they start empty and are overwritten on
	 * every submit tap.
	 */
	private String newPwd = "";
	private String repPwd = "";
	private String code = "";
	/**
	 * Null until the code button is first tapped, which is why onDestroy checks it before
	 * cancelling.
	 */
	private TimeCount timeCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_modify_payment_password);
		isShowTabActionBar(false);
		// Injection must follow setContentView so the annotated ids resolve, and must precede
		// initView, which dereferences the injected fields.
		ViewUtils.inject(this);
		initView();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick/onFinish calls from touching button_idcode after the
		// screen is gone.
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}
	
	private void initView() {
		actiobarTitle.setText("修改支付密码");
		
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		// Shows the same value that doPostIdCode sends as the mobile parameter.
		wallet_modfiy_phone.setText(Constant.userName);
	}
		
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			finish();
		}
	};
	
	/****保存修改后的表单****/
	@OnClick(value = {R.id.modfiy_btn})
	private void modfiyBtn(View v){	
		// Checks run in order (code, new password, repeat, match), and the first failure shows one
		// toast and returns, so no request is sent until all pass.
		code = yanzhengma.getText().toString().trim();
		newPwd = gv_password.getPassWord();
		repPwd = gv_passwordres.getPassWord();
		
		if (TextUtils.isEmpty(code)) {
			MyToast.getInstance(this).show("请输入验证码", Toast.LENGTH_LONG);
			return;
		}
		
		if (TextUtils.isEmpty(newPwd)) {
			MyToast.getInstance(this).show("请输入新密码", Toast.LENGTH_LONG);
			return;
		}
		
		if (TextUtils.isEmpty(repPwd)) {
			MyToast.getInstance(this).show("请再一次输入密码", Toast.LENGTH_LONG);
			return;
		}
		
		// Exact string comparison, so "123456" and "123465" stop here with the mismatch message.
		if(!newPwd.equals(repPwd)){
			MyToast.getInstance(this).show("两次输入密码不一样", Toast.LENGTH_LONG);
			return;
		}
		this.doPostres(this.newPwd, this.repPwd, this.code);
		
	}
	
	/****获取验证码表单****/
	@OnClick(value = {R.id.button_idcode})
	private void idcodeClick(View v){
		// 60000 ms total with 1000 ms ticks, so the button label counts down whole seconds from
		// about 60. The SMS request starts at the same moment, whatever its outcome.
		timeCount = new TimeCount(60000, 1000);
		timeCount.start();
		this.doPostIdCode();
	}
	
	
    /**
     * type 1 routes the response to handIdCode and type 2 to handWalletModify; any other value is
     * ignored. Each call builds a fresh client with a 5 s cache expiry and a 10 s timeout.
     */
    private void sendRequest(String url,RequestParams params,final int type){
    	HttpUtils http = new HttpUtils();
		http.configDefaultHttpCacheExpiry(5*1000);
		http.configTimeout(10000);
		http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if(type==1){
					handIdCode(responseInfo.result);
				}
				if(type==2){
					handWalletModify(responseInfo.result);
				}
				
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Only a generic network message is shown; a running countdown keeps going.
				UIUtil.ShowMessage(getApplicationContext(),
						"网络请求失败,请检查网络");
				
			}
			
		});
    }
	
	/****获取验证码请求****/
	public void doPostIdCode(){
		String url = "https://passport.walletapp.example/passport/user/sms";
		RequestParams params = new RequestParams();
		// The user name doubles as the mobile number, and client_type is always "1".
		params.addBodyParameter("mobile", Constant.userName);
		params.addBodyParameter("client_type", "1");
		sendRequest(url, params, 1);
	}
	/****保存修改后的表单数据请求****/
	public void doPostres(String newPwd,String repPwd,String code){
		String url = "https://m.walletapp.example/unitoll/wallet/modifyPwd";
		RequestParams params = new RequestParams();
		// Both password copies are sent, already checked equal, alongside the session token and
		// the SMS code.
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("newPwd", newPwd);
		params.addBodyParameter("repPwd", repPwd);
		params.addBodyParameter("code", code);
		sendRequest(url, params, 2);
	}
	private void handIdCode(String result) {
		System.out.println("验证码json:" + result);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			// getString throws JSONException if code or msg is absent; that is caught below and
			// nothing is shown. A code of "0" means sent; otherwise the server's msg is displayed.
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			if(code.equals("0")){
				UIUtil.ShowMessage(getApplicationContext(),"发送成功");
			}else{
				UIUtil.ShowMessage(getApplicationContext(),msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private void handWalletModify(String result) {
		System.out.println("支付密码返回json:" + result);

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			// On "0" the toast is shown and the screen closes; any other code shows the server's
			// msg and keeps the form open for another try.
			if(code.equals("0")){
				MyToast.getInstance(this).show("修改钱包密码成功", Toast.LENGTH_LONG);
				finish();
				
			}else{
				UIUtil.ShowMessage(getApplicationContext(),msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// An unparsable reply leaves the outcome unknown, so the user is told to retry later
			// rather than told it failed.
			UIUtil.ShowMessage(getApplicationContext(),"修改结果未知,请稍后重试");
		}
		
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables the button and restores its label once the 60 s elapse.
			button_idcode.setEnabled(true);
			button_idcode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			button_idcode.setEnabled(false);
			// Integer division drops the fraction, e.g. 42500 ms left shows "42".
			button_idcode.setText(millisUntilFinished / 1000 + "");
		}
	}
}
