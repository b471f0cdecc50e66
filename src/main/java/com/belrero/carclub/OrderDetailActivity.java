/*
 * Shows one order's details for the logged-in member and lets them cancel it, request a refund or
 * pay again. init binds the views and one shared click listener, then loadData reads the intent
 * extras and starts loadOrderDetail, whose parsed result is stored in the order field and drawn by
 * loadData(OrderDetailMDL). The drawn order status decides which bottom buttons show and how
 * tvCancel is labelled, and the click handler then picks a dialog by reading that label back. The
 * cancel, refund and pay-again tasks all read the order field, which stays null until the load
 * succeeds, and on success they close the screen.
 */
package com.belrero.carclub;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.OrderDetailMDL;
import com.belrero.carclub.model.SubProductMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.BarcodeUtil;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.upay.IUPayTransferCallbackInterface;
import com.belrero.upay.util.PayUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
	LinearLayout llGood;
	LinearLayout llCar ;
	LinearLayout llDiscount;
	LinearLayout llCode;
	LinearLayout llGoodDetail;
	LinearLayout llCarDetail;
	LinearLayout llDiscountDetail;
	LinearLayout llContent;
	LinearLayout llBottom;
	ImageView ivIcon;
	ImageView ivGood;
	ImageView ivCar;
	ImageView ivDiscount;
	ImageView ivCode;
	
	TextView tvOrderno;
	TextView tvOrdertime;
	TextView tvStatus;
	TextView tvPrice;
	TextView tvPlate;
	TextView tvFrame;
	TextView tvEngine;
	TextView tvName;
	TextView tvPaytype;
	TextView tvCouponPrice;
	TextView tvProductPrice;
	TextView tvDiscountPrice;
	TextView tvCancel;
	TextView tvOK;
	ImageLoader imageloader = ImageLoader.getInstance();
	UserMDL user;
	/**
	 * Order id from the "id" extra; it is sent with the member id to UserService.getOrder.
	 */
	String id;
	/**
	 * Null until loadOrderDetail succeeds, so the cancel, refund and pay handlers check it before
	 * starting a request.
	 */
	OrderDetailMDL order = null;
	/**
	 * Holds the most recent confirm dialog so its negative button can dismiss it; each
	 * showCancelDialog or showRefundDialog call replaces it.
	 */
	Dialog dialog = null;
	// when set, leaving this screen opens the order list
	private boolean isGoOrder = false;
	/**
	 * Read from the "paydesc" extra and only checked for emptiness before paying again; the
	 * description passed to PayUtil comes from the server reply instead.
	 */
	private String paydesc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_orderdetail);
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init(){
		setCenterTitle("订单详情");
		tvOrderno = (TextView)findViewById(R.id.tvOrderno);
		tvOrdertime = (TextView)findViewById(R.id.tvOrdertime);
		tvStatus = (TextView)findViewById(R.id.tvStatus);
		tvPrice = (TextView)findViewById(R.id.tvPrice);
		tvPlate = (TextView)findViewById(R.id.tvPlate);
		tvFrame = (TextView)findViewById(R.id.tvFrame);
		tvEngine = (TextView)findViewById(R.id.tvEngine);
		tvName = (TextView)findViewById(R.id.tvName);
		tvPaytype = (TextView)findViewById(R.id.tvPaytype);
		tvCouponPrice = (TextView)findViewById(R.id.tvCouponPrice);
		tvProductPrice = (TextView)findViewById(R.id.tvProductPrice);
		tvDiscountPrice = (TextView)findViewById(R.id.tvDiscountPrice);
		tvCancel= (TextView)findViewById(R.id.tvCancel);
		tvOK = (TextView)findViewById(R.id.tvOK);
		
		llGood = (LinearLayout)findViewById(R.id.llGood);
		llGoodDetail= (LinearLayout)findViewById(R.id.llGoodDetail);
		llCar = (LinearLayout)findViewById(R.id.llCar);
		llCarDetail = (LinearLayout)findViewById(R.id.llCarDetail);
		llDiscount= (LinearLayout)findViewById(R.id.llDiscount);
		llDiscountDetail= (LinearLayout)findViewById(R.id.llDiscountDetail);
		llContent = (LinearLayout)findViewById(R.id.llContent);
		llBottom= (LinearLayout)findViewById(R.id.llBottom);
		llCode= (LinearLayout)findViewById(R.id.llCode);
		ivIcon = (ImageView)findViewById(R.id.ivIcon);
		ivGood = (ImageView)findViewById(R.id.ivGood);
		ivCar = (ImageView)findViewById(R.id.ivCar);
		ivDiscount = (ImageView)findViewById(R.id.ivDiscount);
		ivCode = (ImageView)findViewById(R.id.ivCode);
		
		// The header row and its detail panel both toggle the same section, so a tap on either one
		// expands or collapses it.
		llGood.setOnClickListener(clickListener);
		llGoodDetail.setOnClickListener(clickListener);
		llCar.setOnClickListener(clickListener);
		llCarDetail.setOnClickListener(clickListener);
		llDiscount.setOnClickListener(clickListener);
		llDiscountDetail.setOnClickListener(clickListener);
		
		tvCancel.setOnClickListener(clickListener);
		tvOK.setOnClickListener(clickListener);
		
		// The load starts last, after every view field is bound, because its result callback
		// writes into those views.
		loadData();
		
	}

	private void loadData(){
		// Without a logged-in user nothing is requested and no extras are read, so isGoOrder stays
		// false and the views keep their layout defaults.
		user = CurrApplication.getInstance_2().getUsermdl();
		if(user!=null){
			id = getIntent().getStringExtra("id");
			paydesc = getIntent().getStringExtra("paydesc");
			isGoOrder = getIntent().getBooleanExtra("EXTRA_IS_GO_BACK_ORDER", false);
			// The argument order (member id, then order id) must match params[0] and params[1] in
			// doInBackground.
			new loadOrderDetail().execute(user.getMemberid(),id);
		}
	}
	
	@Override
	public void leftclicklistener() {
		// Opens the order list before the base class handles the left title button.
		if(isGoOrder){
			startActivity(new Intent(this,MyOrderActivity.class));
		}
		super.leftclicklistener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With isGoOrder set, Back opens the order list, finishes this screen and consumes the
		// key; otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			if(isGoOrder){
				startActivity(new Intent(this, MyOrderActivity.class));
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Expects non-null paytype and orderstatus, because equalsIgnoreCase is called on both; cars,
	 * coupon and the sub-product list may be null and are then skipped.
	 */
	private void loadData(OrderDetailMDL order){
		tvOrderno.setText(order.getOrderno());
		tvOrdertime.setText(order.getOrdertime());
		tvStatus.setText(order.getOrderstatus());
		// A price of "99" is shown as "￥99元"; the coupon prices below use the same format.
		tvPrice.setText("￥"+order.getPrice()+"元");
		
		if(order.getCars()!=null){
			tvPlate.setText(order.getCars().getPlate());
			tvFrame.setText(order.getCars().getFrame());
			tvEngine.setText(order.getCars().getEngine());
		}
		
		if(order.getCoupon()!=null){
			tvName.setText(order.getCoupon().getName());
			
			tvCouponPrice.setText("￥"+order.getCoupon().getCouponprice()+"元");
			tvProductPrice.setText("￥"+order.getCoupon().getProductprice()+"元");
			tvDiscountPrice.setText("￥"+order.getCoupon().getPrice()+"元");
		}
		
		imageloader.displayImage(order.getProductico(), ivIcon,ImageLoadHelper.getoptions(this));
		
		if(order.getSubProduct()!=null){
			// Clears earlier rows so that drawing the order again does not duplicate the product
			// list.
			llContent.removeAllViews();
			for(int i=0;i<order.getSubProduct().size();i++){
				View view = getProduct(order.getSubProduct().get(i));
				llContent.addView(view);
			}
		}
		// Codes 1, 2 and 3 map to WeChat Pay, Alipay and UnionPay labels; any other code leaves
		// tvPaytype with its layout text.
		if(order.getPaytype().equalsIgnoreCase("1")){
			tvPaytype.setText("微信支付");
		}else if(order.getPaytype().equalsIgnoreCase("2")){
			tvPaytype.setText("支付宝");
		}else if(order.getPaytype().equalsIgnoreCase("3")){
			tvPaytype.setText("银联");
		}
		// Statuses 0, 3, 5, 6, 7 and 8 hide the whole button bar. Status 1 keeps both buttons and
		// labels tvCancel as cancel. Statuses 2 and 4 hide pay and label tvCancel as refund, and
		// only status 2 shows the barcode row. An unlisted code leaves the raw status text set
		// above.
		String status = order.getOrderstatus();
		if(status.equalsIgnoreCase("0")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("已取消");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
		}else if(status.equalsIgnoreCase("1")){
			//未支付
			tvStatus.setText("未支付");
			tvCancel.setText("取消订单");
			tvStatus.setTextColor(getResources().getColor(R.color.textbrown));
		}else if(status.equalsIgnoreCase("2")){
			tvOK.setVisibility(View.GONE);
			tvCancel.setVisibility(View.VISIBLE);
			tvStatus.setText("已支付");
			tvCancel.setText("申请退款");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
			llCode.setVisibility(View.VISIBLE);
		}else if(status.equalsIgnoreCase("3")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("退款中");
			tvStatus.setTextColor(getResources().getColor(R.color.textbrown));
		}else if(status.equalsIgnoreCase("4")){
			tvOK.setVisibility(View.GONE);
			tvCancel.setVisibility(View.VISIBLE);
			tvStatus.setText("处理失败");
			tvCancel.setText("申请退款");
			tvStatus.setTextColor(getResources().getColor(R.color.textbrown));
		}else if(status.equalsIgnoreCase("5")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("已受理");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
		}else if(status.equalsIgnoreCase("6")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("已完成");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
		}else if(status.equalsIgnoreCase("7")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("已取消");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
		}else if(status.equalsIgnoreCase("8")){
			llBottom.setVisibility(View.GONE);
			tvStatus.setText("已退款");
			tvStatus.setTextColor(getResources().getColor(R.color.textblue));
		}
		
		// The barcode is half the screen wide and a third of that high; for example, a 1080 px
		// screen gives 540 × 180. Any exception leaves ivCode empty without stopping the rest of
		// the screen.
		if ( !TextUtils.isEmpty(order.getOrderno())) {
			try {
				int bitmapWidth = DensityHelper.getScreenWidth(this)/2;
				int bitmapHeight = bitmapWidth/3;
				Bitmap bm = BarcodeUtil.writeCode128(order.getOrderno(), bitmapWidth, bitmapHeight);
				ivCode.setImageBitmap(bm);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Inflated with no parent, so the row's root layout parameters are not applied;
	 * llContent.addView supplies defaults. A quantity of 2 shows as "×2".
	 */
	private View getProduct(SubProductMDL product){
		View view = LayoutInflater.from(this).inflate(R.layout.view_item_order_product, null);
		TextView tvLeft = (TextView)view.findViewById(R.id.tvleft);
		TextView tvRight= (TextView)view.findViewById(R.id.tvright);
		tvLeft.setText(product.getName());
		tvRight.setText("×"+product.getNum());
		return view;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Each section flips between visible and gone and swaps its arrow icon, using
			// itemrighticon when collapsed and icon_down when expanded.
			if(v.getId()==R.id.llGood||v.getId()==R.id.llGoodDetail){
				if(llGoodDetail.getVisibility()==View.VISIBLE){
					llGoodDetail.setVisibility(View.GONE);
					ivGood.setBackgroundResource(R.drawable.itemrighticon);
				}else{
					llGoodDetail.setVisibility(View.VISIBLE);
					ivGood.setBackgroundResource(R.drawable.icon_down);
				}
			}else if(v.getId()==R.id.llCar||v.getId()==R.id.llCarDetail){
				if(llCarDetail.getVisibility()==View.VISIBLE){
					llCarDetail.setVisibility(View.GONE);
					ivCar.setBackgroundResource(R.drawable.itemrighticon);
				}else{
					llCarDetail.setVisibility(View.VISIBLE);
					ivCar.setBackgroundResource(R.drawable.icon_down);
				}
			}else if(v.getId()==R.id.llDiscount||v.getId()==R.id.llDiscountDetail){
				if(llDiscountDetail.getVisibility()==View.VISIBLE){
					llDiscountDetail.setVisibility(View.GONE);
					ivDiscount.setBackgroundResource(R.drawable.itemrighticon);
				}else{
					llDiscountDetail.setVisibility(View.VISIBLE);
					ivDiscount.setBackgroundResource(R.drawable.icon_down);
				}
			}else if(v.getId()==R.id.tvCancel){
				// The action is chosen from the label that loadData set for the status; a label
				// that matches neither string makes the tap do nothing.
				String msg = ((TextView)v).getText().toString();
				if(msg.equalsIgnoreCase("取消订单")){
					showCancelDialog();
				}else if(msg.equalsIgnoreCase("申请退款")){
					showRefundDialog();
				}
			}else if(v.getId()==R.id.tvOK){
				//支付
				if(!TextUtils.isEmpty(paydesc) && order!=null){
					new AgainPay().execute(order.getId());
				}else{
					DialogHelper.showTost(OrderDetailActivity.this, "缺少订单详情");
				}
			}
		}
	};
	
	private void showCancelDialog(){
		dialog = DialogHelper.showCustomComfirmDialog(this, "是否取消订单？", "确定","取消", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancels using the member id and order id from the loaded order rather than from
				// the intent.
				if(order!=null){
					new cancelOrderDetail().execute(order.getMemberid(),order.getId());
				}
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Refers to the dialog assigned just above, which this listener belongs to.
				dialog.dismiss();
			}
		});
	}
	
	private void showRefundDialog(){
		dialog = DialogHelper.showCustomComfirmDialog(this, "是否申请退款？", "确定","取消", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Asks for a refund using the loaded order's member id and order id.
				if(order!=null){
					new refundOrderDetail().execute(order.getMemberid(),order.getId());
				}
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	
	/**
	 * Shows a loading dialog, fetches the order in the background, then on success parses the JSON
	 * into OrderDetailMDL and draws it; on failure it toasts the reply's "msg".
	 */
	private class loadOrderDetail extends AsyncTask<String, Integer, JSONObject> {
    	
    	@Override
    	protected void onPostExecute(JSONObject result) {
    		super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (JUtil.GetJsonStatu(result)) {
				OrderDetailMDL myorder = JUtil.fromJson(result, OrderDetailMDL.class);
				// Stored before drawing so that the click handlers and dialogs can act on this
				// order.
				OrderDetailActivity.this.order = myorder;
				loadData(myorder);
			}else{
				DialogHelper.showTost(OrderDetailActivity.this,JUtil.GetErrorString(result, "msg"));
			}
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		DialogHelper.showLoading(OrderDetailActivity.this,"加载中...");
    	}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String id  = params[1];
			return new UserService(OrderDetailActivity.this).getOrder(memberid,id);
		}
    	
    }
	
	
	/**
	 * Asks the server to cancel the order; on success it toasts and finishes, and on failure it
	 * toasts the server message and stays open.
	 */
	private class cancelOrderDetail extends AsyncTask<String, Integer, JSONObject> {
    	
    	@Override
    	protected void onPostExecute(JSONObject result) {
    		super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (JUtil.GetJsonStatu(result)) {
				DialogHelper.showTost(OrderDetailActivity.this,"订单取消成功");
				OrderDetailActivity.this.finish();
			}else{
				DialogHelper.showTost(OrderDetailActivity.this,JUtil.GetErrorString(result, "msg"));
			}
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		DialogHelper.showLoading(OrderDetailActivity.this,"加载中...");
    	}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String id  = params[1];
			return new UserService(OrderDetailActivity.this).cancelOrder(memberid,id);
		}
    	
    }
	
	
	/**
	 * Same flow as cancelling, but it calls refundOrder and reports a refund request.
	 */
	private class refundOrderDetail extends AsyncTask<String, Integer, JSONObject> {
    	
    	@Override
    	protected void onPostExecute(JSONObject result) {
    		super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (JUtil.GetJsonStatu(result)) {
				DialogHelper.showTost(OrderDetailActivity.this,"申请退款成功");
				OrderDetailActivity.this.finish();
			}else{
				DialogHelper.showTost(OrderDetailActivity.this,JUtil.GetErrorString(result, "msg"));
			}
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		DialogHelper.showLoading(OrderDetailActivity.this,"加载中...");
    	}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String id  = params[1];
			return new UserService(OrderDetailActivity.this).refundOrder(memberid,id);
		}
    	
    }

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/**
	 * Passed to PayUtil.pay. Success toasts and closes the screen, while every failure is shown to
	 * the user as a cancelled payment.
	 */
	IUPayTransferCallbackInterface payCallbackInterface=new IUPayTransferCallbackInterface() {
		
		@Override
		public void onSuccess(String msg, String callbackstr) {
			DialogHelper.showTost(OrderDetailActivity.this, "支付成功");
			OrderDetailActivity.this.finish();
		}
		
		@Override
		public void onFail(String error) {
			DialogHelper.showTost(OrderDetailActivity.this, "支付取消");
		}
	};
	
	/**
	 * Takes the order id, asks the server to set up a new payment, then passes the returned
	 * orderno, price and desc to PayUtil.pay.
	 */
	private class AgainPay extends AsyncTask<String, Void, JSONObject>{

    	@Override
    	protected void onPostExecute(JSONObject result) {
    		super.onPostExecute(result);
			DialogHelper.closeLoading();
			PtrCLog.e("Main_", "result"+result);
			// A null reply only closes the loading dialog, with no message to the user.
			if(result!=null){
				if (JUtil.GetJsonStatu(result)) {
					String payno = JUtil.GetString(result, "orderno");
					String paymoney = JUtil.GetString(result, "price");
					String paydesc  = JUtil.GetString(result, "desc");
					PayUtil.pay(OrderDetailActivity.this, payno, paymoney, paydesc, payCallbackInterface);
				}else{
					DialogHelper.showTost(OrderDetailActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
    	}
    	
    	@Override
    	protected void onPreExecute() {
    		super.onPreExecute();
    		DialogHelper.showLoading(OrderDetailActivity.this,"");
    	}
    	
		@Override
		protected JSONObject doInBackground(String... params) {
			return new UserService(OrderDetailActivity.this).againPay(params[0]);
		}
		
	}
}
