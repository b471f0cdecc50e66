/*
 * Confirms payment for an order that already exists. It reads the order id and type from the
 * launching intent and posts them with the login token to the order endpoint. The reply comes back
 * through onSuccess into handleSureOrder, which fills in the price, freight, points, coupon,
 * remarks and address views and lists the goods. It then hands the amounts to the embedded
 * PayFragment and enables the pay button. Pressing pay needs a non-empty address and then leaves
 * the rest to the fragment. Request code 101 returns a chosen address, and any other activity
 * result goes to UnionPayManager as a payment result.
 */
package com.belrero.carclub.activity.shopcar;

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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.ShopIAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopAddressInfo;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopDataBean;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopGoodsInfo;
import com.belrero.carclub.fragment.orderlistweight.bean.ShopOrderInfo;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.personal.address.activity.AddToAddressActivity;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.CallbackParams;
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

public class ShopcaPayOrderActivity extends BaseActivity implements View.OnClickListener, HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.shopcar_confrim_jifen)
	private TextView shopcar_confrim_jifen;
	@ViewInject(R.id.shopcar_comfirm_shouhouaddress)
	private TextView shouhouaddress;// 收货地址
	@ViewInject(R.id.shopcar_comfirm_phone)
	private TextView shopcar_comfirm_phone;
	@ViewInject(R.id.shopcar_comfirm_name)
	private TextView shopcar_comfirm_name;
	@ViewInject(R.id.shopcar_freight)
	private TextView shopcar_freight;// 运费
	 @ViewInject(R.id.jifen_edittext)//积分抵扣编辑框
	 private EditText jifen_edittext;
	 @ViewInject(R.id.shopcar_com_shifu)
	 private TextView buttonRealPay;//底部 实付款
	 @ViewInject(R.id.pay_shop_dikou_all)
	 private TextView buttonAllDikou;//底部 总抵扣
	 @ViewInject(R.id.dikou)
	 private TextView pay_lowprice;//底部 抵扣
	@ViewInject(R.id.item_listview)
	private CustomListView item_listview;//中间 订单列表
	 @ViewInject(R.id.shopcarconfirmorder_edittext)
	 private EditText shopcarconfirmorder_edittext;//备注编辑框
	 @ViewInject(R.id.popTotalPrice)
	 private TextView pop_TotalPrice;//中间 商品总价
	 @ViewInject(R.id.zhifu_kaquan)
	 private TextView zhifu_kaquan;//支付优惠卷
	 
	 @ViewInject(R.id.zhifu_haixufu)
	 private TextView zhifu_shengyu;//支付的数量
	 @ViewInject(R.id.dikou_cardcoupon)
	 private TextView dikou_cardcoupon; 
	 @ViewInject(R.id.btn_pay)
	 private Button btn_pay;
	/**
	 * addressId decides which address screen the address row opens. addressStr gates payment:
	 * btn_pay refuses to pay while it is null (no address loaded yet) or empty.
	 */
	private String addressId, addressStr;//地址id，内容
	private List<ShopGoodsInfo> list;//取出来的数据
 	private MyProgressDialog mDialog;
	private String shoporder_id,shoporder_type;//订单id，状态
	@ViewInject(R.id.address)
 	private LinearLayout address;
 	@ViewInject(R.id.tab_actiobar_title)//标题
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	/**
	 * Maps each goods id to its quantity for jsonStr. It is created once and never cleared, so ids
	 * from an earlier response stay in it, and a repeated id keeps the last quantity put.
	 */
	private Map<String, String> map;
	private ShopIAdapter adapter;
 	private PayFragment payFragment;
	private Gson gson;
	private String jsonStr;

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ShopcaPayOrderActivity.this.finish();
		}
	};
	/**
	 * The order matters. The layout must exist before ViewUtils.inject fills the annotated fields,
	 * and initView dereferences those fields. initDatas starts the request that later uses
	 * payFragment and gson, so it runs after initView has set them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_confirm_order);
		isShowTabActionBar(false);
		ViewUtils.inject(this);
		initView();
		initDatas();
 
	}
	private void initView() {
		actiobarTitle.setText("确认订单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);		
		btn_pay.setOnClickListener(this);		
		SharedPreferenceUtils.initSharedPreference(this);
		// The fragment writes to these three views itself, so they are handed over here once,
		// before any order data arrives.
		payFragment = (PayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);
		payFragment.setRepeatPay(10);
		payFragment.realPayNumText = zhifu_shengyu;
		payFragment.buttonRealPayNumText = buttonRealPay;
		payFragment.m_allDikouText = buttonAllDikou;
		gson=new Gson();
		// Disabled views do not react to touches, so the address picker below cannot be opened by
		// tapping while this stays disabled.
		address.setEnabled(false);//不可点击
	}
	@OnClick(R.id.address)
	private void adressOnlick(View v){
		// With no address id yet, a new address is added; otherwise the address list opens. Both
		// use request code 101, which onActivityResult treats as an address result.
		if (addressId == null) {
		 	Intent intent = new Intent(ShopcaPayOrderActivity.this,
					AddToAddressActivity.class);
			startActivityForResult(intent, 101);
		} else {
			Intent intent = new Intent(ShopcaPayOrderActivity.this,//进入地址列表
					AddressListActivity.class);
			intent.putExtra("isEnabled", true);
			startActivityForResult(intent, 101);
		}
	}
	private void initDatas() {
 		list = new ArrayList<ShopGoodsInfo>();
		map = new HashMap<>();
 		// getExtras() must not be null. The activity has to be started with both extras, or this
 		// line throws before any request is sent.
 		shoporder_id = getIntent().getExtras().getString("shoporder_id");// 拿到订单id
		shoporder_type = getIntent().getExtras().getString("shoporder_type");// 拿到订单类型
 		doPostWashCarDel(shoporder_id,shoporder_type);
		mDialog = MyProgressDialog.createLoadingDialog(this,"正在前往支付,请稍后...");
	}
	// 封装请求的方法
	private void sendRequest(String url, RequestParams params) {
		// This activity is the callback, so a successful reply goes to onSuccess and then
		// handleSureOrder.
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, this);
	}
	/**
	 * Parses the order-detail response. Any thrown exception, such as Float.valueOf on a
	 * non-numeric price, lands in the catch below, so every view after the failing step keeps its
	 * old text, and the pay button is disabled until a later load succeeds.
	 */
	private void handleSureOrder(String result) {
		try {
			int code = StringUtils.getIntFromJson(result, "code");
			// A non-zero code only shows a message; btn_pay keeps whatever enabled state it
			// already had.
			if (code != 0) {
				UIUtil.ShowMessage(this,"请求数据失败，请您稍后重试!");
			} else {
	 				String data =StringUtils.getStringFromJson(result, "data");
		 				ShopDataBean shopDataBean =  StringUtils.getObjFromJsonString(data, ShopDataBean.class);
		 			// A null bean changes nothing on screen and leaves the pay button as it was.
		 			if (shopDataBean != null) {
			 				ShopOrderInfo shopOrderInfo = shopDataBean.getOrderInfo();
			 				list=shopDataBean.getGoodsInfo();
			 				String yunfei = StringUtils.getStringText(shopOrderInfo.getFreight());//运费	
			 				shopcar_freight.setText("¥" + yunfei);
			 				shopcar_confrim_jifen.setText("积分:" + shopDataBean.getMabi());
			 				String popTotalPrice = shopOrderInfo.getOriginal_amount();//商品总价
			 				// For example, "12.5" shows as "12.50"; a null or non-numeric value
			 				// throws into the catch.
			 				pop_TotalPrice.setText(String.format("%.2f", Float.valueOf(popTotalPrice)));

			 				shopcarconfirmorder_edittext.setEnabled(false);		
			 				if(shopOrderInfo.getRemarks()==null||shopOrderInfo.getRemarks().equals("")){
			 					shopcarconfirmorder_edittext.setText("");
			 				}
			 				shopcarconfirmorder_edittext.setText(StringUtils
									.getStringText(shopOrderInfo.getRemarks()));
			 				String couponNum= StringUtils
									.getStringText(shopOrderInfo.getQuota());
		 					// A quota of "0" or one that parses to zero shows the no-coupon text.
		 					// A quota of "5" shows "5元优惠券", and dikou_cardcoupon shows "¥5.00".
		 					if (StringUtils.stringToDouble(couponNum) == 0) {
		 						StringUtils.setStringText(zhifu_kaquan, "暂无可使用卡券");
							} else {
								StringUtils.setStringText(zhifu_kaquan,
										couponNum + "元优惠券");
							}								
		 					StringUtils.setStringText(dikou_cardcoupon, "¥"
									+ String.format("%.02f", StringUtils.stringToDouble(couponNum)));
			 				ShopAddressInfo shopAddressInfo=shopDataBean.getAddressInfo();
			 				setAddressMsg(shopAddressInfo);
  							// This runs after setAddressMsg, so the address is already shown even
  							// if a later step throws.
  							for (int i = 0; i < list.size(); i++) {
								ShopGoodsInfo bean=list.get(i);
  								map.put(bean.getGoods_id(), bean.getGoods_num());
							}
							// Quantities keyed by id are wrapped in brackets. Goods 12×3 and 15×1
							// give a one-element array such as [{"12":"3","15":"1"}], with the key
							// order set by HashMap.
							jsonStr=gson.toJson(map);
							StringBuffer sb=new StringBuffer();
							sb.append("[");
							sb.append(jsonStr);//取出来的数据
							sb.append("]");
							jsonStr=sb.toString();
	 			 			showShopData();
	  			 			// A missing or unparsable ubi or amount counts as 0.0. For example,
	  			 			// amount "88.5" and ubi "10" show "88.5" as the remaining payment and
	  			 			// "¥10.00" as the deduction, and 88.5 and 10.0 go to the fragment.
	  			 			double useUCurNum=StringUtils
									.stringToDoubleWithDefault(shopOrderInfo.getUbi(), 0.0);
		 					zhifu_shengyu.setText(StringUtils
									.getStringText(shopOrderInfo.getAmount()));
		 					pay_lowprice.setText(String.format("¥%.02f",
									useUCurNum));
							double realPayNum = StringUtils
									.stringToDoubleWithDefault(shopOrderInfo.getAmount(), 0.0);
							payFragment
							.setOrderInfo(realPayNum, useUCurNum, couponNum,0.0, shoporder_id,
										"车品商城", "商城商品的详细描述");
							// The button is enabled only after every step above has run without
							// throwing.
							btn_pay.setEnabled(true);

		  				} 
		  			}
		} catch (Exception e) {
			e.printStackTrace();
			btn_pay.setEnabled(false);
			UIUtil.ShowMessage(this,"请求数据失败，请您稍后重试!");
		}
	}
	private void setAddressMsg(ShopAddressInfo shopAddressInfo) {
 		// A null address leaves the current name, phone, id and text untouched, including after a
 		// cancelled address pick.
 		if (shopAddressInfo != null) {
 			shopcar_comfirm_name.setText(StringUtils
					.getStringText(shopAddressInfo.getName()));//设置收货人
 			shopcar_comfirm_phone.setText(StringUtils
					.getStringText(shopAddressInfo.getPhoneNum()));//设置电话号码
 			addressId = StringUtils.getStringText(shopAddressInfo.getAddressId());//设置地址id
			addressStr = StringUtils.getStringText(shopAddressInfo.getAddress());//设置地址
 	 		// An empty address keeps addressStr empty, so the pay button still refuses; only the
 	 		// label changes.
 	 		if (!addressStr.equals("")) {
	 			shouhouaddress.setText(shopAddressInfo.getAddress());
	 		} else {
	 			shouhouaddress.setText("收货地址：暂无收货地址请设置");
 	 		}
	 	}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
 		case R.id.btn_pay:
 			// The address check is done here; amounts and order id were already given to the
 			// fragment when the order loaded.
 			if (addressStr == null || addressStr.equals("")) {
 				MyToast.getInstance(ShopcaPayOrderActivity.this).show("请完善地址!", Toast.LENGTH_LONG);
 		    } else {
				String url = "https://pay.shop-service.example/mall/init/repeat";
				HashMap<String, String> map = new HashMap<String, String>();
  		  		// The payment request itself, with its empty parameter map, is left to the
  		  		// fragment.
  		  		payFragment.payRepeat(url, map);
			}	
 			break;
		default:
			break;
		}
	}
	public void doPostWashCarDel(String orderId,String orderType) {
		String url = "https://m.shop-service.example/usercenter/order/toPayOpt";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("orderId", orderId);//订单ID
		// The token is read at the moment of the call, so a token that is null or stale at that
		// point is sent as it is.
		params.addQueryStringParameter("token", LoginManager.token);//token
		params.addQueryStringParameter("orderType",orderType);//订单类型
		//POST提交
		sendRequest(url, params);
	}
	public void showShopData() {
 		// The first load builds the adapter; later loads pass the new list to the existing one
 		// instead of rebinding.
 		if (adapter == null) {
			adapter = new ShopIAdapter(this, list);
			item_listview.setAdapter(adapter);//绑定适配
		} else {
			adapter.changeStatue(list);
		}
 	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mDialog is created in initDatas, so it is only null if the activity is destroyed before
		// that runs.
		if (mDialog != null) {
			mDialog.cancel();
		}
 	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 101) {
			// A null intent, or a flag that is false or missing, leaves the shown address
			// unchanged.
			if (data != null) {
				boolean flag = data.getBooleanExtra("flag", false);
				if (flag) {
					ShopAddressInfo addressInfo = (ShopAddressInfo) data.getSerializableExtra("addrInfo");
  					setAddressMsg(addressInfo);
				}
			}
		} else {
			// Every request code other than 101, including calls with null data, is passed on as a
			// payment result.
			UnionPayManager.getInstance().handlePayResult(data, this);
		}
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		handleSureOrder(responseInfo.result);
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		 
	}

}
