/*
 * Shows the amounts of a violation to be paid and starts payment through the embedded PayFragment.
 * getPayMessage reads "pay_message_bundle" from the launching Intent and keeps jkze as norprice,
 * the amount to pay. init fills the text views from these values, and setPayFragmentData hands the
 * views and the amount to the fragment. Tapping the pay button builds the order parameters
 * according to payable_int and passes them to PayFragment.payOrderId. Results from activities
 * started for payment come back through onActivityResult and go to UnionPayManager.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;

public class PaylllegalActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;// 返回
	@ViewInject(R.id.pay_textone_wei)
	private TextView pay_textone;// 决定书文字
	@ViewInject(R.id.pay_fee)
	private TextView pay_fee;// 决定书底部文字
	@ViewInject(R.id.zhifu_haixufu)
	private TextView zhifu_shengyu;// 底部还需付
	@ViewInject(R.id.pay_num_wei)
	private TextView pay_num;
	@ViewInject(R.id.pay_address_wei)
	private TextView pay_address;
	@ViewInject(R.id.pay_company_wei)
	private TextView pay_company;
	@ViewInject(R.id.pay_wei_fee)
	private TextView pay_wei_fee;
	@ViewInject(R.id.zhifu_kaquan)
	private TextView zhifu_kaquan;// 可抵扣部分
	@ViewInject(R.id.login_btn)
	private Button login_btn;// 立即支付
	@ViewInject(R.id.pay_lowprice)
	private TextView pay_lowprice;// 对应抵扣部分

	/**
	 * Not set here; it is handed to PayFragment as useUCurNumText.
	 */
	@ViewInject(R.id.shopdel_u_cur_num)
	private TextView useCurNumText;
	@ViewInject(R.id.jian)
	private TextView jian;// 对应减字
	@ViewInject(R.id.kaquan)
	private TextView kaquan;// 对应抵扣券

	/**
	 * record_id, znj and norprice have no initial value, so they stay null when no bundle arrives;
	 * the other strings start empty.
	 */
	private String record_id, znj, norprice, fee = "", dbf = "",
			peopeo_name = "", people_id = "", peopeo_case_id = "",
			plate_num_wz = "",platform = "";
	/**
	 * Decides who the order is placed for in onClick: 1 means the typed owner data, 2 a fixed
	 * agency entry, and any other value sends nothing.
	 */
	private int payable_int = -1;
	private MyProgressDialog dialog;

	private PayFragment payFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weizhang_pay);
		// Hides the base class's action bar and shows the one inside this layout instead.
		isShowTabActionBar(false);
		findViewById(R.id.weizhang_pay_tab_actionbar).setVisibility(View.VISIBLE);

		init();
	}

	private void init() {
		ViewUtils.inject(this);
		getPayMessage();
		plate_num_wz = SharedPreferenceUtils.getString("plate_num_wz", "");
		tabActionLeft.setVisibility(View.VISIBLE);
		login_btn.setOnClickListener(this);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		actiobarTitle.setText("支付");

		SharedPreferenceUtils.initSharedPreference(this);

		// norprice holds the total that arrived under the key jkze.
		pay_fee.setText(norprice);

		zhifu_shengyu.setText(norprice);

		pay_textone.setText("¥" + StringUtils.getStringText(record_id) + "");
		pay_wei_fee.setText("¥" + StringUtils.getStringText(fee) + "");
		pay_company.setText("¥" + StringUtils.getStringText(dbf) + "");
		pay_address.setText("¥" + StringUtils.getStringText(znj) + "");
		pay_num.setText("¥" + StringUtils.getStringText(norprice) + "");
		dialog = MyProgressDialog.createLoadingDialog(PaylllegalActivity.this,
				"玩命加载中,请稍后...");
		// The fragment is declared in the layout, so it exists after setContentView; it must be
		// found before setPayFragmentData writes to its fields.
		payFragment = (PayFragment) getFragmentManager().findFragmentById(
				R.id.id_fragment_pay);
		setPayFragmentData();
		payFragment.putCardChangeData("plateNumWZ", plate_num_wz);
	}

	private void setPayFragmentData() {
		payFragment.useUCurNumText = this.useCurNumText;
		// Parses the total with 0.0 as the fallback; realPayNum starts equal to it and is shown in
		// zhifu_shengyu.
		payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(
				norprice, 0.0);
		payFragment.realPayNum = payFragment.needPayNum;
		payFragment.realPayNumText = zhifu_shengyu;
		payFragment.setAliPayInfo("违章", "违章商品的详细描述");
		payFragment.setOrderType(8);
		payFragment.cardDikouText = pay_lowprice;
		// The deduction text, the "减" label and the coupon label are given to the fragment as one
		// group of views.
		payFragment.cardTextView.add(pay_lowprice);
		payFragment.cardTextView.add(jian);
		payFragment.cardTextView.add(kaquan);

		// initText runs only after every field above is set; the coupon view's click listener is
		// the fragment itself.
		payFragment.initText();
		payFragment.useCardVolume.setOnClickListener(payFragment);

	}

	private void getPayMessage() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("pay_message_bundle");
			if (bundle != null) {
				znj = bundle.getString("znj");
				norprice = bundle.getString("jkze");
				record_id = bundle.getString("record_id");
				dbf = bundle.getString("dbf");
				fee = bundle.getString("fee");
				people_id = bundle.getString("people_id");
				peopeo_name = bundle.getString("peopeo_name");
				peopeo_case_id = bundle.getString("peopeo_case_id");
				platform= bundle.getString("platform");
				payable_int = bundle.getInt("payable_int");
			}
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.login_btn:
			String url = "https://pay.paycar.example/violation/init";
			HashMap<String, String> params = new HashMap<String, String>();
			// With 2, a fixed agency name is sent with empty idcard and dabh; with 1, the owner
			// data typed on the previous screen is sent; any other value returns before both the
			// request and the analytics event.
			if (payable_int == 2) {
				params.put("name", "ETC车宝代办理");
				params.put("idcard", "");
				params.put("ownername", "ETC车宝代办理");
				params.put("dabh", "");
			} else if (payable_int == 1) {
				params.put("name", peopeo_name);
				params.put("idcard", people_id);
				params.put("ownername", peopeo_name);
				params.put("dabh", peopeo_case_id);
			} else {
				return;
			}
			params.put("goods_name", "违章");
			params.put("plate_num", plate_num_wz);
			// The decision number sent is record_id, and the mobile phone sent is the logged-in
			// user name held in Constant.
			params.put("decisionnumber", record_id);
			params.put("mobilephone", Constant.userName);
			params.put("platform", platform);
			payFragment.payOrderId(url, params);
			
			MobclickAgent.onEvent(PaylllegalActivity.this, "IllegalPayClick");
			break;

		case R.id.tab_actiobar_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.cancel();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on, whatever requestCode or resultCode is, and data may be null.
		UnionPayManager.getInstance().handlePayResult(data, this);
	}

}
