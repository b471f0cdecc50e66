/*
 * Shows a recharge screen for a card account. On creation it posts two requests, one for recharge
 * settings (three amount options and the bound card) and one for the card list, and onSuccess
 * routes each response by its type code to a handler that fills the views. The user picks a card
 * from a popup, an amount from a radio group and a payment method from a list. Confirming posts a
 * prepaid order whose trade id drives pay(). The union-pay branch reports through a listener, the
 * other through a further request. A confirmed payment opens the result screen. Card number,
 * amount and platform are fields shared by these steps.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.unionpay.UnionPayListener;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoAccountAdapter;
import com.belrero.carclub.yuetongbao.adapter.YuetongbaoRechargeWayListAdapter;
import com.belrero.carclub.yuetongbao.bean.PaymentWayBean;
import com.belrero.carclub.yuetongbao.bean.RechargeInfoBean;
import com.belrero.carclub.yuetongbao.bean.YuetongbaoCardBean;
import com.belrero.carclub.yuetongbao.util.YTBManager;
import com.belrero.carclub.yuetongbao.widget.popupwindow.YTBAccountListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 *  选择充值信息页面
 * */
public class SelectRechargeAmountActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Callback type codes carried in CallbackMessage and read back in onSuccess to pick a handler,
	 * so they must stay distinct from one another.
	 */
	private static final int REQUEST_RECHARGE_CONFIG = 1;
	private static final int REQUEST_YTB_CARD_LIST = 2;
	private static final int REQUEST_YTB_RECHARGE_PREPAID = 3;
	/**
	 * Used both as the request code when the result screen is started and as the result code that
	 * makes onActivityResult finish this screen.
	 */
	private static final int REQUEST_CODE_TO_RECHARGE_RESULT_ACTIVITY = 1;
	private static final int REQUEST_TRADE_PREPAID = 4;
	private static final int PAY_TYPE_UNION_PAY_FINISH = 5;

	@BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionBarLeftLL;
	@BindView(R.id.tab_actiobar_title)
    TextView tabActionBarTitleTV;
	@BindView(R.id.account_tv)
	TextView accountTV;
	@BindView(R.id.balance_tv)
    TextView balanceTV;
	@BindView(R.id.change_tb)
    ToggleButton changeTB;
	@BindView(R.id.recharge_amount_rg)
    RadioGroup rechargeAmountRG;
	@BindView(R.id.recharge_amount_1_rb)
    RadioButton rechargeAmount1RB;
	@BindView(R.id.recharge_amount_2_rb)
    RadioButton rechargeAmount2RB;
	@BindView(R.id.recharge_amount_3_rb)
    RadioButton rechargeAmount3RB;
	@BindView(R.id.recharge_way_lv)
    ListView rechargeWayLV;
	@BindView(R.id.actual_amount_of_payment_tv)
    TextView actualAmountOfPaymentTV;
	@BindView(R.id.sure_btn)
    Button sureBtn;

	private YuetongbaoRechargeWayListAdapter mAdapter;
	/**
	 * The popup is given this same list instance in initView, so handleYTBCardList fills it in
	 * place and only asks the popup to refresh.
	 */
	private List<YuetongbaoCardBean> mYTBCardList = new ArrayList<>();
    private List<PaymentWayBean> mPaymentWayList = new ArrayList<>();
	/**
	 * Null until the settings response arrives; while null the radio buttons leave mRechargeAmount
	 * unchanged.
	 */
	private List<String> rechargeAmountList;
    private String mRechargeAmount = "50"; //充值金额，默认为50元
	private YTBAccountListPopupWindow mPopupWindow;
	/**
	 * Set only by updateRechargeAccountUI; confirmOrder sends it as is, so it is still null if no
	 * card has been supplied yet.
	 */
	private String mCurrentCardNo; //当前绑定的卡号
	private String mOrderId;
	/**
	 * Nonzero only when fromPage is 1; at 0.0 requestRechargeInfo leaves order_amount out.
	 */
	private double mOrderAmount; //当前订单金额
	private int mFromPage; //标识进入的页面

	/**
	 * Reused across pay() calls; each call overwrites the same three keys.
	 */
	private HashMap<String, String> m_payParam = new HashMap<>();
	/**
	 * Trade platform of the chosen payment row; the default 0 matches the first row, so union pay
	 * applies until another row is tapped.
	 */
	private int m_chooseTrad = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_recharge_amount);
		initView();
		initListener();
		initData();
	}

	private void initView() {
		ButterKnife.bind(this);
		isShowTabActionBar(false);
		tabActionBarLeftLL.setVisibility(View.VISIBLE);
		tabActionBarTitleTV.setText(getString(R.string.select_recharge_amount));
		// The popup receives the still empty card list, which later loads in place.
		mPopupWindow = new YTBAccountListPopupWindow(this, mYTBCardList);

        // The payment methods are fixed here; the tapped row's platform number becomes
        // m_chooseTrad and the trade_platform parameter.
        PaymentWayBean bean = new PaymentWayBean(0, "银联支付");
        mPaymentWayList.add(bean);
        PaymentWayBean bean1 = new PaymentWayBean(8, "一网通支付");
        mPaymentWayList.add(bean1);
        mAdapter = new YuetongbaoRechargeWayListAdapter(SelectRechargeAmountActivity.this,mPaymentWayList);
        rechargeWayLV.setAdapter(mAdapter);
	}

	//弹出窗口隐藏时，把切换按钮设置为未选中
	private PopupWindow.OnDismissListener onPopupWindowDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			// Unchecks the toggle whenever the popup closes, by a pick or otherwise, keeping it in
			// step with the popup.
			changeTB.setChecked(false);
		}
	};

	private void initListener() {
		tabActionBarLeftLL.setOnClickListener(this);
		sureBtn.setOnClickListener(this);
		changeTB.setOnClickListener(this);
		mPopupWindow.setOnDismissListener(onPopupWindowDismissListener);
		rechargeWayLV.setOnItemClickListener(SelectRechargeAmountActivity.this);
		rechargeAmountRG.setOnCheckedChangeListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		// -1 when the extra is absent, which leaves mOrderAmount at 0.
		mFromPage = intent.getIntExtra("fromPage", -1);
		if (mFromPage == 1) {
			mOrderAmount = YTBManager.getInstance().getRealPayAmount();
		}
		// The two requests run concurrently and may answer in either order; both handlers call
		// updateDefaultCard so the bound card is marked whichever comes last.
		requestRechargeInfo(null);
		requestCardList();
	}

	//选择充值卡
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			int currentPosition = position;
			// The popup's adapter is assumed to hold YuetongbaoCardBean items; a null item ends
			// the pick with no change.
			YuetongbaoCardBean cardBean = (YuetongbaoCardBean) parent.getAdapter().getItem(currentPosition);
			if (cardBean == null) {
				return;
			}
			String cardNo = cardBean.getCardNo();
			String balance = cardBean.getBalance();
			// Sets mCurrentCardNo and the pay flags before the adapter refresh below, so the list
			// redraws with the new selection.
			updateRechargeAccountUI(cardNo, balance);
			((YuetongbaoAccountAdapter) parent.getAdapter()).notifyDataSetChanged();
			mPopupWindow.dismiss();
			// Settings are fetched again for the picked card, and their response resets the amount
			// choice to the first option.
			requestRechargeInfo(cardNo);
		}
	};

	//更新充值账户信息
	private void updateRechargeAccountUI(String cardNo, String balance) {
		this.mCurrentCardNo = cardNo;
		// The card number must have at least four characters or substring throws; "6222001234"
		// shows as "1234".
		String lastFourDigits = cardNo.substring(cardNo.length() - 4);
		String cardInfo = getString(R.string.yuetongbao_card_last_digits) + lastFourDigits + getString(R.string.right_bracket);
		this.accountTV.setText(cardInfo);
		this.balanceTV.setText(getString(R.string.balance) + balance);
		updateDefaultCard();
	}

	private void requestCardList() {
		HashMap<String, String> map = new HashMap<>();
		map.put("card_type", "1");
		sendRequest("https://api.recharge.example/ytb/ytb-card-list", map, REQUEST_YTB_CARD_LIST);
	}

	private void requestRechargeInfo(String cardNo) {
		HashMap<String, String> param = new HashMap<>();
		if (mOrderAmount > 0) {
			// Double concatenation keeps a decimal part: 30 is sent as "30.0".
			param.put("order_amount", mOrderAmount + "");
		}
		if (!TextUtils.isEmpty(cardNo)) {
			param.put("card_no", cardNo);
		}
		sendRequest("https://api.recharge.example/ytb/recharge-config", param, REQUEST_RECHARGE_CONFIG);
	}

	//处理（充值设置：例如充值设置的面额、以及用户默认的绑定卡）
	private void handleYRBRechargeConfig(String response) {
		final int code = StringUtils.getIntFromJson(response, "code");
		// A nonzero code is dropped with no message, unlike the card list and prepaid handlers,
		// which show msg.
		if (code != 0) {
			return;
		}
		String data = StringUtils.getStringFromJson(response, "data");
		RechargeInfoBean dataBean = StringUtils.getObjFromJsonString(data, RechargeInfoBean.class);
		if (dataBean == null) {
			return;
		}
		rechargeAmountList = dataBean.getRecharge_range();
		updateRechargeAmountUI();
		RechargeInfoBean.CardBean cardInfo = dataBean.getCard_info();
		// Without card info the account views and mCurrentCardNo keep their earlier values.
		if (cardInfo != null) {
			String accountNo = cardInfo.getCard_no();
			String balance = cardInfo.getBalance();
			updateRechargeAccountUI(accountNo, balance);
		}
	}

	//获取可以充值的卡
	private void handleYTBCardList(String response) {
		final int code = StringUtils.getIntFromJson(response, "code");
		if (code != 0) {
			String msg = StringUtils.getStringFromJson(response, "msg");
			UIUtil.showMessage(this, msg);
			return;
		}

		List<YuetongbaoCardBean> dataList = (List<YuetongbaoCardBean>) StringUtils.getArrayFromJson(response, "data", YuetongbaoCardBean.class);
		if (dataList != null && dataList.size() > 0) {
			// Appends rather than replaces; the list is requested only from initData, so it is
			// filled once per screen.
			mYTBCardList.addAll(dataList);
			// Marks the bound card in case the settings response arrived first and already set
			// mCurrentCardNo.
			updateDefaultCard();
			YTBAccountListPopupWindow popupWindow = mPopupWindow;
			if (popupWindow != null) {
				popupWindow.notifyDataSetChanged();
			}
		}
	}

	private void handleYTBRechargePrepaid(String response) {
		final int code = StringUtils.getIntFromJson(response, "code");
		if (code != 0) {
			String msg = StringUtils.getStringFromJson(response, "msg");
			UIUtil.showMessage(this, msg);
			return;
		}
		String data = StringUtils.getStringFromJson(response, "data");
		// Kept for the result screen; the trade id is only needed to start payment.
		mOrderId = StringUtils.getStringFromJson(data, "order_id");
		String tradeId = StringUtils.getStringFromJson(data, "trade_id");
		pay(tradeId);
	}

	//根据返回的数据更新对应的金额选项
	private void updateRechargeAmountUI() {
		// With fewer than three options the buttons keep their layout text and the amount keeps
		// its value (default "50"); options past the third are not used.
		if (rechargeAmountList == null || rechargeAmountList.size() < 3) return;
		rechargeAmount1RB.setText(rechargeAmountList.get(0));
		rechargeAmount2RB.setText(rechargeAmountList.get(1));
		rechargeAmount3RB.setText(rechargeAmountList.get(2));
		// If the first button was already checked no change event fires, so the amount is also set
		// directly below.
		rechargeAmount1RB.setChecked(true);
		mRechargeAmount = rechargeAmountList.get(0);
		actualAmountOfPaymentTV.setText("¥ " + mRechargeAmount);
	}

	public void updateDefaultCard() {
		// Nothing to mark until a card number is known; handleYTBCardList calls this again once
		// cards load.
		if (TextUtils.isEmpty(mCurrentCardNo)) {
			return;
		}
		List<YuetongbaoCardBean> cardList = mYTBCardList;
		for (YuetongbaoCardBean bean : cardList) {
			// A null entry ends the loop, leaving later cards with their old flags.
			if (bean == null) {
				return;
			}
			if (mCurrentCardNo.equals(bean.getCardNo())) {
				// Only the matching card gets flag 1: with cards A, B, C and current B, flags
				// become 0, 1, 0.
				bean.setPayFlag(1);
			} else {
				bean.setPayFlag(0);
			}
		}
	}

	private void confirmOrder() {
		HashMap<String, String> param = new HashMap<>();
		param.put("cardNo", mCurrentCardNo);
		param.put("depositAmt", mRechargeAmount);
		sendRequest("https://api.recharge.example/ytb/recharge-prepaid", param, REQUEST_YTB_RECHARGE_PREPAID);
	}

	private void sendRequest(String url, HashMap<String, String> param, int requestType) {
		// Every request shows loading, and onSuccess and onFailure both hide it, pairing each
		// request with one hide.
		showLoading();
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param, new CallbackMessage(requestType, SelectRechargeAmountActivity.this,
				SelectRechargeAmountActivity.this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tab_actiobar_left: //返回
			finish();
			break;
		case R.id.sure_btn: //充值
			confirmOrder();
			break;
		case R.id.change_tb:
			// The item listener is set on each open; the toggle is checked here and unchecked by
			// the dismiss listener.
			mPopupWindow.show(changeTB);
			mPopupWindow.setOnListItemClickListener(mOnItemClickListener);
			changeTB.setChecked(true);
			mPopupWindow.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onSuccess(String response, CallbackMessage callbackMessage) {
		hideLoading();
		int type = callbackMessage.type;
		switch (type) {
		case REQUEST_RECHARGE_CONFIG:
			handleYRBRechargeConfig(response);
			break;
		case REQUEST_YTB_CARD_LIST:
			handleYTBCardList(response);
			break;
		case REQUEST_YTB_RECHARGE_PREPAID: //点击充值，返回trade_id和order_id
			handleYTBRechargePrepaid(response);
			break;
		case REQUEST_TRADE_PREPAID:
			// The whole response text goes to MyPayUtils together with the same 39 used as order
			// type in the union branch.
			MyPayUtils.getInstance().startCMBPay(39,response,this,false,false);
			break;
		case PAY_TYPE_UNION_PAY_FINISH:
			handleUnionSuccess(response);
			break;
		}
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
		// A failure only clears the loading state: no message, fields unchanged, so the same
		// action can be retried.
		hideLoading();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mPaymentWayList directly, as the adapter was built from that same list.
		m_chooseTrad = mPaymentWayList.get(position).getTrade_platform();
		mAdapter.updateChanged(position);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.recharge_amount_1_rb:
				updatePayAmount(0);
				break;
			case R.id.recharge_amount_2_rb:
				updatePayAmount(1);
				break;
			case R.id.recharge_amount_3_rb:
				updatePayAmount(2);
				break;
		}
	}

	private void updatePayAmount(int index) {
		// Ignores the choice until options have loaded or when the index is past the list's end.
		if (rechargeAmountList == null || rechargeAmountList.size() <= index) return;
		mRechargeAmount = rechargeAmountList.get(index);
		actualAmountOfPaymentTV.setText("¥ " + mRechargeAmount);
	}


	/**
	 *  开始支付
	 * */
	public void pay(String tradeId) {
		m_payParam.put("trade_id", tradeId);
		m_payParam.put("trade_platform",m_chooseTrad + "");
		m_payParam.put("trade_mode", "1");
		if (m_chooseTrad == 0) {//银联支付
			// Outcomes return through PayActivityListener.payResult, set just below, and through
			// onActivityResult via handlePayResult.
			UnionPayManager.getInstance().setIsFromThirdParty(true);
			UnionPayManager.getInstance().buyGoods(this,
				"https://pay.recharge.example/trade/repaid",
				m_payParam,"39");
			PayActivityListener listener = new PayActivityListener();
			UnionPayManager.getInstance().setPayListen(listener);
		}else{
			// The same parameters are posted instead, and the response reaches onSuccess under
			// REQUEST_TRADE_PREPAID.
			sendRequest("https://pay.recharge.example/trade/repaid",m_payParam,REQUEST_TRADE_PREPAID);
		}
	}

	//查询订单的支付结果
	private void requestPaySuccess(String orderId,String orderType){
		HashMap<String, String> param = new HashMap<>();
		param.put("order_id", orderId);
		param.put("order_type", orderType);
		// The reply comes back as PAY_TYPE_UNION_PAY_FINISH and is read by handleUnionSuccess.
		sendRequest("https://pay.recharge.example/order/detail", param,PAY_TYPE_UNION_PAY_FINISH);
	}

	//处理银联支付成功
	public void handleUnionSuccess(String result) {
		final int code = StringUtils.getIntFromJson(result, "code");
		if (code != 0) {
			return;
		}
		String data = StringUtils.getStringFromJson(result, "data");
		if (TextUtils.isEmpty(data)) return;
		String order_status = StringUtils.getStringFromJson(data,"order_status");
		// Only status 0 opens the result screen; other statuses, an empty data field or a nonzero
		// code keep the user here with no message.
		if(StringUtils.stringToInt(order_status) == 0){
			goToRechargeResultActivity();
		}
	}

	public void goToRechargeResultActivity() {
		// fromPage is read again from the launching intent rather than from mFromPage; both come
		// from the same extra.
		Intent intent = getIntent();
		boolean isFromMyPaymentCode = intent.getBooleanExtra("fromMyPaymentCode", false);
		int fromPage = intent.getIntExtra("fromPage", -1);
		Intent secondIntent = new Intent(this, RechargeResultActivity.class);
		secondIntent.putExtra("orderId", mOrderId);
		secondIntent.putExtra("fromPage", fromPage);
		secondIntent.putExtra("fromMyPaymentCode", isFromMyPaymentCode);
		startActivityForResult(secondIntent, REQUEST_CODE_TO_RECHARGE_RESULT_ACTIVITY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every returned result, including one from the result screen, is passed to
		// UnionPayManager first.
		UnionPayManager.getInstance().handlePayResult(data, this);
		if (resultCode == REQUEST_CODE_TO_RECHARGE_RESULT_ACTIVITY) {
			finish();
		}
	}

	//银联监听回调
	private class PayActivityListener extends UnionPayListener {
		@Override
		public void payResult(Context context, String result, int resultCode) {
			// Code 1 goes straight to the result screen; code 0 shows a notice and queries the
			// order; other codes are ignored.
			if(resultCode == 1){
				goToRechargeResultActivity();
			}else if(resultCode == 0){
				MyToast.show(SelectRechargeAmountActivity.this,"支付结果确认中",Toast.LENGTH_SHORT);
				requestPaySuccess(UnionPayManager.getInstance().getUnionPayOrderId(),
						"39");
			}
		}
	}
}
