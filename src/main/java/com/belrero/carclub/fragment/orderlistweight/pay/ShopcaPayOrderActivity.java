/*
 * Shows a confirmation and payment screen for an existing shop order. On creation it reads the
 * order id and type from the launching intent and posts them with the shared token.
 * handleSureOrder parses the JSON reply into prices, coupon, points, address and a goods list,
 * fills the views, builds a goods-id-to-quantity JSON array, hands the amounts to the embedded
 * PayFragment and enables the pay button. Pay needs a non-empty address and passes the work to the
 * fragment's repeat payment. A true "flag" from the address screens reloads the order, and other
 * activity results go to UnionPayManager.
 */
package com.belrero.carclub.fragment.orderlistweight.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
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
import com.belrero.carclub.activity.shopcar.AddressListActivity;
import com.belrero.carclub.activity.shopcar.ShopAddressActivity;
import com.belrero.carclub.activity.shopcar.bean.ShopAddressInfo;
import com.belrero.carclub.alipay.PayFragment;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.adapter.ShopIAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopDataBean;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopGoodsInfo;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopOrderInfo;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomListView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopcaPayOrderActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The back arrow closes the screen without setting a result.
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.popTotalPrice)
	private TextView pop_TotalPrice;
	@ViewInject(R.id.zhifu_kaquan)
	private TextView zhifu_kaquan;
	@ViewInject(R.id.shopcar_freight)
	private TextView shopcar_freight;
	@ViewInject(R.id.shopcar_confrim_jifen)
	private TextView shopcar_confrim_jifen;
	@ViewInject(R.id.jifen_edittext)
	private EditText jifen_edittext;
	@ViewInject(R.id.dikou_cardcoupon)
	private TextView dikou_cardcoupon;
	@ViewInject(R.id.item_listview)
	private CustomListView item_listview;
	@ViewInject(R.id.btn_pay)
	private Button btn_pay;
	private ShopIAdapter adapter;
	/**
	 * Replaced by the goods list of each parsed reply, and shared with the adapter through
	 * showShopData.
	 */
	private List<ShopGoodsInfo> list;
	private MyProgressDialog mDialog;
	@ViewInject(R.id.shopcar_comfirm_name)
	private TextView shopcar_comfirm_name;
	@ViewInject(R.id.shopcar_comfirm_phone)
	private TextView shopcar_comfirm_phone;
	@ViewInject(R.id.shopcar_comfirm_shouhouaddress)
	private TextView shouhouaddress;
	@ViewInject(R.id.dikou)
	private TextView pay_lowprice;
	@ViewInject(R.id.shopcar_com_shifu)
	private TextView zhifu_shengyu;
	@ViewInject(R.id.address)
	private LinearLayout  address;
	// 选择支付方式
	private PayFragment payFragment;
	private Gson gson;
	/**
	 * Created once in initDatas and never cleared, so a reload keeps goods ids from earlier
	 * replies, and a repeated goods id keeps the last quantity put.
	 */
	private Map<String, String> map;
	private String jsonStr;
	/**
	 * Null until a reply carries address info; adressOnlick uses it to choose which address screen
	 * to open.
	 */
	private String addressId;
	/**
	 * Null before the first reply with an address; onClick refuses to pay while it is null or
	 * empty.
	 */
	private String addressStr;
	private String shoporder_id;
	private String shoporder_type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_confirm_order);
		// Injection must come before initView, which touches the injected views, and initView must
		// run before initDatas because the reply handler uses gson and payFragment.
		ViewUtils.inject(this);
		initView();
		initDatas();
	}

	/**
	 * 点击选择地址
	 * 
	 * @param view
	 */
	@OnClick(R.id.address)
	private void adressOnlick(View view) {
		// With no known address id, the screen for adding an address opens; otherwise the address
		// list opens. Both use request code 101, which onActivityResult checks.
		if (addressId == null) {
			Intent intent = new Intent(this, ShopAddressActivity.class);
			startActivityForResult(intent, 101);
		} else {
			Intent intent = new Intent(this, AddressListActivity.class);
			startActivityForResult(intent, 101);
		}

	}

   private void initView() {
		actiobarTitle.setText("确认订单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		btn_pay.setOnClickListener(this);
		SharedPreferenceUtils.initSharedPreference(this);
		payFragment = (PayFragment) getFragmentManager().findFragmentById(
				R.id.id_fragment_pay);
		payFragment.setRepeatPay(10);
		gson = new Gson();
		address.setEnabled(false);

	}

	private void initDatas() {
		list = new ArrayList<ShopGoodsInfo>();
		map = new HashMap<String, String>();
		// getExtras() returns null if the intent has no extras, and the chained getString then
		// throws a NullPointerException.
		shoporder_id=this.getIntent().getExtras().getString("shoporder_id");
		shoporder_type=this.getIntent().getExtras().getString("shoporder_type");
		doPostWashCarDel(shoporder_id, shoporder_type);
		mDialog = MyProgressDialog.createLoadingDialog(this, "正在前往支付,请稍后...");
	}

	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						// Only a successful HTTP reply reaches the parser; a network failure just
						// shows a message and leaves the pay button as it was.
						handleSureOrder(info.result);
					}

					@Override
					public void onFailure(HttpException error, String arg1) {
						UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
					}
				});
	}

	/**
	 * 处理数据
	 * 
	 * @param json
	 */
	private void handleSureOrder(String json) {
		// Any failure while parsing, including Float.valueOf on a null or non-numeric amount, is
		// logged and shown as a failed request, and the pay button is disabled until a later load
		// succeeds. Views filled before the failure keep their values and the pay fragment gets no
		// order info.
		try {
			int code = StringUtils.getIntFromJson(json, "code");
			// Any nonzero code stops here before any view or payment data changes.
			if (code != 0) {
				UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
				return;
			}
			String data = StringUtils.getStringFromJson(json, "data");
			ShopDataBean bean = StringUtils
					.getObjFromJsonString(data,
							ShopDataBean.class);
			// A null bean changes nothing and shows no message.
			if (bean != null) {
				ShopOrderInfo shopOrderInfo = bean.getOrderInfo();
				list = bean.getGoodsInfo();
				ShopAddressInfo shopAddressinfo = bean.getAddressInfo();
				String yunfei = StringUtils.getStringText(shopOrderInfo
						.getFreight());
				shopcar_freight.setText("\u00a5" + yunfei);
				shopcar_confrim_jifen.setText("积分:"
						+ bean.getMabi());
				String popTotalPrice = shopOrderInfo.getOriginal_amount();
				// Float.valueOf throws on a null or non-numeric amount; for example, "12.5" is
				// shown as "12.50".
				pop_TotalPrice.setText(String.format("%.2f",Float.valueOf(popTotalPrice)));
				String couponNum = StringUtils.getStringText(shopOrderInfo
						.getQuota());
				// A quota that parses to zero shows the no-coupon text. Otherwise, for example,
				// "5" shows "5元优惠券", and the deduction below shows "¥5.00".
				if (StringUtils.stringToDouble(couponNum)==0) {
					 StringUtils.setStringText(zhifu_kaquan, "未使用优惠券");
				} else {
					StringUtils.setStringText(zhifu_kaquan,couponNum + "元优惠券");
				}
				StringUtils.setStringText(dikou_cardcoupon,
						"\u00a5"
								+ String.format("%.02f",
										StringUtils.stringToDouble(couponNum)));
				// Without address info in the reply, addressId and addressStr keep their values
				// from any earlier load.
				if (shopAddressinfo != null) {
					shopcar_comfirm_name.setText(StringUtils
							.getStringText(shopAddressinfo.getName()));
					shopcar_comfirm_phone.setText(StringUtils
							.getStringText(shopAddressinfo.getPhoneNum()));
					addressId = StringUtils.getStringText(shopAddressinfo
							.getAddressId());
					addressStr = StringUtils.getStringText(shopAddressinfo
							.getAddress());
					if (!addressStr.equals("")) {
						shouhouaddress.setText(shopAddressinfo.getAddress());
					} else {
						shouhouaddress.setText("收货地址：暂无收货地址请设置");
					}
				}
				
				
						for (int i = 0; i < list.size(); i++) {
							ShopGoodsInfo shopgoodsinfo = list.get(i);
							map.put(shopgoodsinfo.getGoods_id(),
									shopgoodsinfo.getGoods_num());
						}
					
						// For example, goods 7 with quantity "2" serializes to {"7":"2"}, which
						// the brackets turn into [{"7":"2"}].
						jsonStr = gson.toJson(map);
						StringBuffer buffer = new StringBuffer();
						buffer.append("[");
						buffer.append(jsonStr);
						buffer.append("]");
						jsonStr = buffer.toString();
					
					
						showShopData();
					
				// Unlike the original amount above, the points value and the real amount fall back
				// to 0 when missing or non-numeric, so they cannot reach the catch block.
				double useUCurNum=StringUtils.stringToDoubleWithDefault(shopOrderInfo
						.getUbi(),0d);
				zhifu_shengyu.setText(StringUtils.getStringText(shopOrderInfo.getAmount()));
				// For example, a points deduction of 3 is shown as "¥3.00".
				pay_lowprice.setText(String.format("\u00a5%.02f",useUCurNum));

				double realPayNum=StringUtils.stringToDoubleWithDefault(shopOrderInfo.getAmount(), 0d);
				// Passes the fragment the amount to pay, the points deduction, the coupon text, 0,
				// the order id, a subject and a description. The button is enabled only after this
				// succeeds.
				payFragment.setOrderInfo(realPayNum,useUCurNum,couponNum,0,shoporder_id,"车品商城","商城商品的详细描述");
				btn_pay.setEnabled(true);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			btn_pay.setEnabled(false);
			UIUtil.ShowMessage(this, "请求数据失败，请您稍后重试!");
		}

	}

	@Override
	public void onClick(View v) {
		String url = "";
		switch (v.getId()) {
		case R.id.btn_pay:
			// addressStr is null until a reply with address info arrives, so pay cannot start
			// before that.
			if (addressStr != null && !addressStr.equals("")) {
	
					 url = "https://pay.shop.example/mall/init/repeat";
					 HashMap<String,String> map = new HashMap<>();
					 // Passes the fragment a new empty map; the local variable hides the goods map
					 // field.
					 payFragment.payRepeat(url,map);
			} else {
				MyToast.getInstance(this).show("请完善地址!", Toast.LENGTH_LONG);

			}

			break;

		default:
			break;
		}

	}

	/**
	 * 获取待支付订单信息
	 * 
	 * @param orderid
	 * @param orderType
	 */
	public void doPostWashCarDel(String orderid,String orderType) {
		String url = "https://m.shop.example/usercenter/order/toPayOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderid);
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderType",orderType);
		sendRequest(url, params);

	}

	/**
	 * 添加适配器
	 */
	public void showShopData() {
		// The first load creates the adapter, and later reloads give the new list to the existing
		// adapter through changeStatue.
		if (adapter == null) {
			adapter = new ShopIAdapter(this, list);
			item_listview.setAdapter(adapter);
		} else {
			adapter.changeStatue(list);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mDialog is created in initDatas, so it is null only if onCreate failed before that
		// point.
		if (mDialog != null) {
			mDialog.cancel();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==101){
			// data is null when the address screen closes without a result, for example on back,
			// and then nothing reloads.
			if(data!=null){
				boolean flag=data.getBooleanExtra("flag",false);
				if(flag){
					//修改了地址，重新获取数据
					doPostWashCarDel(shoporder_id,shoporder_type);
				}
			}
			// A request-code-101 result returns here so that it never reaches the UnionPay
			// handler.
			return;
		}
		// Every other result, including one with null data, goes to the UnionPay manager with this
		// activity.
		UnionPayManager.getInstance().handlePayResult(data,this);
	}
}
