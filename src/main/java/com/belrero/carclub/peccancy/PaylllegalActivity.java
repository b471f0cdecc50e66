/*
 * Shows the payment screen for traffic violation records chosen on an earlier screen and starts
 * their payment through an embedded PayFragment. onCreate inflates the layout, injects the
 * annotated views, then reads the records, owner and car from the intent bundle, summing the fines
 * into norprice and joining the decision numbers into record_id. Those values fill the price texts
 * and configure the fragment. The pay button builds the request body from the owner fields or
 * fixed agent values and hands it to the fragment, and activity results go to UnionPayManager.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.peccancy.adapter.PeccancyPayAdapter;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.HashMap;
import java.util.List;

public class PaylllegalActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;// 返回按钮
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;// 标题

	@ViewInject(R.id.pay_textone_wei)
	private TextView pay_textone;
	@ViewInject(R.id.pay_num_wei)
	private TextView pay_num;

	@ViewInject(R.id.pay_address_wei)
	private TextView pay_address;

	@ViewInject(R.id.pay_company_wei)
	private TextView pay_company;

	@ViewInject(R.id.pay_fee)
	private TextView pay_fee;
	@ViewInject(R.id.pay_wei_fee)
	private TextView pay_wei_fee;
	@ViewInject(R.id.pay_lowprice)
	private TextView pay_lowprice;// 卡券抵扣的钱数
	@ViewInject(R.id.peccancy_topay_btn)
	private Button peccancy_topay_btn;
	@ViewInject(R.id.peccancy_pay_service)
	private LinearLayout peccancy_pay_service;

	@ViewInject(R.id.peccancy_pay_lv)
	private CustomListView peccancy_pay_lv;

	// 优惠剩余金额
	@ViewInject(R.id.zhifu_haixufu)
	private TextView zhifu_shengyu;

	@ViewInject(R.id.zhifu_kaquan)
	private TextView zhifu_kaquan;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.jian)
	private TextView jian;

	String entranceType;

	private List<PeccancyRecordBean> selectDatas;
	private PeccancyRecordOwner owner;
	private PeccancyRecordCarInfo carInfo;

	/**
	 * Total fine as text from String.valueOf(double), e.g. "150.5"; it stays null when the bundle
	 * or record list is missing.
	 */
	private String norprice;
	private String peopeo_name = "";
	private String people_id = "";
	private String peopeo_case_id = "";
	private String plate_num_wz = "";
	/**
	 * Comma-joined decision numbers of the selected records, sent as "decisionnumber"; null when
	 * no record list arrived.
	 */
	private String record_id;
	/**
	 * Platform of the last non-null record in the list, since each record overwrites it.
	 */
	private String platform = "";
	// 支付的是个人还是代办理
	private int payable_int = -1;

	@ViewInject(R.id.shopdel_u_cur_num)
	private TextView useCurNumText;

	private PayFragment payFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weizhang_pay);
		init();
		initListener();
	}

	private void init() {
		// Injection must come first: every @ViewInject field is null until this call.
		ViewUtils.inject(PaylllegalActivity.this);
		// Must run before the setText calls below, because it is what computes norprice.
		getBundleDatas();
		tabActionLeft.setVisibility(View.VISIBLE);
		peccancy_topay_btn.setOnClickListener(this);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		actiobarTitle.setText("支付");
		pay_fee.setText(norprice);
		zhifu_shengyu.setText(norprice);

		// The fragment is declared in the layout, so it exists once setContentView has run; it is
		// configured before the plate number is passed to it.
		payFragment = (PayFragment) getFragmentManager().findFragmentById(
				R.id.id_fragment_pay);
		setPayFragmentData();
		payFragment.putCardChangeData("plateNumWZ", plate_num_wz);
	}

	private void initListener() {
		peccancy_pay_service.setOnClickListener(this);
	}

	// 设置跟支付相关的数据
	private void setPayFragmentData() {
		payFragment.useUCurNumText = useCurNumText;
		// A null or unparsable norprice becomes 0 here, while pay_fee would still show the raw
		// text.
		payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(
				norprice, 0);
		// Before any card is applied, the amount left to pay equals the full amount due.
		payFragment.realPayNum = payFragment.needPayNum;
		payFragment.realPayNumText = zhifu_shengyu;
		payFragment.setAliPayInfo("违章", "违章商品的详细描述");

		payFragment.setOrderType(8);
		payFragment.cardDikouText = pay_lowprice;
		payFragment.cardTextView.add(pay_lowprice);
		payFragment.cardTextView.add(jian);
		payFragment.initText();
		payFragment.useCardVolume.setOnClickListener(payFragment);

	}

	private void getBundleDatas() {
		// 获取数据
		Bundle pay_message_bundle = this.getIntent().getBundleExtra(
				"pay_message_bundle");
		if (pay_message_bundle != null) {
			entranceType = StringUtils.getStringText(pay_message_bundle
					.getString("entranceType"));
			// A missing or non-numeric value gives -1, which the pay button treats as neither
			// payer type and ignores.
			payable_int = StringUtils.stringToInt(
					pay_message_bundle.getString("payable_int"), -1);
			selectDatas = (List<PeccancyRecordBean>) pay_message_bundle
					.getSerializable("PeccancySelectDatas_Pay");
			owner = (PeccancyRecordOwner) pay_message_bundle
					.getSerializable("PeccancyRecordOwnerDatas_Pay");
			carInfo = (PeccancyRecordCarInfo) pay_message_bundle
					.getSerializable("PeccancyRecordCarInfoData_Pay");
			// The adapter is only created when records exist, so the list stays empty otherwise.
			if (selectDatas != null) {
				getPeccancyDatas(selectDatas);
				PeccancyPayAdapter adapter = new PeccancyPayAdapter(
						selectDatas, PaylllegalActivity.this);
				peccancy_pay_lv.setAdapter(adapter);
			}
			if (owner != null) {
				people_id = StringUtils.getStringText(owner.getIdcard());
				peopeo_name = StringUtils.getStringText(owner.getOwnername());
				peopeo_case_id = StringUtils.getStringText(owner.getDabh());
			}
			if (carInfo != null) {
				plate_num_wz = StringUtils.getStringText(carInfo
						.getPlate_num());// 获取车牌号
			}

		}
	}

	/**
	 * 计算金额
	 */
	private void getPeccancyDatas(List<PeccancyRecordBean> selectDatas) {
		if (selectDatas != null) {
			// Fines are added with StringUtils.doubleAdd; for example, jkze values "100" and
			// "50.5" give 150.5, and a jkze that does not parse counts as 0.
			double priceSum = 0;
			StringBuffer records_sb = new StringBuffer();
			for (int i = 0; i < selectDatas.size(); i++) {
				PeccancyRecordBean record = selectDatas.get(i);
				if (record != null) {
					double priceD = StringUtils.stringToDoubleWithDefault(
							record.getJkze(), 0);
					priceSum = StringUtils.doubleAdd(priceSum, priceD);

					platform = StringUtils.getStringText(record.getPlatform());

					String decisionnumber = StringUtils.getStringText(record
							.getDecisionnumber());
					// Records with an empty decision number add to the total but not to record_id.
					if (!TextUtils.isEmpty(decisionnumber)) {
						// A comma goes before every number but the first; decision numbers "A", "B"
						// and "C" join as "A,B,C".
						if (records_sb.length() > 0) {
							records_sb.append(",");
						}
						records_sb.append(decisionnumber);
					}
				}
			}

			norprice = String.valueOf(priceSum);
			record_id = records_sb.toString();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			finish();
			break;

		case R.id.peccancy_pay_service:
			clickServiceAction();
			break;
		case R.id.peccancy_topay_btn:
			String url = "https://pay.antu.example/violation/init";
			HashMap<String, String> bodyParams = new HashMap<String, String>();
			// 2 sends fixed agent-handling names and empty id and file fields. 1 sends the owner's
			// own name, id card and file number. Any other value breaks out of the switch without
			// sending a request or analytics events.
			if (payable_int == 2) {
				bodyParams.put("name", "安途代办理");
				bodyParams.put("idcard", "");
				bodyParams.put("ownername", "安途代办理");
				bodyParams.put("dabh", "");
			} else if (payable_int == 1) {
				bodyParams.put("name", peopeo_name);
				bodyParams.put("idcard", people_id);
				bodyParams.put("ownername", peopeo_name);
				bodyParams.put("dabh", peopeo_case_id);
			} else {
				break;
			}
			bodyParams.put("goods_name", "违章");
			bodyParams.put("plate_num", plate_num_wz);
			bodyParams.put("decisionnumber", record_id);
			// The logged-in user name is sent as the mobile phone field.
			bodyParams.put("mobilephone", Constant.userName);
			bodyParams.put("platform", platform);

			// The fragment runs the order request with this URL and body; the two analytics events
			// are sent only after it is called.
			payFragment.payOrderId(url, bodyParams);
			// 友盟
			MobclickAgent.onEvent(this, "IllegalPayClick");
			MobclickAgent.onEvent(this, "WZ13_165");
			break;

		default:
			break;
		}
	}

	/**
	 * 银联支付回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on, whatever its request code, so the UnionPay manager decides
		// whether it is a payment result.
		UnionPayManager.getInstance().handlePayResult(data, this);
	}

	/**
	 * 点击了服务
	 */
	private void clickServiceAction() {
		// Opens a web page with the terms of the fine-payment service, with a fixed title.
		Intent intent = new Intent(PaylllegalActivity.this,
				WebViewActivity.class);
		intent.putExtra("url", "http://m.antu.example/member/commission.html");
		intent.putExtra("title", "安途罚款代缴服务须知");
		startActivity(intent);
	}

}
