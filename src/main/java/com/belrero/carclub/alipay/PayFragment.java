/*
 * Runs the checkout fragment: the user picks one of five payment channels and may lower the price
 * with a typed amount of a balance, a coupon chosen in another activity, or a recorder discount.
 * These three discounts exclude each other; picking one through setCardInfo, setUCurNum or
 * setCrecorder clears the other two and recomputes realPayNum. The host must set needPayNum and
 * the public TextViews and call setOrderType, which hides disabled channels and simulates a tap on
 * the first one left. A pay call then posts the order and hands the server reply to the matching
 * channel handler. Union Pay goes through UnionPayManager instead.
 */
package com.belrero.carclub.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.personal.crecorder.activity.CRePaySuccessActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unionpay.UnionPayListen;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.unitollrecharge.activity.DepositOrderDetailActivity;
import com.belrero.carclub.util.AdTrackingUtil;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.MyWxUtils;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.wxutil.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class PayFragment extends Fragment implements View.OnClickListener {
	/**
	 * Balance amount the user typed. setUCurNum sets it and the other discount setters zero it.
	 * payOrderId sends its integer part as "ubi".
	 */
	public double useUCurNum;
	public TextView useUCurNumText;

	/**
	 * Coupon value currently applied; non-zero only while cardId holds a coupon id.
	 */
	public double cardDikou;
	public TextView cardDikouText;

	/**
	 * Recorder amount. When chosen it becomes realPayNum outright rather than being subtracted
	 * from needPayNum.
	 */
	private double cRecorderDikou;
	public TextView cRecorderDikouText;
	/**
	 * Recorder value that a tap on useCRecorderRl passes to setCrecorder; set from outside this
	 * class.
	 */
	public double cRecorderNumber;

	/**
	 * Amount shown as payable after the chosen discount. payRepeat switches to the balance-only
	 * channel when it is zero.
	 */
	public double realPayNum;
	public TextView realPayNumText;

	@ViewInject(R.id.use_cardVolume_rl)
	public RelativeLayout useCardVolume;
	@ViewInject(R.id.zhifu_kaquan)
	TextView cardLineText;
	/**
	 * Empty string means no coupon applied; it is also sent as "coupon_id" and passed to the
	 * coupon picker.
	 */
	public String cardId = "";
	/**
	 * Extras collected by putCardChangeData and copied into the coupon-picker intent by
	 * initCardVolumeByType.
	 */
	private HashMap<String, Serializable> cardChange;

	@ViewInject(R.id.shop_type_u_cur_num)
	TextView uCurNumText;
	/**
	 * One-element array holding the user's balance. The array itself is handed to requestUCurNum,
	 * so a value it stores in element 0 is what the input check later compares against.
	 */
	private double[] haveUCurNum = { 0 };

	// 龙币抵扣
	@ViewInject(R.id.pay_fragemt_u_dikou)
	public LinearLayout useULayout;
	@ViewInject(R.id.shop_type_edit_text)
	public EditText editUCurNum;
	public double needPayNum;// 原价

	@ViewInject(R.id.use_CRecorder_rl)
	public RelativeLayout useCRecorderRl;
	@ViewInject(R.id.vip_dikou_price_img)
	public ImageView vip_dikou_price_img;
	@ViewInject(R.id.vip_dikou_price)
	public TextView vip_dikou_price;
	@ViewInject(R.id.view_CRecorder_line)
	public View viewCRecorderLine;
	/**
	 * Amount shown in the recorder rows; a tap on useCRecorderRl passes it to setCrecorder.
	 */
	public double differencePri;
	/**
	 * Toggles what a tap on the recorder row does: true applies the recorder discount, false
	 * cancels it. Only setCrecorder sets it false.
	 */
	private boolean isChoose;// true为用优惠券,false为用会员减免

	/**
	 * Positions of the five channels in payTypeButton and payTypeRelative; the id and code tables
	 * in getRIdFromIndex and getPayTypeFromIndex follow the same order.
	 */
	private static final int ZHAOSHANG_INDEX = 0;
	private static final int WX_INDEX = 1;
	private static final int ALI_INDEX = 2;
	private static final int UNION_INDEX = 3;
	private static final int XINGYE_INDEX = 4;
	private static final int ERRON_INDEX = -1;

	// 记录用户最后选择的支付类型
	int lastPayMode;
	/**
	 * Only listen and setErronPayParam write these. The pay methods copy them into payPlatform and
	 * payMode before sending, so until one of those has run they hold the int default 0.
	 */
	int lastPayPlatform;

	/**
	 * Values sent as trade_mode and trade_platform. sendBuyRequest's callback reads payPlatform
	 * again later to pick the reply handler.
	 */
	int payMode;
	int payPlatform;

	/**
	 * Existing order id, set only by setOrderInfo and sent as order_id by payRepeat.
	 */
	String orderId;

	/**
	 * Buttons and their rows in index order, built in initView.
	 */
	private ArrayList<RadioButton> payTypeButton;
	private ArrayList<RelativeLayout> payTypeRelative;

	@ViewInject(R.id.pay_radiogroup)
	private RadioGroup payTypeGroup;

	/**
	 * Loading dialog shown while sendBuyRequest waits for the server and dismissed in both
	 * callbacks.
	 */
	MyProgressDialog dialog;

	private String goodsName;// 商品名称
	private String shopNames;// 商店名称

	private int orderType;// 购买业务类型
	/**
	 * Time the screen was set up; the difference to submit time is sent as brow_time.
	 */
	String startTime;

	/**
	 * Filled from outside this class; setVisiableCardText shows or hides every entry, and an empty
	 * list makes it do nothing.
	 */
	public ArrayList<TextView> cardTextView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ViewUtils.inject fills the @ViewInject fields from mainView, so it must run before
		// initView uses editUCurNum, useCardVolume and useCRecorderRl.
		View mainView = inflater.inflate(R.layout.fragment_pay, container,
				false);
		ViewUtils.inject(this, mainView);
		initData();
		initView(mainView);
		return mainView;
	}

	private void initData() {
		// The WeChat pair is the default, but the pay methods overwrite these from lastPayPlatform
		// and lastPayMode before use.
		payPlatform = 1;
		payMode = 4;
		startTime = UIUtil.getTime();
		cardTextView = new ArrayList<TextView>();
		cardChange = new HashMap<String, Serializable>();
	}

	private void initView(View mainView) {
		payTypeButton = new ArrayList<RadioButton>();
		RadioButton temp = (RadioButton) mainView
				.findViewById(R.id.pay_btn_zhaoshang);
		payTypeButton.add(temp);
		temp = (RadioButton) mainView.findViewById(R.id.pay_btn_wx);
		payTypeButton.add(temp);
		temp = (RadioButton) mainView.findViewById(R.id.pay_btn_ali);
		payTypeButton.add(temp);
		temp = (RadioButton) mainView.findViewById(R.id.pay_btn_unionpay);
		payTypeButton.add(temp);
		temp = (RadioButton) mainView.findViewById(R.id.pay_btn_xingye);
		payTypeButton.add(temp);

		payTypeRelative = new ArrayList<RelativeLayout>();
		RelativeLayout temp1 = (RelativeLayout) mainView
				.findViewById(R.id.pay_btn_zhaoshang_rela);
		payTypeRelative.add(temp1);
		temp1 = (RelativeLayout) mainView.findViewById(R.id.pay_btn_wx_rela);
		payTypeRelative.add(temp1);
		temp1 = (RelativeLayout) mainView.findViewById(R.id.pay_btn_ali_rela);
		payTypeRelative.add(temp1);
		temp1 = (RelativeLayout) mainView
				.findViewById(R.id.pay_btn_unionpay_rela);
		payTypeRelative.add(temp1);
		temp1 = (RelativeLayout) mainView
				.findViewById(R.id.pay_btn_xingye_rela);
		payTypeRelative.add(temp1);
		TextView tempText = (TextView) mainView
				.findViewById(R.id.pay_btn_wx_text);
		// Label arguments are the platform codes listen assigns: 1 WeChat, 5 Alipay, 0 Union Pay,
		// 8 the bank at index 0, 7 the index 4 channel.
		tempText.setText(MyPayUtils.getInstance().getPayTypeText(1));// 先写入默认值
		tempText = (TextView) mainView.findViewById(R.id.pay_btn_ali_text);
		tempText.setText(MyPayUtils.getInstance().getPayTypeText(5));
		tempText = (TextView) mainView.findViewById(R.id.pay_btn_unionpay_text);
		tempText.setText(MyPayUtils.getInstance().getPayTypeText(0));
		tempText = (TextView) mainView
				.findViewById(R.id.pay_btn_zhaoshang_text);
		tempText.setText(MyPayUtils.getInstance().getPayTypeText(8));
		tempText = (TextView) mainView.findViewById(R.id.pay_btn_xingye_text);
		tempText.setText(MyPayUtils.getInstance().getPayTypeText(7));

		editUCurNum.setInputType(InputType.TYPE_CLASS_NUMBER);// 设置输入类型
		editUCurNum.addTextChangedListener(editTextUCur);

		useCardVolume.setOnClickListener(this);
		useCRecorderRl.setOnClickListener(this);

		// Loads the balance asynchronously into uCurNumText and haveUCurNum, so until it arrives
		// every non-empty typed amount is checked against 0.
		MyPayUtils.getInstance().requestUCurNum(uCurNumText, haveUCurNum,
				getActivity());

		for (int i = 0; i < payTypeButton.size(); i++) {
			payTypeButton.get(i).setOnClickListener(listen);
		}
		dialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
	}

	/***
	 * 支付方式按钮点击：记录所选的支付平台和支付模式，并只选中被点击的按钮
	 */
	View.OnClickListener listen = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each button id maps to a fixed platform and mode pair, e.g. Alipay 5 and 7, Union
			// Pay 0 and 10. An id with no case, such as 0 from getRIdFromIndex, sets every pay
			// field to -1.
			int index = ERRON_INDEX;
			switch (v.getId()) {
			case R.id.pay_btn_zhaoshang:// 招商银行
				payPlatform = 8;
				payMode = 8;

				lastPayPlatform = 8;
				lastPayMode = 8;
				index = ZHAOSHANG_INDEX;
				break;
			case R.id.pay_btn_wx:// 微信支付
				payPlatform = 1;
				payMode = 4;

				lastPayPlatform = 1;
				lastPayMode = 4;
				index = WX_INDEX;
				break;

			case R.id.pay_btn_ali:// 支付宝支付
				payPlatform = 5;
				payMode = 7;

				lastPayPlatform = 5;
				lastPayMode = 7;
				index = ALI_INDEX;
				break;
			case R.id.pay_btn_unionpay:// 银联支付
				payPlatform = 0;
				payMode = 10;

				lastPayPlatform = 0;
				lastPayMode = 10;
				index = UNION_INDEX;
				break;
			case R.id.pay_btn_xingye:
				payPlatform = 7;
				payMode = 4;

				lastPayPlatform = 7;
				lastPayMode = 4;
				index = XINGYE_INDEX;
				break;
			}
			// RadioGroup exclusivity is not relied on; every button is unchecked by hand and only
			// the matched index is checked again.
			if (index != ERRON_INDEX) {
				for (int i = 0; i < payTypeButton.size(); i++) {
					RadioButton temp = payTypeButton.get(i);
					temp.setChecked(false);
				}
				payTypeButton.get(index).setChecked(true);
			} else {// 防止奇奇怪怪的值
				setErronPayParam();
			}
		}
	};

	private TextWatcher editTextUCur = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// With a balance of 200 and needPayNum 100, typing "150" passes the balance check but
			// exceeds the price. uCurErronInput then trims it to "15", which re-enters this
			// watcher and applies setUCurNum(15).
			String input = s.toString();
			boolean isRight = checkUCurIsRightInput(input, editUCurNum,
					haveUCurNum[0], getActivity());
			if (isRight) {
				double inputData = StringUtils.stringToDoubleWithDefault(input,
						0);
				if (inputData > needPayNum) {
					uCurErronInput("超出需要支付的金额", input, editUCurNum,
							getActivity());
				} else {
					setUCurNum(inputData);
				}
			}
		}
	};

	/**
	 * 检查输入是否正确 1.只允许数字，不允许小数点 2.不能超过可用的数量
	 * 
	 * @return true能正确的输入，false输入非法
	 */
	public static boolean checkUCurIsRightInput(String input,
			EditText editText, double cuNum, Activity contex) {
		// Runs the character check first and the balance check only if it passes. On either
		// failure the last character is dropped by uCurErronInput.
		boolean isRight = false;
		if (input.isEmpty()) {
			input = "";
		}
		isRight = isInputRight(input, editText);
		if (!isRight) {// 输入有误
			uCurErronInput("输入有误", input, editText, contex);
		} else {
			isRight = isBigAllUCur(input, cuNum);
			if (!isRight) {
				uCurErronInput("输入有误", input, editText, contex);
			}
		}
		return isRight;
	}

	/***
	 * 龙币输入错误，去掉最后输入的字符并提示
	 * 
	 * @param note
	 *            ：提示信息
	 * @param input
	 *            ：输入字符串
	 * @param editText
	 * @param context
	 */
	public static void uCurErronInput(String note, String input,
			EditText editText, Context context) {
		// Empty input is left alone and gives no toast. setText runs any attached TextWatcher
		// again on the shortened text, and the cursor is moved to the end because setText resets
		// it.
		if (!TextUtils.isEmpty(input)) {
			editText.setText(input.substring(0, input.length() - 1));
			MyToast.getInstance(context).show(note, Toast.LENGTH_SHORT);
			editText.setSelection(editText.getText().length());
		}
	}

	/**
	 * Empty text counts as valid so the field can be cleared. A trailing '.' passes the first
	 * check, but any '.' anywhere returns false, so only strings of digits pass.
	 */
	static boolean isInputRight(String input, EditText editText) {
		boolean flag = false;
		// 先检查最后一个字符是否合法
		if (input.isEmpty()) {
			return true;
		}
		char lastChar = input.charAt(input.length() - 1);
		if (((lastChar - '0') >= 0 && (lastChar - '0') <= 9) || lastChar == '.') {
			flag = true;
		}
		if (!flag) {
			return false;
		}
		// 检查小数点个数
		int pointNum = 0;
		for (int i = 0; i < input.length(); i++) {
			char temp = input.charAt(i);
			if (temp == '.') {
				pointNum++;
			}
		}
		if (pointNum > 0) {
			return false;
		}
		// 检查小数点后个数
		boolean isStartFloat = false;
		int pointFloatNum = 0;
		for (int i = 0; i < input.length(); i++) {
			char temp = input.charAt(i);
			if (isStartFloat) {
				pointFloatNum++;
			}
			if (temp == '.') {
				isStartFloat = true;
			}
		}
		if (pointFloatNum > 2) {
			return false;
		}
		return true;
	}

	/**
	 * Empty input passes. Otherwise the amount must not exceed curNum; an amount equal to the
	 * balance is allowed.
	 */
	static boolean isBigAllUCur(String input, double curNum) {
		if (!input.isEmpty()) {
			double inputData = StringUtils.stringToDouble(input);
			if (inputData <= curNum) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fills the discount parameters, then submits through payOrderIdWithNoParam. The balance goes
	 * as an integer, e.g. 12.0 becomes "12". The coupon id goes as is, empty when none, and
	 * trade_num carries the undiscounted price.
	 */
	public void payOrderId(String url, HashMap<String, String> map) {
		// 获取抵扣类型
		int discount_type = MyPayUtils.discountType(useUCurNum + "", null,
				cardId + "", cRecorderDikou + "", false);
		map.put("mabi", "");
		int tempUBi = (int) useUCurNum;
		map.put("ubi", tempUBi + "");
		map.put("coupon_id", cardId);
		map.put("discount_type", discount_type + "");
		map.put("trade_num", needPayNum + "");
		payOrderIdWithNoParam(url, map);
	}

	/**
	 * 发起支付请求
	 * 
	 * @param url
	 * @param map
	 */
	public void payOrderIdWithNoParam(String url, HashMap<String, String> map) {
		// 计算浏览时间
		String endTime = UIUtil.getTime();
		// The value returned by UIUtil.getCompareDate is sent unchanged as brow_time.
		int t = UIUtil.getCompareDate(startTime, endTime);
		String browTime = String.valueOf(t);

		payPlatform = lastPayPlatform;
		payMode = lastPayMode;
		// If the typed balance covers the whole price, the chosen channel is replaced by platform
		// 6, mode 9, which sendBuyRequest routes to handlerUpay.
		if (MyPayUtils.isSameDouble(this.needPayNum, this.useUCurNum)) {// 全用龙币支付
			payPlatform = 6;
			payMode = 9;
		}
		// 检测是否合理
		if (payPlatform == 1) {
			if (!MyWxUtils.isWXAppInstalledAndSupported(getActivity())) {
				MyToast.getInstance(getActivity()).show("未安装微信",
						Toast.LENGTH_LONG);
				return;
			}
		} else if (payPlatform == -1) {
			MyToast.getInstance(getActivity()).show("请选择正确的支付方式",
					Toast.LENGTH_LONG);
			return;
		}
		// The WeChat install check and the -1 check run before any parameter is added, so a
		// rejected submit leaves map unchanged.
		map.put("token", Constant.token);
		map.put("trade_platform", payPlatform + "");
		map.put("brow_time", browTime);
		map.put("trade_mode", payMode + "");
		// Union Pay does not go through sendBuyRequest; its result comes back through the
		// PayActivityListen registered here.
		if (payPlatform == 0) {
			UnionPayManager.getInstance().buyGoods(getActivity(), url, map,
					orderType + "");
			PayActivityListen listener = new PayActivityListen();
			UnionPayManager.getInstance().setPayListen(listener);
		} else {
			sendBuyRequest(url, map);
		}
	}

	/**
	 * Posts map as form parameters while the loading dialog is shown.
	 */
	public void sendBuyRequest(String url, HashMap<String, String> map) {
		RequestParams params = UnionPayManager.mapToParams(map);
		// 显示进度条
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// 取消进度条显示
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						// The handler is picked from the payPlatform field at the time the reply
						// arrives, not at the time the request was sent. Codes without a case only
						// dismiss the dialog.
						switch (payPlatform) {
						case 5:
							handleAliOrder(responseInfo.result);
							break;
						case 1:
							handWxOrder(responseInfo.result);
							break;
						case 7:
							handleXingYe(responseInfo.result);
							break;
						case 6:
							MyPayUtils.getInstance().handlerUpay(
									responseInfo.result, orderType,
									false, getActivity());
							break;
						case 8:
							MyPayUtils.getInstance().startCMBPay(orderType,
									responseInfo.result, getActivity(), false, false);
							break;
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// 取消进度条显示
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						MyToast.getInstance(getActivity()).show("网络不可用请检查",
								Toast.LENGTH_LONG);
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Opens the coupon picker with the price, order type, current coupon and every cardChange
		// extra. Request code 199 is the one onActivityResult checks for.
		switch (v.getId()) {
		case R.id.use_cardVolume_rl:
			Intent intent = new Intent(getActivity(), CardCouponsActivity.class);
			intent.putExtra("pay", 1);
			intent.putExtra("consumeMoney", needPayNum + "");
			intent.putExtra("orderType", orderType + "");
			intent.putExtra("coupon_id", cardId);
			initCardVolumeByType(intent);
			startActivityForResult(intent, 199);
			break;
		case R.id.use_CRecorder_rl:
			// isChoose alternates taps: one applies the recorder discount, the next cancels it.
			if (isChoose) {
				setCrecorder(cRecorderNumber, differencePri);
			} else {
				cancelCrecorder();
			}
			break;
		}
	}

	/**
	 * Entries persist for the fragment's lifetime, and a repeated key replaces the earlier value.
	 */
	public void putCardChangeData(String key, Serializable data) {
		cardChange.put(key, data);
	}

	/**
	 * Copies every stored entry into intent extras; an empty map adds nothing.
	 */
	public void initCardVolumeByType(Intent intent) {
		Iterator<?> is = cardChange.entrySet().iterator();
		while (is.hasNext()) {
			Map.Entry<String, Serializable> entry = (Map.Entry<String, Serializable>) is
					.next();
			String key = entry.getKey();
			Serializable value = entry.getValue();
			intent.putExtra(key, value);
		}
	}

	/**
	 * Receives the Union Pay outcome. Code 1 means success and 0 means pending; any other code
	 * shows nothing.
	 */
	private class PayActivityListen extends UnionPayListen {
		@Override
		public void payResult(Context context, String msg, int resultCode) {
			// Order types 0, 8 and 10 pass the Union Pay order id to RedBagManager. Other types
			// open the screen from getSuccActivity and finish the host activity, and type 24 also
			// gets the order id as cRe_order_id.
			if (resultCode == 1) {
				MyToast.getInstance(getActivity()).show("支付成功",
						Toast.LENGTH_LONG);
				// 红包处理
				if (orderType == 0 || orderType == 8 || orderType == 10) {
					RedBagManager.getInstance().handPayFinish(getActivity(),
							UnionPayManager.getInstance().getUnionPayOrderId(),
							orderType + "", payPlatform);
				} else {
					Intent intent = new Intent(getActivity(),
							getSuccActivity());
					MyPayUtils.getInstance().putChangePos(intent, orderType);
					if (orderType == 24) {
						intent.putExtra("cRe_order_id",
								UnionPayManager.getInstance().getUnionPayOrderId());
					}
					getActivity().startActivity(intent);
					getActivity().finish();
				}
			} else if (resultCode == 0) {
				MyToast.getInstance(getActivity()).show("支付结果确认中",
						Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Type 11 opens DepositOrderDetailActivity, 24 opens CRePaySuccessActivity, and any other type
	 * opens MainActivity.
	 */
	private Class<?> getSuccActivity() {
		return (orderType == 11 ? DepositOrderDetailActivity.class
				: (orderType == 24 ? CRePaySuccessActivity.class
						: MainActivity.class));
	}

	/**
	 * Expects a JSON reply with int "code" and string "msg". A non-zero code shows msg. Code 0
	 * needs data.orderId, and data.payInfo is passed on to MyPayUtils.pay. Any parse error,
	 * including a missing "msg" on success, ends in the parse-failure toast.
	 */
	@SuppressLint("DefaultLocale")
	private void handleAliOrder(final String result) {
		String orderId;
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			String msg = jsonObject.getString("msg");
			if (code != 0) {
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			} else {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				orderId = dataObject.getString("orderId");
				// The order id is stored in Constant and in shared preferences under "zhifborder"
				// before payment starts, so it is kept even if the pay call does not return.
				Constant.getInstance().setOrder_id(orderId);
				SharedPreferenceUtils.putString("zhifborder", orderId);
				AdTrackingUtil.buyOrder(Constant.userID, orderId, "goodsName");
				String pay = String.format("%.02f", realPayNum);
				MyPayUtils.getInstance().pay(dataObject.optString("payInfo"), false,
						getActivity(), orderType + "", orderId);
			}

		} catch (Exception e) {
			e.printStackTrace();
			MyToast.getInstance(getActivity()).show("订单数据解析失败",
					Toast.LENGTH_LONG);
		}
	}

	/**
	 * Reads the WeChat prepay fields from the "data" object of the reply and starts payment with
	 * them through MyPayUtils.sendWeixinPay. A non-zero code shows msg and any exception shows the
	 * parse-failure toast.
	 */
	private void handWxOrder(final String result) {
		System.out.println("result-->" + result);
		String orderId;
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			String msg = jsonObject.getString("msg");
			if (code != 0) {
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			} else {
				String data = StringUtils.getStringFromJson(result, "data");
				String appId = StringUtils.getStringFromJson(data, "appid");
				String partnerId = StringUtils.getStringFromJson(data, "partnerid");
				String prepayId = StringUtils.getStringFromJson(data, "prepayid");
				String packageValue = StringUtils.getStringFromJson(data, "package");
				String nonceStr = StringUtils.getStringFromJson(data, "noncestr");
				String timeStamp = StringUtils.getStringFromJson(data, "timestamp");
				String sign = StringUtils.getStringFromJson(data, "paySign");
				orderId = StringUtils.getStringFromJson(data, "orderid");
				Constant.getInstance().setOrder_id(orderId);
				SharedPreferenceUtils.putString("zhifborder", orderId);

				PayReq request = new PayReq();
				request.appId = appId;
				request.partnerId = partnerId;
				request.prepayId = prepayId;
				request.packageValue = packageValue;
				request.nonceStr = nonceStr;
				request.timeStamp = timeStamp;
				request.sign = sign;
				request.extData = "app data"; // optional
				MyPayUtils.getInstance().sendWeixinPay(getActivity().getApplication(), appId, partnerId,
						prepayId, packageValue, nonceStr, timeStamp, sign);

				// Stores the screen type, order type and order id in shared preferences along with
				// the order id under "zhifborder".
				SharedPreferenceUtils
						.putInt("type",
								getSharedType());
				SharedPreferenceUtils.putInt("orderType", orderType);
				SharedPreferenceUtils.putString("orderId", orderId);
				AdTrackingUtil.buyOrder(Constant.userID, orderId, "goodsName");

				// handleXingYe sets 2 here, so this field tells which of the two WeChat-backed
				// channels made the last payment.
				Constants.wxPayType = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyToast.getInstance(getActivity()).show("订单数据解析失败",
					Toast.LENGTH_LONG);
		}
	}

	/**
	 * Order types 10 and 3 always get the bare "¥%.02f". Otherwise type 1 adds the coupon prefix,
	 * e.g. 5.5 gives "优惠券 ¥5.50", type 2 adds the privilege prefix, and 0 gives a plain "%.02f".
	 */
	private String getMoneyStr(int type) {
		String moneyStr;
		if (orderType == 10 || orderType == 3) {
			moneyStr = "¥%.02f";
		} else if (type == 1) {
			moneyStr = "优惠券 ¥%.02f";

		} else if (type == 2) {
			moneyStr = "特权减免¥%.02f";

		} else {
			moneyStr = "%.02f";
		}
		return moneyStr;
	}

	/**
	 * Maps order type to the value stored under "type": 0 gives 1, 3 gives 3, 11 gives 6, 24 gives
	 * 7, and anything else gives 2.
	 */
	private int getSharedType() {
		int type;
		switch (orderType) {
		case 0:
			type = 1;
			break;
		case 3:
			type = 3;
			break;
		case 11:
			type = 6;
			break;
		case 24:
			type = 7;
			break;
		default:
			type = 2;
		}
		return type;

	}

	/***
	 * 当改变输入的代金券时
	 * 
	 * @param cardonId
	 *            代金券的ID
	 * @param cardNum
	 *            代金券的值
	 */
	public void setCardInfo(String cardonId, double cardNum) {
		// An empty coupon id changes nothing, so a picker result without an id keeps the current
		// discounts.
		if (!TextUtils.isEmpty(cardonId)) {
			// 1.设置龙币的值和显示值
			this.useUCurNum = 0;
			// Clearing the field runs editTextUCur at once, and it can call setUCurNum, which
			// resets the coupon fields. This is why the coupon values are assigned only after this
			// step.
			editUCurNum.setText("");
			useUCurNumText.setText(String.format(getMoneyStr(0), 0.0f));
			// 2.设置行驶记录
			if (cRecorderDikouText != null) {
				isChooseCRecorder(false);
				this.cRecorderDikou = 0;
				cRecorderDikouText.setText(String.format(getMoneyStr(0), 0.0f));
			}
			// 设置代金券的值和显示值
			this.cardDikou = cardNum;
			// The payable amount is the price minus the coupon, e.g. 100 minus 20 gives 80.
			cardId = cardonId;
			cardDikouText.setText(String.format(getMoneyStr(1), cardNum));
			// 修改实时支付值
			this.realPayNum = this.needPayNum - this.cardDikou;
			// Shows each extra coupon label from cardTextView and arms the recorder row for its
			// next tap.
			realPayNumText.setText(String.format(getMoneyStr(0), realPayNum));
			StringUtils.setStringText(cardLineText,
					String.format("%.02f元优惠券 >", cardNum));
			setVisiableCardText(View.VISIBLE);
			isChoose = true;
		}
	}

	/***
	 * 当改变输入龙币的值时
	 * 
	 * @param num
	 *            改变的龙币的值
	 */
	public void setUCurNum(double num) {
		// 设置代金券的值
		this.cardDikou = 0;
		// Clears the coupon and recorder discounts first, so only the balance is subtracted; e.g.
		// needPayNum 100 and num 30 give realPayNum 70.
		this.cardId = "";
		if (cardDikouText != null) {
			cardDikouText.setText(String.format(getMoneyStr(0), 0.0f));
			StringUtils.setStringText(cardLineText, "未使用优惠券");
		}
		// 设置行驶记录
		if (cRecorderDikouText != null) {
			isChooseCRecorder(false);
			this.cRecorderDikou = 0;
			cRecorderDikouText.setText(String.format(getMoneyStr(0), 0.0f));
		}
		// 设置龙币的值和显示值
		this.useUCurNum = num;
		if (useUCurNumText != null) {
			useUCurNumText.setText(String.format(getMoneyStr(0), useUCurNum));
		}
		// num is never above needPayNum here, because editTextUCur rejects larger amounts before
		// calling this.
		this.realPayNum = this.needPayNum - this.useUCurNum;
		realPayNumText.setText(String.format(getMoneyStr(0), realPayNum));
		setVisiableCardText(View.GONE);
		isChoose = true;
	}

	/***
	 * 当选择行驶记录抵扣时
	 * 
	 * @param cReNum
	 * @param difference_price
	 */
	public void setCrecorder(double cReNum, double difference_price) {
		// 代金券相关
		this.cardDikou = 0;
		// Clears the coupon and the balance first. Clearing editUCurNum runs the watcher, which
		// can reset the recorder state through setUCurNum, so the recorder values are set only
		// afterwards.
		this.cardId = "";
		if (cardDikouText != null) {
			cardDikouText.setText(String.format(getMoneyStr(0), 0.0f));
			StringUtils.setStringText(cardLineText, "未使用优惠券");
		}

		// 龙币相关
		this.useUCurNum = 0;
		editUCurNum.setText("");
		useUCurNumText.setText(String.format(getMoneyStr(0), 0.0f));

		// 行驶记录
		isChooseCRecorder(true);
		// difference_price is formatted with %s, so 12.5 shows as "-¥12.5" without two fixed
		// decimals.
		this.cRecorderDikou = cReNum;
		vip_dikou_price.setText(String.format("-¥%s", difference_price));
		cRecorderDikouText.setText(String.format(getMoneyStr(2),
				difference_price));
		// The recorder value replaces the payable amount instead of being subtracted from
		// needPayNum.
		realPayNum = cRecorderDikou;
		realPayNumText.setText(String.format(getMoneyStr(0), realPayNum));
		setVisiableCardText(View.VISIBLE);
		isChoose = false;
	}

	/**
	 * 取消行驶记录抵扣
	 */
	private void cancelCrecorder() {
		// Restores the full price and arms the row to apply the recorder discount on its next tap.
		isChooseCRecorder(false);
		this.cRecorderDikou = 0;
		cRecorderDikouText.setText(String.format(getMoneyStr(0), 0.0f));
		realPayNum = this.needPayNum;
		realPayNumText.setText(String.format(getMoneyStr(0), realPayNum));
		setVisiableCardText(View.GONE);
		isChoose = true;
	}

	/***
	 * 获取相关支付信息
	 * 
	 * @param goodsName
	 *            商品名字 或者 用户名字 .....
	 * @param shopName
	 *            商品介绍 ....
	 */
	public void setAliPayInfo(String goodsName, String shopName) {
		// Only stores the two names; nothing else in this class reads them.
		this.goodsName = goodsName;
		this.shopNames = shopName;
	}

	/***
	 * 初始化显示 要在setXX方法只有调用完成后才能调用
	 */
	public void initText() {
		// Writes the current values into the host-supplied TextViews. useUCurNumText,
		// realPayNumText and cardDikouText must be set before this runs, while cRecorderDikouText
		// may be null.
		useUCurNumText.setText(String.format(getMoneyStr(0), useUCurNum));
		realPayNumText.setText(String.format(getMoneyStr(0), realPayNum));
		cardDikouText.setText(String.format(getMoneyStr(1), cardDikou));
		if (cRecorderDikouText != null) {
			cRecorderDikouText.setText(String.format(getMoneyStr(2),
					differencePri));
		}
	}

	/**
	 * 结果处理
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 199 comes from the coupon picker; every other result, even with null
		// data, is handed to UnionPayManager.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 199) {
			if (data != null) {
				// A missing intent or coupon info leaves the discounts unchanged. A quota
				// that cannot be parsed counts as 0.
				CardCouponInfoBean info = (CardCouponInfoBean) data
						.getSerializableExtra("cardCouponInfo");
				if (info != null) {
					String dikouAmount = info.getQuota();
					String couponId = info.getCoupon_id();
					double dikou = StringUtils.stringToDoubleWithDefault(
							dikouAmount, 0);
					setCardInfo(couponId, dikou);
				}
			}
		} else {
			UnionPayManager.getInstance().handlePayResult(data, getActivity());
		}
	}

	/**
	 * Applies the same visibility to every entry in cardTextView.
	 */
	private void setVisiableCardText(int isVisiable) {
		for (int i = 0; i < this.cardTextView.size(); i++) {
			TextView temp = cardTextView.get(i);
			temp.setVisibility(isVisiable);
		}
	}

	/***
	 * 设置可以重复支付 也就是只显示金额和设置订单号不可能再选择其他的东西 setOrderType方法必须是最后一个
	 */
	public void setRepeatPay(int curOrderType) {
		// Removes the discount listeners first so a repeat order cannot change its discounts, then
		// calls setOrderType, which also selects the default channel.
		useCardVolume.setOnClickListener(null);
		useCRecorderRl.setOnClickListener(null);
		editUCurNum.removeTextChangedListener(editTextUCur);
		editUCurNum.setFocusable(false);
		// Runs last, as the javadoc requires, so channel visibility and the default selection
		// reflect curOrderType.
		setOrderType(curOrderType);
	}

	/***
	 * 设置重复支付订单的抵扣信息
	 * 
	 * @param realPayNum
	 * @param uCurNum
	 * @param cardNumStr
	 * @param cRecorderNum
	 * @param orderIdForepeat
	 * @param goodsName
	 * @param shopName
	 */
	public void setOrderInfo(double realPayNum, double uCurNum,
			String cardNumStr, double cRecorderNum, String orderIdForepeat,
			String goodsName, String shopName) {
		// 龙币显示 或者龙币+代金券显示
		if (uCurNum > 0) {
			// Checks run in this order, so a later discount overwrites the field, e.g. a balance
			// of 5 and a coupon of 10 end with "0.00". Each setText also runs editTextUCur unless
			// setRepeatPay has already removed it.
			isChooseCRecorder(false);
			useUCurNum = uCurNum;
			editUCurNum.setText(String.format("%.02f", uCurNum));
		}
		// A coupon string that cannot be parsed counts as 0 and is skipped.
		double carNum = StringUtils.stringToDoubleWithDefault(cardNumStr, 0);
		if (carNum > 0) {
			isChooseCRecorder(false);
			this.cardDikou = carNum;
			this.cardLineText.setText(String.format("%s元优惠券", cardNumStr));
			editUCurNum.setText("0.00");
		}
		if (cRecorderNum > 0) {
			isChooseCRecorder(true);
			cRecorderDikou = cRecorderNum;
			editUCurNum.setText("0.00");
			vip_dikou_price.setText(String.format("-¥%s", cRecorderNum));
		}
		// The payable amount is taken as given and is not recomputed from the discounts.
		this.realPayNum = realPayNum;
		orderId = orderIdForepeat;
		setAliPayInfo(goodsName, shopName);
	}

	/***
	 * 重复支付
	 */
	public void payRepeat(String url, final HashMap<String, String> map) {
		// Same channel resolution as payOrderIdWithNoParam, except that a zero payable amount, not
		// a balance equal to the price, switches to platform 6. There is no WeChat install check
		// here.
		payPlatform = lastPayPlatform;
		payMode = lastPayMode;
		if (MyPayUtils.isSameDouble(realPayNum, 0)) {
			payPlatform = 6;
			payMode = 9;
		}
		if (payPlatform == -1) {
			MyToast.getInstance(getActivity()).show("请选择正确的支付方式",
					Toast.LENGTH_LONG);
			return;
		}
		map.put("token", Constant.token);
		map.put("trade_platform", payPlatform + "");
		map.put("trade_mode", payMode + "");
		// Sends the stored orderId, which stays null unless setOrderInfo ran first.
		map.put("order_id", orderId);
		if (payPlatform == 0) {
			UnionPayManager.getInstance().buyGoods(getActivity(), url, map,
					orderType + "");
			PayActivityListen listener = new PayActivityListen();
			UnionPayManager.getInstance().setPayListen(listener);
		} else {
			sendBuyRequest(url, map);
		}
	}

	/**
	 * 隐藏优惠券显示区域
	 */
	public void setNoCard() {
		// Hides the coupon row; controlDiscount can show it again for any order type except 3.
		useCardVolume.setVisibility(View.GONE);
	}

	public void setNoUCur() {
		useULayout.setVisibility(View.GONE);
	}

	/**
	 * 显示行驶记录抵扣区域
	 */
	public void setShowCRecorderRl() {
		// Shows the recorder row with the checked mark. isChoose is not changed, so the first tap
		// still follows its current value.
		useCRecorderRl.setVisibility(View.VISIBLE);
		viewCRecorderLine.setVisibility(View.VISIBLE);
		vip_dikou_price_img
				.setBackgroundResource(R.drawable.red_gou_checked);
		vip_dikou_price.setVisibility(View.VISIBLE);
	}

	/**
	 * 选择行驶记录
	 * 
	 * @param isChooseCRe
	 */
	private void isChooseCRecorder(boolean isChooseCRe) {
		// Only switches the check-mark drawable; the recorder amounts are set by the callers.
		if (isChooseCRe) {
			vip_dikou_price_img
					.setBackgroundResource(R.drawable.red_gou_checked);
		} else {
			vip_dikou_price_img
					.setBackgroundResource(R.drawable.red_gou_nochecked);
		}
	}

	/**
	 * 控制支付方式可见和不可见
	 * 
	 * @param disPayType
	 */
	public void controlPayType(ArrayList<Integer> disPayType) {
		// 知道了不能使用哪些支付方式了那就隐藏
		for (int i = 0; i < disPayType.size(); i++) {
			// Turns each disabled platform code into a row index; codes without a channel give
			// ERRON_INDEX and are skipped. Buttons stay hidden, and rows of enabled channels are
			// not made visible again.
			int type = disPayType.get(i);
			int index = getIndexFromPayType(type);
			if (index != ERRON_INDEX && index < payTypeButton.size()) {
				payTypeRelative.get(index).setVisibility(View.GONE);
			}
		}
		// 哪些方式可以用
		int defaultIndex = getDefaultIndex(disPayType);
		// If every channel is disabled, all pay fields become -1 and the next pay call shows the
		// choose-a-channel toast.
		if (defaultIndex == ERRON_INDEX) {
			setErronPayParam();
		} else {
			// A throwaway View with the button id is passed to listen, so the default selection
			// sets the same fields and check state as a real tap.
			View temp = new View(getActivity());
			temp.setId(getRIdFromIndex(defaultIndex));
			listen.onClick(temp);
		}
	}

	/**
	 * Returns the first index whose platform code is not disabled. E.g. disabled codes [8, 1]
	 * disable indexes 0 and 1, so the result is 2 (Alipay). If all five are disabled the count
	 * reaches the list size and ERRON_INDEX is returned.
	 */
	private int getDefaultIndex(ArrayList<Integer> disPayType) {
		int index = 0;
		boolean noHave = false;
		for (int i = 0; i < payTypeButton.size() && !noHave; i++) {
			noHave = true;
			int payType = getPayTypeFromIndex(i);
			for (int j = 0; j < disPayType.size(); j++) {
				if (disPayType.get(j) == payType) {
					noHave = false;
					index++;
					break;
				}
			}
		}
		if (index == payTypeButton.size()) {
			index = ERRON_INDEX;
		}
		return index;
	}

	/**
	 * Turns a platform code into a row index, the reverse of getPayTypeFromIndex; unknown codes
	 * give ERRON_INDEX.
	 */
	private int getIndexFromPayType(int type) {
		int index = ERRON_INDEX;
		switch (type) {
		case 8:
			index = ZHAOSHANG_INDEX;
			break;
		case 1:
			index = WX_INDEX;
			break;
		case 5:
			index = ALI_INDEX;
			break;
		case 0:
			index = UNION_INDEX;
			break;
		case 7:
			index = XINGYE_INDEX;
			break;
		}
		return index;
	}

	/**
	 * Returns 0 for an index outside the button list; listen treats id 0 as an unknown button.
	 */
	private int getRIdFromIndex(int index) {
		int nu = 0;
		if (index >= 0 && index < payTypeButton.size()) {
			ArrayList<Integer> idData = new ArrayList<Integer>();
			idData.add(R.id.pay_btn_zhaoshang);
			idData.add(R.id.pay_btn_wx);
			idData.add(R.id.pay_btn_ali);
			idData.add(R.id.pay_btn_unionpay);
			idData.add(R.id.pay_btn_xingye);
			nu = idData.get(index);
		}
		return nu;
	}

	/**
	 * Returns 0 for an index outside the list, which is also the Union Pay code; callers only pass
	 * in-range indexes.
	 */
	private int getPayTypeFromIndex(int index) {
		int nu = 0;
		if (index >= 0 && index < payTypeButton.size()) {
			ArrayList<Integer> idData = new ArrayList<Integer>();
			idData.add(8);
			idData.add(1);
			idData.add(5);
			idData.add(0);
			idData.add(7);
			nu = idData.get(index);
		}
		return nu;
	}

	/**
	 * 设置订单类型，并据此控制可用的支付方式和抵扣
	 * 
	 * @param orderType
	 */
	public void setOrderType(int orderType) {
		this.orderType = orderType;
		// Turns the order type into the key used by getDisablePayType, e.g. order type 24 looks up
		// 11 and 3 looks up 4. Types not listed use -1.
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		map.put(0, 2);
		map.put(3, 4);
		map.put(8, 1);
		map.put(9, 10);
		map.put(10, 9);
		map.put(11, 6);
		map.put(24, 11);
		Integer tempOrderType = map.get(this.orderType);
		if (tempOrderType == null) {
			tempOrderType = -1;
		}
		ArrayList<Integer> disPayType = MyPayUtils.getInstance()
				.getDisablePayType(tempOrderType);
		// A null list marks every pay field invalid and leaves the channel rows and discount rows
		// as they were.
		if (disPayType == null) {
			setErronPayParam();
		} else {
			controlPayType(disPayType);
			controlDiscount(orderType);
		}
	}

	/**
	 * 控制优惠券和龙币抵扣的显示，订单类型为3时隐藏
	 * 
	 * @param orderType
	 */
	private void controlDiscount(int orderType) {
		// Order type 3 hides both the balance and the coupon input; every other type shows them
		// again.
		if (orderType == 3) {
			setNoUCur();
			setNoCard();
		} else {
			useULayout.setVisibility(View.VISIBLE);
			useCardVolume.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Code 0 needs data.order_id and data.token_id, which are handed to PayPlugin with the current
	 * realPayNum. A non-zero code shows msg and any exception shows the parse-failure toast.
	 */
	@SuppressLint("DefaultLocale")
	private void handleXingYe(final String result) {

		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			String msg = jsonObject.getString("msg");
			if (code == 0) {
				String data = StringUtils.getStringFromJson(result, "data");
				String orderId = StringUtils.getStringFromJson(data, "order_id");
				// 先把订单放在这里，以防万一
				Constant.getInstance().setOrder_id(orderId);
				String token = StringUtils
						.getStringFromJson(data, "token_id");

				RequestMsg msg1 = new RequestMsg();
				// 以下参数是必填的
				msg1.setMoney(realPayNum);
				// The money, token and trade type are set before the call, as the existing comment
				// requires.
				msg1.setTokenId(token);
				msg1.setTradeType(MainApplication.WX_APP_TYPE);

				// 微信必填项
				msg1.setAppId("YOUR_WX_APP_ID");
				PayPlugin.unifiedAppPay(getActivity(), msg1);
				// Marks the last WeChat-backed payment as this channel; handWxOrder sets 1.
				Constants.wxPayType = 2;
			} else {
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			}

		} catch (Exception e) {
			e.printStackTrace();
			MyToast.getInstance(getActivity()).show("订单数据解析失败",
					Toast.LENGTH_LONG);
		}
	}

	/**
	 * -1 in all four fields makes the pay methods reject the submit with a toast; listen clears it
	 * on the next tap of a known button.
	 */
	private void setErronPayParam() {
		payMode = -1;
		payPlatform = -1;
		lastPayMode = -1;
		lastPayPlatform = -1;
	}
}
