/*
 * Wallet home screen. It fetches the wallet summary with the session token and keeps the wallet
 * and mabi strings from the reply. Tapping the balance or points row hands the matching string to
 * MyUCoinActivity or MyPointsActivity as an extra. The password row is passed to UIUtil.checkLogin
 * with WalletModifyPayPswActivity as the target. onCreate runs inject, initView, initDatas (which
 * starts the asynchronous request) and initListener, so the rows are clickable before the reply
 * arrives.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.ucurrency.bean.MyWallet;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.activity.MyPointsActivity;
import com.belrero.carclub.personal.activity.MyUCoinActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class WalletMyWalletActivity extends BaseActivity implements
		View.OnClickListener{
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	
	//账户余额Layout
	@ViewInject(R.id.account_balance_ll)
	private LinearLayout account_balance_ll;
	//我的积分Layout
	@ViewInject(R.id.my_points_ll)
	private LinearLayout my_points_ll;
	//修改支付密码Layout
	@ViewInject(R.id.my_wallet_modify_payment_password_ll)
	private LinearLayout modify_payment_password_ll;
	
	/**
	 * Both stay null until handleWallet parses a successful reply; a tap before then, or after a
	 * failure, forwards null extras.
	 */
	private String mabi,wallet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_my_wallet);
		// Must run before initView and initListener, which use the injected views.
		ViewUtils.inject(this);
		
		initView();
		initDatas();
		initListener();
	}
	private void initView(){
		actiobarTitle.setText("我的钱包");
		
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}
	
	private void initDatas(){
		doPostWallet();
	}
	
	private void initListener() {
		account_balance_ll.setOnClickListener(this);
		my_points_ll.setOnClickListener(this);
		modify_payment_password_ll.setOnClickListener(this);
	}
		
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			finish();
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//账户余额Layout
		case R.id.account_balance_ll:
			Intent upcoin_intent = new Intent(this,MyUCoinActivity.class);
			Bundle upcoin_bundle = new Bundle();
			// The balance string travels under the key "my_wallet".
			upcoin_bundle.putString("my_wallet", wallet);
			upcoin_intent.putExtras(upcoin_bundle);
			startActivity(upcoin_intent);
			break;
		//我的积分Layout
		case R.id.my_points_ll:	
			Intent myPointsIntent = new Intent(this,
					MyPointsActivity.class);
			Bundle myPointsBundle = new Bundle();
			// The mabi string travels under the key "my_mabi".
			myPointsBundle.putString("my_mabi", mabi);
			myPointsIntent.putExtras(myPointsBundle);
			
			startActivity(myPointsIntent);
			break;
		//修改支付密码Layout
		case R.id.my_wallet_modify_payment_password_ll:	
			// The target screen is handed to UIUtil.checkLogin instead of being started directly
			// here.
			UIUtil.checkLogin(WalletMyWalletActivity.this, WalletModifyPayPswActivity.class);
			break;
		default:
			break;
		}
	}

	private void sendRequest(String url,RequestParams params){
		final HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Every successful body goes to handleWallet. On failure only a network message is
				// shown and the stored strings are left unchanged.
				handleWallet(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				UIUtil.ShowMessage(getApplicationContext(),
						"网络请求失败,请检查网络!");
				
			}
			
		});
	}
	/****查询钱包信息****/
	public void doPostWallet(){
		String url = "https://m.walletapp.example/unitoll/wallet/index";
		RequestParams params = new RequestParams();
		// The token goes in the query string rather than the body, even though the method is POST.
		params.addQueryStringParameter("token", Constant.token);
		sendRequest(url, params);
	}
	private void handleWallet(String result){	
		
		// Any code other than 0 is treated as failure and leaves wallet and mabi untouched.
		int code = StringUtils.getIntFromJson(result, "code");
		if(code!=0){
			UIUtil.ShowMessage(getApplicationContext(),"请求数据失败，请您稍后重试!");
		}else{
			String dataStr = StringUtils.getStringFromJson(result, "data");
			// The "data" member is mapped onto MyWallet. A null result is reported as failure;
			// otherwise both fields are overwritten from it.
			MyWallet myWallet = StringUtils.getObjFromJsonString(dataStr, MyWallet.class);
			if(myWallet==null){
				UIUtil.ShowMessage(getApplicationContext(),"请求数据失败，请您稍后重试!");
			}else{
				wallet = myWallet.getWallet();
				mabi = myWallet.getMabi();
			}
		}
	}
}
