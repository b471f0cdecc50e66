/*
 * Shows the payment screen for an existing wash order. On creation it reads the order id and type
 * from the launching intent and posts them, with the global token, to fetch the order's pay
 * details. The JSON reply fills the shop, service, amount and discount views. The embedded
 * PayFragment is configured first and receives the final amounts through setOrderInfo only once
 * that reply arrives. The pay button hands off to the fragment's repeat-pay call, and any activity
 * result is passed to UnionPayManager.
 */
package com.belrero.carclub.activity;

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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

public class PayOrderActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.login_btn)
	private Button login_btn;
	@ViewInject(R.id.pay_company)
	private TextView pay_company;
	@ViewInject(R.id.pay_washname)
	private TextView pay_washname;
	@ViewInject(R.id.pay_num)
	private TextView pay_num;
	@ViewInject(R.id.pay_fee)
	private TextView pay_fee;
	@ViewInject(R.id.zhifu_shengyu)
	private TextView zhifu_shengyu;
	@ViewInject(R.id.pay_lowprice)
	private TextView pay_lowprice;
	@ViewInject(R.id.jian)
	private TextView jian;
	@ViewInject(R.id.shop_type_edit_text)
	private EditText editUCurNum;
	@ViewInject(R.id.shopdel_u_cur_num)
	private TextView useCurNumText;
	@ViewInject(R.id.zhifu_kaquan)
	private TextView zhifu_kaquan;

	/**
	 * Filled from the intent extras "washorder_id" and "washorder_type" in init and sent once by
	 * doPostWashCarDel.
	 */
	private String washorder_id, washorder_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu);
		init();
	}
	private void init() {
		// Injection must run before any annotated view field is used; until then every @ViewInject
		// field is null.
		ViewUtils.inject(this);
		washorder_id = this.getIntent().getExtras().getString("washorder_id");
		washorder_type = this.getIntent().getExtras().getString("washorder_type");
		tabActionLeft.setVisibility(View.VISIBLE);
		login_btn.setOnClickListener(this);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		actiobarTitle.setText("支付");
		// The fragment is declared in activity_zhifu, so it can only be found after setContentView
		// has run in onCreate.
		payFragment = (PayFragment) getFragmentManager().findFragmentById(
				R.id.id_fragment_pay);
		payFragment.setRepeatPay(0);
		SharedPreferenceUtils.initSharedPreference(this);
		// The detail request is sent last so the views and fragment that its reply fills are
		// already set up.
		doPostWashCarDel(washorder_id,washorder_type);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.login_btn:
			doPostPayorder();
			break;
		default:
			break;
		}
	}

	/**
	 * Assigned in init and used there, in handleOrderDetail and in doPostPayorder.
	 */
	PayFragment payFragment;

	public void doPostPayorder() {
		String url = "https://pay.carwash.example/washcar/init/repeat";
		// 参数集合
		HashMap<String, String> map = new HashMap<String, String>();
		// The map is passed empty, so this method adds no parameters of its own to the repeat-pay
		// request.
		payFragment.payRepeat(url, map);
	}

	public void doPostWashCarDel(String orderId,String orderType) {
		String url = "https://m.carwash.example/usercenter/order/toPayOpt";
		// 初始化参数集合
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderType", orderType);
		// Type 3 is the only value sendRequest's success callback acts on, routing the reply to
		// handleOrderDetail.
		sendRequest(url, params, 3);
	}

	private void handleOrderDetail(String result){
		String code = StringUtils.getStringFromJson(result, "code");
		// Any code other than "0" leaves the screen as it is, with no message to the user.
		if(code.equals("0")){
			String data = StringUtils.getStringFromJson(result, "data");
			String order_id = StringUtils.getStringFromJson(data, "order_id");
			String amount = StringUtils.getStringFromJson(data, "amount");
			String pay_amount = StringUtils.getStringFromJson(data,
					"pay_amount");
			String server_name = StringUtils.getStringFromJson(data,
					"server_name");
			String sup_name = StringUtils.getStringFromJson(data, "sup_name");
			String couponNum = StringUtils.getStringFromJson(data, "quota");
			// The quota is parsed with a default of 0, so a missing or unparsable value counts as
			// no coupon. For example, "5" shows "优惠券 ¥ 5" and "5元优惠券", while "0" shows only the
			// no-coupon label.
			if(StringUtils.stringToDoubleWithDefault(couponNum, 0) == 0){
				StringUtils.setStringText(zhifu_kaquan, "未使用优惠券");
			}
			if (StringUtils.stringToDoubleWithDefault(couponNum, 0) > 0) {
				pay_lowprice.setVisibility(View.VISIBLE);
				jian.setVisibility(View.VISIBLE);
				StringUtils.setStringText(pay_lowprice, "优惠券 ¥ " + couponNum);
				StringUtils.setStringText(zhifu_kaquan, couponNum + "元优惠券");
			}
			String crecorder = StringUtils.getStringFromJson(data, "vip_discount");
			double cRecorderNum = StringUtils.stringToDoubleWithDefault(crecorder, 0);
			// This runs after the coupon branch and writes the same pay_lowprice view. With quota
			// 5 and vip_discount "3", the view ends up as "特权减免¥ 3.0", because the double is
			// concatenated directly.
			if(cRecorderNum > 0){
				pay_lowprice.setVisibility(View.VISIBLE);
				jian.setVisibility(View.VISIBLE);
				StringUtils.setStringText(pay_lowprice, "特权减免¥ " + cRecorderNum);
				payFragment.setShowCRecorderRl();
			}
			String useUCur = StringUtils.getStringFromJson(data, "ubi");
			// A missing or empty ubi becomes "0.00", so the edit box is never blank and the parse
			// below gives 0.
			if(TextUtils.isEmpty(useUCur)){
				useUCur = "0.00";
			}
			editUCurNum.setText(useUCur);
			double useUCurNum = StringUtils.stringToDoubleWithDefault(useUCur, 0);
			double curNeedPay = StringUtils.stringToDouble(pay_amount);
			// Formats to two decimals, for example 3.5 becomes "3.50".
			useCurNumText.setText(String.format("%.02f", useUCurNum));
			
			// The order id is kept in the Constant singleton so code outside this activity can
			// read it.
			Constant.getInstance().setOrder_id(order_id);
			StringUtils.setStringText(pay_company, sup_name);
			StringUtils.setStringText(pay_washname, server_name);
			StringUtils.setStringText(pay_num, "¥" + amount);
			// pay_fee shows the raw amount without the currency sign, and zhifu_shengyu shows the
			// server's pay_amount.
			StringUtils.setStringText(pay_fee, amount);
			StringUtils.setStringText(zhifu_shengyu, pay_amount);
			// Passes the amount due, the ubi value, the coupon string, the privilege discount, the
			// order id, the label and the shop name in one call.
			payFragment.setOrderInfo(curNeedPay, useUCurNum, couponNum, cRecorderNum, order_id, "洗车",sup_name);
		}
	}
	private void sendRequest(String url, RequestParams params, final int type) {
		// Both callbacks hide the loading indicator, so it is cleared whether the request succeeds
		// or fails.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				if (type == 3) {
					handleOrderDetail(responseInfo.result);
				} 
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				// On failure a long toast is shown and nothing is retried.
				MyToast.getInstance(PayOrderActivity.this).show("网络不可用请检查", Toast.LENGTH_LONG);
			}
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded, whatever its request or result code, and data may be null
		// when no intent came back.
		UnionPayManager.getInstance().handlePayResult(data, this);
	}
	
}
