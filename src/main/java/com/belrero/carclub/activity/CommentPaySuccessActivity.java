/*
 * Shows an order's details after payment and lets the user rate the service and submit a written
 * comment. Creation reads the order id and paid amount from the launching intent, then posts an
 * order-detail request, which is sent again on every onResume. Both server calls go through
 * sendRequest, whose type code picks the parser: 1 fills the labels and coupon button from the
 * detail response, 2 handles the comment result. A successful comment opens MainActivity with pos
 * 1 and closes this screen.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.belrero.carclub.bean.Affirm_info;
import com.belrero.carclub.bean.OrderOptDetailBean;
import com.belrero.carclub.bean.PaySuccessInfo;
import com.belrero.carclub.bean.Receive_info;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

/**
 * Handles its own back-button clicks through onClick, while the submit button and rating bar get
 * anonymous listeners in initListener and init.
 */
public class CommentPaySuccessActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.shopdel_name)
	private TextView shopdel_name;
	@ViewInject(R.id.shopdel_successorder)
	private TextView shopdel_successorder;
	@ViewInject(R.id.shopdel_zhifu_submit)
	private Button shopdel_zhifu_submit;
	@ViewInject(R.id.shopdelpay_address)
	private TextView shopdelpay_address;
	@ViewInject(R.id.shopdel_zhifu_ordernum)
	private TextView shopdel_zhifu_ordernum;
	@ViewInject(R.id.shopdel_zhifu_platenum)
	private TextView shopdel_zhifu_platenum;
	@ViewInject(R.id.gain_coupon_washcar)
	private ImageView gain_coupon_washcar;
	@ViewInject(R.id.shopdel_zhifu_timetwo)
	private TextView shopdel_zhifu_timetwo;
	@ViewInject(R.id.shopdel_zhifusuccess_time)
	private TextView shopdel_zhifusuccess_time;
	@ViewInject(R.id.shopdel_zhifu_time)
	private TextView shopdel_zhifu_time;
	@ViewInject(R.id.room_ratingbar)
	private RatingBar room_ratingbar;
	@ViewInject(R.id.comment_readly)
	private EditText comment_readly;
	@ViewInject(R.id.comment_stringtext)
	private TextView comment_stringtext;
	@ViewInject(R.id.comm_paysuccess)
	private TextView comm_paysuccess;
	@ViewInject(R.id.comm_user_sure)
	private TextView comm_user_sure;
	// 支付成功后的金额
	@ViewInject(R.id.comm_zhifu_jiner)
	private TextView comm_zhifu_jiner;

	/**
	 * Stays null until the first detail response arrives; the response's supplier name then fills
	 * both the title and the shop-name label.
	 */
	private String shopNames;
	// 订单编号
	private String ordernum;
	private String modify_time;
	private String shopPaysuccess;
	private String order_time;
	private String shopSuccessorder;
	private String order_id;
	private String shopAddress;
	private String plate_num;
	private String time1;
	private String time2;
	private String time3;
	// 支付金钱
	private String jin_e;
	/**
	 * Taken from the detail response's if_gain_coupon flag and applied by showRedBag to decide
	 * whether the coupon image is visible.
	 */
	private boolean isShowRedbag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init runs, because ViewUtils.inject looks up every
		// @ViewInject field in it.
		setContentView(R.layout.activity_shopdel_zhifusuccesss);
		isShowTabActionBar(false);
		init();
		initListener();
	}

	private void initListener() {
		shopdel_zhifu_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sureReadly();
			}
		});
	}

	@SuppressLint("NewApi")
	private void init() {
		// Must run before any injected field is touched; every view field below is null until this
		// call fills it.
		ViewUtils.inject(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		// The coupon button starts hidden and appears only once a detail response reports
		// if_gain_coupon as true.
		gain_coupon_washcar.setVisibility(View.GONE);
		actiobarTitle.setText(shopNames);
		initData();
		room_ratingbar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						// Ratings of 2 or less read as negative, above 2 up to 4 as neutral, and
						// exactly 5 as positive. For example, 3.0 gives neutral, while 4.5 matches
						// no branch and leaves the previous text unchanged.
						if (rating <= 2) {
							comment_stringtext.setText("差评");
						} else if (rating >= 2 && rating <= 4) {
							comment_stringtext.setText("中评");
						} else if (rating == 5) {
							comment_stringtext.setText("好评");
						}
					}
				});
	}

	@OnClick(R.id.gain_coupon_washcar)
	private void gainCuponClick(View v) {
		// With an empty token the user is sent to login instead; otherwise the coupon request is
		// made for the current order number.
		if (Constant.token.equals("")) {
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
		} else {
			RedBagManager.getInstance().dopostGainCoupon(this, ordernum);
		}
	}

	/**
	 * Reads only the stored flag, so it must be called after isShowRedbag has been updated from
	 * the response.
	 */
	private void showRedBag() {
		if (isShowRedbag) {
			gain_coupon_washcar.setVisibility(View.VISIBLE);
		} else {
			gain_coupon_washcar.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Fills ordernum from the intent before the detail request is built, so that request
		// carries the id.
		getOrderId();
		doPostma(ordernum);

	}
	@Override
	protected void onResume() {
		// Runs after onCreate as well, so the detail request also goes out each time the screen
		// comes back into view, refreshing the labels and coupon visibility.
		super.onResume();
		doPostma(ordernum);
	}
	
	private void getOrderId() {
		Intent intent = getIntent();
		if (intent != null) {
			ordernum = intent.getStringExtra("orderId");
			jin_e = intent.getStringExtra("zhifu_jin_e");
			// A missing or empty amount falls back to "0.0", so the label shows ¥0.0 instead of a
			// bare currency sign.
			if (TextUtils.isEmpty(jin_e)) {
				jin_e = "0.0";
			}
			comm_zhifu_jiner.setText("¥" + jin_e);
		}
	}

	private void sureReadly() {
		String comment = comment_readly.getText().toString().trim();
		// 评分
		String rating = String.valueOf((int) room_ratingbar.getRating());
		// An empty comment after trimming only shows a toast and sends nothing. The rating is cast
		// to int before sending, so a bar value of 3.5 is sent as "3". The order status is always
		// sent as "9".
		if (comment.equals("")) {
			MyToast.getInstance(getApplicationContext()).show(
					"评论内容不能为空,请输入不超过30个字的内容", Toast.LENGTH_LONG);
		} else {
			doPostComment(Constant.token, ordernum, rating, comment, "9");
		}
	}

 
	/**
	 * 订单详情
	 */
	public void doPostma(String orderId) {
		String url = "https://m.carservice.example/usercenter/order/orderOptDetail";
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderId", orderId);
		// Type 1 sends the response to handleshopList.
		sendRequest(url, params, 1);
	}

	/**
	 * 提交订单评论
	 */
	public void doPostComment(String token, String orderId, String score,
			String content, String orderstatus) {
		String url = "https://m.carservice.example/usercenter/order/submitcomments";
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("orderId", orderId);
		params.addQueryStringParameter("score", score);
		params.addQueryStringParameter("content", content);
		params.addQueryStringParameter("orderstatus", orderstatus);
		// Type 2 sends the response to handleshopDelisList.
		sendRequest(url, params, 2);
	}

	private void sendRequest(String path,
			com.lidroid.xutils.http.RequestParams params, final int type) {
		// The loading indicator shown here is hidden again in both the success and the failure
		// callback, so it clears whether or not the call succeeds.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, path, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						hideLoading();
						// Any type other than 1 or 2 hides the indicator and does nothing more.
						if (type == 1) {
							handleshopList(responseInfo.result);
						} else if (type == 2) {
							handleshopDelisList(responseInfo.result);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network failure only shows a message; the labels keep their previous
						// contents.
						hideLoading();
						UIUtil.ShowMessage(getApplicationContext(),
								"网络请求失败,请检查网络");
					}
				});
	}

	/**
	 * 解析订单详情取值
	 */

	private void handleshopList(String result) {
		String code = StringUtils.getStringFromJson(result, "code");
		// Any code other than "0" is ignored, leaving the screen as it was.
		if (code.equals("0")) {
			String data = StringUtils.getStringFromJson(result, "data");
			if (data != null) {
				// The coupon flag is read straight from the data JSON before the bean is parsed,
				// so the button's visibility is updated even if bean parsing returns null.
				isShowRedbag = StringUtils.getBooleanFromJson(data,
						"if_gain_coupon");
				showRedBag();

				// The bean holds three sections: payment success, receipt by the shop, and user
				// confirmation. Each fills its own time and status labels.
				OrderOptDetailBean orderOptDetailBean = StringUtils
						.getObjFromJsonString(data, OrderOptDetailBean.class);
				if (orderOptDetailBean != null) {
					PaySuccessInfo paySuccessInfo = orderOptDetailBean
							.getPay_success_info();
					Receive_info receive_info = orderOptDetailBean
							.getReceive_info();
					Affirm_info affirm_info = orderOptDetailBean.getAffirm_info();

					plate_num = paySuccessInfo.getPlate_num();
					order_time = paySuccessInfo.getTime();
					order_id = paySuccessInfo.getOrder_id();
					shopPaysuccess = paySuccessInfo.getOrder_status();

					modify_time = receive_info.getTime();
					shopAddress = receive_info.getLocation();
					shopNames = receive_info.getSup_name();
					shopSuccessorder = receive_info.getOrder_status();

					// The three times are the payment time, the shop's receipt time and the
					// confirmation time, shown in that order in the three time labels.
					time1 = order_time;
					time2 = modify_time;
					time3 = affirm_info.getTime();
					// 调用api将数据显示到相应的TextView上
					shopdel_zhifu_time.setText(StringUtils.getStringText(time1));
					shopdel_zhifu_timetwo.setText(StringUtils
							.getStringText(time2));
					shopdel_zhifusuccess_time.setText(StringUtils
							.getStringText(time3));
					actiobarTitle.setText(StringUtils
							.getStringText(shopNames));
					shopdel_name.setText(StringUtils
							.getStringText(shopNames));
					comm_paysuccess.setText(StringUtils
							.getStringText(shopPaysuccess));
					shopdel_successorder.setText(StringUtils
							.getStringText(shopSuccessorder));
					shopdel_zhifu_ordernum.setText(StringUtils
							.getStringText(order_id));
					shopdelpay_address.setText(StringUtils
							.getStringText(shopAddress));
					shopdel_zhifu_platenum.setText(StringUtils
							.getStringText(plate_num));
					comm_user_sure.setText(StringUtils
							.getStringText(affirm_info.getOrder_status()));

				}
			}
		}
	}

	/**
	 * 处理评论提交结果
	 */

	private void handleshopDelisList(String result) {

		String code = StringUtils.getStringFromJson(result, "code");

		// Only code "0" is handled here; any other code shows nothing to the user.
		if (code.equals("0")) {

			int data = StringUtils.getIntFromJson(result, "data");

			String msg = StringUtils.getStringFromJson(result, "msg");

			// A data value of 1 means the comment was accepted; any other value shows the server's
			// msg text instead.
			if (data != 1) {

				MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);

			} else {
				MyToast.getInstance(this).show("评论成功", Toast.LENGTH_LONG);

				// pos 1 is passed to MainActivity, and finish removes this screen so Back does not
				// return to the comment form.
				Intent intent = new Intent(this, MainActivity.class);

				intent.putExtra("pos", 1);
				startActivity(intent);
				this.finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Only the left action-bar item is handled here; the submit button has its own listener.
		switch (view.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;
		default:
			break;
		}
	}

}
