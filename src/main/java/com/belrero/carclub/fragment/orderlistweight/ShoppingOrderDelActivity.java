/*
 * Shows one shopping order's detail screen: the order id and type arrive as intent extras, a POST
 * on every resume fetches the detail, and the response fills the price, contact, status and goods
 * views. Both network calls share one loading dialog and one callback, told apart by a
 * CallbackParams type of 1 (detail) or 2 (refund). For an unpaid order with time left, a
 * java.util.Timer ticks each second and a main-thread Handler counts the seconds down on the pay
 * button until it shows expired. The refund button asks for confirmation, posts the refund, and on
 * success opens the refund-success screen and finishes.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.ShopcaPayOrderActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.adapter.ShoppingDetailAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.ShoppingOrderDel;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.SureExitMoneyDialog;
import com.belrero.carclub.util.Utility;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingOrderDelActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.order_shop_ordername)
	private TextView order_shop_ordername;
	@ViewInject(R.id.order_shopdel_goods_allprice)
	private TextView orderShopdelGoodsAllprice;
	@ViewInject(R.id.order_shopdel_ubi_deduction)
	private TextView orderShopdelUbiDeduction;
	@ViewInject(R.id.order_shopdel_deductible_money)
	private TextView orderShopdelDeductibleMoney;
	@ViewInject(R.id.order_shop_price)
	private TextView order_shop_price;
	@ViewInject(R.id.order_shop_pay_time)
	private TextView order_shop_pay_time; 
	
	@ViewInject(R.id.order_shop_name)
	private TextView order_shop_name;
	@ViewInject(R.id.order_shop_phone)
	private TextView order_shop_phone;
	@ViewInject(R.id.order_shop_addr)
	private TextView order_shop_addr;
	@ViewInject(R.id.order_shop_stauts)
	private TextView order_shop_stauts;
	@ViewInject(R.id.order_shop_textstauts)
	private TextView order_shop_textstauts;
	@ViewInject(R.id.order_shop_btnpj)
	private Button order_shop_btnpj;
	@ViewInject(R.id.order_shop_apply_refund)
	private Button order_shop_apply_refund;
	@ViewInject(R.id.gain_coupon_shop)
	private ImageView gain_coupon_shop;
	@ViewInject(R.id.order_shop_goods_listview)
	private ListView order_shop_goods_listview;
	/**
	 * Created on the first detail response and reused afterwards, so repeated resumes reset its
	 * data rather than building a new adapter.
	 */
	private ShoppingDetailAdapter adapter;
	/**
	 * Read from the "shoporder_id" and "shoporder_type" extras in init and passed unchanged to the
	 * detail request, the pay screen and the red-bag call.
	 */
	private String shoppingorder_id;
	private String shoppingorder_type;
	private Dialog mDialog;
	private SureExitMoneyDialog mSureExitMoneyDialog;
	//定时器
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * Seconds left to pay, taken from the detail response and decremented once per timer tick on
	 * the main thread.
	 */
	private int countDown=0;
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_layout);
		isShowTabActionBar(false);
		init();
	}
	@SuppressLint("NewApi") private void init() {
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// getExtras() returns null when the starting intent has no extras, so this activity has to
		// be started with both keys present or init fails here.
		shoppingorder_id = getIntent().getExtras().getString("shoporder_id");
		shoppingorder_type=getIntent().getExtras().getString("shoporder_type");
		mSureExitMoneyDialog = new SureExitMoneyDialog(this);
		// ColorDrawable(0) is fully transparent, so only the dialog's own layout is drawn over the
		// screen.
		mSureExitMoneyDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0));
		// Stays hidden until a detail response says a coupon can be gained (see showRedBag).
		gain_coupon_shop.setVisibility(View.GONE);
		mDialog=MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
	}
	@Override
	protected void onResume() {
		super.onResume();
		//获取网络数据
		doPostWashCarDel(shoppingorder_id,shoppingorder_type);
	}
	@Override
	public void onPause() {
		super.onPause();
		// The timer and dialog are stopped on pause; the fetch on the next resume rebuilds both
		// from fresh data.
		stopTimer();
		hideLoading();
	}
	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}
	/**
	 * 去支付
	 * 
	 * @param v
	 */
	@OnClick(R.id.order_shop_btnpj)
	private void btnClick(View v) {
		Intent intent=new Intent(this,ShopcaPayOrderActivity.class);
		intent.putExtra("shoporder_id", shoppingorder_id);
		intent.putExtra("shoporder_type", shoppingorder_type);
		startActivity(intent);
		MobclickAgent.onEvent(this, "OrderDetailPayBtnClick"); //订单详情页中立即支付按钮点击
	}
	
	@OnClick(R.id.order_shop_apply_refund)
	private void exitMoneyClick(View v){
		// The listener is set on every click, replacing the previous one; confirming dismisses the
		// dialog before starting the refund request.
		mSureExitMoneyDialog.show();
		mSureExitMoneyDialog
		.setClicklistener(new SureExitMoneyDialog.MoneyClickListenerInterface() {

			public void doConfirm() {
				mSureExitMoneyDialog.dismiss();
				doPostWashCarRfund(shoppingorder_id);
			}

			public void doCancel() {
				mSureExitMoneyDialog.dismiss();
			}
		});
	}
	
	/**
	 * 获取红包
	 * @param v
	 */
	@OnClick(R.id.gain_coupon_shop)
	private void gainCuponClick(View v){
		// An empty token means the user is not logged in, so they are sent to login instead of
		// claiming the red bag.
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		}else {
			RedBagManager.getInstance().doPostPaySuccToOrder(this, shoppingorder_id, shoppingorder_type, "", 0);
		}
	}
	private void sendRequest(String url,RequestParams params,int type){
		// The dialog is shown for every request and dismissed in both onSuccess and onFailure; the
		// type is carried back as params.type to route the response.
		mDialog.show();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.POST, this,this);
	}
	
	/**
	 * 网络请求
	 */
	public void doPostWashCarDel(String orderid,String orderType) {
		String url = "https://m.orders.example/usercenter/order/orderDetail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderid);
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderType", orderType);
		// Type 1 routes the response to handPostMeshShopDel.
		sendRequest(url, params, 1);
	}
	
	public void doPostWashCarRfund(String id) {
		String url = "https://m.orders.example/unitoll/order/refundOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", id);
		params.addQueryStringParameter("token", LoginManager.token);
		// Type 2 routes the response to handPostMeshShopRfund.
		sendRequest(url, params, 2);
	}	
	
	/**
	 * 申请退款
	 * @param result
	 */
	private void handPostMeshShopRfund(String result){
		// Success needs both code 0 and data 1; any other combination shows the same failure toast
		// and keeps this screen open.
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			int isSuc = StringUtils.getIntFromJson(result, "data");
			if (isSuc==1) {
				Intent intent=new Intent(this,RfundSuccessActivity.class);
				startActivity(intent);
				finish();
			}else {
				MyToast.getInstance(this).show("申请退款不成功", Toast.LENGTH_SHORT);
			}
		}else {
			MyToast.getInstance(this).show("申请退款不成功", Toast.LENGTH_SHORT);
		}
	}	
	
	/**
	 * 订单详情数据
	 * @param result
	 */
	private void handPostMeshShopDel(String result){
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A non-zero code shows the server's msg; on success only the first element of data.info
		// is displayed, and a null or empty list leaves every view unchanged.
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		}else {
			//请求成功
			String str = StringUtils.getStringFromJson(result, "data");
			ShoppingOrderDel meshShopDel =StringUtils.getObjFromJsonString(str, ShoppingOrderDel.class);
			if (meshShopDel!=null) {
				List<ShoppingOrderDel.ShoppingMessage> infos = meshShopDel.getInfo();
				if (infos!=null&&infos.size()!=0) {
					
					ShoppingOrderDel.ShoppingMessage info = infos.get(0);
					//显示订单信息
					if (info!=null) {
						order_shop_ordername.setText(StringUtils.getStringText(shoppingorder_id));
						orderShopdelGoodsAllprice.setText("¥"+StringUtils.getStringText(info.getTrade_num()));
						orderShopdelUbiDeduction.setText(StringUtils.getStringText(info.getDiscount_type()));
						orderShopdelDeductibleMoney.setText("¥"+StringUtils.getStringText(info.getDiscount_money()));
						order_shop_price.setText("实际支付：¥"+StringUtils.getStringText(info.getPay_money()));
						order_shop_pay_time.setText(StringUtils.getStringText(info.getOrder_time()));
						
						//显示联系人信息
						order_shop_name.setText(StringUtils.getStringText(info.getAccount()));
						order_shop_phone.setText(StringUtils.getStringText(info.getTelephone()));
						order_shop_addr.setText(StringUtils.getStringText(info.getAddress()));
						//依据支付状态显示不同的信息
						String stauts = StringUtils.getStringText(info.getOrder_status());
						// Stored before the branch below so the timer's handler continues counting
						// down from this value.
						countDown = info.getCount_down();
						boolean isShowRedbag = info.isIf_gain_coupon();
						showRedBag(isShowRedbag);
						order_shop_stauts.setText(stauts);
						order_shop_price.setVisibility(View.VISIBLE);
						// The status text chooses the layout: unpaid shows the pay button with a
						// countdown, or "已过期" when countDown is 0 or less; paid, shipped or
						// received show the status text plus the refund button; "待评价" hides both
						// button and text; any other status shows only the text. Example: "待付款"
						// with countDown 90 starts the timer, and the first tick shows
						// "去支付(剩余1分29秒)".
						if (stauts.equals("待付款")) {
							order_shop_btnpj.setVisibility(View.VISIBLE);
							order_shop_textstauts.setVisibility(View.GONE);
							order_shop_btnpj.setText("支付");
							if (countDown>0) {
								// The button reads "支付" for the first second, until the first tick
								// replaces its text.
								startTimer();
							}else {
								order_shop_btnpj.setVisibility(View.GONE);
								order_shop_textstauts.setVisibility(View.VISIBLE);
								order_shop_textstauts.setText("已过期");
							}
							
						}else if (stauts.equals("已付款")||stauts.equals("已寄出")||stauts.equals("已收货")) {
							order_shop_btnpj.setVisibility(View.GONE);
							order_shop_textstauts.setVisibility(View.VISIBLE);
							order_shop_apply_refund.setVisibility(View.VISIBLE);
							order_shop_textstauts.setText(stauts);
						}else if (stauts.equals("待评价")) {
							order_shop_btnpj.setVisibility(View.GONE);
							order_shop_textstauts.setVisibility(View.GONE);
							order_shop_btnpj.setText(stauts);
						}else {
							setStatusText(order_shop_btnpj, order_shop_textstauts,stauts);
						}
						//显示中间商品信息
						List<ShoppingOrderDel.Goods> goods = info.getGoods();
						if (goods!=null) {
							showDatas(goods);;
						}
					}
				}
			}
		}
		
	}
	/**
	 * 开始计时
	 */
	public void startTimer() {
		// A running timer is stopped first, because a scheduled task cannot be scheduled again;
		// the first tick comes after 1 s, then one every 1 s.
		stopTimer();
		// After stopTimer both fields are null, so both are created fresh here; a cancelled Timer
		// cannot schedule again.
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				public void run() {
					// The task runs on the Timer's background thread, so it only posts a message
					// and leaves all view updates to mHandler.
					Message message = Message.obtain();
					message.what = 1;
					mHandler.sendMessage(message);	
				}
			};
		}

		if(null != timer && null != timerTask ) {
			timer.schedule(timerTask, 1000, 1000);  
		}
	}
	
	/**
	 * 处理计时,改变按钮的文字
	 */
	@SuppressLint("HandlerLeak") private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.what==1) {
				// Each tick removes one second; at 0 or below the button is replaced by "已过期" and
				// the timer stops, so a countDown of 1 expires on the first tick.
				countDown = countDown-1;
				order_shop_btnpj.setText("去支付(剩余"+getTimeStr(countDown)+")");
				if (countDown<=0) {
					order_shop_btnpj.setVisibility(View.GONE);
					order_shop_textstauts.setVisibility(View.VISIBLE);
					order_shop_textstauts.setText("已过期");
					stopTimer();
				}
			}
		};
	};
	
	/**
	 * 停止计时
	 */
	public void stopTimer() {
		if(null != timer) {
			// Cancelling the Timer also drops its queued tasks; nulling both fields lets
			// startTimer rebuild them, and calling this when nothing runs does nothing.
			timer.cancel();
			timer = null;
		}

		if(null != timerTask) {
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	/**
	 * 将时间转为文字
	 * @param time
	 * @return
	 */
	private String getTimeStr(int time){
		// Integer minutes and remaining seconds: 125 becomes "2分5秒", and 59 becomes "0分59秒".
		return time/60+"分"+time%60+"秒";
	}
	
	/**
	 * 显示抢红包
	 * @param b
	 */
	private void showRedBag(boolean b){
		if (b) {
			gain_coupon_shop.setVisibility(View.VISIBLE);
		}else {
			gain_coupon_shop.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示商品数据
	 * @param goods
	 */
	private void showDatas(List<ShoppingOrderDel.Goods> goods){
		// The first call builds the adapter and later calls replace its data; either way the
		// ListView height is recomputed through Utility after the rows change.
		if (adapter==null) {
			adapter=new ShoppingDetailAdapter(this, goods);
			order_shop_goods_listview.setAdapter(adapter);
			Utility.setListViewHeightBasedOnChildren(order_shop_goods_listview);
		}else{
			adapter.resetDatas(goods);;
			Utility.setListViewHeightBasedOnChildren(order_shop_goods_listview);
		}
	}

	private void dimissDialog(){
		if (mDialog!=null&&mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	/**
	 * 设置文本状态
	 * @param btn
	 * @param tv
	 * @param text
	 */
	private void setStatusText(Button btn,
			TextView tv, String text) {
		btn.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);
		tv.setText(StringUtils.getStringText(text));;
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		dimissDialog();
		// Types other than 1 and 2 are ignored once the dialog has closed.
		if (params.type==1) {
			handPostMeshShopDel(responseInfo.result);
		}else if (params.type==2) {
			handPostMeshShopRfund(responseInfo.result);
		}
	}
	@Override
	public void onFailure(HttpException e, String s) {
		// Failure only closes the loading dialog; no message is shown and the views keep their
		// previous content.
		dimissDialog();
	}
}
