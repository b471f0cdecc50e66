/*
 * Shows the detail of a traffic-violation payment order. On every resume it posts the order id,
 * order type and global token to the order-detail endpoint, parses the JSON reply and fills the
 * price, violation and status views. For an unpaid order with time left, a Timer posts a message
 * each second to a main-thread Handler. The Handler decrements countDown and relabels the pay
 * button until it reaches zero, then marks the order expired. The timer is stopped on pause and
 * destroy and restarted from the server's fresh value on the next resume.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.bean.PaneccyOrderDel;
import com.belrero.carclub.fragment.orderlistweight.bean.ViolationInfo;
import com.belrero.carclub.fragment.orderlistweight.pay.PayOrderPanActivity;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class PaneccyOrderDelActivity extends BaseActivity {
	@ViewInject(R.id.order_paneccy_ordername)
	private TextView order_paneccy_ordername;
	@ViewInject(R.id.order_paneccy_sxprice)
	private TextView order_paneccy_sxprice;
	@ViewInject(R.id.order_paneccy_znprice)
	private TextView order_paneccy_znprice;
	@ViewInject(R.id.order_paneccy_fkprice)
	private TextView order_paneccy_fkprice;
	@ViewInject(R.id.order_paneccy_allprice)
	private TextView order_paneccy_allprice;
	@ViewInject(R.id.order_paneccy_ubi_deduction)
	private TextView orderPaneccyUbiDeduction;// ubi抵扣
	@ViewInject(R.id.order_paneccy_deductible_money)
	private TextView orderPaneccyDeductibleMoney;// 抵扣金额
	@ViewInject(R.id.order_paneccy_also_need_pay)
	private TextView orderPaneccyAlsoNeedPay;// 还需支付
	@ViewInject(R.id.order_paneccy_content)
	private TextView order_paneccy_content;
	@ViewInject(R.id.order_paneccy_load)
	private TextView order_paneccy_load;
	@ViewInject(R.id.order_paneccy_time)
	private TextView order_paneccy_time;
	@ViewInject(R.id.order_paneccy_noticenum)
	private TextView order_paneccy_noticenum;
	@ViewInject(R.id.order_paneccy_payday)
	private TextView order_paneccy_payday;
	@ViewInject(R.id.order_paneccy_stauts)
	private TextView order_paneccy_stauts;

	@ViewInject(R.id.order_paneccy_apply_refund)
	private Button order_paneccy_apply_refund;// 去支付
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;// 页面标题
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;// 后退layout
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;// 后退按钮的图标
	@ViewInject(R.id.gain_coupon_paneccy)
	private ImageView gain_coupon_paneccy;

	// 还需支付金额layout
	@ViewInject(R.id.order_paneccy_also_need_pay_ll)
	private LinearLayout orderPaneccyAlsoNeedPayLL;

	private ViolationInfo violationInfo;
	/**
	 * Read once from the launching intent in init, then reused for every detail request and
	 * forwarded unchanged to the payment screen.
	 */
	private String paneccyorder_id;
	private String paneccyOrderorder_type;
	private Dialog mDialog;// 加载对话框

	// 支付倒计时相关
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * Seconds left to pay, overwritten from the server's count_down on every response. It is then
	 * decremented only inside mHandler on the main thread.
	 */
	private int countDown = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paneccy_layout);
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		// Must run before any injected field is touched; it also binds the @OnClick methods below.
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		gain_coupon_paneccy.setVisibility(View.GONE);

		// The launching intent must carry extras holding both keys; the values are sent as-is as
		// query parameters.
		paneccyorder_id = getIntent().getExtras().getString(
				"paneccyOrderorder_id");
		paneccyOrderorder_type = getIntent().getExtras().getString(
				"paneccyOrderorder_type");
		mDialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes status and countdown each time the user
		// returns, for example after the payment screen.
		doPostWashCarDel(paneccyorder_id, paneccyOrderorder_type);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the reload in onResume: ticks stop while hidden, and countDown is reset from
		// the server on return.
		stopTimer();
	}

	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	// 去支付点击事件
	@OnClick(R.id.order_paneccy_apply_refund)
	private void refundClick(View v) {
		Intent intent = new Intent(this, PayOrderPanActivity.class);
		intent.putExtra("paneccyOrderorder_id", paneccyorder_id);
		intent.putExtra("paneccyOrderorder_type", paneccyOrderorder_type);
		startActivity(intent);
		MobclickAgent.onEvent(this, "OrderDetailPayBtnClick");
	}

	// 领取红包按钮点击事件
	@OnClick(R.id.gain_coupon_paneccy)
	private void gainCuponClick(View v) {
		// An empty token is taken to mean not logged in; Constant.token itself must not be null
		// here.
		if (Constant.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else {
			RedBagManager.getInstance().dopostGainCoupon(this, paneccyorder_id);
		}
	}

	private void sendRequest(String url, RequestParams params) {
		// The dialog is dismissed in both callbacks, so every request that is sent closes it
		// again.
		mDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dimissDialog();
				handPostMeshShopDel(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dimissDialog();
				UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
			}
		});
	}

	/**
	 * 违章缴费详情
	 * 
	 * @param orderId
	 * @param orderType
	 */
	public void doPostWashCarDel(String orderId, String orderType) {
		String url = "https://m.app.example/usercenter/order/orderDetail";
		RequestParams params = new RequestParams();
		// Parameters go in the query string even though the method is POST.
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderType", orderType);
		sendRequest(url, params);
	}

	private void handPostMeshShopDel(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		// Any non-zero code only shows a retry toast and leaves every view as it was.
		if (code != 0) {
			UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			PaneccyOrderDel paneccyOrderDel = StringUtils.getObjFromJsonString(
					data, PaneccyOrderDel.class);
			if (paneccyOrderDel != null) {
				// Stored in a field so showRedBag can be called again below. For status "6" the
				// icon is hidden afterwards whatever this flag says.
				isShowRedbag = paneccyOrderDel.isIf_gain_coupon();
				showRedBag();

				violationInfo = paneccyOrderDel.getViolation_info();
				// Without violation_info the price and violation views keep their previous text,
				// but the status block below still runs.
				if (violationInfo != null) {
					order_paneccy_ordername.setText(StringUtils
							.getStringText(paneccyOrderDel.getOrderno()));
					order_paneccy_sxprice.setText("¥"
							+ StringUtils.getStringText(violationInfo.getDbf()));
					order_paneccy_znprice.setText("¥"
							+ StringUtils.getStringText(violationInfo.getZnj()));
					order_paneccy_fkprice.setText("¥"
							+ StringUtils.getStringText(violationInfo
									.getFine()));
					order_paneccy_allprice.setText("¥"
							+ StringUtils.getStringText(violationInfo
									.getJkze()));
					orderPaneccyUbiDeduction.setText(StringUtils
							.getStringText(paneccyOrderDel.getDiscount_type()));
					orderPaneccyDeductibleMoney.setText("¥"
							+ StringUtils.getStringText(paneccyOrderDel
									.getDiscount_money()));
					orderPaneccyAlsoNeedPay.setText("¥"
							+ StringUtils.getStringText(paneccyOrderDel
									.getPay_amount()));
					order_paneccy_noticenum.setText(StringUtils
							.getStringText(violationInfo.getDecisionnumber()));
					order_paneccy_content.setText(StringUtils
							.getStringText(violationInfo.getViolationbehavior()));
					order_paneccy_load.setText(StringUtils
							.getStringText(violationInfo.getViolationlocation()));
					// Only the part before the first space is shown, so a date followed by a clock
					// time displays just the date.
					String[] violationTime = StringUtils.getStringText(
							violationInfo.getViolationtime()).split(" ");
					if (violationTime != null && violationTime.length != 0) {
						order_paneccy_time.setText(StringUtils
								.getStringText(violationTime[0]));
					}
				}

				// 判断该订单的支付状态
				String orderdel_status = StringUtils.getStringText(paneccyOrderDel.getStatus());
				// Read before the status check so the pending branch can decide between starting
				// the countdown and showing expired.
				countDown = paneccyOrderDel.getCount_down();
				// Only "0" (paid) and "6" (pending) are handled; any other status leaves the
				// status text, pay button and pay-day views untouched.
				if (orderdel_status.equals("0")) {// 已支付
					showRedBag();// 是否显示领取红包按钮
					order_paneccy_stauts.setText("已支付");
					order_paneccy_apply_refund.setVisibility(View.GONE);
					order_paneccy_payday.setVisibility(View.VISIBLE);
					String[] paystatus = StringUtils.getStringText(
							paneccyOrderDel.getCreate_time()).split(" ");
					// Uses create_time's part before the first space as the paid day.
					order_paneccy_payday.setText(StringUtils.getStringText(paystatus[0]));
				} else if (orderdel_status.equals("6")) {// 待支付
					gain_coupon_paneccy.setVisibility(View.GONE);
					order_paneccy_stauts.setText("未支付");
					order_paneccy_apply_refund.setVisibility(View.VISIBLE);
					order_paneccy_payday.setVisibility(View.GONE);
					// A value of zero or less means the window already closed. For example, 125
					// starts the timer, and the first tick one second later shows "去支付(剩余2分4秒)".
					if (countDown > 0) {
						startTimer();
					} else {
						order_paneccy_apply_refund.setVisibility(View.GONE);
						order_paneccy_stauts.setText("已过期");
					}
				}
			}
		}
	}

	/**
	 * Ticks first after one second, then every second, from the Timer's background thread; views
	 * are only touched in mHandler on the main thread. It calls stopTimer before starting again,
	 * because a TimerTask that is already scheduled cannot be scheduled a second time.
	 */
	public void startTimer() {
		stopTimer();
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					Message message = Message.obtain();
					message.what = 1;
					mHandler.sendMessage(message);
				}
			};
		}

		if (timer != null && timerTask != null)
			timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Cancelling the Timer ends its thread, and nulling both fields lets startTimer build fresh
	 * instances. Calling this when nothing is running does nothing, so onPause and onDestroy can
	 * both call it.
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Decrements before displaying, so the first label is already one second below the
				// server value.
				--countDown;
				order_paneccy_apply_refund.setText("去支付(剩余"
						+ getTimeStr(countDown) + ")");
				// At zero the button is hidden and the timer cancelled, so later ticks stop
				// relabelling.
				if (countDown <= 0) {
					order_paneccy_apply_refund.setVisibility(View.GONE);
					order_paneccy_stauts.setVisibility(View.VISIBLE);
					order_paneccy_stauts.setText("已过期");
					stopTimer();
				}
			}
		}
	};

	private String getTimeStr(int time) {
		// Whole minutes, then remaining seconds without padding: 125 gives "2分5秒", 61 gives
		// "1分1秒".
		return time / 60 + "分" + time % 60 + "秒";
	}

	/**
	 * Set from if_gain_coupon on each successful response; showRedBag reads it.
	 */
	private boolean isShowRedbag;

	private void showRedBag() {
		if (isShowRedbag) {
			gain_coupon_paneccy.setVisibility(View.VISIBLE);
		} else {
			gain_coupon_paneccy.setVisibility(View.GONE);
		}
	}

	private void dimissDialog() {
		// Checks isShowing so a response arriving after the dialog was already closed does not
		// dismiss it again.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
