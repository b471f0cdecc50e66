/*
 * Screen for paying again for a violation order that already exists. On creation it injects views,
 * reads the order id and type from the intent extras and sets up the embedded PayFragment. It then
 * posts an order-detail request, and the reply fills the amount views, hands the amounts to the
 * fragment and loads the violation list into the adapter. The pay button asks the fragment to
 * place the repeat order, and any activity result is passed to UnionPayManager.
 */
package com.belrero.carclub.fragment.orderlistweight.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.adapter.PeccancyOrderDetailAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.PeccancyOrderBean;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.CustomListView;

import java.util.HashMap;
import java.util.List;

/**
 * 违章订单再次支付
 */
public class PayOrderPanActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.jian)
	private TextView jian;
	@ViewInject(R.id.pay_address)
	private TextView pay_address;
	@ViewInject(R.id.pay_company)
	private TextView pay_company;
	@ViewInject(R.id.pay_fee)
	private TextView pay_fee;
	@ViewInject(R.id.pay_lowprice)
	private TextView pay_lowprice;
	@ViewInject(R.id.pay_textone)
	private TextView pay_textone;
	@ViewInject(R.id.pay_total)
	private TextView pay_total;
	// 违章罚款
	@ViewInject(R.id.pay_weizhang_money)
	private TextView pay_weizhang_money;
	// 优惠券
	@ViewInject(R.id.zhifu_kaquan)
	private TextView zhifu_kaquan;
	// 剩余需付
	@ViewInject(R.id.zhifu_haixufu)
	private TextView zhifu_shengyu;
	/**
	 * Both values come from intent extras; they stay null when the intent has no extras and are
	 * still sent to the detail request.
	 */
	private String paneccyorder_id;
	private String paneccyOrderorder_type;
	@ViewInject(R.id.peccancyagain_lv)
	private CustomListView peccancyagain_lv;
	@ViewInject(R.id.login_btn)
	private Button login_btn;
	//道币数量
	@ViewInject(R.id.shopdel_u_cur_num)
	private TextView useCurNumText;

	private PeccancyOrderDetailAdapter peccancyOrderDetailAdapter;
	/**
	 * Holds the violations from the latest successful detail reply; showDatas passes this list to
	 * the adapter.
	 */
	private List<PeccancyOrderBean.PeccancyViolation> datas;
	/**
	 * Set in init by casting the fragment with id id_fragment_pay and used at once, so the layout
	 * must contain that fragment.
	 */
	PayFragment payFragment;
	//ETC代缴服务须知
	@ViewInject(R.id.peccancyagain_pay_service)
	private LinearLayout peccancyagain_pay_service;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because injection and findFragmentById both need the
		// inflated views.
		setContentView(R.layout.pay_panccey);
		isShowTabActionBar(false);
		init();
		// initDatas runs after init because the reply handler writes to injected views and to
		// payFragment.
		initDatas();
		initListener();
	}

	private void init()
	{
		// Every @ViewInject field stays null until this call, so it has to come first.
		ViewUtils.inject(this);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
		actiobarTitle.setText("违章支付");

		getBundleDatas();
		payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
		// The fragment is set up here, before the detail request starts, so it is ready before
		// setOrderInfo or payRepeat reach it.
		payFragment.setRepeatPay(8);
	}

	private void initDatas()
	{
		// Reads the same extras again that init already read, so the ids sent below are the same
		// values.
		getBundleDatas();
		doPostPeccancyRecordList(paneccyorder_id, paneccyOrderorder_type);
	}

	private void initListener()
	{
		login_btn.setOnClickListener(this);
		peccancyagain_pay_service.setOnClickListener(this);
	}

	private void getBundleDatas()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			paneccyorder_id = bundle.getString("paneccyOrderorder_id");
			paneccyOrderorder_type = bundle.getString("paneccyOrderorder_type");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tab_actiobar_left:
			finish();
			break;
		case R.id.login_btn:
			//二次调用下单接口
			String url = "https://pay.carpay.example/violation/init/repeat";
			HashMap<String, String> parems = new HashMap<String, String>();
			payFragment.payRepeat(url, parems);
			break;
		case R.id.peccancyagain_pay_service:
			clickServiceAction();
			break;
		}

	}

	/**
	 * Posts the session token from Constant.token together with the order id and type; type 1
	 * sends the reply to handlePeccancyOrderDelDatas.
	 */
	public void doPostPeccancyRecordList(String orderId, String order_type)
	{
		String url = "https://m.carpay.example/usercenter/v1/order/orderDetail";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("order_type", order_type);
		sendRequest(url, params, 1);
	}

	/**
	 * showLoading is paired with hideLoading on both the success and the failure path. Only type 1
	 * has a handler; any other type only hides the loader. Every failure shows the same network
	 * toast, whatever the cause.
	 */
	private void sendRequest(String url, RequestParams params, final int type)
	{
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				hideLoading();
				if (type == 1)
				{ // 违章详情
					handlePeccancyOrderDelDatas(responseInfo.result);
				}
			}

			@Override
			public void onFailure(HttpException e, String s)
			{
				hideLoading();
				MyToast.getInstance(PayOrderPanActivity.this).show("网络不可用请检查", Toast.LENGTH_LONG);
			}
		});
	}

	/**
	 * 处理违章订单详情
	 * 
	 * @param result
	 */
	private void handlePeccancyOrderDelDatas(String result)
	{
		// A non-zero code shows the server's msg and leaves every view and the fragment unchanged.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0)
		{
			MyToast.getInstance(PayOrderPanActivity.this).show(msg, Toast.LENGTH_SHORT);
		} else
		{
			String jsonStr = StringUtils.getStringFromJson(result, "data");
			PeccancyOrderBean orderBean = StringUtils.getObjFromJsonString(jsonStr,
					PeccancyOrderBean.class);
			if (orderBean != null)
			{
				PeccancyOrderBean.PeccancyOrderInfo peccancyOrderInfo = orderBean.getOrder_info();
				if (peccancyOrderInfo != null)
				{
					StringUtils.getStringText(peccancyOrderInfo.getOrder_status());
					String original_amount = StringUtils.getStringText(peccancyOrderInfo.getOriginal_amount());
					String coupon_amount = StringUtils.getStringText(peccancyOrderInfo.getCoupon_amount());
					String ubi_amount = StringUtils.getStringText(peccancyOrderInfo.getUbi_amount());
					StringUtils.getStringText(peccancyOrderInfo.getDiscount_amount());
					String pay_amount = StringUtils.getStringText(peccancyOrderInfo.getPay_amount());
					StringUtils.getStringText(peccancyOrderInfo.getTrade_platform());
					String order_id = StringUtils.getStringText(peccancyOrderInfo.getOrder_id());

					// original_amount fills both the ¥-prefixed total and the fee field; the order
					// id goes into pay_textone.
					pay_total.setText("¥" + original_amount);
					pay_fee.setText(original_amount);
					pay_textone.setText(order_id);
					String couponNum = coupon_amount;
					// For coupon "5", pay_lowprice and jian become visible and the label reads
					// "5元优惠券". For "0" they keep their layout visibility and the label reads
					// "未使用优惠券".
					if (StringUtils.stringToDouble(couponNum) == 0)
					{
						StringUtils.setStringText(zhifu_kaquan, "未使用优惠券");
					} else
					{
						pay_lowprice.setVisibility(View.VISIBLE);
						jian.setVisibility(View.VISIBLE);
						StringUtils.setStringText(pay_lowprice, couponNum + "");
						StringUtils.setStringText(zhifu_kaquan, couponNum + "元优惠券");
					}
					String uCurStr = ubi_amount;
					// If ubi_amount cannot be parsed it counts as 0; "3.5" is shown as "3.50".
					double useUCurNum = StringUtils.stringToDoubleWithDefault(uCurStr, 0);

					String payStr = pay_amount;
					// The remaining-to-pay text shows pay_amount as received, while realPay below
					// is its parsed value, or 0 if parsing fails.
					zhifu_shengyu.setText(StringUtils.getStringText(payStr));
					useCurNumText.setText(String.format("%.02f", useUCurNum));
					
					double realPay = StringUtils.stringToDoubleWithDefault(payStr, 0);
					// The fragment gets the numeric pay and ubi amounts, the coupon as its raw
					// string, 0, the order id, and a subject and description.
					payFragment.setOrderInfo(realPay, useUCurNum, couponNum,0,
							order_id,"违章","违章商品的详细描述");
				}
				// The violations are read even when order_info is null, and the list is replaced
				// only when the reply contains one.
				List<PeccancyOrderBean.PeccancyViolation> violations = orderBean.getViolations();

				if (violations != null)
				{
					datas = violations;
					showDatas();
				}
			}
		}
	}

	/**
	 * 展现数据
	 */
	private void showDatas()
	{
		// The first reply creates the adapter and attaches it; later replies only swap its data
		// through changeDatas.
		if (peccancyOrderDetailAdapter == null)
		{
			peccancyOrderDetailAdapter = new PeccancyOrderDetailAdapter(datas, this);
			peccancyagain_lv.setAdapter(peccancyOrderDetailAdapter);
		} else
		{
			peccancyOrderDetailAdapter.changeDatas(datas);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, is passed to UnionPayManager, including a null
		// data Intent.
		UnionPayManager.getInstance().handlePayResult(data, this);

	}
	/**
	 * 点击服务跳转action
	 */
	private void clickServiceAction()
	{
		// Opens WebViewActivity with the notice page's url and title passed as extras.
		Intent mIntent = new Intent(this, WebViewActivity.class);
		mIntent.putExtra("url", "http://m.carpay.example/member/commission.html");
		mIntent.putExtra("title", "ETC车宝罚款代缴服务须知");
		startActivity(mIntent);
	}
}
