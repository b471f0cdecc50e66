/*
 * Runs the payment step for one order: it lists the payment channels, lets the user pick one, then
 * runs that channel's flow through server requests and per-channel helpers. initData reads the
 * order from the host activity's intent into m_payParam and related fields. onResume fetches the
 * channel list and the card list. The host calls clickPayBtn, which reads the chosen channel from
 * the adapter and either posts the create-order request or hands it to UnionPayManager. Every
 * reply comes back through onSuccess and is routed by its request code to a handler, which may
 * launch a payment app, open a web page, or show a confirm or password window whose callbacks post
 * further requests. The host must be a PayActivity, and initView must be called before any window
 * is shown, because pay_activity is the anchor for those windows.
 */
package com.belrero.carclub.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.businessloan.ConfirmPayWindow;
import com.belrero.carclub.businessloan.EtcPayWindow;
import com.belrero.carclub.businessloan.OnCheckBusinessListener;
import com.belrero.carclub.businessloan.OnConfirmFinishedListener;
import com.belrero.carclub.businessloan.OnPasswordFinishedListener;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constants;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.unionpay.UnionPayListener;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.MyWxUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.yuetongbao.activity.IdentityAuthenticationActivity;
import com.belrero.carclub.yuetongbao.activity.SelectRechargeAmountActivity;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoAccountListAdapter;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;
import com.belrero.carclub.yuetongbao.util.YTBManager;
import com.belrero.carclub.yuetongbao.widget.dialog.SelectPaymentWayDialog;
import com.belrero.carclub.yuetongbao.widget.dialog.ToastDialog;
import com.belrero.carclub.yuetongbao.widget.popupwindow.YueTongBaoPayPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PayWayFragment extends Fragment implements OKHttpUtil.CustomRequestCallback,
		OnCheckBusinessListener, OnConfirmFinishedListener, OnPasswordFinishedListener {
	/**
	 * Bound by ButterKnife in onCreateView, so it is null until the view has been created.
	 */
	@BindView(R.id.fragment_pay_way_list)
	ListView fragmentPayWayListView;
	@BindView(R.id.fragment_pay_way_title)
	TextView fragment_pay_way_title;
	/**
	 * Created on the first showPayWayListAdapter call that finds an activity, then reused; later
	 * calls only push the amount and the list into it.
	 */
	private PayActivityListAdapter payWayListAdapter;
	/**
	 * Backing list for the adapter. initData seeds it with one local entry for channel 5 so the
	 * list is not empty before the server answers, and handlePayWayDataList replaces its whole
	 * contents.
	 */
	private List<PayModleTypeBean> m_allData = new ArrayList<PayModleTypeBean>();
	private String m_payUrl = null;// 支付链接
	private HashMap<String, String> m_payParam = null; // 支付需要参数
	private int m_orderType = -1; // 订单类型
	/**
	 * Set on each clickPayBtn and read later by the response handlers and the UnionPay listener,
	 * so a reply is handled with the channel from the latest click.
	 */
	private int m_chooseTrad = -1; // 可进行的支付方式
	/**
	 * Pushed in by the host through setRealPayNum. It is shown with "¥%.02f", so 12.5 becomes
	 * "¥12.50", and it is compared with a card's balance in updateYTBPaymentWayUI.
	 */
	private double mRealPayAmount = 0;
	/**
	 * Anchor view for the confirm, password and popup windows, supplied by the host through
	 * initView.
	 */
	private LinearLayout pay_activity;
	private String sourceOrderID = "";
	/**
	 * Summary order id taken from the business-loan reply and passed to DepositCardActivity when
	 * that password check succeeds.
	 */
	private String orderId;
	private boolean isFromHtml5 = false;
	/**
	 * Reset to -1 by every getTradModel call and set to 1 or 0 only for channel 8, so toPayOrder
	 * sends it only for that channel.
	 */
	private int rawHtml;
	private EtcPayWindow etcPayWindow;
	private ConfirmPayWindow confirmPayWindow;
	private YueTongBaoPayPopupWindow yueTongBaoPayPopupWindow;
	private String m_startTime;
	private Unbinder unbinder;
	/**
	 * Taken from the intent extra "isUCur". When it is true, no lists are loaded and clickPayBtn
	 * forces channel 6.
	 */
	private Boolean isFullDeduction = false;

	/**
	 * The request type codes below travel inside CallbackMessage so that onSuccess can route each
	 * reply; they must stay distinct from one another because they share one switch.
	 */
	private static final int PAY_TYPE_PAY_WAY_ID = 1;
	private static final int PAY_TYPE_CREATE_ORDER = 2;
	private static final int PAY_TYPE_PAY_BUSINESS = 99;
	private static final int PAY_TYPE_PAY_ISREVIEW = 86;
	private static final int PAY_TYPE_UNIONPAY_IS_SUCCESS = 110;
	private static final int REQUEST_YTB_PAYMENT = 4;
	private static final int REQUEST_YTB_CARD_LIST = 5;
	public static final int SHOP_GO_TO_PAY_TYPE_COMMON = 1;
	public static final int SHOP_GO_TO_PAY_TYPE_BUTTON = 2;
	public static final int SHOP_GO_TO_PAY_TYPE_DETAILS = 3;
	public static final int SHOP_GO_TO_PAY_TYPE_OTHER = -1;

	/**
	 * These platform tags are handed to the confirm and password windows and come back in
	 * onConfirmFinish, onPasswordInputCompleted and onForgetPassword to pick the branch.
	 */
	private static final int PAYMENT_PLATFORM_BUSINESS_LOAN = 1; // 资金中心支付平台
	private static final int PAYMENT_PLATFORM_YUE_TONG_BAO = 2; // 月通宝支付平台
	/**
	 * Used only as a startActivityForResult code, so its equality with PAY_TYPE_PAY_WAY_ID does
	 * not clash with the request type codes.
	 */
	private static final int REQUEST_CODE_IDENTITY_AUTHENTICATION_ACTIVITY = 1; // 认证身份Activity
																				// requestCode

	private String loanCardMsg;
	private FragmentActivity mActivity;
	/**
	 * auth_link from the business-loan "sign" reply; onForgetPassword ignores the tap while this
	 * is empty.
	 */
	private String forgetUrl;
	private UnifiedPromptDialog mUnifiedPromptDialog;
	/**
	 * Link from the latest business-loan password check reply, opened by both forget_dialogListen
	 * and error_dialogListen.
	 */
	private String pwdLinkUrl;
	private ToastDialog mToastDialog;

	/**
	 * Used only to dismiss mToastDialog three seconds after showToastDialog.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Cards from the card-list request. The list is replaced only when a reply is non-empty, so an
	 * empty reply keeps the earlier cards.
	 */
	private List<YuetongbaoCardBean> mYTBCardList = new ArrayList<>();

	/**
	 * The card picked in the confirm window; toPayOrder sends its number as card_no for channel
	 * 11.
	 */
	private YuetongbaoCardBean mSelectYTBCard;

	private SelectPaymentWayDialog selectPaymentWayDialog;

	/**
	 * Built from the channel-list entry whose trade_platform is 11; if several entries match, the
	 * last one wins.
	 */
	private YuetongbaoCardBean mYTBCard;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_pay_way, container,
				false);
		// Binding has to come before initData, because showPayWayListAdapter uses
		// fragmentPayWayListView.
		unbinder = ButterKnife.bind(this, view);
		initData();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so coming back from the recharge or card pages refreshes both
		// the channels and the cards; this is skipped entirely for full deduction.
		if (!isFullDeduction) {
			requestPayWayDataList();
			requestYTBCardList();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the host's loading dialog so it does not stay on screen if the user leaves while a
		// request is pending.
		if (mActivity != null) {
			((PayActivity) mActivity).hideLoadingDialog();
		}
	}

	/**
	 * If this is called before onCreateView, mActivity is still null and the adapter refresh
	 * returns early; the amount is then applied on the next refresh.
	 */
	public void setRealPayNum(double money) {
		mRealPayAmount = money;
		showPayWayListAdapter();
	}

	/**
	 * The object must be a LinearLayout. This has to run after onCreateView, because the title
	 * view is bound there; an empty or null title falls back to the default label.
	 */
	public void initView(Object o,String title) {
		pay_activity = (LinearLayout) o;
		fragment_pay_way_title.setText(TextUtils.isEmpty(title)?"支付方式":title);
	}

	private void initData() {
		mActivity = this.getActivity();
		if (mActivity == null)
			return;
		Intent intent = mActivity.getIntent();
		// If the extra is missing, an empty map is used instead, so the later put calls in
		// toPayOrder always have a map to write into.
		m_payParam = (HashMap<String, String>) intent.getSerializableExtra("mapData");
		if (m_payParam == null) {
			m_payParam = new HashMap<String, String>();
		}
		m_payUrl = intent.getStringExtra("url");
		m_orderType = intent.getIntExtra("orderType", -1);
		m_startTime = intent.getStringExtra("startTime");
		isFromHtml5 = intent.getBooleanExtra("fromHtml5", false);
		isFullDeduction = intent.getBooleanExtra("isUCur", false);
		// Returns before the placeholder is added, so in full-deduction mode the list stays empty
		// and no adapter is created here.
		if (isFullDeduction) {
			return;
		}
		// Local placeholder for channel 5 with empty text fields. The first successful
		// channel-list reply removes it.
		PayModleTypeBean bean = new PayModleTypeBean(5, "支付宝", "", "");
		m_allData.add(bean);
		showPayWayListAdapter();

	}

	private void requestPayWayDataList() {
		if (mActivity == null)
			return;
		// trade_id is null if the extra is absent, and withCycle defaults to 0.
		String trade_id = mActivity.getIntent().getStringExtra("trade_id");
		int withCycle = mActivity.getIntent().getIntExtra("withCycle", 0);
		String url = "https://g.payhost.example/m/home/payments";
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("order_type", "" + m_orderType);
		param.put("trade_id", trade_id);
		param.put("withCycle", "" + withCycle);
		sendRequest(url, param, PAY_TYPE_PAY_WAY_ID);
	}

	private void requestYTBCardList() {
		String url = "https://api.payhost.example/ytb/ytb-card-list";
		// Sent with no parameters; the reply fills mYTBCardList.
		sendRequest(url, null, REQUEST_YTB_CARD_LIST);
	}

	private void requestIsReviewShowWSD() {
		// Asks for the loan card's review state. Only a "review" answer leads to anything visible,
		// in handleIsReviewShowWSD.
		String trade_id = mActivity.getIntent().getStringExtra("trade_id");
		HashMap<String, String> param = new HashMap<>();
		param.put("trade_id", trade_id);
		String url = "https://pay.payhost.example/trade/mybank-query";
		sendRequest(url, param, PAY_TYPE_PAY_ISREVIEW);

	}

	/**
	 * Called only by PayActivityListener when the UnionPay result is still pending, to ask the
	 * server for the real order state.
	 */
	private void requestUnionPayIsSuccess(String orderId, String orderType) {
		HashMap<String, String> param = new HashMap<>();
		param.put("order_id", orderId);
		param.put("order_type", orderType);
		String url = "https://pay.payhost.example/order/detail";
		sendRequest(url, param, PAY_TYPE_UNIONPAY_IS_SUCCESS);
	}

	private void requestWSDCutPaymentPwdCheck(String pwd) {

		// The reply is handled by handleWSDCutPaymentPwdCheck.
		String trade_id = mActivity.getIntent().getStringExtra("trade_id");
		HashMap<String, String> param = new HashMap<>();
		param.put("trade_id", trade_id);
		param.put("password", pwd);
		String url = "https://pay.payhost.example/trade/mybank";
		sendRequest(url, param, PAY_TYPE_PAY_BUSINESS);

	}

	private void requestYTBCutPaymentPwdCheck(String payPw, String ocxKey) {

		// ocxKey comes from the password window along with the password; the reply is handled by
		// handleYTBPaymentPwdCheck.
		String trade_id = mActivity.getIntent().getStringExtra("trade_id");
		HashMap<String, String> param = new HashMap<>();
		param.put("trade_id", trade_id);
		param.put("password", payPw);
		param.put("ocxkey", ocxKey);
		String url = "https://pay.payhost.example/trade/ytb-notify";
		sendRequest(url, param, REQUEST_YTB_PAYMENT);

	}

	private void sendRequest(String url, HashMap<String, String> param, int type) {
		// Every request shows the host's loading dialog, and both onSuccess and onFailure hide it
		// again.
		if (mActivity != null) {
			((PayActivity) mActivity).showLoadingDialog();
		}
		// The type stored here is what onSuccess switches on to find the matching handler.
		CallbackMessage msg = new CallbackMessage(type, mActivity, this);
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param, msg);
	}

	@Override
	public void onSuccess(String info, CallbackMessage message) {
		// Uses getActivity rather than mActivity, because the fragment may have been detached by
		// the time the reply arrives.
		if (getActivity() != null) {
			((PayActivity) getActivity()).hideLoadingDialog();
		}
		// Replies whose type has no case here are dropped without any effect.
		switch (message.type) {
		case PAY_TYPE_PAY_WAY_ID:
			handlePayWayDataList(info);
			break;
		case PAY_TYPE_CREATE_ORDER:
			handleOrderPay(info);

			break;
		case PAY_TYPE_PAY_BUSINESS:
			handleWSDCutPaymentPwdCheck(info);
			break;
		case PAY_TYPE_PAY_ISREVIEW:
			handleIsReviewShowWSD(info);
			break;
		case PAY_TYPE_UNIONPAY_IS_SUCCESS:
			handleUnionPayIsSuccess(info);
			break;
		case REQUEST_YTB_PAYMENT:
			handleYTBPaymentPwdCheck(info);
			break;
		case REQUEST_YTB_CARD_LIST:
			handleYTBCardList(info);
			break;
		}
	}

	@Override
	public void onFailure(Call paramCall, Exception paramException,
			CallbackMessage message) {
		// A failed request only hides the loading dialog; no message is shown and no state
		// changes.
		if (getActivity() != null) {
			((PayActivity) getActivity()).hideLoadingDialog();
		}
	}

	private void handlePayWayDataList(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String message = StringUtils.getStringFromJson(info, "msg");
		// A non-zero code shows the server message and leaves the current list as it is.
		if (code != 0) {
			UIUtil.showMessage(mActivity, message);
			return;
		}
		List<PayModleTypeBean> datas = StringUtils.getArrayFromJson(info,
				"data", PayModleTypeBean.class);
		// The list is cleared, placeholder included, before new data is added, so a successful but
		// empty reply leaves the adapter with no entries.
		if (m_allData.size() > 0) {
			m_allData.clear();
		}
		if (datas != null && datas.size() > 0) {
			m_allData.addAll(datas);
			for (PayModleTypeBean bean : datas) {
				if (bean != null) {
					// Channel 11 entries carry the card type, balance and number, which are copied
					// into mYTBCard for clickPayBtn and showYTBConfirmPayWindow.
					if (bean.trade_platform == 11) {
						mYTBCard = new YuetongbaoCardBean();
						mYTBCard.setCardType(bean.card_type);
						mYTBCard.setBalance(bean.balance);
						mYTBCard.setCardNo(bean.card_no);
					}
				}
			}
			showPayWayListAdapter();
		} else {
			showPayWayListAdapter();
		}

	}

	private void showPayWayListAdapter() {
		if (mActivity == null)
			return;
		// The first call creates the adapter and wires its item click and the check-business
		// callback; later calls only refresh the amount and the data.
		if (payWayListAdapter == null) {
			payWayListAdapter = new PayActivityListAdapter(m_allData, mActivity);
			payWayListAdapter.setRealPayAmount(mRealPayAmount);
			fragmentPayWayListView.setAdapter(payWayListAdapter);
			fragmentPayWayListView
					.setOnItemClickListener(payWayListAdapter.m_itemClick);
			payWayListAdapter.setOnCheckBusinessListener(this);
		} else {
			payWayListAdapter.setRealPayAmount(mRealPayAmount);
			payWayListAdapter.setDatas(m_allData);
		}
	}

	/**
	 * 处理月通卡卡列表数据
	 *
	 * @param data
	 */
	private void handleYTBCardList(String data) {
		int code = StringUtils.getIntFromJson(data, "code");
		String msg = StringUtils.getStringFromJson(data, "msg");
		// On an error code the message is shown and the earlier card list is kept.
		if (code != 0) {
			UIUtil.showMessage(mActivity, msg);
			return;
		}
		List<YuetongbaoCardBean> ytbCardBeanArrayList = StringUtils
				.getArrayFromJson(data, "data", YuetongbaoCardBean.class);
		if (ytbCardBeanArrayList != null && ytbCardBeanArrayList.size() > 0) {
			mYTBCardList.clear();
			mYTBCardList.addAll(ytbCardBeanArrayList);
		}
	}

	private void handleIsReviewShowWSD(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		// Errors and empty data are ignored silently, and only the status "review" acts.
		if (code != 0) {
			return;
		}
		String data = StringUtils.getStringFromJson(info, "data");
		if (TextUtils.isEmpty(data))
			return;
		String authLink = StringUtils.getStringFromJson(data, "auth_link");
		String loanCardStatus = StringUtils.getStringFromJson(data,
				"loancard_status");
		// Stored in the field rather than a local, because reviewStatusWSD reads it as the dialog
		// text.
		loanCardMsg = StringUtils.getStringFromJson(data, "loancard_msg");
		if ("review".equals(loanCardStatus)) {
			reviewStatusWSD(authLink);
		}

	}

	private void reviewStatusWSD(final String authLink) {
		// Uses the shared prompt dialog. Confirm opens the authorization page, while cancel only
		// closes the dialog.
		showUnifiedPromptDialog(loanCardMsg, "取消", "确定",
				new UnifiedPromptDialog.ClickListenerInterfaces() {
					@Override
					public void doConfirm() {
						mUnifiedPromptDialog.dismiss();
						UIUtil.gotoJpWeb(mActivity, authLink, null, null);
					}

					@Override
					public void doCancel() {
						mUnifiedPromptDialog.dismiss();
					}
				});
	}

	private void handleUnionPayIsSuccess(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String data = StringUtils.getStringFromJson(info, "data");
		// Nothing happens on a non-zero code or empty data. An order_status of 0 counts as paid
		// and finishes the flow; any other value is only logged as a "Pay_fail" click event.
		if (code == 0 && !TextUtils.isEmpty(data)) {
			int orderStatus = StringUtils.stringToInt(StringUtils
					.getStringFromJson(data, "order_status"));
			String orderId = UnionPayManager.getInstance().getUnionPayOrderId();
			if (orderStatus == 0) {
				MyPayUtils.getInstance().payFinishChange(m_chooseTrad,
						m_orderType, orderId, mActivity, isFromHtml5);
			} else {
				NewDataCountManager.getInstance(getActivity()).clickCount(
						"Pay_fail", "order_id", orderId);
			}
		}
	}

	private void handleOrderPay(String info) {
		// For every channel, the click statistics and the result-page URL are recorded before the
		// per-channel handling runs.
		countConfirmPayBtn();
		getMallPayResultUrl(info);
		// Channels 0 and 15 never arrive here, because toPayOrder sends them to UnionPayManager
		// instead of posting this request.
		switch (m_chooseTrad) {
		case 1:// 微信
			handleWxOrder(info);
			break;
		case 5:// 支付宝
			handleAliOrder(info);
			break;
		case 6:// U付支付
			MyPayUtils.getInstance().handlerUpay(info, m_orderType,
					isFromHtml5, getActivity());
			break;
		case 8: // 招行APP支付
			MyPayUtils.getInstance().startCMBPay(m_orderType, info, mActivity,
					isFromHtml5, true);
			break;
		case 10:// 资金中心支付
			handleBusinessLoan(info);
			break;
		case 11: // 月通宝
			handleYTBPrepaid(info);
			break;
		case 14: // 亿联支付
			handleYiPayment(info);
			break;
		}
	}

	private void countConfirmPayBtn() {
		HashMap<String, String> map = new HashMap<>();
		String orderId = m_payParam.get("order_id");
		String tradeId = m_payParam.get("trade_id");
		// The reported id prefers trade_id when it is non-empty; for example, trade_id "T1" with
		// order_id "O1" reports "T1".
		map.put("order_id", !TextUtils.isEmpty(tradeId) ? tradeId : orderId);
		map.put("channel_id", "" + m_chooseTrad);
		NewDataCountManager.getInstance(getActivity()).doPostClickCount(
				"Payment_Bottom_Whole_Pay_10_ConfirmPayButton_submit_59", map, null);
	}

	/**
	 * 保存商城支付成功后跳转的结果页链接
	 * 
	 * @param info
	 */
	private void getMallPayResultUrl(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String data = StringUtils.getStringFromJson(info, "data");
		// Only a successful reply with jump_type 1 stores front_url; in every other case the
		// stored URL is left untouched.
		if (code == 0 && !TextUtils.isEmpty(data)) {
			String url = StringUtils.getStringFromJson(data, "front_url");
			int jumpType = StringUtils.getIntFromJson(data, "jump_type");
			if (jumpType == 1) {
				PayManager.getInstance().setMallPaySuccessUrl(url);
			}
		}
	}

	private void handleYiPayment(String data) {
		int code = StringUtils.getIntFromJson(data, "code");
		String msg = StringUtils.getStringFromJson(data, "msg");
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}

		// prepaid_info here is itself the URL of the payment page, which is opened in
		// WebViewActivity without extra parameters or a header.
		String info = StringUtils.getStringFromJson(data, "data");
		String yiUrl = StringUtils.getStringFromJson(info, "prepaid_info");
		Intent intent = new Intent(mActivity, WebViewActivity.class);
		intent.putExtra("url", yiUrl);
		intent.putExtra("appendParams", false);
		intent.putExtra("showHeadView", false);
		mActivity.startActivity(intent);
	}

	private void handleWxOrder(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String msg = StringUtils.getStringFromJson(info, "msg");
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}

		String data = StringUtils.getStringFromJson(info, "data");
		int jumpType = StringUtils.getIntFromJson(data, "jump_type");
		String appid, partnerid, prepayid, packageValue, noncestr, timestamp, paySign, tradeId;
		// H5 orders nest the SDK fields inside prepaid_info and put the trade id in trade_id,
		// while native orders carry the fields flat with the id in orderid.
		if (isFromHtml5) {
			String prepaidInfo = StringUtils.getStringFromJson(data,
					"prepaid_info");
			appid = StringUtils.getStringFromJson(prepaidInfo, "appid");
			partnerid = StringUtils.getStringFromJson(prepaidInfo, "partnerid");
			prepayid = StringUtils.getStringFromJson(prepaidInfo, "prepayid");
			packageValue = StringUtils.getStringFromJson(prepaidInfo,
					"package");
			noncestr = StringUtils.getStringFromJson(prepaidInfo, "noncestr");
			timestamp = StringUtils.getStringFromJson(prepaidInfo, "timestamp");
			paySign = StringUtils.getStringFromJson(prepaidInfo, "paySign");
			tradeId = StringUtils.getStringFromJson(data, "trade_id");

			// For H5 orders, order type 10 is kept and any other value becomes -2; for example,
			// order type 3 yields -2.
			int type = m_orderType == 10 ? 10 : -2;
			PayManager.getInstance().setType(type);
			PayManager.getInstance().setOrderType(type);
		} else {
			appid = StringUtils.getStringFromJson(data, "appid");
			partnerid = StringUtils.getStringFromJson(data, "partnerid");
			prepayid = StringUtils.getStringFromJson(data, "prepayid");
			packageValue = StringUtils.getStringFromJson(data, "package");
			noncestr = StringUtils.getStringFromJson(data, "noncestr");
			timestamp = StringUtils.getStringFromJson(data, "timestamp");
			paySign = StringUtils.getStringFromJson(data, "paySign");
			tradeId = StringUtils.getStringFromJson(data, "orderid");

			PayManager.getInstance().setType(getSharedType());
			PayManager.getInstance().setOrderType(m_orderType);
		}

		// jump_type 2 launches a mini program described by prepaid_info instead of calling the app
		// payment SDK, so the SDK fields read above go unused.
		if (jumpType == 2) {
			String content = StringUtils.getStringFromJson(data,
					"prepaid_info");
			String userName = StringUtils.getStringFromJson(content, "userName");
			int type = StringUtils.getIntFromJson(content, "miniProgramType");
			String path = StringUtils.getStringFromJson(content, "path");

			MyPayUtils.getInstance().launchWXMiniProgram(
					mActivity.getApplicationContext(), userName, type, path);
		} else {
			MyPayUtils.getInstance().sendWeixinPay(mActivity.getApplication(),
					appid, partnerid, prepayid, packageValue, noncestr,
					timestamp, paySign);
		}
		// The order id and the static wxPayType flag are set after the launch and are read
		// elsewhere once the payment result arrives.
		PayManager.getInstance().setOrderID(tradeId);
		Constants.wxPayType = 1;
	}

	private void handleAliOrder(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String msg = StringUtils.getStringFromJson(info, "msg");
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}

		String data = StringUtils.getStringFromJson(info, "data");
		String orderId, orderInfo;
		int orderType = m_orderType;
		// Mirrors handleWxOrder's split: H5 replies nest order_info in prepaid_info and use
		// trade_id, while native replies use orderId and payInfo.
		if (isFromHtml5) {
			orderType = m_orderType == 10 ? 10 : -2;
			orderId = StringUtils.getStringFromJson(data, "trade_id");
			String prepaidInfo = StringUtils.getStringFromJson(data,
					"prepaid_info");
			orderInfo = StringUtils.getStringFromJson(prepaidInfo, "order_info");
		} else {
			orderId = StringUtils.getStringFromJson(data, "orderId");
			orderInfo = StringUtils.getStringFromJson(data, "payInfo");
		}
		PayManager.getInstance().setOrderID(orderId);

		MyPayUtils.getInstance().pay(orderInfo, isFromHtml5, mActivity,
				orderType + "", orderId);
	}

	private void handleBusinessLoan(String data) {

		int code = StringUtils.getIntFromJson(data, "code");
		String msg = StringUtils.getStringFromJson(data, "msg");
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}
		String info = StringUtils.getStringFromJson(data, "data");
		if (TextUtils.isEmpty(info))
			return;
		// Order type and id are saved for every status once the reply has a zero code and
		// non-empty data, including the statuses that show nothing.
		int type = m_orderType;
		StringUtils.getStringFromJson(info, "trade_id");
		orderId = StringUtils.getStringFromJson(info, "summary_order_id");
		String prepaidInfo = StringUtils.getStringFromJson(info,
				"prepaid_info");
		String loanCardStatus = StringUtils.getStringFromJson(prepaidInfo,
				"loancard_status");
		loanCardMsg = StringUtils.getStringFromJson(prepaidInfo,
				"loancard_msg");
		// Status routing: "review" asks for confirmation, "unpass" opens the authorization page,
		// "sign" opens the confirm window, and "unwritecard" or "insufficient" shows a dialog
		// whose button closes the activity.
		if ("review".equals(loanCardStatus)) {
			showReviewStatusDialog(StringUtils.getStringFromJson(prepaidInfo,
					"auth_link"));

		} else if ("unpass".equals(loanCardStatus)) {
			String auth_link = StringUtils.getStringFromJson(prepaidInfo,
					"auth_link");
			UIUtil.gotoJpWeb(mActivity, auth_link, null, null);
		} else if ("sign".equals(loanCardStatus)) {

			// Saved so that onForgetPassword can open this page from the password window that
			// follows.
			forgetUrl = StringUtils.getStringFromJson(prepaidInfo,
					"auth_link");
			confirmPayWindow = new ConfirmPayWindow(getActivity());
			confirmPayWindow.show(pay_activity);
			confirmPayWindow.setOnConfirmFinishedListener(this,
					PAYMENT_PLATFORM_BUSINESS_LOAN);
			// The payment-way row is made inert here, unlike the card flow, which lets the user
			// switch cards.
			confirmPayWindow.setPaymentInfoRLEnabled(false); // 支付方式栏不可点击
			confirmPayWindow.setPaymentWayRightArrowVisible(false);
			confirmPayWindow.setMoneyNum(String.format("¥%.02f", mRealPayAmount));
		} else if ("unwritecard".equals(loanCardStatus)) {
			UIUtil.showDialog(mActivity, loanCardMsg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.finish();
				}
			});
		} else if ("insufficient".equals(loanCardStatus)) { // 预授信额度不足提醒
			UIUtil.showDialog(mActivity, loanCardMsg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.finish();
				}
			});
		}
		PayManager.getInstance().setOrderType(type);
		PayManager.getInstance().setOrderID(orderId);
	}

	private void showReviewStatusDialog(final String auth_link) {
		// Same as reviewStatusWSD, except that a page title is passed to the web page.
		showUnifiedPromptDialog(loanCardMsg, "取消", "确定",
				new UnifiedPromptDialog.ClickListenerInterfaces() {
					@Override
					public void doConfirm() {
						mUnifiedPromptDialog.dismiss();
						UIUtil.gotoJpWeb(mActivity, auth_link, "出行助手", null);
					}

					@Override
					public void doCancel() {
						mUnifiedPromptDialog.dismiss();
					}
				});
	}

	/**
	 * 处理月通宝支付
	 * 
	 * @param info
	 */
	private void handleYTBPrepaid(String info) {
		int code = StringUtils.getIntFromJson(info, "code");
		String msg = StringUtils.getStringFromJson(info, "msg");
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}

		String data = StringUtils.getStringFromJson(info, "data");
		String prepaidInfo = StringUtils.getStringFromJson(data, "prepaid_info");
		String tradeCode = StringUtils.getStringFromJson(prepaidInfo, "trade_code");
		// Trade codes: "nocard" opens the card list page with fromPage=1, "success" asks for the
		// card password, "paid" finishes at once, and "unpass" or any other code shows a failure
		// dialog with trade_msg.
		if("nocard".equals(tradeCode)) {
			// 没卡，跳转H5卡列表页面
			String tradeLink = StringUtils.getStringFromJson(prepaidInfo, "trade_link");
			tradeLink = StringUtils.urlAppendParam(tradeLink, "fromPage", "1");
			UIUtil.gotoJpWeb(mActivity, tradeLink, null, null);
		} else if ("unpass".equals(tradeCode)) {
			String tradeMsg = StringUtils.getStringFromJson(prepaidInfo, "trade_msg");
			UIUtil.showDialog(mActivity, "支付失败\n" + tradeMsg);
		} else if ("success".equals(tradeCode)) {
			// 弹出月通宝密码输入框
			showYTBPayPopupWindow();
		} else if("paid".equals(tradeCode)) {
			String orderId = StringUtils.getStringFromJson(data, "summary_order_id");
			String tradeId = StringUtils.getStringFromJson(data, "trade_id");
			// H5 orders finish with trade_id, and native orders finish with summary_order_id.
			orderId = isFromHtml5 ? tradeId : orderId;
			MyPayUtils.getInstance().payFinishChange(m_chooseTrad,
					m_orderType, orderId, mActivity, isFromHtml5);
		} else {
			String tradeMsg = StringUtils.getStringFromJson(prepaidInfo, "trade_msg");
			UIUtil.showDialog(mActivity, "支付失败\n" + tradeMsg);
		}

	}

	/**
	 * 显示月通宝支付确认窗口
	 */
	private void showYTBConfirmPayWindow() {
		// Both the card from the channel list and a non-empty card list are required; otherwise
		// the tap does nothing visible.
		if(mYTBCard == null || mYTBCardList == null || mYTBCardList.size() <= 0) {
			return;
		}

		// mYTBCard is preselected, and toPayOrder later sends mSelectYTBCard's number.
		mSelectYTBCard = mYTBCard;
		confirmPayWindow = new ConfirmPayWindow(getActivity());
		confirmPayWindow.show(pay_activity);
		confirmPayWindow.setOnConfirmFinishedListener(this, PAYMENT_PLATFORM_YUE_TONG_BAO);
		// Tapping the payment row hides this window and opens the card picker, whose dismiss
		// listener shows this window again.
		confirmPayWindow.setPaymentInfoRLClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmPayWindow.dismiss();
				showYTBSelectPaymentWayDialog();
			}
		});
		confirmPayWindow.setPaymentInfoRLEnabled(true);
		confirmPayWindow.setPaymentWayRightArrowVisible(true);
		confirmPayWindow.setMoneyNum(String.format("¥%.02f", mRealPayAmount));
		confirmPayWindow.setOrderType(OrderManager.getInstance().getOrderTypeName(m_orderType));
		updateYTBPaymentWayUI(mYTBCard);
	}

	/**
	 * 显示月通宝选择支付方式列表dialog
	 */
	private void showYTBSelectPaymentWayDialog() {
		// Needs an existing selection, because notifyDataSetChanged highlights the selected card
		// by its number.
		if (mYTBCardList == null || mYTBCardList.size() <= 0 || mSelectYTBCard == null) {
			return;
		}
		selectPaymentWayDialog = new SelectPaymentWayDialog(mActivity, mYTBCardList, mRealPayAmount);
		selectPaymentWayDialog.show();
		selectPaymentWayDialog.notifyDataSetChanged(mSelectYTBCard.getCardNo());
		selectPaymentWayDialog
				.setOnPaymentWayListItemClickListener(onItemClickListener);
		selectPaymentWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(null != confirmPayWindow){
					confirmPayWindow.show(pay_activity);
				}
			}
		});
	}

	/**
	 * Picking a card records it, highlights it, and dismisses the picker, which brings the confirm
	 * window back through the dismiss listener; the window's text is then updated for the new
	 * card.
	 */
	private SelectPaymentWayDialog.OnPaymentWayListItemClickListener
			onItemClickListener = new SelectPaymentWayDialog.OnPaymentWayListItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object object = parent.getAdapter().getItem(position);
			if (object == null) return;
			mSelectYTBCard = (YuetongbaoCardBean) object;
			((YuetongbaoAccountListAdapter) parent.getAdapter())
					.notifyDataSetChanged(mSelectYTBCard.getCardNo());
			selectPaymentWayDialog.dismiss();
			updateYTBPaymentWayUI((YuetongbaoCardBean) object);
		}

		@Override
		public void onAddYTBClick() {
			String url = StringUtils.urlAppendParam("https://user.payhost.example/yuetongbao/ytk_list.html", "fromPage", "1");
			UIUtil.gotoJpWeb(mActivity, url, null, null);
			selectPaymentWayDialog.dismiss();
		}
	};

	/**
	 * Card type "1.0" with a balance below the amount switches the button to the recharge text,
	 * which onConfirmFinish compares against; for example, a balance of "20.00" against 35.5 gives
	 * recharge.
	 */
	private void updateYTBPaymentWayUI(YuetongbaoCardBean yuetongbaoCardBean) {
		if (yuetongbaoCardBean == null) {
			return;
		}
		String balance = yuetongbaoCardBean.getBalance();
		if ("1.0".equals(StringUtils.getStringText(yuetongbaoCardBean.getCardType()))
				&& StringUtils.stringToDouble(balance) < mRealPayAmount) {
			confirmPayWindow.setConfirmBtnText(getString(R.string.go_to_recharge));
		} else {
			confirmPayWindow.setConfirmBtnText(getString(R.string.pay_now));
		}

		// The card number must be non-null with at least four characters. The label is the prefix
		// string, the last four digits and a closing bracket, so "6222001234" shows as the prefix
		// followed by "1234".
		String cardNo = yuetongbaoCardBean.getCardNo();
		String cardTail = cardNo.substring(cardNo.length() - 4);
		String payWay = getString(R.string.yuetongbao_card_last_digits) + cardTail + getString(R.string.right_bracket);
		confirmPayWindow.setPaymentWay(payWay);
		if ("1.0".equals(yuetongbaoCardBean.getCardType())) {
			confirmPayWindow.setBalance(true, yuetongbaoCardBean.getBalance());
		} else {
			confirmPayWindow.setBalance(false, "");
		}
	}

	private void handleWSDCutPaymentPwdCheck(String data) {
		int code = StringUtils.getIntFromJson(data, "code");
		String msg = StringUtils.getStringFromJson(data, "msg");
		// This request is sent only from etcPayWindow's password callback, so the window exists
		// when the reply comes back.
		if (code != 0) {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			return;
		}
		String info = StringUtils.getStringFromJson(data, "data");
		if (TextUtils.isEmpty(info))
			return;
		String loanCardStatus = StringUtils.getStringFromJson(info,
				"trade_status");
		String loanCardMsg = StringUtils.getStringFromJson(info, "trade_msg");
		pwdLinkUrl = StringUtils.getStringFromJson(info, "link");
		// "overretry" offers password recovery through error_dialogListen, and "wrongpass" offers
		// a retry through forget_dialogListen; "success" opens DepositCardActivity with the saved
		// summary order id.
		if ("overretry".equals(loanCardStatus)) {
			showUnifiedPromptDialog(loanCardMsg, "取消", "找回密码", error_dialogListen);
		} else if ("wrongpass".equals(loanCardStatus)) {
			showUnifiedPromptDialog(loanCardMsg, "重新输入", "忘记密码",
					forget_dialogListen);
		} else if ("success".equals(loanCardStatus)) {
			etcPayWindow.dismiss();
			Intent intent = new Intent(mActivity, DepositCardActivity.class);
			intent.putExtra("order_id", orderId);
			startActivity(intent);
		} else {
			MyToast.show(getActivity(), msg, Toast.LENGTH_LONG);
			etcPayWindow.dismiss();
		}
	}

	/**
	 * 处理校验月通宝支付密码结果
	 * 
	 * @param data
	 */
	private void handleYTBPaymentPwdCheck(String data) {
		int code = StringUtils.getIntFromJson(data, "code");
		String msg = StringUtils.getStringFromJson(data, "msg");
		if (code != 0) {
			UIUtil.showMessage(mActivity, msg);
			return;
		}
		String info = StringUtils.getStringFromJson(data, "data");
		String paymentState = StringUtils.getStringFromJson(info, "trade_code");
		String tradeMsg = StringUtils.getStringFromJson(info, "trade_msg");
		String tradeDetail = StringUtils.getStringFromJson(info, "trade_detail");

		// Both password errors use the same listener: confirm leads to identity verification and
		// cancel clears the input.
		if ("overretry".equals(paymentState)) {
			showUnifiedPromptDialog(tradeMsg, "取消", "找回密码",
					yueTongBaoWrongPwdDialogClickListener);
		} else if ("wrongpass".equals(paymentState)) {
			showUnifiedPromptDialog(tradeMsg, "重新输入", "忘记密码",
					yueTongBaoWrongPwdDialogClickListener);
		} else if ("success".equals(paymentState)) {
			// confirmPayWindow is cleared before the popup is dismissed, so the popup's dismiss
			// listener does not reopen the confirm window once payment has succeeded.
			confirmPayWindow = null;
			yueTongBaoPayPopupWindow.dismiss();

			String orderId = StringUtils.getStringFromJson(tradeDetail, "order_id");
			String tradeId = StringUtils.getStringFromJson(tradeDetail, "trade_id");
			orderId = isFromHtml5 ? tradeId : orderId;
			MyPayUtils.getInstance().payFinishChange(m_chooseTrad,
					m_orderType, orderId, mActivity, isFromHtml5);
		} else {
			// On failure the confirm window is still set, so dismissing the popup reopens it
			// behind the failure dialog.
			yueTongBaoPayPopupWindow.dismiss();
			UIUtil.showDialog(mActivity, "支付失败\n" + tradeMsg);
		}
	}

	/**
	 * Runs before clickPayBtn reassigns m_chooseTrad, so the payType reported is the value left by
	 * the earlier click; on the first click it is -1 and that event is skipped.
	 */
	private void countPayPlatform() {
		UnitollManager.getInstance().doPostPvUv(mActivity, "YTKCZ06_181");
		MobclickAgent.onEvent(mActivity, "YTKCZ06_181");
		if(m_chooseTrad != -1) {
			HashMap<String, String> map = new HashMap<>();
			map.put("payType", m_chooseTrad + "");
			MobclickAgent.onEvent(mActivity, "TJ_SYTQRZF_", map);
		}
	}

	/**
	 * Entry point called by the host. With isInputYTBPassword false, channel 11 first shows the
	 * confirm window; onConfirmFinish calls back with true so that the order is actually posted.
	 */
	public void clickPayBtn(boolean isInputYTBPassword) {
		countPayPlatform();
		PayModleTypeBean bean = null;
		// Full deduction always pays through channel 6 with no bean, so the channel-list entry's
		// mode and code are not used.
		if (isFullDeduction) {
			m_chooseTrad = 6;
		} else {
			if (payWayListAdapter != null) {
				m_chooseTrad = payWayListAdapter.getCurTradfom();
				bean = payWayListAdapter.getCheckedPaymentMethod();
			}
		}

		if(m_chooseTrad == 11 && !isInputYTBPassword) {
			YTBManager.getInstance().setRealPayAmount(mRealPayAmount);
			// A channel-11 entry without a card number sends the user to the card list page. If no
			// entry exists at all, showYTBConfirmPayWindow returns without showing anything.
			if(mYTBCard != null && TextUtils.isEmpty(mYTBCard.getCardNo())) {
				String tradeLink = StringUtils.urlAppendParam("https://user.payhost.example/yuetongbao/ytk_list.html", "fromPage", "1");
				UIUtil.gotoJpWeb(mActivity, tradeLink, "", null);
				return;
			}
			showYTBConfirmPayWindow();
		} else {
			toPayOrder(PAY_TYPE_CREATE_ORDER, bean);
		}

	}

	/**
	 * @param type 操作类型
	 * @param bean 支付方式bean
	 */
	private void toPayOrder(int type, PayModleTypeBean bean) {
		// Writes into the shared m_payParam, so keys set on an earlier click, such as pmchan_code
		// or card_no, stay in the map for later requests.
		m_payParam.put("trade_platform", "" + m_chooseTrad);
		// getTradModel also resets rawHtml, so it has to run before the rawHtml check below.
		int trade_mode = getTradModel(m_chooseTrad);
		if (bean != null) {
			int mode = bean.getTrade_mode();
			// A positive trade_mode from the server entry overrides the built-in table, while zero
			// or a negative value keeps the table's value.
			if (mode > 0) {
				trade_mode = mode;
			}
			m_payParam.put("pmchan_code", bean.getPmchan_code());
		}
		// -1 means the channel code is missing from getTradModel's table, so nothing is sent.
		if (trade_mode == -1) {
			MyToast.show(getActivity(), "请选择正确的支付方式", Toast.LENGTH_LONG);
			return;
		}
		m_payParam.put("trade_mode", "" + trade_mode);
		if (rawHtml != -1) {
			m_payParam.put("rawHtml", "" + rawHtml);
		}
		// 判断是否安装微信
		if (m_chooseTrad == 1 || m_chooseTrad == 7) {
			// Channels 1 and 7 both need the app installed; without it the order is not created.
			if (MyWxUtils.isWXAppInstalledAndSupported(getActivity()) == false) {
				MyToast.show(getActivity(), "未安装微信", Toast.LENGTH_LONG);
				return;
			}
		}
		// Channels 0 and 15 go through UnionPayManager with the same URL and parameters instead of
		// a plain POST, and their result comes back in PayActivityListener.
		if (m_chooseTrad != 0 && m_chooseTrad != 15) {
			if (m_chooseTrad == 11
					&& mSelectYTBCard != null) {
				m_payParam.put("card_no", mSelectYTBCard.getCardNo());
			}
			sendRequest(m_payUrl, m_payParam, type);
		} else {
			UnionPayManager.getInstance().setIsFromThirdParty(isFromHtml5);
			UnionPayManager.getInstance().buyGoods(mActivity, m_payUrl,
					m_payParam, m_orderType + "");
			PayActivityListener payActivityListener = new PayActivityListener();
			UnionPayManager.getInstance().setPayListen(payActivityListener);
		}
	}

	/**
	 * Result 1 finishes the flow and 0 means pending, which triggers a server query; other result
	 * values are ignored.
	 */
	private class PayActivityListener extends UnionPayListener {
		@Override
		public void payResult(Context paramContext, String paramString,
				int paramInt) {
			String orderId = UnionPayManager.getInstance().getUnionPayOrderId();
			if (paramInt == 1) {
				MyPayUtils.getInstance().payFinishChange(m_chooseTrad,
						m_orderType, orderId, mActivity, isFromHtml5);
			} else if (paramInt == 0) {
				MyToast.show(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT);
				requestUnionPayIsSuccess(orderId, m_orderType + "");
			}
		}
	}

	/**
	 * Called by the list adapter; it triggers the review-status query whose "review" answer shows
	 * the authorization prompt.
	 */
	@Override
	public void onCheckBusiness() {
		requestIsReviewShowWSD();

	}

	/**
	 * The business loan moves on to the password window. For the card flow, the button text
	 * decides whether to open the recharge page or to post the order through clickPayBtn(true).
	 */
	@Override
	public void onConfirmFinish(int paymentMethodType) {
		switch (paymentMethodType) {
		case PAYMENT_PLATFORM_BUSINESS_LOAN:
			confirmPayWindow.dismiss();
			showEtcDialog();
			break;
		case PAYMENT_PLATFORM_YUE_TONG_BAO:
			confirmPayWindow.dismiss();
			// Compares against the text set in updateYTBPaymentWayUI, so the two getString calls
			// must use the same resource.
			if (confirmPayWindow.getConfirmBtnText().equals(getString(R.string.go_to_recharge))) {
				Intent intent = new Intent(mActivity, SelectRechargeAmountActivity.class);
				intent.putExtra("fromPage", 1);
				startActivity(intent);
			} else {
				clickPayBtn(true);
			}
			break;
		}
	}

	private void showEtcDialog() {
		// A new window is built on every call, including the retry from forget_dialogListen, so no
		// old input carries over.
		etcPayWindow = new EtcPayWindow(getActivity());
		etcPayWindow.setOnPasswordFinishedListener(this,
				PAYMENT_PLATFORM_BUSINESS_LOAN);
		etcPayWindow.show(pay_activity);
	}

	/**
	 * 显示月通宝支付输入密码窗口
	 */
	private void showYTBPayPopupWindow() {
		// A new popup every time. Its dismiss listener shows the confirm window again unless
		// handleYTBPaymentPwdCheck has cleared it on success.
		yueTongBaoPayPopupWindow = new YueTongBaoPayPopupWindow(getActivity());
		yueTongBaoPayPopupWindow.setOnPasswordFinishedListener(this,
				PAYMENT_PLATFORM_YUE_TONG_BAO);
		yueTongBaoPayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if(null != confirmPayWindow) {
					confirmPayWindow.show(pay_activity);
				}
			}
		});
		yueTongBaoPayPopupWindow.show(pay_activity);
		// 显示之后清空输入框
		yueTongBaoPayPopupWindow.clearPwd();
	}

	/**
	 * For "wrongpass": confirm opens the recovery link, and cancel replaces the password window
	 * with a fresh one for another try.
	 */
	private UnifiedPromptDialog.ClickListenerInterfaces forget_dialogListen = new UnifiedPromptDialog.ClickListenerInterfaces() {
		@Override
		public void doConfirm() {
			mUnifiedPromptDialog.dismiss();
			etcPayWindow.dismiss();
			UIUtil.gotoJpWeb(mActivity, pwdLinkUrl, null, null);
		}

		@Override
		public void doCancel() {
			mUnifiedPromptDialog.dismiss();
			etcPayWindow.dismiss();
			showEtcDialog();
		}
	};
	/**
	 * For "overretry": confirm opens the recovery link, and cancel closes both the dialog and the
	 * password window without a retry.
	 */
	private UnifiedPromptDialog.ClickListenerInterfaces error_dialogListen = new UnifiedPromptDialog.ClickListenerInterfaces() {
		@Override
		public void doConfirm() {
			mUnifiedPromptDialog.dismiss();
			etcPayWindow.dismiss();
			UIUtil.gotoJpWeb(mActivity, pwdLinkUrl, null, null);
		}

		@Override
		public void doCancel() {
			etcPayWindow.dismiss();
			mUnifiedPromptDialog.dismiss();
		}
	};

	/**
	 * Confirm goes to identity verification, while cancel only clears the password and leaves the
	 * popup open for another try.
	 */
	private UnifiedPromptDialog.ClickListenerInterfaces
			yueTongBaoWrongPwdDialogClickListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
		@Override
		public void doConfirm() {
			mUnifiedPromptDialog.dismiss();
			yueTongBaoPayPopupWindow.clearPwd();
			goToVerifyIdentity();
		}

		@Override
		public void doCancel() {
			mUnifiedPromptDialog.dismiss();
			yueTongBaoPayPopupWindow.clearPwd();
		}
	};


	@Override
	public void onPasswordInputCompleted(String password, int type,
										 String ocxKey) {
		// ocxKey is used only for the card flow, and unknown tags are ignored.
		switch (type) {
		case PAYMENT_PLATFORM_BUSINESS_LOAN:
			requestWSDCutPaymentPwdCheck(password);
			break;
		case PAYMENT_PLATFORM_YUE_TONG_BAO:
			requestYTBCutPaymentPwdCheck(password, ocxKey);
			break;
		}
	}

	@Override
	public void onForgetPassword(int type) {
		switch (type) {
		case PAYMENT_PLATFORM_BUSINESS_LOAN:
			// The business-loan link exists only after a "sign" reply has set forgetUrl.
			if (TextUtils.isEmpty(forgetUrl)) {
				return;
			}
			UIUtil.gotoJpWeb(mActivity, forgetUrl, null, null);
			break;
		case PAYMENT_PLATFORM_YUE_TONG_BAO:
			goToVerifyIdentity();
			break;
		}
	}

	/**
	 * 认证身份
	 */
	private void goToVerifyIdentity() {
		// The result comes back in onActivityResult, where resultCode 2 means a payment password
		// was set.
		Intent intent = new Intent(mActivity, IdentityAuthenticationActivity.class);
		startActivityForResult(intent, REQUEST_CODE_IDENTITY_AUTHENTICATION_ACTIVITY);
	}

	private void showUnifiedPromptDialog(String message, String firstBtnText,
			String secondBtnText, UnifiedPromptDialog.ClickListenerInterfaces clicklistener) {
		// One dialog is reused. Each call replaces its listener, so the button taps go to
		// whichever caller showed it last, and the texts are set after show.
		if (mUnifiedPromptDialog == null) {
			mUnifiedPromptDialog = new UnifiedPromptDialog(getActivity());
		}
		mUnifiedPromptDialog.setClicklistener(clicklistener);
		mUnifiedPromptDialog.show();
		mUnifiedPromptDialog.setFirstbtnText(firstBtnText);
		mUnifiedPromptDialog.setSecondbtnText(secondBtnText);
		mUnifiedPromptDialog.setTitleText(message);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel is used so the dialogs' cancel handling runs as well as the dismissal.
		dismissDialog(mUnifiedPromptDialog);
		dismissDialog(mToastDialog);
		dismissDialog(selectPaymentWayDialog);
	}

	private void dismissDialog(Dialog dialog) {
		if(dialog != null) {
			dialog.cancel();
		}
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (mToastDialog != null) {
				mToastDialog.dismiss();
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 2 is checked, whatever the request code; the password popup is closed
		// and a confirmation toast is shown.
		if(resultCode == 2) {
			if(yueTongBaoPayPopupWindow != null) {
				yueTongBaoPayPopupWindow.dismiss();
				showToastDialog(200, 48, "成功设置支付密码");
			}
		}
	}

	private void showToastDialog(int width, int height, String message) {
		if (mToastDialog == null) {
			mToastDialog = new ToastDialog(getActivity());
		}
		mToastDialog.show();
		mToastDialog.setWidthAndHeight(width, height);
		mToastDialog.setContentText(message);
		// The pending dismissal is removed first, so repeated calls restart the three-second timer
		// instead of closing the toast early.
		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, 3000);
	}

	/**
	 * Maps a channel code to the trade mode sent to the server. For example, channel 8 returns 8
	 * and sets rawHtml to 1 when the bank app is missing or 0 when it is installed; unlisted codes
	 * return -1.
	 */
	private int getTradModel(int type) {
		rawHtml = -1;
		switch (type) {
		case 0: // 银联
			return 10;
		case 1:// 微信
			return 4;
		case 5: // 支付宝
			return 7;
		case 6: // u付
			return 9;
		case 7: // 微信APP(同微信)
			return 4;
		case 8: // 招行
			rawHtml = !AndroidUtil.isCMBAppInstalled(getActivity()) ? 1 : 0;
			return 8;
		case 10: // 资金中心
			return 10;
		case 11: // 月通宝
			return 1;
		case 14: // 亿联支付
			return 21;
		case 15: // 银联
			return 15;
		}
		return -1;
	}

	/**
	 * Used only for native app-payment orders: order type 0 maps to 1, 3 to 3, 11 to 6, and any
	 * other value to 2.
	 */
	private int getSharedType() {
		int type = 2;
		switch (m_orderType) {
		case 0:
			type = 1;
			break;
		case 3:
			type = 3;
			break;
		case 11:
			type = 6;
			break;
		}
		return type;
	}
}
