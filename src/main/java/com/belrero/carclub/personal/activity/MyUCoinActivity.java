/*
 * Shows the user's U-coin wallet balance and links to recharge, spending history, and the
 * violation, car-wash, toll-card and shopping screens. onCreate calls its steps in a fixed order:
 * inject views, set up the title bar and loading dialog, fetch the balance, wire the click
 * listeners, then read launch extras. The balance comes from a POST request carrying the login
 * token, and the JSON reply's code and data fields decide whether a balance or a message is shown.
 * The balance is fetched again in onRestart. The activity registers itself with MyPayUtils when
 * created and removes itself when destroyed.
 */
package com.belrero.carclub.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WalletConsumptionDetailsActivity;
import com.belrero.carclub.activity.WalletModifyPayPswActivity;
import com.belrero.carclub.activity.WalletRechangeActivity;
import com.belrero.carclub.activity.shopcar.AllTypeActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.ucurrency.bean.MyWallet;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.widget.HintDialog;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

public class MyUCoinActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;	
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_right)
	private ImageView tabActionRight;
	@ViewInject(R.id.my_wallet_illegal_ll)
	private LinearLayout my_wallet_illegal_ll;
	@ViewInject(R.id.account_balance_consumption_details_ll)
	private LinearLayout consumption_details_ll;
	@ViewInject(R.id.my_wallet_carwash_ll)
	private LinearLayout my_wallet_carwash_ll;
	@ViewInject(R.id.my_wallet_etc_ll)
	private LinearLayout my_wallet_etc_ll;	
	@ViewInject(R.id.my_wallet_shopping_ll)
	private LinearLayout my_wallet_shopping_ll;
	@ViewInject(R.id.wallet_account_balance_money)
	private TextView wallet_account_balance_money;
	@ViewInject(R.id.wallet_text_btn)
	private Button wallet_text_btn;
	Intent intent = null;
	HintDialog dialog = null;
	/**
	 * Taken from the launching intent's extras and passed on to the recharge screen.
	 */
	Boolean m_isBuyGoods = false;
	private MyProgressDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_account_balance);
		isShowTabActionBar(false);
		// Injection must come before initView, because the annotated fields are null until it
		// runs.
		ViewUtils.inject(this);
		initView();
		// initView has to run first: it creates mDialog, which sendRequest shows at once.
		initDatas();
		initListener();
		initUPayData();
	}

	private void initView() {

		actiobarTitle.setText("我的U币");
		tabActionLeft.setVisibility(View.VISIBLE);
		tabActionRight.setVisibility(View.GONE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionRight.setBackgroundResource(R.drawable.mycoin_icon_setup);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		tabActionRight.setOnClickListener(tabActionRightClick);
		
		wallet_text_btn.setOnClickListener(this);
		mDialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
	}

	private void initDatas() {
		doPostWallet();
	}

	private void initListener() {
		consumption_details_ll.setOnClickListener(this);
		my_wallet_illegal_ll.setOnClickListener(this);
		my_wallet_carwash_ll.setOnClickListener(this);
		my_wallet_etc_ll.setOnClickListener(this);
		my_wallet_shopping_ll.setOnClickListener(this);

	}

	/**
	 * Clears every activity registered with MyPayUtils before closing this one.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			MyPayUtils.getInstance().removeAllActivity();
			MyUCoinActivity.this.finish();
		}
	};
	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			UIUtil.checkLogin(MyUCoinActivity.this, WalletModifyPayPswActivity.class);
			
		}
	};

	/**
	 * 获取钱包相关信息
	 */
	public void doPostWallet() {
		String url = "https://m.app.example/unitoll/wallet/index";
		RequestParams params = new RequestParams();
		// The token is sent as a query-string parameter even though the method is POST.
		params.addQueryStringParameter("token", Constant.token);
		// Type 1 routes the reply to handleWallet; no other type is handled on success.
		sendRequest(url, params, 1);
	}

	/**
	 * 获取钱包信息
	 */
	private void sendRequest(String url, RequestParams params,
			final int type) {
		mDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The loading dialog is dismissed on both success and failure, so it never stays
				// up after a reply.
				mDialog.dismiss();
				if (type == 1) {
					handleWallet(responseInfo.result);
				} 
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mDialog.dismiss();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
			}
		});
	}

	// 解析返回来的json
	private void handleWallet(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// Any nonzero code shows the server's msg text and leaves the balance unchanged.
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String dataStr = StringUtils.getStringFromJson(result,
					"data");
			MyWallet myWallet = StringUtils.getObjFromJsonString(
					dataStr, MyWallet.class);
			// If the data field does not parse into a MyWallet, the same msg text is shown.
			if (myWallet == null) {
				MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
			} else {
				String wallet = myWallet.getWallet();
				// An empty or missing wallet value shows as "0".
				if(StringUtils.getStringText(wallet).equals("")){
					wallet_account_balance_money
					.setText("0");
				}else{
				wallet_account_balance_money
						.setText(StringUtils.getStringText(wallet));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.wallet_text_btn:
			 // An empty token sends the user to login; otherwise the recharge screen opens with
			 // the isBuyGoods flag.
			 if(!Constant.token.equals("")){
			 intent = new Intent(MyUCoinActivity.this,
			 WalletRechangeActivity.class);
			 Bundle bundle = new Bundle();
			 bundle.putBoolean("isBuyGoods", m_isBuyGoods);
			 intent.putExtras(bundle);
			 startActivity(intent);
			 }else{
			  intent = new Intent(MyUCoinActivity.this,
			  LoginMainActivity.class);
			  startActivity(intent);
			 }
			break;
		
		case R.id.account_balance_consumption_details_ll://消费记录
			UIUtil.checkLogin(this, WalletConsumptionDetailsActivity.class);
			break;
			
		case R.id.my_wallet_illegal_ll:
			UIUtil.isVerifyCar(this);
			break;
		case R.id.my_wallet_carwash_ll:
			Intent intentCarwash = new Intent(this,CleanCarActivity.class);
			startActivity(intentCarwash);
			
			break;
		case R.id.my_wallet_etc_ll:
			handleCardPay();
			break;
		case R.id.my_wallet_shopping_ll:
			Intent intentShopping = new Intent(this,AllTypeActivity.class);
			startActivity(intentShopping);
			break;
		}

	}

	private void handleCardPay() {
		MobclickAgent.onEvent(this, "unitollcardrecharge_6");
		// The target type is set to 1 before the login check, so it is already set when the
		// deposit screen opens.
		Constant.getInstance().setToType(1);
		UIUtil.checkLogin(this, DepositActivity.class);
	}
	
	@Override
	protected void onRestart() {
		// Refreshes the balance when the user comes back from another screen, such as after a
		// recharge.
		super.onRestart();
		doPostWallet();
	}
	
	/**
	 * 接收U付数据
	 */
	public void initUPayData(){
		// Pairs with removeOneActivity in onDestroy, keeping this activity in the MyPayUtils list
		// only while it is alive.
		MyPayUtils.getInstance().pushActivity(this);
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			// getBoolean returns false when the key is absent.
			m_isBuyGoods = bundle.getBoolean("isBuyGoods");
		}
	}

	@Override
	protected void onDestroy() {
		MyPayUtils.getInstance().removeOneActivity(this);
		super.onDestroy();
	}
	
}
