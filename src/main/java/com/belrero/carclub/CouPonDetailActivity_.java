/*
 * Shows one coupon's details on a single page. init takes the coupon id from the intent, sets up
 * the views and starts getCouponDetail with that id and the current member id. The background step
 * calls CouPonService. On the main thread, a successful status is parsed into coupondetailmdl and
 * passed to setdata, while a failed status shows the server's msg as a toast. setdata fills in the
 * name, discount, validity line, HTML description and store list, and PtrCLog logs the raw result
 * and the content before and after conversion.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrero.carclub.adapter.MenDianAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CouPonDetailMDL;
import com.belrero.carclub.model.MenDianMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.TimeUtil;
import com.belrero.carclub.widget.ListViewForScrollView;
import com.belrero.webservice.CouPonService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouPonDetailActivity_ extends BaseActivity {
	private static final String TAG = "CouPonDetailActivity_";
	TextView tvcardname,tvdiscount,tvtips,tvtimes;
	WebView wvdetails;
	
	ListViewForScrollView lvmendian;
	CouPonDetailMDL coupondetailmdl = null;
	/**
	 * Same instance as the adapter's data; setdata adds to it and notifies rather than swapping
	 * lists.
	 */
	List<MenDianMDL> lists;
	MenDianAdapter mendianadapter;
	
	String couponid = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.coupon_detail_layout); 
		super.onCreate(savedInstanceState);
		init();
	}

	private void init(){
		setCenterTitle("卡券详情"); 

		lists = new ArrayList<MenDianMDL>();
		couponid = getIntent().getStringExtra("couponid");
		tvcardname = (TextView) findViewById(R.id.tvcardname); 
		tvdiscount = (TextView) findViewById(R.id.tvcarddiscount);
		tvtips = (TextView) findViewById(R.id.tvcardtips);
		tvtimes = (TextView) findViewById(R.id.cardtimes);
		wvdetails = (WebView) findViewById(R.id.wvdetails);
		
		lvmendian = (ListViewForScrollView) findViewById(R.id.lvmendian);
		mendianadapter = new MenDianAdapter(this, lists);
		lvmendian.setAdapter(mendianadapter);

		wvdetails = (WebView) findViewById(R.id.wvdetails);
		wvdetails.getSettings().setJavaScriptEnabled(true);  //设置WebView属性，能够执行Javascript脚本
		wvdetails.getSettings().setDefaultTextEncodingName("utf-8");
		wvdetails.getSettings().setAllowFileAccess(true);
		wvdetails.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wvdetails.getSettings().setLoadsImagesAutomatically(true);
		wvdetails.getSettings().setAllowFileAccess(true);
		wvdetails.getSettings().setAppCacheEnabled(true);
		wvdetails.getSettings().setDomStorageEnabled(true);
		// params[0] is the coupon id and params[1] the member id, matching what doInBackground
		// reads.
		new getCouponDetail().execute(new String[]{couponid,CurrApplication.getInstance_2().getUsermdl().getMemberid()});
	}
	
	private class getCouponDetail extends AsyncTask<String, Void, JSONObject>{
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Closed first so the dialog disappears whatever the response; a null result produces
			// no toast.
			DialogHelper.closeLoading();
			if(result != null){
				if(JUtil.GetJsonStatu(result)){
					coupondetailmdl = JUtil.fromJson(result,CouPonDetailMDL.class);
					if(coupondetailmdl != null){
						setdata();
					}
				}else{
					String errormsg = JUtil.GetErrorString(result,"msg");
					DialogHelper.showTost(CouPonDetailActivity_.this, errormsg);
				}
			}
			// Runs after every branch, including a null result, which is logged as "result:null".
			PtrCLog.e(TAG, "result:"+result);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CouPonDetailActivity_.this, "");
		}
		@Override
		protected JSONObject doInBackground(String... params) {
			String couponid = params[0];
			String memberid = params[1];
			return new CouPonService(CouPonDetailActivity_.this).getCouponDetail(couponid, memberid);
		}
	}
	
	
	private void setdata(){
		if(coupondetailmdl != null){
			tvcardname.setText(coupondetailmdl.getName());
			// Type "1" shows the rate with "折", e.g. 8 gives "8折"; otherwise showdiscount is shown
			// after "￥".
			if(coupondetailmdl.getDiscounttype().equals("1")){
				tvdiscount.setText(coupondetailmdl.getDiscount()+"折");
			}else{
				tvdiscount.setText("￥"+coupondetailmdl.getShowdiscount());
			}
			if(coupondetailmdl.getContent() != null){
				PtrCLog.e(TAG, "coupondetailmdl:"+coupondetailmdl);
				
				String acitivityremark = coupondetailmdl.getContent();
				PtrCLog.e(TAG, "coupondetailmdl.getContent():"+acitivityremark);
				// Each newline in the content becomes an HTML break, so "a\nb" displays on two
				// lines once loaded as text/html.
				acitivityremark = acitivityremark.replaceAll("\n", "<br />");
				PtrCLog.e(TAG, "coupondetailmdl.getContent():"+acitivityremark);
				// Empty base and history URLs; the string is rendered directly as UTF-8 HTML.
				wvdetails.loadDataWithBaseURL("", acitivityremark, "text/html", "utf-8", "");
			}
			// The start keeps the year and the end drops it; dashes become dots, giving the shape
			// "有效期:yyyy.MM.dd-MM.dd". If formatting throws, the validity text keeps whatever the
			// layout set, and the store list is still filled.
			try{
			String startTime =TimeUtil.getsimpletime(coupondetailmdl.getStarttime(), "yyyy-MM-dd").replace("-", ".");
			String endTime = TimeUtil.getsimpletime(coupondetailmdl.getOvertime(), "MM-dd").replace("-", ".");
			tvtimes.setText("有效期:"+startTime+"-"+endTime);}catch(Exception n){}
			
			// Appended once per activity, since the fetch is only started from init.
			lists.addAll(coupondetailmdl.getAddress());
			mendianadapter.notifyDataSetChanged();
		}
	}
}
