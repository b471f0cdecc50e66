/*
 * Shows a car insurance order's premium breakdown, coverage choices and amount due, and starts
 * payment through a PayFragment taken from the host activity. Data comes in through a broadcast
 * receiver. "MY_TO_CARINSURE_PAY" carries a bundle with the chosen quotation and the order detail.
 * "MY_UPDATE_CARINSURE_DATAS" makes the fragment re-read the detail from CarinsureManager. Both
 * paths reach showTextMessage, which fills the premium texts and sets total and qutation_id, and
 * then showBaoe, which fills the coverage texts from the manager's record. The detail's err_type
 * sets the pay button's state: "0", "5" or "2" count as paid, and "8" selects the repeat-payment
 * path.
 */
package com.belrero.carclub.fragment.carinsurefragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.utils.Log;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.bean.CarinsuerDetailBean;
import com.belrero.carclub.activity.shopparity.bean.ParityResultImage;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.manager.CarinsureManager;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks only for the pay button, which initView registers.
 */
public class CarinsureFourFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Shows the insurer logo that getImageRId finds for the quotation's company name, and is
	 * hidden when the name is empty.
	 */
	@ViewInject(R.id.fragment_carinsure_four_top_image)
	private ImageView fragment_carinsure_four_top_image;

	/**
	 * Total price, subsidy (butie) and amount payable. The payable text is also handed to
	 * payFragment as realPayNumText.
	 */
	@ViewInject(R.id.carinsure_four_all_money)
	private TextView carinsure_four_all_money;
	@ViewInject(R.id.carinsure_four_fanhuan)
	private TextView carinsure_four_fanhuan;
	@ViewInject(R.id.carinsure_four_yingfu)
	private TextView carinsure_four_yingfu;

	/**
	 * Coverage texts written by showBaoe, either as bought/not bought or as a level taken from a
	 * string array.
	 */
	@ViewInject(R.id.carinsure_four_jq_baoe_text)
	private TextView carinsure_four_jq_baoe_text;
	@ViewInject(R.id.carinsure_four_chechuan_baoe_text)
	private TextView carinsure_four_chechuan_baoe_text;
	@ViewInject(R.id.carinsure_four_chesun_baoe_text)
	private TextView carinsure_four_chesun_baoe_text;
	@ViewInject(R.id.carinsure_four_dszr_baoe_text)
	private TextView carinsure_four_dszr_baoe_text;
	@ViewInject(R.id.carinsure_four_daoqiang_baoe_text)
	private TextView carinsure_four_daoqiang_baoe_text;
	@ViewInject(R.id.carinsure_four_sjzwx_baoe_text)
	private TextView carinsure_four_sjzwx_baoe_text;
	@ViewInject(R.id.carinsure_four_zwckx_baoe_text)
	private TextView carinsure_four_zwckx_baoe_text;
	@ViewInject(R.id.carinsure_four_llps_baoe_text)
	private TextView carinsure_four_llps_baoe_text;
	@ViewInject(R.id.carinsure_four_csgh_baoe_text)
	private TextView carinsure_four_csgh_baoe_text;
	@ViewInject(R.id.carinsure_four_zrsx_baoe_text)
	private TextView carinsure_four_zrsx_baoe_text;
	@ViewInject(R.id.carinsure_four_ssxssxx_baoe_text)
	private TextView carinsure_four_ssxssxx_baoe_text;

	/**
	 * Premium texts written by showTextMessage through setBaofeiText from the quotation's amount
	 * fields.
	 */
	@ViewInject(R.id.carinsure_four_jq_baofei_text)
	private TextView carinsure_four_jq_baofei_text;
	@ViewInject(R.id.carinsure_four_chechuan_baofei_text)
	private TextView carinsure_four_chechuan_baofei_text;
	@ViewInject(R.id.carinsure_four_chesun_baofei_text)
	private TextView carinsure_four_chesun_baofei_text;
	@ViewInject(R.id.carinsure_four_dszr_baofei_text)
	private TextView carinsure_four_dszr_baofei_text;
	@ViewInject(R.id.carinsure_four_daoqiang_baofei_text)
	private TextView carinsure_four_daoqiang_baofei_text;
	@ViewInject(R.id.carinsure_four_sjzwx_baofei_text)
	private TextView carinsure_four_sjzwx_baofei_text;
	@ViewInject(R.id.carinsure_four_zwckx_baofei_text)
	private TextView carinsure_four_zwckx_baofei_text;
	@ViewInject(R.id.carinsure_four_llps_baofei_text)
	private TextView carinsure_four_llps_baofei_text;
	@ViewInject(R.id.carinsure_four_csgh_baofei_text)
	private TextView carinsure_four_csgh_baofei_text;
	@ViewInject(R.id.carinsure_four_zrsx_baofei_text)
	private TextView carinsure_four_zrsx_baofei_text;
	@ViewInject(R.id.carinsure_four_ssxssxx_baofei_text)
	private TextView carinsure_four_ssxssxx_baofei_text;

	@ViewInject(R.id.carinsure_four_bjmx_daoqiang_baoe_text)
	private TextView carinsure_four_bjmx_daoqiang_baoe_text;
	@ViewInject(R.id.carinsure_four_bjmx_csry_baoe_text)
	private TextView carinsure_four_bjmx_csry_baoe_text;
	@ViewInject(R.id.carinsure_four_bjmx_dszr_baoe_text)
	private TextView carinsure_four_bjmx_dszr_baoe_text;
	@ViewInject(R.id.carinsure_four_bjmx_csx_baoe_text)
	private TextView carinsure_four_bjmx_csx_baoe_text;
	@ViewInject(R.id.carinsure_four_bjmx_csgh_baoe_text)
	private TextView carinsure_four_bjmx_csgh_baoe_text;

	/**
	 * Premium texts for the bujimianpei lines, filled from the quotation's Bujimianpei amount
	 * getters.
	 */
	@ViewInject(R.id.carinsure_four_bjmx_daoqiang_baofei_text)
	private TextView carinsure_four_bjmx_daoqiang_baofei_text;
	@ViewInject(R.id.carinsure_four_bjmx_csry_baofei_text)
	private TextView carinsure_four_bjmx_csry_baofei_text;
	@ViewInject(R.id.carinsure_four_bjmx_dszr_baofei_text)
	private TextView carinsure_four_bjmx_dszr_baofei_text;
	@ViewInject(R.id.carinsure_four_bjmx_csx_baofei_text)
	private TextView carinsure_four_bjmx_csx_baofei_text;
	@ViewInject(R.id.carinsure_four_bjmx_csgh_baofei_text)
	private TextView carinsure_four_bjmx_csgh_baofei_text;

	/**
	 * Pay button. Its text, enabled state and background are set by getPayMessage and
	 * showPayUIFromFinished according to err_type.
	 */
	@ViewInject(R.id.carinsure_four_login_btn)
	private Button carinsure_four_login_btn;

	/**
	 * Shows the ubi amount used. setPayFragmentData also hands it to payFragment.
	 */
	@ViewInject(R.id.ucur_dikou_num)
	private TextView useCurNumText;

	/**
	 * Amount to pay. showTextMessage sets it from the quotation's total price,
	 * showPayUIFromFinished then overwrites it with pay_amount, and setPayFragmentData passes it
	 * to payFragment.
	 */
	private double total;
	/**
	 * Ubi amount already used, read from ubi_amount only in showPayUIFromFinished.
	 */
	private double useUCurNum;

	/**
	 * Inflated once and reused by later onCreateView calls.
	 */
	private View view;

	/**
	 * Set in showTextMessage and sent as "qid" with a first payment.
	 */
	private String qutation_id;
	/**
	 * Taken from the detail data's id and sent as "order_id".
	 */
	private String order_id;
	/**
	 * Endpoint for a first payment. The next field is the endpoint used when isRepeatPay is true.
	 */
	private String pay_url = "https://pay.carpay.example/insurance/init";
	private String pay_url_repeat = "https://pay.carpay.example/insurance/init/repeat";
	/**
	 * Looked up by id in initView from the activity's fragment manager, not from this fragment's
	 * child manager.
	 */
	PayFragment payFragment;

	/**
	 * Table from insurer name to logo drawable, built by initImageMessage and searched by
	 * getImageRId.
	 */
	private List<ParityResultImage> imagesList = new ArrayList<ParityResultImage>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// 更新界面的广播接受器
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		// For a pay broadcast the order matters: getPayMessage may run showTextMessage, which sets
		// total, before setPayFragmentData copies total into payFragment.
		@Override
		public void onReceive(Context context, Intent data) {
			if (data.getAction().equals("MY_TO_CARINSURE_PAY")) {
				getPayMessage(data);
				setPayFragmentData();
			} else if (data.getAction().equals("MY_UPDATE_CARINSURE_DATAS")) {
				// Re-reads the detail from CarinsureManager rather than from the intent.
				refreshUI();
			}
		}
	};
	/**
	 * Latest order detail, replaced by either broadcast path. onClick reads it to choose between a
	 * first and a repeat payment.
	 */
	private CarinsuerDetailBean.CarinsuerDetailData carinsuer_detail_data;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On later calls the cached view is detached from its old parent, because a view that
		// still has a parent cannot be attached to a new container.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_carinsure_four,
					container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		init();

		return view;
	}

	private void init() {
		// Injection must come first, because initView calls setOnClickListener on the injected
		// button.
		ViewUtils.inject(this, view);
		initView();
		initDatas();
	}

	private void initDatas() {
		// getImageRId stops at the first entry whose name matches, so only the first entry for a
		// name decides the logo.
		initImageMessage();
	}

	private void refreshUI() {
		// When the manager has no detail, order_id and the cached detail keep their old values,
		// and isPay and isWeiPay both return false, so nothing is redrawn.
		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager
				.getInstance().getDetailData();
		if (data != null) {
			order_id = data.getId();
			carinsuer_detail_data = data;
		}
		// The paid check is tested first. Its codes and the "8" code cannot both match one
		// err_type.
		boolean showZhifu = isPay(data);
		boolean weiPay = isWeiPay(data);
		if (showZhifu) {
			// 显示已经支付成功的UI
			showPayUIFromFinished(data, 1);

		} else if (weiPay) {
			// 显示微支付的UI
			showPayUIFromFinished(data, 2);
		}
	}

	private void initView() {
		// Both actions go to one receiver. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
		// out. onDestroy unregisters the receiver.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("MY_TO_CARINSURE_PAY");
		intentFilter.addAction("MY_UPDATE_CARINSURE_DATAS");
		ContextCompat.registerReceiver(getActivity(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		// Precondition: the activity layout must hold a PayFragment with id_fragment_pay, or the
		// setNoCard call below throws NullPointerException.
		payFragment = (PayFragment) getActivity().getFragmentManager()
				.findFragmentById(R.id.id_fragment_pay);
		payFragment.setNoCard();
		payFragment.setOrderType(3);
		carinsure_four_login_btn.setOnClickListener(this);
	}

	private void setPayFragmentData() {
		// Real pay starts equal to need pay and the ubi amount shows zero. For example, total
		// 1234.5 sets both numbers to 1234.5 and shows "¥1234.50" and "¥0.00".
		payFragment.useUCurNumText = useCurNumText;
		payFragment.needPayNum = total;
		payFragment.realPayNum = payFragment.needPayNum;
		payFragment.realPayNumText =  carinsure_four_yingfu;
		payFragment.setAliPayInfo("车险投保", "车险投保");
		payFragment.setOrderType(3);
		payFragment.useUCurNumText
				.setText(String.format("¥%.02f", 0.0f));
		payFragment.realPayNumText.setText(String.format("¥%.02f",
				payFragment.realPayNum));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.carinsure_four_login_btn:
			// 立即支付
			if (isRepeatPay(carinsuer_detail_data)) {
				HashMap<String, String> map = new HashMap<String, String>();
				payFragment.payRepeat(pay_url_repeat, map);
				return;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("order_id", order_id);
			map.put("qid", qutation_id);
			map.put("mabi", "");
			// The cast truncates toward zero, so a ubi amount of 12.9 is sent as "12".
			int tempUBi = (int) payFragment.useUCurNum;
			map.put("ubi", tempUBi + "");
			payFragment.payOrderIdWithNoParam(pay_url, map);
			break;
		}
	}

	/**
	 * 重新显示交易信息.
	 * 
	 * @param bundle
	 */
	private void refreshPayUI(Bundle bundle) {
		// Reads only the quotation. getPayMessage calls this only with a non-null bundle.
		CarinsuerDetailBean.QuotationList qutation = (CarinsuerDetailBean.QuotationList) bundle
				.getSerializable("quotation_message");
		if (qutation != null) {
			// 显示数据
			showTextMessage(qutation);
		}
	}

	/**
	 * 显示 文本 数据
	 */
	private void showTextMessage(CarinsuerDetailBean.QuotationList qutation) {
		// When no logo entry matches, getImageRId gives -1 and that value is passed on as the
		// resource id.
		if (!TextUtils.isEmpty(qutation.getBxCorp())) {
			int imageRId = getImageRId(qutation.getBxCorp());
			fragment_carinsure_four_top_image.setImageResource(imageRId);
			fragment_carinsure_four_top_image.setVisibility(View.VISIBLE);
		} else {
			fragment_carinsure_four_top_image.setVisibility(View.GONE);
		}

		// Each premium line shows "¥0.00" when its amount is null or empty.
		setBaofeiText(qutation.getJpxAxmount(), carinsure_four_jq_baofei_text);
		setBaofeiText(qutation.getTraveltaxAmount(),
				carinsure_four_chechuan_baofei_text);
		setBaofeiText(qutation.getCsxAxmount(), carinsure_four_chesun_baofei_text);
		setBaofeiText(qutation.getDszrxAxmount(), carinsure_four_dszr_baofei_text);
		setBaofeiText(qutation.getDqxAxmount(), carinsure_four_daoqiang_baofei_text);
		setBaofeiText(qutation.getSjzwxAxmount(), carinsure_four_sjzwx_baofei_text);
		setBaofeiText(qutation.getCkzwxAxmount(), carinsure_four_zwckx_baofei_text);
		setBaofeiText(qutation.getBlpsxAxmount(), carinsure_four_llps_baofei_text);
		setBaofeiText(qutation.getCshhxAxmount(), carinsure_four_csgh_baofei_text);
		setBaofeiText(qutation.getZrssxAxmount(), carinsure_four_zrsx_baofei_text);
		setBaofeiText(qutation.getSsxsxAxmount(),
				carinsure_four_ssxssxx_baofei_text);
		setBaofeiText(qutation.getBujimianpeidqxAxmount(),
				carinsure_four_bjmx_daoqiang_baofei_text);
		setBaofeiText(qutation.getBujimianpeicsryAxmount(),
				carinsure_four_bjmx_csry_baofei_text);
		setBaofeiText(qutation.getBujimianpeidszrAxmount(),
				carinsure_four_bjmx_dszr_baofei_text);
		setBaofeiText(qutation.getBujimianpeicsAxmount(),
				carinsure_four_bjmx_csx_baofei_text);
		setBaofeiText(qutation.getBujimianpeicshhxAxmount(),
				carinsure_four_bjmx_csgh_baofei_text);

		// Unlike the %.02f formatting used elsewhere, this concatenation does not pad: a total
		// price of "1520.30" parses to 1520.3 and shows as "¥1520.3". A missing or malformed price
		// shows as "¥0.0".
		total = getMoney(qutation.getTotalPric());
		double totalButie = getMoney(qutation.getButie());
		qutation_id = qutation.getID();

		carinsure_four_all_money.setText("¥" + total);
		carinsure_four_fanhuan.setText("¥" + totalButie);
		carinsure_four_yingfu.setText("¥" + total);

		// Coverage comes from the manager's record, not from the quotation passed in.
		showBaoe();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView.
		getActivity().unregisterReceiver(receiver);
	}

	/**
	 * Parses a money string. Null gives 0, and an empty or non-numeric string throws
	 * NumberFormatException, which is caught, printed, and also gives 0.
	 */
	private double getMoney(String money) {
		double allMoney;
		try {
			allMoney = money == null ? 0 : Double.parseDouble(money);
		} catch (NumberFormatException e) {
			allMoney = 0;
			e.printStackTrace();
		}
		return allMoney;
	}

	private void getPayMessage(Intent data) {
		if (data != null) {
			Bundle bundle = data.getBundleExtra("quotation_message_bundler");
			if (bundle != null) {
				// The texts are redrawn only when click_flag is "0", but the detail below is
				// processed either way.
				if (bundle.getString("click_flag").equals("0")) {
					// 确定为 该界面
					refreshPayUI(bundle);
				}
				// The cached detail is replaced even by null. A null detail makes later
				// isRepeatPay checks in onClick return false.
				carinsuer_detail_data = (CarinsuerDetailBean.CarinsuerDetailData) bundle
						.getSerializable("carinsuer_detail_data_message");
				if (carinsuer_detail_data != null) {
					order_id = carinsuer_detail_data.getId();
					// When paid, the button is grey and disabled in both branches. The text says
					// "payment complete" only when the detail's quote_id equals this quotation's
					// ID and both are non-empty. For example, "q1" against "q2" leaves a disabled
					// "pay now".
					boolean pay = isPay(carinsuer_detail_data);
					if (pay) {
						// 显示已经支付的UI界面
						CarinsuerDetailBean.QuotationList qutation = (CarinsuerDetailBean.QuotationList) bundle
								.getSerializable("quotation_message");
						if (qutation == null) {
							return;
						}
						String quoteId = getStringText(carinsuer_detail_data
								.getQuote_id());
						String id = getStringText(qutation.getID());
						if (quoteId.equals(id) && !quoteId.equals("")
								&& !id.equals("")) {
							carinsure_four_login_btn.setText("支付完成");
							carinsure_four_login_btn.setEnabled(false);
							carinsure_four_login_btn.setBackgroundColor(0xFFC1C1C1);

						} else {
							carinsure_four_login_btn.setText("立即支付");
							carinsure_four_login_btn.setEnabled(false);
							carinsure_four_login_btn.setBackgroundColor(0xFFC1C1C1);
						}
					} else {
						// 显示未支付的界面
						// 设置支付的按钮信息
						carinsure_four_login_btn.setVisibility(View.VISIBLE);
						// Unpaid orders get a visible, enabled "pay now" button with the normal
						// background.
						carinsure_four_login_btn.setText("立即支付");
						carinsure_four_login_btn.setEnabled(true);
						carinsure_four_login_btn
								.setBackgroundResource(R.drawable.enniu);
					}
					// err_type "8" switches payFragment to repeat payment.
					if (isRepeatPay(carinsuer_detail_data)) {
						payFragment.setRepeatPay(3);
					}

				}
			}
		}
	}

	/**
	 * Returns true only when the detail and its err_type are non-null and err_type is "0", "5" or
	 * "2".
	 */
	private boolean isPay(CarinsuerDetailBean.CarinsuerDetailData data) {
		boolean isPay = false;
		if (data == null) {
			isPay = false;
		} else {
			String err_type = data.getErr_type();
			if (err_type != null) {
				if (err_type.equals("0") || err_type.equals("5")
						|| err_type.equals("2")) {
					isPay = true;
				}
			}
		}
		return isPay;
	}

	/**
	 * Returns true only for err_type "8", the same rule as isRepeatPay.
	 */
	private boolean isWeiPay(CarinsuerDetailBean.CarinsuerDetailData data) {
		boolean isPay = false;
		if (data == null) {
			isPay = false;
		} else {
			String err_type = data.getErr_type();
			if (err_type != null) {
				if (err_type.equals("8")) {
					isPay = true;
				}
			}
		}
		return isPay;
	}

	/**
	 * Prefixes the raw string without reformatting, so "300" shows "¥300". Null or empty shows
	 * "¥0.00".
	 */
	private void setBaofeiText(String text, TextView tv) {
		if (!TextUtils.isEmpty(text)) {
			tv.setText("¥" + text);
		} else {
			tv.setText("¥0.00");
		}
	}

	/**
	 * 设置 支付完成的界面 的UI
	 */
	private void showPayUIFromFinished(
			CarinsuerDetailBean.CarinsuerDetailData data, int type) {
		// Type 1 draws the paid state and type 2 the state where payment is still open. Nothing
		// changes if the detail, its quotation list or a quotation matching quote_id is missing.
		if (data != null) {
			List<CarinsuerDetailBean.QuotationList> quotationList = data
					.getQuotationList();
			if (quotationList != null) {
				// DetailBean 中包含 支付的 订单号
				CarinsuerDetailBean.QuotationList payOrder = getPayOrder(
						quotationList, data);
				// Both types show the same quotation texts and differ only in the button's state.
				if (payOrder != null) {
					// 显示数据
					if (type == 1) {
						// 显示 订单
						showTextMessage(payOrder);
						// 支付完成
						carinsure_four_login_btn.setEnabled(false);
						carinsure_four_login_btn.setText("支付完成");
						carinsure_four_login_btn
								.setBackgroundColor(0xFFC1C1C1);
					} else if (type == 2) {
						// 显示 订单
						showTextMessage(payOrder);
						// 微支付的UI
						carinsure_four_login_btn.setEnabled(true);
						carinsure_four_login_btn.setText("立即支付");
						carinsure_four_login_btn
								.setBackgroundResource(R.drawable.enniu);
					}

					// 显示 已经支付的 u币 和 支付的 金额

					useUCurNum = StringUtils.stringToDoubleWithDefault(
							data.getUbi_amount(), 0);

					// This runs after showTextMessage, so pay_amount replaces the total price in
					// total. For example, pay_amount "980.5" with ubi_amount "20" gives total
					// 980.5 and a ubi text of "¥20.00". A value that cannot be converted falls
					// back to 0.
					total = StringUtils.stringToDoubleWithDefault(
							data.getPay_amount(), 0);
					// Shows the raw pay_amount string, not the parsed total.
					carinsure_four_yingfu.setText("¥"
							+ data.getPay_amount());
					useCurNumText.setText(String.format("¥%.02f",
							useUCurNum));
					// 设置 重复 支付
					payFragment.setRepeatPay(3);
					// Passes the parsed amounts and order_id to payFragment for a later repeat
					// payment.
					payFragment.setOrderInfo(total, useUCurNum, null, 0.0,
							order_id, "车险投保", "车险投保");
				}
			}
		}
	}

	/**
	 * Scans the list in order and returns the first non-null quotation whose ID equals the
	 * detail's quote_id, with both non-empty. Returns null if there is none.
	 */
	private CarinsuerDetailBean.QuotationList getPayOrder(
			List<CarinsuerDetailBean.QuotationList> quotationList,
			CarinsuerDetailBean.CarinsuerDetailData data) {
		CarinsuerDetailBean.QuotationList quotationDatas = null;
		String mquote_id = getStringText(data.getQuote_id());
		Log.i("AAA", "quote_id = " + mquote_id);
		for (int i = 0; i < quotationList.size(); i++) {
			CarinsuerDetailBean.QuotationList quotation = quotationList.get(i);
			if (quotation != null) {
				String id = getStringText(quotation.getID());
				String quote_id = getStringText(data.getQuote_id());
				if (id.equals(quote_id) && !quote_id.equals("")
						&& !id.equals("")) {
					quotationDatas = quotation;
					break;
				}
			}
		}
		return quotationDatas;
	}

	/**
	 * Maps null or empty to "", so callers can call equals without a null check.
	 */
	private String getStringText(String text) {
		if (TextUtils.isEmpty(text)) {
			text = "";
		}
		return text;
	}

	/**
	 * Type "0" shows "not bought". Any other numeric type indexes res, so "2" with a four-item
	 * array shows res[2]. Non-numeric input is printed and ignored, and an index past the array's
	 * end leaves the text as it was.
	 */
	private void refreshCheckDatas(String type, String[] res, View textView) {
		TextView tv = (TextView) textView;
		if (type.equals("0")) {
			tv.setText("未买");
		} else {
			int index;
			try {
				index = Integer.parseInt(type);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return;
			}
			if (index < res.length) {
				String text = res[index];
				if (text != null) {
					tv.setText(text);
				}
			}
		}
	}

	/**
	 * Six coverages are shown as bought or not bought. Five coverages with levels are looked up in
	 * resource arrays, and those are skipped when the record's value is empty.
	 */
	private void showBaoe() {
		CarinsuerDetailBean.CarinsuerDetailData data = CarinsureManager
				.getInstance().getDetailData();
		if (data != null) {
			CarinsuerDetailBean.Record record = data.getRecord();
			if (record != null) {
				String compulsory = StringUtils
						.getStringText(record.getCompulsory());
				String travelTax = StringUtils.getStringText(record
						.getTravel_tax());
				String basic = StringUtils.getStringText(record.getBasic());
				String dqxText = StringUtils.getStringText(record
						.getTheft_robbery());
				String zrssxText = StringUtils.getStringText(record
						.getSpontaneous_combustion());
				String ssxsText = StringUtils.getStringText(record
						.getWading_driving());

				setInsureStatus(compulsory, carinsure_four_jq_baoe_text);
				setInsureStatus(travelTax, carinsure_four_chechuan_baoe_text);
				setInsureStatus(basic, carinsure_four_chesun_baoe_text);
				setInsureStatus(dqxText, carinsure_four_daoqiang_baoe_text);
				setInsureStatus(zrssxText, carinsure_four_zrsx_baoe_text);
				setInsureStatus(ssxsText, carinsure_four_ssxssxx_baoe_text);

				// These five values are read raw, not through StringUtils.getStringText, and the
				// isEmpty checks below cover both null and "".
				String sjzwx_baoe = record.getDriver_liability();
				String ckzwx_baoe = record.getPassenger_liability();
				String third_part_liability = record.getThird_part_liability();
				String blpsx_baoe = record.getGlass_breakage();
				String cshhx_baoe = record.getCar_body_scratches();

				if (!TextUtils.isEmpty(third_part_liability)) {
					String[] res = this
							.getActivity()
							.getResources()
							.getStringArray(
									R.array.carinsure_xianzhong_third_party_risks);
					refreshCheckDatas(third_part_liability, res,
							carinsure_four_dszr_baoe_text);
				}

				if (!TextUtils.isEmpty(sjzwx_baoe)) {
					String[] res = this
							.getActivity()
							.getResources()
							.getStringArray(
									R.array.carinsure_xianzhong_seat_driver_liability);
					refreshCheckDatas(sjzwx_baoe, res,
							carinsure_four_sjzwx_baoe_text);
				}
				if (!TextUtils.isEmpty(ckzwx_baoe)) {
					String[] res = this
							.getActivity()
							.getResources()
							.getStringArray(
									R.array.carinsure_xianzhong_seat_passenger_liability);
					refreshCheckDatas(ckzwx_baoe, res,
							carinsure_four_zwckx_baoe_text);
				}
				if (!TextUtils.isEmpty(blpsx_baoe)) {
					String[] res = this
							.getActivity()
							.getResources()
							.getStringArray(
									R.array.carinsure_xianzhong_glass_breakage);
					refreshCheckDatas(blpsx_baoe, res,
							carinsure_four_llps_baoe_text);
				}
				if (!TextUtils.isEmpty(cshhx_baoe)) {
					String[] res = this
							.getActivity()
							.getResources()
							.getStringArray(
									R.array.carinsure_xianzhong_car_body_scratchese);
					refreshCheckDatas(cshhx_baoe, res,
							carinsure_four_csgh_baoe_text);
				}
			}
		}
	}

	/**
	 * 初始化 静态 图片 数据
	 */
	private void initImageMessage() {
		// Builds nine name-to-drawable entries. One name has a trailing space, and getImageRId
		// trims both sides before comparing, so it still matches.
		ParityResultImage carinsure_img_china_pa = new ParityResultImage(
				"平安财险", R.drawable.chexian_img_pingan);
		ParityResultImage carinsure_img_china_rs = new ParityResultImage(
				"人保财险 ", R.drawable.carinsure_img_rencai);
		ParityResultImage carinsure_img_cpic = new ParityResultImage("太保财险",
				R.drawable.carinsure_img_cpic);
		ParityResultImage carinsure_img_tianan = new ParityResultImage("天安财险",
				R.drawable.carinsure_img_tianan);
		ParityResultImage carinsure_img_zking = new ParityResultImage("紫金财险",
				R.drawable.carinsure_img_zking);

		ParityResultImage carinsure_img_urtrust = new ParityResultImage("众诚车险",
				R.drawable.carinsure_img_urtrust);
		ParityResultImage carinsure_img_china_tp = new ParityResultImage("太平财险",
				R.drawable.carinsure_img_china_tp);
		ParityResultImage carinsure_img_zhhlh = new ParityResultImage("中华财险",
				R.drawable.carinsure_img_zhhlh);
		ParityResultImage carinsure_img_rencai = new ParityResultImage("国寿财险",
				R.drawable.carinsure_img_china_rs);
		imagesList.add(carinsure_img_china_pa);
		imagesList.add(carinsure_img_china_rs);
		imagesList.add(carinsure_img_cpic);
		imagesList.add(carinsure_img_tianan);
		imagesList.add(carinsure_img_zking);
		imagesList.add(carinsure_img_urtrust);
		imagesList.add(carinsure_img_china_tp);
		imagesList.add(carinsure_img_zhhlh);
		imagesList.add(carinsure_img_rencai);
	}

	/**
	 * 获得 对应的本地图片 的 R.id
	 * 
	 * @param bxCorp
	 *            本地图片名称
	 */
	private int getImageRId(String bxCorp) {

		// -1 means no entry matched. Null entries are skipped, and both the argument and each
		// stored name are trimmed before comparing.
		int imageId = -1;
		for (int i = 0; i < imagesList.size(); i++) {
			ParityResultImage parityResultImage = imagesList.get(i);
			if (parityResultImage == null) {
				continue;
			}
			if (bxCorp.trim().equals(parityResultImage.getImage_name().trim())) {
				imageId = parityResultImage.getImage_id();
				break;
			}
		}
		return imageId;
	}

	/**
	 * "0" shows "not bought" and any other non-empty value shows "bought". Null or empty leaves
	 * the text as it was.
	 */
	private void setInsureStatus(String text, TextView tv) {
		if (!TextUtils.isEmpty(text)) {
			if (text.equals("0"))
				tv.setText("未买");
			else
				tv.setText("已买");
		}
	}

	/**
	 * Returns true only for err_type "8". In that case onClick posts to the repeat endpoint and
	 * getPayMessage calls setRepeatPay.
	 */
	private boolean isRepeatPay(CarinsuerDetailBean.CarinsuerDetailData data) {
		boolean isPay = false;
		if (data == null) {
			isPay = false;
		} else {
			String err_type = data.getErr_type();
			if (err_type != null) {
				if (err_type.equals("8")) {
					isPay = true;
				}
			}
		}
		return isPay;
	}

}
