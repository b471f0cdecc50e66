/*
 * Shows one coupon's details. init reads the coupon id from the launching intent, wires up the
 * views and starts getCouponDetail with that id and the current member id. The task shows a
 * loading dialog and fetches JSON through CouPonService on a background thread. Back on the main
 * thread it either parses the JSON into coupondetailmdl and calls setdata, or shows the server's
 * error message as a toast. setdata fills in the name, discount, validity range, HTML description
 * and store list, and a radio group switches between the description WebView and the store list.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrero.carclub.adapter.MenDianAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CouPonDetailMDL;
import com.belrero.carclub.model.MenDianMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.TimeUtil;
import com.belrero.webservice.CouPonService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouPonDetailActivity extends BaseActivity {

	TextView tvcardname,tvdiscount,tvtips,tvtimes;
	WebView wvdetails;
	
	ListView lvmendian;
	CouPonDetailMDL coupondetailmdl = null;
	RadioGroup rgpcard;
	/**
	 * Backing list shared with mendianadapter; setdata appends to this same instance and then
	 * notifies the adapter, so the list is never replaced.
	 */
	List<MenDianMDL> lists;
	MenDianAdapter mendianadapter;
	
	/**
	 * Replaced in init by the "couponid" intent extra, which is null if the extra is absent, so
	 * the "0" default is never sent.
	 */
	String couponid = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init runs last so that its findViewById lookups happen after the layout has been handed
		// to the base class and super.onCreate has run.
		setBaseContentLayout(R.layout.coupondetaillayout);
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
		rgpcard = (RadioGroup) findViewById(R.id.rgpselect);
		wvdetails = (WebView) findViewById(R.id.wvdetails);
		
		lvmendian = (ListView) findViewById(R.id.lvmendian);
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
		// Only the two known button ids change visibility; any other checked id leaves both views
		// as they are.
		rgpcard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rbcoupondetail){
					wvdetails.setVisibility(View.VISIBLE); 
					lvmendian.setVisibility(View.GONE); 
				}else if(checkedId == R.id.rbsymd){
					wvdetails.setVisibility(View.GONE); 
					lvmendian.setVisibility(View.VISIBLE); 
				}
			}
		});
		
		
		
		// Array order must match doInBackground, which reads the coupon id from params[0] and the
		// member id from params[1].
		new getCouponDetail().execute(new String[]{couponid,CurrApplication.getInstance_2().getUsermdl().getMemberid()});
	}
	private class getCouponDetail extends AsyncTask<String, Void, JSONObject>{
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The dialog is closed before any check, so it closes for null, failed and successful
			// responses alike; a null result shows no message at all.
			DialogHelper.closeLoading();
			if(result != null){
				if(JUtil.GetJsonStatu(result)){
					coupondetailmdl = JUtil.fromJson(result,CouPonDetailMDL.class);
					if(coupondetailmdl != null){
						setdata();
					}
				}else{
					String errormsg = JUtil.GetErrorString(result,"msg");
					DialogHelper.showTost(CouPonDetailActivity.this, errormsg);
				}
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CouPonDetailActivity.this, "");
		}
		@Override
		protected JSONObject doInBackground(String... params) {
			String couponid = params[0];
			String memberid = params[1];
			return new CouPonService(CouPonDetailActivity.this).getCouponDetail(couponid, memberid);
		}
	}
	private void setdata(){
		if(coupondetailmdl != null){
			tvcardname.setText(coupondetailmdl.getName());
			// A type of "1" means a rate: a discount of 8 gives "8折". Any other type shows a money
			// amount from showdiscount, so 20 gives "￥20".
			if(coupondetailmdl.getDiscounttype().equals("1")){
				tvdiscount.setText(coupondetailmdl.getDiscount()+"折");
			}else{
				tvdiscount.setText("￥"+coupondetailmdl.getShowdiscount());
			}
			if(coupondetailmdl.getContent() != null){
				String acitivityremark = coupondetailmdl.getContent();
				// The Java string holds a real carriage return, so each one in the plain text
				// becomes an HTML break; "a\rb" renders as two lines in the WebView.
				acitivityremark = acitivityremark.replaceAll("\r", "<br />");
				
				wvdetails.loadDataWithBaseURL("", acitivityremark, "text/html", "utf-8", "");
			}
			// Both ends use the yyyy-MM-dd pattern and are joined by "~" after the "有效期:" label.
			tvtimes.setText("有效期:"+TimeUtil.getsimpletime(coupondetailmdl.getStarttime(), "yyyy-MM-dd")+"~"+TimeUtil.getsimpletime(coupondetailmdl.getOvertime(), "yyyy-MM-dd"));
			
			// Appends the coupon's stores; this runs once per activity because the task is only
			// started from onCreate.
			lists.addAll(coupondetailmdl.getAddress());
			mendianadapter.notifyDataSetChanged();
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
	
}
