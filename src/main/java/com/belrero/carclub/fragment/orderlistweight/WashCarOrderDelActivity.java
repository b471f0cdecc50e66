/*
 * Shows one car-wash order fetched from the server and lets the user act on it according to its
 * status. The order id and type come from the launching intent, and every resume reloads the
 * detail with a request of type 1. Replies arrive in onSuccess, which routes each one by its
 * request type: 1 fills the screen, 2 handles the refund reply and 3 handles the finish-service
 * reply. The order status string picked from the reply drives which sections and buttons are
 * visible and what the shared action button does. While an order is unpaid, a one-second timer
 * counts down the remaining payment time and hides the payment bar when it reaches zero.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.CarwashOrderDel;
import com.belrero.carclub.fragment.orderlistweight.listener.CallPhoneListener;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.washcar.adapter.CommentGirdViewAdapter;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the refund button and as the HTTP callback for every request it
 * sends, so each response handler runs with this activity's fields in scope.
 */
public class WashCarOrderDelActivity extends BaseActivity implements
		View.OnClickListener, HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actionbar_right_ll)
	private LinearLayout tab_actionbar_right_ll;
	@ViewInject(R.id.tab_actionbar_right_iv)
	private ImageView tab_actionbar_right_iv;
	@ViewInject(R.id.order_info_wash_car_sure)
	private TextView order_info_wash_car_sure;
	@ViewInject(R.id.order_carwash_ordername)
	private TextView order_carwash_ordername;
	// 支付方式
	@ViewInject(R.id.order_carwash_payfs)
	private TextView order_carwash_payfs;
	@ViewInject(R.id.order_carwash_carwashstauts)
	private TextView order_carwash_carwashstauts;
	@ViewInject(R.id.order_carwash_ubi_deduction)
	private TextView orderCarwashUbiDeduction;
	@ViewInject(R.id.order_carwash_card_amount)
	private TextView order_carwash_card_amount;

	@ViewInject(R.id.order_carwash_shopname)
	private TextView order_carwash_shopname;
	@ViewInject(R.id.order_carwash_shopmoney)
	private TextView orderCarwashShopmoney;
	@ViewInject(R.id.order_carwash_price)
	private TextView order_carwash_price;

	@ViewInject(R.id.order_carwash_btnpj)
	private Button order_carwash_btnpj;
	@ViewInject(R.id.order_carwash_btnpj_lin)
	private LinearLayout order_carwash_btnpj_lin;

	@ViewInject(R.id.order_carwash_nocomment)
	private LinearLayout order_carwash_nocomment;

	@ViewInject(R.id.order_carwash_alreadycomment)
	private LinearLayout order_carwash_alreadycomment;
	@ViewInject(R.id.shopdel_comment_image)
	private RoundedCornerImageView shopdel_comment_image;
	@ViewInject(R.id.shopdel_comment_phone)
	private TextView shopdel_comment_phone;
	@ViewInject(R.id.shopdel_comment_ratingbar)
	private RatingBar shopdel_comment_ratingbar;
	@ViewInject(R.id.shopdel_comment_time)
	private TextView shopdel_comment_time;
	@ViewInject(R.id.shopdel_comment_content)
	private TextView shopdel_comment_content;
	@ViewInject(R.id.shopdel_comment_girdview)
	private CustomGirdView shopdel_comment_girdview;
	@ViewInject(R.id.shopdel_comment_buttomline)
	private View shopdel_comment_buttomline;

	@ViewInject(R.id.order_carwash_day)
	private TextView order_carwash_day;
	@ViewInject(R.id.order_carwash_payday)
	private TextView order_carwash_payday;

	@ViewInject(R.id.order_carwash_shop_add)
	private TextView m_carWashAdd;
	@ViewInject(R.id.gain_coupon_washcar)
	private ImageView gain_coupon_washcar;
	private BitmapUtils mBitmapUtils;
	@ViewInject(R.id.washcar_apply_refund)
	private Button washcar_apply_refund;
	@ViewInject(R.id.wash_car_pay_lin)
	private LinearLayout wash_car_pay_lin;
	/**
	 * Bound to the same view id as wash_car_pay_lin, so both fields refer to one payment bar; the
	 * load code uses this one and the countdown handler uses the other.
	 */
	@ViewInject(R.id.wash_car_pay_lin)
	private LinearLayout m_payLin;

	@ViewInject(R.id.pays_linearlaypout)
	private LinearLayout pays_linearlaypout;
	@ViewInject(R.id.pays_line)
	private View pays_line;
	// 抵扣金额
	@ViewInject(R.id.pay_wash_dikou_all)
	private TextView m_dikouText;
	@ViewInject(R.id.wash_car_count_down)
	private TextView m_countDown;

	@ViewInject(R.id.pay_wash_button_pay_shengyu)
	private TextView m_shengyuTextView;
	@ViewInject(R.id.login_btn)
	private Button m_payButton;
	@ViewInject(R.id.order_info_wash_car_0)
	private RelativeLayout order_info_wash_car_0;
	@ViewInject(R.id.order_info_wash_car_0_text)
	private TextView order_info_wash_car_0_text;
	@ViewInject(R.id.order_info_wash_car_1)
	private RelativeLayout order_info_wash_car_1;
	@ViewInject(R.id.order_info_wash_car_2)
	private RelativeLayout order_info_wash_car_2;
	@ViewInject(R.id.order_info_wash_car_3)
	private RelativeLayout order_info_wash_car_3;

	/**
	 * Order id and type come from the intent extras; the id is sent with the detail, refund and
	 * finish-service requests, while the type is sent only with the detail request and the coupon
	 * call.
	 */
	private String carorder_id = "";
	private String carorder_type = "";

	// 订单状态
	String orderStatus;
	// order_id
	String m_orderId;
	// 支付方式
	String payfs;
	// 原价金额
	private String jin_e;
	// 实际支付
	double m_realPayNum;
	// 优惠扣款
	double m_dikouPayNum;
	/**
	 * The timer and its task are created together in startTimer and cleared together in stopTimer,
	 * so both are either null or live.
	 */
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * Remaining payment time in seconds, taken from the server on each load and lowered by one on
	 * each timer tick.
	 */
	private int countDown = 0;

	/**
	 * Empty until a load succeeds, so the call dialog shows no number before the first reply.
	 */
	private String seller_phone = "";
	private CallPhoneListener callListener;
	private UnifiedPromptDialog dialogMessage;

	private CommentGirdViewAdapter commentGirdViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_washcardel);
		isShowTabActionBar(false);
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		// Must run before any view field is used, because it fills every @ViewInject field and
		// binds the @OnClick methods.
		ViewUtils.inject(this);
		actiobarTitle.setText("订单详情");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		mBitmapUtils = UIUtil.bitmapUtils(this, R.drawable.image_rtyu);

		tab_actionbar_right_ll.setVisibility(View.VISIBLE);
		tab_actionbar_right_iv.setImageResource(R.drawable.peccancy_order_phone);
		tab_actionbar_right_ll.setOnClickListener(tabActionRightClick);

		// One dialog serves the call, refund and finish-service prompts; each caller sets its own
		// click listener before showing it, so the last setter decides what confirm does.
		dialogMessage = new UnifiedPromptDialog(WashCarOrderDelActivity.this);
		callListener = new CallPhoneListener(WashCarOrderDelActivity.this,
				dialogMessage);

		// Stays hidden until a loaded order's coupon flag turns it on in showRedBag.
		gain_coupon_washcar.setVisibility(View.GONE);

		getIntentDatas();
		// With no order type, the method returns early and the refund button never gets its
		// listener; the detail request in onResume is still sent.
		if (carorder_id == null || carorder_type.equals("")) {
			return;
		}
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every return to the foreground, which also restarts the countdown from the
		// server's value when the order is still unpaid.
		doPostWashCarDel(carorder_id, carorder_type);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops ticking while the activity is hidden; onResume reloads and starts a fresh
		// countdown if one is still needed.
		stopTimer();
		hideLoading();
	}

	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}

	private void getIntentDatas() {
		// Without extras both ids keep their empty default values.
		Bundle extra = WashCarOrderDelActivity.this.getIntent().getExtras();
		if (extra != null) {
			carorder_id = StringUtils.getStringText(extra
					.getString("carorder_id"));
			carorder_type = StringUtils.getStringText(extra
					.getString("carorder_type"));
		}
	}

	private void initListener() {
		washcar_apply_refund.setOnClickListener(this);
	}

	@OnClick(R.id.gain_coupon_washcar)
	private void gainCuponClick(View v) {
		// An empty token is treated as logged out and opens the login screen instead of claiming
		// the coupon.
		if (LoginManager.token.equals("")) {
			Intent intent = new Intent(WashCarOrderDelActivity.this,
					LoginMainActivity.class);
			startActivity(intent);
		} else {
			// Passes an empty string and 0 as the last two arguments; the coupon is tied to this
			// order's id and type.
			RedBagManager.getInstance().doPostPaySuccToOrder(this,
					carorder_id, carorder_type, "", 0);
		}
	}

	@OnClick(R.id.login_btn)
	private void login_btn(View v) {
		// Acts only for the "待付款" status; any other status makes the button do nothing.
		if (orderStatus.equals("待付款")) {
			MobclickAgent.onEvent(this, "OrderDetailPayBtnClick");
			String url = "https://pay.orders.example/washcar/init/repeat";
			boolean isUcur = false;
			// When the amount still to pay compares equal to 0, the payment screen is told to
			// settle with the in-app currency; for example a 20.00 order fully covered by a 20.00
			// discount has a real pay amount of 0.
			if (MyPayUtils.isSameDouble(m_realPayNum, 0)) {
				isUcur = true;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("token", LoginManager.token);
			map.put("order_id", m_orderId);

			Intent intent = new Intent(this, PayActivity.class);
			intent.putExtra("mapData", map);
			intent.putExtra("url", url);
			intent.putExtra("orderType", 0);
			intent.putExtra("m_isUseUCur", isUcur);
			intent.putExtra("realPayNum", m_realPayNum);
			// Marks this as paying an existing order again, so only the token and order id are
			// sent in the map rather than fresh order details.
			intent.putExtra("isRepeat", true);
			startActivity(intent);
		}
	}

	@OnClick(R.id.order_carwash_btnpj)
	private void carwash_btn(View v) {
		// One button changes meaning with the status: "已付款" asks to confirm the wash is done,
		// "待评价" opens the comment screen, and "待付款" opens payment the same way login_btn does.
		if (orderStatus.equals("已付款")) {// 确认完成
			sureReadlybtn(v);
		} else if (orderStatus.equals("待评价")) {// 去评价
			Intent intent = new Intent(WashCarOrderDelActivity.this,
					WashCarCommentActivity.class);
			intent.putExtra("washCommentCarorderID", String.valueOf(carorder_id));
			intent.putExtra("washCommentCarorderType",
					String.valueOf(carorder_type));
			intent.putExtra("washCommentEntranceType", "1");
			startActivity(intent);
		} else if (orderStatus.equals("待付款")) {
			MobclickAgent.onEvent(this, "OrderDetailPayBtnClick");
			String url = "https://pay.orders.example/washcar/init/repeat";
			boolean isUcur = false;
			if (MyPayUtils.isSameDouble(m_realPayNum, 0)) {
				isUcur = true;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("token", LoginManager.token);
			map.put("order_id", m_orderId);

			Intent intent = new Intent(this, PayActivity.class);
			intent.putExtra("mapData", map);
			intent.putExtra("url", url);
			intent.putExtra("orderType", 0);
			intent.putExtra("m_isUseUCur", isUcur);
			intent.putExtra("realPayNum", m_realPayNum);
			intent.putExtra("isRepeat", true);
			startActivity(intent);
		}
	}

	/**
	 * Every request goes through here as a GET with a type tag; the loading indicator it shows is
	 * hidden again in onSuccess or onFailure.
	 */
	private void sendRequest(String url, RequestParams params, int type) {
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type),
				HttpRequest.HttpMethod.GET, this, this);
	}

	public void doPostWashCarDel(String orderId, String orderType) {
		String url = "https://m.orders.example/usercenter/order/orderDetail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("orderType", orderType);
		// The current time in milliseconds makes each detail URL different, so a repeated load
		// never shares a query string with an earlier one.
		params.addQueryStringParameter("time",
				System.currentTimeMillis() + "");
		sendRequest(url, params, 1);
	}

	public void doPostWashCarRfund(String id) {
		String url = "https://m.orders.example/usercenter/order/refundOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", id);
		params.addQueryStringParameter("token", LoginManager.token);
		// Type 2 routes the reply to handPostMeshShopRfund.
		sendRequest(url, params, 2);
	}

	private void handPostMeshShopDel(String result) {
		// Any non-zero code shows a generic failure message and leaves the screen as it was.
		int code = StringUtils.getIntFromJson(result, "code");
		if (code != 0) {
			UIUtil.ShowMessage(WashCarOrderDelActivity.this, "请求数据失败，请您稍后重试!");
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			CarwashOrderDel carwashOrderDel = StringUtils.getObjFromJsonString(
					data, CarwashOrderDel.class);
			// If the data cannot be turned into an order object, no field is updated and
			// orderStatus keeps its previous value.
			if (carwashOrderDel != null) {
				orderStatus = StringUtils.getStringText(carwashOrderDel
						.getOrder_status());
				m_orderId = StringUtils.getStringText(carwashOrderDel
						.getOrder_id());
				payfs = StringUtils.getStringText(carwashOrderDel
						.getTrade_platform());
				order_carwash_payfs.setText(payfs);
				order_carwash_ordername.setText(m_orderId);
				order_carwash_carwashstauts.setText(StringUtils
						.getStringText(carwashOrderDel.getServer_name()));
				order_carwash_shopname.setText(StringUtils
						.getStringText(carwashOrderDel.getSup_name()));

				if (order_carwash_shopname.getLineCount() > 1) {
					order_carwash_shopname.setGravity(Gravity.LEFT);
				}

				seller_phone = StringUtils.getStringText(carwashOrderDel
						.getSeller_phone());

				// The original amount is shown as-is, while the discount and pay amounts are also
				// parsed into numbers for the payment flow.
				jin_e = carwashOrderDel.getOriginal_amount();
				countDown = carwashOrderDel.getCount_down();
				if (callListener != null) {
					callListener.setPhoneNum(seller_phone);
				}
				orderCarwashUbiDeduction.setText(StringUtils
						.getStringText(carwashOrderDel.getDiscount_type()));
				// Parsed with 0 passed as the default; the field is also displayed as text below.
				m_dikouPayNum = StringUtils.stringToDoubleWithDefault(
						carwashOrderDel.getDiscount_money(), 0);
				order_carwash_card_amount.setText("¥"
						+ StringUtils.getStringText(carwashOrderDel
								.getDiscount_money()));
				// Kept as a number because login_btn and carwash_btn compare it with 0 and pass it
				// to the payment screen.
				m_realPayNum = StringUtils.stringToDoubleWithDefault(
						carwashOrderDel.getPay_money(), 0);
				order_carwash_price.setText("¥"
						+ StringUtils.getStringText(carwashOrderDel
								.getPay_money()));
				orderCarwashShopmoney.setText("¥"
						+ StringUtils.getStringText(jin_e));

				// 控制领取红包
				boolean isShowRedbag = carwashOrderDel.isIf_gain_coupon();
				// The coupon button shows only when the server's gain-coupon flag is set.
				showRedBag(isShowRedbag);

				m_carWashAdd.setText(StringUtils.getStringText(carwashOrderDel
						.getLocation()));
                // 多行时左对齐
				if(m_carWashAdd.getLineCount()>1){
					m_carWashAdd.setGravity(Gravity.LEFT);
				}
				order_carwash_day.setText(StringUtils
						.getStringText(carwashOrderDel.getModify_time()));
				order_carwash_payday.setText(StringUtils
						.getStringText(carwashOrderDel.getTrade_time()));

				// Reset before the status branches, which change them again where they do not
				// apply.
				order_carwash_btnpj_lin.setVisibility(View.VISIBLE);
				// The pay bar starts hidden here and only the unpaid branch shows it again, so
				// reloading an order that has since been paid hides it.
				m_payLin.setVisibility(View.GONE);
				pays_linearlaypout.setVisibility(View.VISIBLE);
				pays_line.setVisibility(View.VISIBLE);
				order_info_wash_car_0.setVisibility(View.VISIBLE);
				order_info_wash_car_1.setVisibility(View.VISIBLE);
				order_info_wash_car_2.setVisibility(View.VISIBLE);
				order_info_wash_car_3.setVisibility(View.VISIBLE);
				// The unpaid branch swaps the action row and paid sections for the pay bar and
				// hides all four progress rows.
				if (orderStatus.equals("待付款")) {
					order_carwash_btnpj_lin.setVisibility(View.GONE);
					m_payLin.setVisibility(View.VISIBLE);
					pays_linearlaypout.setVisibility(View.GONE);
					pays_line.setVisibility(View.GONE);
					// For countDown 125 the label reads "去支付(剩余2分5秒)", built by getTimeStr.
					order_carwash_btnpj.setText("去支付(" + "剩余"
							+ getTimeStr(countDown) + ")");
					// With zero or negative time left, no timer starts and the countdown label
					// keeps its previous visibility.
					if (countDown > 0) {
						m_countDown.setVisibility(View.VISIBLE);
						startTimer();
					}
					order_info_wash_car_0.setVisibility(View.GONE);
					order_info_wash_car_1.setVisibility(View.GONE);
					order_info_wash_car_2.setVisibility(View.GONE);
					order_info_wash_car_3.setVisibility(View.GONE);

					m_shengyuTextView.setText(StringUtils
							.getStringText(carwashOrderDel.getPay_money()));
					m_dikouText
							.setText("¥"
									+ StringUtils.getStringText(carwashOrderDel
											.getDiscount_money()));

				} else if (orderStatus.equals("已付款")) {// 确认完成
					// A paid order can still be refunded, so the refund button shows only in this
					// branch; handUpdateOrder hides it once the service is confirmed.
					order_carwash_btnpj.setVisibility(View.VISIBLE);
					washcar_apply_refund.setVisibility(View.VISIBLE);
					order_carwash_btnpj.setText("确认洗完");
					order_info_wash_car_1.setVisibility(View.GONE);

					order_info_wash_car_0_text.setText("待您确认服务");
				} else if (orderStatus.equals("待评价")) {// 去评价
					order_carwash_btnpj.setVisibility(View.VISIBLE);
					order_carwash_btnpj.setText("去评价");
					order_info_wash_car_0_text.setText("待评价");
				} else if (orderStatus.equals("已评价")) {
					order_carwash_btnpj.setVisibility(View.GONE);
					order_carwash_btnpj_lin.setVisibility(View.GONE);
					order_info_wash_car_0_text.setText("已评价");

					// Comment details are shown only when the comment status is non-zero and a
					// comment object is present; otherwise the no-comment section stays as laid
					// out.
					int comment_status = carwashOrderDel.getComment_status();
					if (comment_status != 0) {
						CarwashOrderDel.CommentBean comment_list = carwashOrderDel
								.getComment_list();
						if (comment_list != null) {
							order_carwash_nocomment.setVisibility(View.GONE);
							order_carwash_alreadycomment
									.setVisibility(View.VISIBLE);
							// An empty avatar address skips loading, leaving whatever the image
							// view already shows.
							if (!TextUtils.isEmpty(comment_list.getAvatar())) {
								mBitmapUtils.display(shopdel_comment_image,
										comment_list.getAvatar());
							}
							shopdel_comment_phone.setText(StringUtils
									.getStringText(comment_list.getNickname()));

							shopdel_comment_ratingbar.setRating(StringUtils
									.stringToFloat(comment_list.getScore()));
							shopdel_comment_time.setText(StringUtils
									.getStringText(comment_list
											.getCreate_time()));
							shopdel_comment_content.setText(StringUtils
									.getStringText(comment_list.getContent()));
							List<String> imagelist = comment_list
									.getImagelist();
							// A null image list hides the grid; a non-null list, even an empty
							// one, shows it.
							if (imagelist != null) {
								shopdel_comment_girdview
										.setVisibility(View.VISIBLE);
								showPictureData(imagelist);
							} else {
								shopdel_comment_girdview.setVisibility(View.GONE);
							}
							// INVISIBLE keeps the line's space in the layout while hiding it,
							// unlike GONE.
							shopdel_comment_buttomline.setVisibility(View.INVISIBLE);
						}
					}

				} else if (orderStatus.equals("已申请退款")) {
					order_carwash_btnpj.setVisibility(View.GONE);
					order_carwash_btnpj_lin.setVisibility(View.GONE);
					order_info_wash_car_1.setVisibility(View.GONE);
					order_info_wash_car_0_text.setText("已申请退款");
				} else if (orderStatus.equals("退款中")) {
					order_carwash_btnpj.setVisibility(View.GONE);
					order_carwash_btnpj_lin.setVisibility(View.GONE);
					order_info_wash_car_1.setVisibility(View.GONE);
					order_info_wash_car_0_text
							.setText("退款中，客服将在一个工作日内为您办理");
				} else if (orderStatus.equals("已退款")) {
					// Unlike the other refund states, this branch leaves the action button's own
					// visibility alone and hides only its row.
					order_carwash_btnpj_lin.setVisibility(View.GONE);
					order_info_wash_car_1.setVisibility(View.GONE);
					order_info_wash_car_0_text.setText("已退款成功，请查收您的支付账户");
				}
			}
		}
	}

	private void showPictureData(List<String> imagelist) {
		// The adapter is made once and fed new lists afterwards, so reloading the same screen
		// reuses the grid's adapter.
		if (commentGirdViewAdapter == null) {
			commentGirdViewAdapter = new CommentGirdViewAdapter(imagelist,
					WashCarOrderDelActivity.this);
			shopdel_comment_girdview.setAdapter(commentGirdViewAdapter);
		} else {
			commentGirdViewAdapter.resetDatas(imagelist);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				// Each tick lowers the remaining seconds by one; from 125 the label becomes
				// "支付剩余时间   02分04秒" with zero-padded fields.
				countDown--;
				m_countDown.setText(String.format("支付剩余时间   %02d分%02d秒",
						countDown / 60, countDown % 60));
				// At zero the countdown and the whole pay bar are hidden and the timer is stopped,
				// so the user can no longer start payment from this screen.
				if (countDown <= 0) {

					m_countDown.setVisibility(View.GONE);
					wash_car_pay_lin.setVisibility(View.GONE);
					stopTimer();
				}
			}
		};
	};

	/**
	 * Ticks every second, starting one second from now. Called on each detail load while unpaid;
	 * any running schedule is stopped first, so only one schedule runs at a time.
	 */
	public void startTimer() {
		// Stops any earlier schedule first, so a repeated load never leaves two timers ticking and
		// counting down twice as fast.
		stopTimer();
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					Message m = Message.obtain();
					m.what = 1;
					mHandler.sendMessage(m);
				}
			};
		}
		// First tick after 1000 ms, then every 1000 ms, each posting message 1 to mHandler.
		if (timer != null && timerTask != null)
			timer.schedule(timerTask, 1000, 1000);
	}

	public void stopTimer() {
		if (timer != null) {
			// A cancelled java.util.Timer cannot schedule again, so the field is cleared and
			// startTimer builds a new one.
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	private String getTimeStr(int time) {
		// Whole minutes and leftover seconds without padding: 125 gives "2分5秒" and 59 gives
		// "0分59秒".
		return time / 60 + "分" + time % 60 + "秒";

	}

	private void showRedBag(boolean isShowRedbag) {
		if (isShowRedbag) {
			gain_coupon_washcar.setVisibility(View.VISIBLE);
		} else {
			gain_coupon_washcar.setVisibility(View.GONE);
		}
	}

	private void handPostMeshShopRfund(String result) {
		int intFromJson = StringUtils.getIntFromJson(result, "code");
		// A non-zero code is ignored without any message.
		if (intFromJson == 0) {
			int rsultRfund = StringUtils.getIntFromJson(result, "data");
			// A data value of 1 means the refund was accepted: the success screen opens and this
			// one closes; any other value shows a failure toast.
			if (rsultRfund == 1) {
				Intent intent = new Intent(WashCarOrderDelActivity.this,
						RfundSuccessActivity.class);
				startActivity(intent);
				finish();
			} else {
				MyToast.getInstance(this).show("申请不成功", Toast.LENGTH_SHORT);
			}
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			WashCarOrderDelActivity.this.finish();
		}
	};

	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Uses callListener, which load code keeps updated with the seller's phone number.
			dialogMessage.setClicklistener(callListener);
			dialogMessage.show();
			dialogMessage.setTitleText("是否拨打：" + seller_phone);
			dialogMessage.setSecondbtnText("确定");
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.washcar_apply_refund:
			// The refund listener replaces whatever listener the shared dialog held before.
			dialogMessage.setClicklistener(refundListener);
			dialogMessage.show();
			dialogMessage.setTitleText("是否申请退款");
			dialogMessage.setSecondbtnText("确定");
			break;

		default:
			break;
		}
	}

	private UnifiedPromptDialog.ClickListenerInterfaces refundListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

		@Override
		public void doConfirm() {
			dialogMessage.dismiss();
			// The dialog closes either way, but the refund request is sent only when an order id
			// is present.
			if (!TextUtils.isEmpty(carorder_id)) {
				doPostWashCarRfund(carorder_id);
			}

		}

		@Override
		public void doCancel() {
			dialogMessage.dismiss();
		}
	};

	private void sureReadlybtn(View v) {
		dialogMessage.setClicklistener(sureFinishedListener);
		dialogMessage.show();
		dialogMessage.setTitleText("是否确认完成本次服务");
		dialogMessage.setSecondbtnText("确认");
	}

	private void handUpdateOrder(String result) {
		// The code is read as a string and compared with "0", unlike the detail and refund
		// handlers, which read it as an integer.
		String code = StringUtils.getStringFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (!code.equals("0")) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {
			String data = StringUtils.getStringFromJson(result, "data");
			// Saves the returned data in shared preferences under "othertime".
			SharedPreferenceUtils.putString("othertime", data);
			order_info_wash_car_0_text.setText("待评价");
			order_info_wash_car_1.setVisibility(View.VISIBLE);
			order_carwash_btnpj.setText("去评价");
			// Sets the status locally so the next press of the action button opens the comment
			// screen without reloading the order.
			orderStatus = "待评价";
			order_carwash_btnpj.setVisibility(View.VISIBLE);
			order_carwash_btnpj_lin.setVisibility(View.VISIBLE);
			washcar_apply_refund.setVisibility(View.GONE);

		}
	}

	private UnifiedPromptDialog.ClickListenerInterfaces sureFinishedListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

		@Override
		public void doConfirm() {
			dialogMessage.dismiss();
			// Type 3 routes the reply to handUpdateOrder, which switches the screen to the
			// awaiting-comment state on success.
			String url = "https://m.orders.example/usercenter/order/uporderStatus";
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("token", LoginManager.token);
			params.addQueryStringParameter("orderId", carorder_id);
			sendRequest(url, params, 3);

		}

		@Override
		public void doCancel() {
			dialogMessage.dismiss();
		}
	};

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// Types match the tags given in sendRequest: 1 detail, 2 refund, 3 finish service; any
		// other type is ignored after the loading indicator is hidden.
		if (params.type == 1) {
			handPostMeshShopDel(responseInfo.result);
		} else if (params.type == 2) {
			handPostMeshShopRfund(responseInfo.result);
		} else if (params.type == 3) {
			handUpdateOrder(responseInfo.result);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed request only hides the loading indicator; the screen keeps its last content and
		// the user sees no message.
		hideLoading();
	}

}
