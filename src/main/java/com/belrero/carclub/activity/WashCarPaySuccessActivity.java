/*
 * Shows a paid car-wash order and lets the user confirm the wash, ask for a refund, or collect a
 * coupon. The order id and amount come from the launching intent. The order details are then
 * fetched from the server on creation and on each resume, and the reply fills the views. The three
 * server calls share sendRequest, whose type argument (1 details, 2 status update, 3 refund) picks
 * the handler that parses the reply; a code of "0" means success, otherwise the server's msg is
 * shown. Confirming the wash opens CommentPaySuccessActivity and finishes this one, and an
 * accepted refund also finishes it.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.OrderOptDetailBean;
import com.belrero.carclub.bean.PaySuccessInfo;
import com.belrero.carclub.bean.Receive_info;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.SueWashCarDialog;
import com.belrero.carclub.util.SureExitMoneyDialog;
import com.belrero.carclub.util.UIUtil;

import org.json.JSONObject;

public class WashCarPaySuccessActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.shopdel_zhifu_time)
	private TextView shopdel_zhifu_time;
	@ViewInject(R.id.shopdel_zhifu_timetwo)
	private TextView shopdel_zhifu_timetwo;
	
	@ViewInject(R.id.shopdel_zhifu_jiner)
	private TextView shopdel_zhifu_jiner;
	@ViewInject(R.id.shopdel_name)
	private TextView shopdel_name;
	@ViewInject(R.id.shopdel_zhifu_paysuccess)
	private TextView shopdel_zhifu_paysuccess;
	@ViewInject(R.id.shopdel_successorder)
	private TextView shopdel_successorder;
	@ViewInject(R.id.shopdel_zhifu_ordernum)
	private TextView shopdel_zhifu_ordernum;
	@ViewInject(R.id.shopdelpay_address)
	private TextView shopdelpay_address;
	@ViewInject(R.id.shopdel_zhifu_platenum)
	private TextView shopdel_zhifu_platenum;
	@ViewInject(R.id.shopdel_tuikuan)
	private Button shopdel_tuikuan;
	@ViewInject(R.id.shopdel_zhifu_querenxiwan)
	private Button shopdel_zhifu_querenxiwan;
	@ViewInject(R.id.gain_coupon_washcar)
	private ImageView gain_coupon_washcar;
	
	/**
	 * ordernum and jin_e come from the intent; ordernum is the order id sent in the details and
	 * status requests.
	 */
	private String ordernum,jin_e,shopNames;
	String shopPaysuccess;
	String shopSuccessorder;
	/**
	 * Filled from the details reply; order_id stays null until the first successful details reply,
	 * which the refund dialog relies on.
	 */
	String shopAddress,plate_num,pay_amount,order_time,order_id,modify_time;
	String time1,time2;
	private SueWashCarDialog mSueWashCarDialog;
	private SureExitMoneyDialog exitMoneyDialog;
	
	/**
	 * Set from if_gain_coupon in the details data; decides whether the coupon image is shown.
	 */
	private boolean isShowRedbag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopdel_zhifu);
		isShowTabActionBar(false);
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		ViewUtils.inject(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		// The activity handles clicks for back and refund only; the confirm and coupon views are
		// bound by @OnClick through ViewUtils.inject.
		tabActionLeft.setOnClickListener(this);
		shopdel_tuikuan.setOnClickListener(this);
		// Initialised here so handUpdateOrder can later store "othertime".
		SharedPreferenceUtils.initSharedPreference(this);
		// Hidden until a details reply says a coupon can be taken.
		gain_coupon_washcar.setVisibility(View.GONE);
		// Must run before the setText below and doPostma, which both use ordernum.
		getOrderId();
		shopdel_zhifu_ordernum.setText(ordernum);
		mSueWashCarDialog = new SueWashCarDialog(this);
		exitMoneyDialog = new SureExitMoneyDialog(this);
		// Transparent window backgrounds, so only the dialogs' own layouts are drawn.
		mSueWashCarDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		exitMoneyDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		doPostma(ordernum);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so a fresh start sends two details requests;
		// each reply refills the same views.
		doPostma(ordernum);
	}

	private void getOrderId() {
		Intent intent = getIntent();
		if (intent != null) {
			ordernum = intent.getStringExtra("orderId");
			jin_e = intent.getStringExtra("zhifu_jin_e");
			// A missing or empty amount shows as "¥0.0" and is passed on as "0.0".
			if (TextUtils.isEmpty(jin_e)) {
				jin_e = "0.0";
			} 
			shopdel_zhifu_jiner.setText("¥"+jin_e);
		}
	}
	
	@OnClick(R.id.shopdel_zhifu_querenxiwan)
	private void sureReadlybtn(View v) {
		// A new listener is set on each tap; confirming dismisses the dialog and then posts the
		// status update.
		mSueWashCarDialog.show();
		mSueWashCarDialog.setClicklistener(new SueWashCarDialog.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				mSueWashCarDialog.dismiss();
				doPostUpdate(ordernum);
			}
			@Override
			public void doCancel() {
				mSueWashCarDialog.dismiss();
			}
		});
	}
	
	@OnClick(R.id.gain_coupon_washcar)
	private void gainCuponClick(View v){
		// Without a token the user is sent to login; otherwise RedBagManager requests the coupon
		// for this order.
		if (Constant.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else {
			RedBagManager.getInstance().dopostGainCoupon(this, ordernum);
		}
	}
	
	private void sendRequest(String url, RequestParams params, final int type) {
		// The loading indicator is hidden in both callbacks, whether the request succeeds or
		// fails.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				// type picks the handler; any other value only hides the loading indicator.
				if (type == 1) {
					handleshopDelisList(responseInfo.result);
				}
				if (type == 2) {
					handUpdateOrder(responseInfo.result);
				}
				if (type == 3) {
					handTuiKuan(responseInfo.result);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
			}
		});
	}
	
	private void showRedBag(){
		if(isShowRedbag){
			gain_coupon_washcar.setVisibility(View.VISIBLE);
		}
		else{
			gain_coupon_washcar.setVisibility(View.GONE);
		}
	}
	
	// Loads the order details
	public void doPostma(String orderId) {
		String url = "https://m.appservice.example/usercenter/order/orderOptDetail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderId", orderId);
		sendRequest(url, params, 1);
	}
	// Confirms the wash and updates the order status
	public void doPostUpdate(String orderId) {
		String url = "https://m.appservice.example/usercenter/order/uporderStatus";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderId", orderId);
		sendRequest(url, params, 2);
	}
	// Requests a refund
	public void doPostTuiKuan(String orderId) {
		String url = "https://m.appservice.example/usercenter/order/refundOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderId", orderId);
		sendRequest(url, params, 3);
	}
	
	private void handleshopDelisList(String result) {

		// Any of three cases shows the server's msg and leaves the views as they were: a code
		// other than "0", a null data field, or data that does not map to OrderOptDetailBean.
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (!code.equals("0")) {
			MyToast.getInstance(WashCarPaySuccessActivity.this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			if (data==null) {
				MyToast.getInstance(WashCarPaySuccessActivity.this).show(msg, Toast.LENGTH_SHORT);
			}else {
				// 是否显示领取优惠券按钮
				isShowRedbag = StringUtils.getBooleanFromJson(data, "if_gain_coupon");
				showRedBag();
				OrderOptDetailBean orderOptDetailBean = StringUtils.getObjFromJsonString(data, OrderOptDetailBean.class);
				if (orderOptDetailBean==null) {
					MyToast.getInstance(WashCarPaySuccessActivity.this).show(msg, Toast.LENGTH_SHORT);
				}else {
					// Payment fields come from pay_success_info, and shop and status fields from
					// receive_info. Each goes through StringUtils.getStringText before display,
					// and the order number view is overwritten with the server's order_id.
					PaySuccessInfo paySuccessInfo = orderOptDetailBean.getPay_success_info();
					Receive_info receive_info = orderOptDetailBean.getReceive_info();
					plate_num = paySuccessInfo.getPlate_num();
					pay_amount = paySuccessInfo.getPay_amount();
					order_time = paySuccessInfo.getTime();
					order_id = paySuccessInfo.getOrder_id();
					shopPaysuccess = paySuccessInfo.getOrder_status();
					modify_time = receive_info.getTime();
					shopAddress = receive_info.getLocation();
					shopNames = receive_info.getSup_name();
					shopSuccessorder = receive_info.getOrder_status();
					time1=order_time;
					time2=modify_time;
					shopdel_zhifu_time.setText(StringUtils.getStringText(time1));
					shopdel_zhifu_timetwo.setText(StringUtils.getStringText(time2));
					actiobarTitle.setText(StringUtils.getStringText(shopNames));
					shopdel_name.setText(StringUtils.getStringText(shopNames));
					shopdel_zhifu_paysuccess.setText(StringUtils.getStringText(shopPaysuccess));
					shopdel_successorder.setText(StringUtils.getStringText(shopSuccessorder));
					shopdel_zhifu_ordernum.setText(StringUtils.getStringText(order_id));
					shopdelpay_address.setText(StringUtils.getStringText(shopAddress));
					shopdel_zhifu_platenum.setText(StringUtils.getStringText(plate_num));
				}
			}
		}
	}
	
	private void handUpdateOrder(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (!code.equals("0")) {
			MyToast.getInstance(WashCarPaySuccessActivity.this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			// The data string is kept under "othertime"; the comment screen then receives the same
			// order id and amount, and this activity finishes.
			SharedPreferenceUtils.putString("othertime", data);
			Intent intent = new Intent(WashCarPaySuccessActivity.this,CommentPaySuccessActivity.class);
			intent.putExtra("orderId", StringUtils.getStringText(ordernum));
			intent.putExtra("zhifu_jin_e", StringUtils.getStringText(jin_e));
			startActivity(intent);
			WashCarPaySuccessActivity.this.finish();
		}
	}
	private void handTuiKuan(String result) {
		// Parsed with org.json directly; a missing key or a non-integer data throws, is caught
		// below and only printed, so the user sees no message.
		try {
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			String msg = jsonObject.getString("msg");
			if (!code.equals("0")) {
				MyToast.getInstance(WashCarPaySuccessActivity.this).show(msg, Toast.LENGTH_LONG);
			} else {
				int data = jsonObject.getInt("data");
				// data 1 means the refund was accepted and the screen closes; any other number
				// keeps the screen open with a retry message.
				if (data == 1) {
					MyToast.getInstance(WashCarPaySuccessActivity.this).show("申请成功", Toast.LENGTH_LONG);
					finish();
				} else {
					MyToast.getInstance(WashCarPaySuccessActivity.this).show("申请失败请重试", Toast.LENGTH_LONG);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.shopdel_tuikuan:
			exitMoneyDialog.show();
			// A new listener is attached on each tap; confirming dismisses the dialog before
			// sending the refund request.
			exitMoneyDialog.setClicklistener(new SureExitMoneyDialog.MoneyClickListenerInterface() {
				@Override
				public void doConfirm() {
					exitMoneyDialog.dismiss();
					// Uses order_id from the loaded details, or ordernum from the intent while
					// order_id is still null because no details response has been handled.
					doPostTuiKuan(order_id != null ? order_id : ordernum);
				}
				
				@Override
				public void doCancel() {
					exitMoneyDialog.dismiss();
				}
			});
			break;
		default:
			break;
		}
	}
}
