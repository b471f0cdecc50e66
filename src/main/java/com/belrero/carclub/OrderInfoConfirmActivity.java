/*
 * Shows an order confirmation screen for the product passed in the launching intent. The user can
 * pick a coupon and optionally apply a gold deduction, then place the order and hand payment to
 * PayUtil. init reads the product, builds the item and car rows and computes the first displayed
 * total. applycoupon and showtotal recompute that total whenever the coupon or the gold checkbox
 * changes, sharing totalmoney, yhmoney and maxgoldmoney. Submitting runs buyproduct, whose reply
 * starts payment, and the payment callback posts to mHandler, which opens OrderDetailActivity and
 * finishes this screen.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.CouPonAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarMDL;
import com.belrero.carclub.model.CouPonMDL;
import com.belrero.carclub.model.ProductDetailMDL;
import com.belrero.carclub.model.SubProductMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;
import com.belrero.webservice.CarService;
import com.belrero.webservice.ProductService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class OrderInfoConfirmActivity extends BaseActivity {
	protected static final String TAG = "OrderInfoConfirmActivity";
	
	ProductDetailMDL pdetailmdl;
	
	/**
	 * Static, so it can be set without holding this instance; it is read in onResume and is
	 * cleared here only when getMyCar gets a non-null reply.
	 */
	public static boolean isReGetCarMDL=false;
	
	LinearLayout llorderinfo;
	LinearLayout llcarinfo;
	RelativeLayout rlmaxgold;
	TextView tvyhj;
	CheckBox cbzk;
	TextView tvzkmoney;
	LinearLayout llcoupon;
	TextView tvclose;
	ListView lvcoupon;
	TextView tvyhmoney;
	TextView tvtotalmoney;
	Button btntijiao;
	
	CarMDL carmdl;
	
	Double maxgoldmoney=0.0;//鲸币抵用的金额
	/**
	 * totalmoney is the product price parsed from getPrice1 and yhmoney is the price after the
	 * coupon. The gold deduction is never stored; it is applied only when the total is shown.
	 */
	Double totalmoney=0.0;
	Double yhmoney=0.0;
	
	CouPonAdapter couponadapter=null;
	
	/**
	 * "0" means no coupon is chosen, and submitting is refused while it stays "0". usergold is the
	 * gold amount sent with the order and stays "0" unless the checkbox is checked.
	 */
	String couponid="0";
	String usergold="0";
	
	private final static int MSG_PAY_SUCCESS = 1;
	private final static int MSG_PAY_FAIL = 2;
	
	String paydesc;
	/**
	 * Both are filled from the buy reply before payment starts, so mHandler can pass them to
	 * OrderDetailActivity once the payment callback arrives.
	 */
	String orderid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.orderinfoconfirmlayout);
		super.onCreate(savedInstanceState);
		// init looks up views, so it runs only after the content layout has been set.
		init();
	}

	private void init() {
		setCenterTitle("订单确认");
		pdetailmdl = (ProductDetailMDL) getIntent().getSerializableExtra("pdetailmdl");
		
		llorderinfo=(LinearLayout) findViewById(R.id.llorderinfo);
		llcarinfo=(LinearLayout) findViewById(R.id.llcarinfo);
		rlmaxgold=(RelativeLayout) findViewById(R.id.rlmaxgold);
		tvyhj=(TextView) findViewById(R.id.tvyhj);
		cbzk=(CheckBox) findViewById(R.id.cbzk);
		llcoupon=(LinearLayout) findViewById(R.id.llcoupon);
		tvclose=(TextView) findViewById(R.id.tvclose);
		lvcoupon=(ListView) findViewById(R.id.lvcoupon);
		tvyhmoney=(TextView) findViewById(R.id.tvyhmoney);
		tvtotalmoney=(TextView) findViewById(R.id.tvtotalmoney);
		btntijiao=(Button) findViewById(R.id.btntijiao);
		tvzkmoney=(TextView) findViewById(R.id.tvzkmoney);
		
		tvyhj.setOnClickListener(onclicklistener);
		tvclose.setOnClickListener(onclicklistener);
		btntijiao.setOnClickListener(onclicklistener);
		
		// Only the first bound car is used. Without one, a tappable prompt that opens
		// CarBrandSearchActivity takes the place of the car rows, and submitting stays blocked
		// while carmdl is null.
		if(pdetailmdl!=null && pdetailmdl.getCars()!=null && pdetailmdl.getCars().size()>0){
			carmdl=pdetailmdl.getCars().get(0);
			createcarinfoview();
		}else{
			String tipstxt="<font color='#949494'>您现在还没绑定车辆!</font>&nbsp;<font color='#549cff'>立即绑定</font>";
			TextView tvcars=new TextView(this);
			tvcars.setText(Html.fromHtml(tipstxt));
			ViewGroup.LayoutParams lparams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tvcars.setPadding(10, 10, 10, 10);
			tvcars.setLayoutParams(lparams);
			tvcars.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(OrderInfoConfirmActivity.this,
							CarBrandSearchActivity.class);
					startActivity(intent);
				}
			});
			llcarinfo.addView(tvcars);
		}
		createitemview(pdetailmdl.getSubProduct());
		totalmoney=Double.parseDouble(pdetailmdl.getPrice1());
		// yhmoney starts at the full price so the total is right when no coupon applies.
		yhmoney=totalmoney;
		tvtotalmoney.setText("总金额:"+totalmoney);
		
		// canusemaxgold is divided by 10.0 to get its money value, e.g. "250" gives 25.0. A value
		// of "0" hides the gold row, and the checkbox always starts unchecked.
		if(pdetailmdl.getCanusemaxgold().equals("0")){
			rlmaxgold.setVisibility(View.GONE);
		}else{
			rlmaxgold.setVisibility(View.VISIBLE);
			cbzk.setChecked(false);
			maxgoldmoney=Integer.parseInt(pdetailmdl.getCanusemaxgold())/10.0;
			tvzkmoney.setText(""+maxgoldmoney);
		}
		// The first coupon is preselected. Type "1" multiplies: a price of 100 with discount "0.8"
		// gives yhmoney 80 and shows 优惠:20.0. Type "2" subtracts: a discount of "15" gives 85. Any
		// other type leaves yhmoney at the full price while couponid still changes.
		if(pdetailmdl.getCoupon()!=null && pdetailmdl.getCoupon().size()>0){
			couponadapter=new CouPonAdapter(pdetailmdl.getCoupon(), this);
			lvcoupon.setAdapter(couponadapter);
			CouPonMDL couponmdl=pdetailmdl.getCoupon().get(0);
			tvyhj.setText(couponmdl.getName());
			couponid=couponmdl.getCouponid();
			if(couponmdl.getDiscounttype().equals("1")){//折扣类型
				yhmoney=totalmoney*Double.parseDouble(couponmdl.getDiscount());
				Double jmmoney=totalmoney-yhmoney;
				if(jmmoney>0){
					tvyhmoney.setText("优惠:"+jmmoney);
				}else {
					tvyhmoney.setText("");
				}
				tvtotalmoney.setText("总金额:"+yhmoney);
			}else if(couponmdl.getDiscounttype().equals("2")){//减免类型
				Double jmmoney=Double.parseDouble(couponmdl.getDiscount());
				if(jmmoney>0){
					tvyhmoney.setText("减免："+jmmoney);
				}else {
					tvyhmoney.setText("");
				}
				yhmoney=totalmoney-Double.parseDouble(couponmdl.getDiscount());
				tvtotalmoney.setText("总金额:"+yhmoney);
			}
		}
		
		lvcoupon.setOnItemClickListener(new ListView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				llcoupon.setVisibility(View.GONE);
				// Picking a coupon changes the coupon id sent with the order and the label.
				// The displayed amounts are recomputed for the chosen coupon.
				CouPonMDL couponmdl=pdetailmdl.getCoupon().get(position);
				tvyhj.setText(couponmdl.getName());
				couponid=couponmdl.getCouponid();
				applycoupon(couponmdl);
			}
		});
		
		cbzk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the box sends the full gold allowance with the order through usergold.
				// The deduction is clamped so the total never drops below zero. Unchecking resets
				// usergold to "0" and shows the total without the deduction.
				if(isChecked){
					usergold=pdetailmdl.getCanusemaxgold();
					showtotal();
				}else{
					usergold="0";
					showtotal();
				}
			}
		});
	}
	/**
	 * Recomputes from the full price each time, so switching coupons never stacks discounts. The
	 * discount label is cleared first, so it stays empty when the reduction is not positive or the
	 * type is unknown. The method ends with showtotal so a checked gold deduction is applied
	 * again.
	 */
	private void applycoupon(CouPonMDL couponmdl){
		yhmoney=totalmoney;
		tvyhmoney.setText("");
		if(couponmdl.getDiscounttype().equals("1")){//折扣类型
			yhmoney=totalmoney*Double.parseDouble(couponmdl.getDiscount());
			if(totalmoney-yhmoney>0){
				tvyhmoney.setText("优惠:"+(totalmoney-yhmoney));
			}
		}else if(couponmdl.getDiscounttype().equals("2")){//减免类型
			Double jmmoney=Double.parseDouble(couponmdl.getDiscount());
			if(jmmoney>0){
				tvyhmoney.setText("减免："+jmmoney);
			}
			yhmoney=totalmoney-jmmoney;
		}
		showtotal();
	}
	/**
	 * For example, yhmoney 85 with maxgoldmoney 25 shows 60.0, and with maxgoldmoney 100 it shows
	 * 0.0.
	 */
	private void showtotal(){
		Double money=yhmoney;
		if(cbzk.isChecked()){
			money=maxgoldmoney>=money?0.0:money-maxgoldmoney;
		}
		tvtotalmoney.setText("总金额:"+money);
	}
	/**
	 * Adds one row per sub-product, with the name on the left and "x" plus the quantity on the
	 * right; a null or empty list adds nothing.
	 */
	private void createitemview(List<SubProductMDL> infos){
		if(infos!=null && infos.size()>0){
			for (SubProductMDL orderinfo : infos) {
				View view=LayoutInflater.from(this).inflate(R.layout.orderinfoitemlayout, null);
				TextView tvleft=(TextView) view.findViewById(R.id.tvleft);
				TextView tvright=(TextView) view.findViewById(R.id.tvright);
				tvleft.setText(orderinfo.getName());
				tvright.setText("x"+orderinfo.getNum());
				llorderinfo.addView(view);
			}
		}
	}
	/**
	 * The phone row comes from the logged-in user, not from the car. getMyCar clears llcarinfo
	 * before calling this, so the rows are not duplicated.
	 */
	private void createcarinfoview(){
		if (carmdl != null) {
			llcarinfo.addView(creatView("车牌号码", carmdl.getPlate()));
			llcarinfo.addView(creatView("发动机号", carmdl.getEngine()));
			llcarinfo.addView(creatView("车架号", carmdl.getFrame()));
			llcarinfo.addView(creatView("手机号码", CurrApplication.getInstance_2().getUsermdl().getPhone()));
		}
	}
	/**
	 * Uses the same row layout as the item list and fills both columns.
	 */
	private View creatView(String left, String right) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.orderinfoitemlayout, null);
		TextView tvleft = (TextView) view.findViewById(R.id.tvleft);
		TextView tvright = (TextView) view.findViewById(R.id.tvright);
		tvleft.setText(left);
		tvright.setText(right);
		return view;
	}
	
	/**
	 * A single listener serves the coupon label, the close text and the submit button, dispatched
	 * by view id.
	 */
	private View.OnClickListener onclicklistener=new View.OnClickListener() {
		public void onClick(View view) {
			if(view.getId()==R.id.tvyhj){
				// The coupon list opens only when the product has coupons; otherwise a toast is
				// shown.
				if(pdetailmdl==null || pdetailmdl.getCoupon()==null || pdetailmdl.getCoupon().size()<=0){
					DialogHelper.showTost(OrderInfoConfirmActivity.this, "没有优惠券");
				}else{
					if(llcoupon.getVisibility()==View.GONE){
						llcoupon.setVisibility(View.VISIBLE);
					}
				}
			}else if(view.getId()==R.id.tvclose){
				llcoupon.setVisibility(View.GONE);
				
			}else if(view.getId()==R.id.btntijiao){
				// The coupon is checked before the car, so with neither present only the coupon
				// toast appears.
				if(couponid.equals("0")){
					DialogHelper.showTost(OrderInfoConfirmActivity.this, "请先兑换优惠券");
				}else if(carmdl==null){
					DialogHelper.showTost(OrderInfoConfirmActivity.this, "请先绑定车辆");
				}else {
					// The argument order must match the indexes read in buyproduct.doInBackground,
					// and the quantity is fixed at "1".
					new buyproduct().execute(CurrApplication.getInstance_2().getUsermdl().getMemberid(),pdetailmdl.getId(),"1",CurrApplication.getInstance_2().getUsermdl().getPhone(),
							carmdl.getPlate(),carmdl.getFrame(),carmdl.getEngine(),carmdl.getCartype(),couponid,usergold);
				}
			}
		}
	};
	/**
	 * Places the order off the main thread, with a loading dialog shown before the request and
	 * closed after it. A null reply means the request failed and shows a toast, while a reply with
	 * an error status shows its msg.
	 */
	private class buyproduct extends AsyncTask<String, Void, JSONObject>{
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					PtrCLog.e(TAG, "result:" + result);
					String payno = JUtil.GetString(result, "orderno");
					String paymoney = JUtil.GetString(result, "price");
					String paydesc = JUtil.GetString(result, "desc");
					String orderid=JUtil.GetString(result, "orderid");
					String msg=JUtil.GetString(result, "msg");
					// The local paydesc shadows the field, so the field is assigned through the
					// outer instance. Both values must be set before payment, because the handler
					// reads them later.
					OrderInfoConfirmActivity.this.orderid=orderid;
					OrderInfoConfirmActivity.this.paydesc=paydesc;
					PtrCLog.e(TAG, payno + "," + paymoney + "," + paydesc);
					// An empty msg starts payment at once; otherwise the message is shown first,
					// and payment starts only from its button.
					if(TextUtils.isEmpty(msg)){
						PayUtil.pay(OrderInfoConfirmActivity.this, payno,
								paymoney, paydesc, payInterface);
					}else{
						showPayMsgDialog(payno, paymoney, paydesc,msg);
					}
									
				} else {
					DialogHelper.showTost(OrderInfoConfirmActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}else{
				DialogHelper.showTost(OrderInfoConfirmActivity.this, "下单失败");
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(OrderInfoConfirmActivity.this, "");
		}
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid=params[0];
			String productid=params[1];
			String num=params[2];			
			String phone=params[3];
			String plate=params[4];
			String frame=params[5];
			String engine=params[6];
			String cartype=params[7];
			String coupon=params[8];
			String usegold=params[9];
			
			return new ProductService(OrderInfoConfirmActivity.this).buyProduct(memberid, productid, num, phone, plate, frame, engine, cartype, coupon, usegold);
		}
	}
	/**
	 * Parses the reply as a list of CarMDL through a TypeToken, keeps the first car and rebuilds
	 * the car rows. The flag is cleared on any non-null reply, including an error, so onResume
	 * does not fetch again.
	 */
	private class getMyCar extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				isReGetCarMDL=false;
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					Type type = new TypeToken<List<CarMDL>>() {
					}.getType();
					List<CarMDL> datas = (List<CarMDL>) JUtil.fromJson(result,
							type);
					if (datas != null && datas.size() > 0) {
						OrderInfoConfirmActivity.this.carmdl = datas.get(0);
						PtrCLog.e("MainActivity", "carmdl:"+ carmdl.toString());
						
						PtrCLog.e("MainActivity", "datas:"+ datas.toString());
						if (OrderInfoConfirmActivity.this.carmdl != null) {
							OrderInfoConfirmActivity.this.carmdl = carmdl;
							llcarinfo.removeAllViews();
							createcarinfoview();

						}
					}
				} else {
					String errormsg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(OrderInfoConfirmActivity.this, errormsg);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(OrderInfoConfirmActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			return new CarService(OrderInfoConfirmActivity.this).getMyCar(memberid);
		}
	}
	/**
	 * The dialog is not cancelable, so its only way out is the confirm button, which starts
	 * payment with the same order values.
	 */
	void showPayMsgDialog(final String payno,final String paymoney,final String paydesc,String msg){
		AlertDialog.Builder builder = new AlertDialog.Builder(OrderInfoConfirmActivity.this);
	    builder.setTitle("温馨提示");
	    builder.setMessage(msg);
	    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            PayUtil.pay(OrderInfoConfirmActivity.this, payno,
						paymoney, paydesc, payInterface);
	        }
	    });
	    Dialog dialog = builder.create();
	    dialog.setCancelable(false);
	    dialog.show();
	}
	/**
	 * Created as an activity field on the main thread, so messages sent from the payment callback
	 * are handled there. Success and failure both open OrderDetailActivity with the stored id and
	 * description and finish this screen; only the toast differs, and any other message code does
	 * nothing.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent(OrderInfoConfirmActivity.this,
					OrderDetailActivity.class);
			intent.putExtra("id", orderid);
			intent.putExtra("paydesc", paydesc);
			switch(msg.what){
			case MSG_PAY_SUCCESS:
				DialogHelper.showTost(OrderInfoConfirmActivity.this,"支付成功");
				startActivity(intent);
				finish();
				break;
			case MSG_PAY_FAIL:
				DialogHelper.showTost(OrderInfoConfirmActivity.this,"支付取消");
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	IUPayTransferCallbackInterface payInterface = new IUPayTransferCallbackInterface() {
		@Override
		public void onSuccess(String s, String s2) {
			mHandler.sendEmptyMessage(MSG_PAY_SUCCESS);
			PtrCLog.e(TAG, "支付成功:" + s);
		}

		@Override
		public void onFail(String s) {
			mHandler.sendEmptyMessage(MSG_PAY_FAIL);
			PtrCLog.e(TAG, "支付失败:" + s);
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		// The fetch runs only when the flag is set and no car is known yet, so a car taken from
		// the product details is kept.
		if (isReGetCarMDL) {
			if (carmdl==null) {
				new getMyCar().execute(CurrApplication.getInstance_2().getUsermdl().getMemberid());
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
}
