/*
 * Payment screen for buying either a wash product or a membership card, reusing activity_zhifu and
 * its embedded PayFragment. When launched with extra "crecorder" equal to 1, it fetches the card
 * on sale, stores its vip_id and sets the fragment to order type 24. Otherwise it fills the views
 * from intent extras and preferences and sets order type 0, optionally with a privilege deduction.
 * Either way it writes views and amounts straight into the fragment's public fields before calling
 * initText. The pay button picks its endpoint by whether vipId was set.
 */
package com.belrero.carclub.activity;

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
import com.belrero.carclub.R;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

public class PayaliActivity extends BaseActivity implements View.OnClickListener {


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
	@ViewInject(R.id.shopdel_u_cur_num)
	private TextView useCurNumText;

	/**
	 * vipId is assigned only by handleshopsList, so a non-empty value marks card mode for toPay.
	 */
	String goodId, supId, coupon_id, vipId;
	private String goodname, norprice, shopNames;
	/**
	 * Parsed from the extra "cRecorderPrice" with a default of 0, so a missing price disables the
	 * privilege branch.
	 */
	private double cRecorderPri;
	private PayFragment payFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		login_btn.setOnClickListener(this);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		actiobarTitle.setText("支付");
		Bundle bundle = new Bundle();
		bundle = getIntent().getExtras();
		goodname = bundle.getString("goodname");
		norprice = bundle.getString("norprice");
		shopNames = bundle.getString("shopNames");
		// Defaults to -1 when the extra is absent, so only an explicit 1 selects card mode.
		int crecorder = bundle.getInt("crecorder", -1);
		cRecorderPri = StringUtils.stringToDoubleWithDefault(
				bundle.getString("cRecorderPrice"), 0);

		SharedPreferenceUtils.initSharedPreference(this);
		// Both values come from the preference keys "goodId" and "shopIds" and are null if a key
		// is missing.
		goodId = SharedPreferenceUtils.getString("goodId", null);// 哪个产品
		supId = SharedPreferenceUtils.getString("shopIds", null);
		payFragment = (PayFragment) getFragmentManager().findFragmentById(
				R.id.id_fragment_pay);

		// Card mode defers all view filling until the server reply arrives. Wash mode fills
		// everything at once and also registers sup_id and business_ids 1 with the fragment.
		if (crecorder == 1) {
			dopostCRecorderDetail();
		} else {
			setTextDatas();
			setPayFragmentData();
			payFragment.putCardChangeData("sup_id", supId);
			payFragment.putCardChangeData("business_ids", 1);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.login_btn:
			toPay();
			break;
		default:
			break;
		}
	}

	private void toPay() {
		
		
		// 创建参数
		if (vipId!=null&& !vipId.equals("")) {
			String url = "https://pay.carwash.example/vip/init";
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("vip_id", vipId);
			DecimalFormat df=new DecimalFormat("0.00");
			String realPay = df.format(payFragment.realPayNum);
			map.put("payment", realPay);
			payFragment.payOrderId(url, map);
		} else {
			String url = "https://pay.carwash.example/washcar/init";
			HashMap<String, String> map = new HashMap<String, String>();
			// The wash request carries only goodId, taken from preferences in init.
			map.put("goodId", goodId);
			payFragment.payOrderId(url, map);
		}

	}

	/**
	 * Sets up wash mode. realPayNum starts equal to needPayNum, for example norprice "30" gives
	 * 30.0 for both.
	 */
	private void setPayFragmentData() {
		payFragment.useUCurNumText = useCurNumText;
		payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(
				norprice, 0);
		payFragment.realPayNum = payFragment.needPayNum;
		payFragment.realPayNumText = zhifu_shengyu;
		payFragment.setAliPayInfo("洗车",shopNames);
		payFragment.setOrderType(0);
		payFragment.cardDikouText = pay_lowprice;
		payFragment.cardTextView.add(pay_lowprice);
		payFragment.cardTextView.add(jian);
		payFragment.cRecorderNumber = cRecorderPri;
		// The privilege applies only when positive. With needPayNum 30 and cRecorderNumber 10,
		// differencePrice is 20, and pay_lowprice is reused for the privilege text.
		if (payFragment.cRecorderNumber > 0) {
			double differencePrice = payFragment.needPayNum
					- payFragment.cRecorderNumber;
			payFragment.differencePri = differencePrice;
			payFragment.cRecorderDikouText = pay_lowprice;
			payFragment.setCrecorder(payFragment.cRecorderNumber,
					differencePrice);
			payFragment.setShowCRecorderRl();
		}
		// initText comes after every field is assigned, since it is the step that turns them into
		// screen text.
		payFragment.initText();
	}

	/**
	 * Same fragment setup as wash mode, but labelled "车主卡", with order type 24 and no privilege
	 * step.
	 */
	private void setCRecorderData() {
		payFragment.useUCurNumText = useCurNumText;
		payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(
				norprice, 0);
		payFragment.realPayNum = payFragment.needPayNum;
		payFragment.realPayNumText = zhifu_shengyu;
		payFragment.setAliPayInfo("车主卡", shopNames);
		payFragment.setOrderType(24);
		payFragment.cardDikouText = pay_lowprice;
		payFragment.cardTextView.add(pay_lowprice);
		payFragment.cardTextView.add(jian);
		payFragment.initText();
	}

	private void dopostCRecorderDetail() {
		String url = "https://m.carwash.example/usercenter/vip/onsale";
		RequestParams params = new RequestParams();
		// The request carries no parameters, not even the token.
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						hideLoading();
						// Every successful reply is handed to handleshopsList regardless of its
						// content.
						handleshopsList(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideLoading();
						UIUtil.ShowMessage(PayaliActivity.this, "网络请求失败,请检查网络");
					}
				});
	}

	private void handleshopsList(String result) {

		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");

		// Any non-zero code shows the server's msg as a short toast and leaves the screen
		// unfilled.
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			String cardInfo = StringUtils.getStringFromJson(data, "card_info");

			vipId = StringUtils.getStringFromJson(cardInfo, "vip_id");
			goodname = StringUtils.getStringFromJson(cardInfo, "name");
			shopNames = StringUtils.getStringFromJson(cardInfo, "business_name");	
			norprice = StringUtils.getStringFromJson(cardInfo, "price");
			// The fields above are overwritten first, so both the views and the fragment show the
			// card's name, shop and price.
			setTextDatas();
			setCRecorderData();
		}
	}

	private void setTextDatas() {
		pay_company.setText(shopNames);
		pay_washname.setText(goodname);
		pay_num.setText("¥" + norprice);
		pay_fee.setText(norprice);
		zhifu_shengyu.setText(norprice);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded regardless of request or result code.
		UnionPayManager.getInstance().handlePayResult(data, this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
