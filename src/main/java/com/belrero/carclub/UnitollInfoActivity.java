/*
 * Shows the toll card's summary screen. It labels the six-month window that ends with the previous
 * month and starts a background fetch of the card's six-month figures. Once the response parses,
 * it fills in the card type, the masked card number and the usage totals. The card type read from
 * the card number during that fill also decides which monthly-bill screen the select button opens,
 * so the button does nothing until the fetch has succeeded.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.SixMonthMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.WidgetUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

/**
 * 
 * @description 基本信息（记帐卡和储值卡基本信息区分）
 *
 */
public class UnitollInfoActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "UnitollInfoActivity";
	
	private LineChart mChart;
	/**
	 * Six-month figures parsed from the service response. Set only on a successful fetch and read
	 * by setBaseInfo.
	 */
	private SixMonthMDL mdl;
	
	private Button btnSelect;
	private TextView tvCardType, tvCardNum, tvCardPrice, tvMoneyIn, tvMoneyOut, tvTimes1, tvTimes2, tvTimes3, tvTimes4;
	private TextView tv_sixmonth;
	
	/**
	 * Sixth character of the card number, set in setBaseInfo. It stays empty until then, and an
	 * empty value makes onClick start nothing.
	 */
	String cardType = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.unitolllayout);
		super.onCreate(savedInstanceState);
		this.setCenterTitle("粤通卡");
		init();
	}
	
	private void init(){
		
		btnSelect = (Button) findViewById(R.id.btn_selectbill);
		mChart = (LineChart) findViewById(R.id.spread_pie_chart);
		
		//基本信息
		tvCardType = (TextView) findViewById(R.id.tv_cardtype);
		tvCardNum = (TextView) findViewById(R.id.tv_cardnum);
		tvCardPrice = (TextView) findViewById(R.id.tv_cardprice);
		tvMoneyOut = (TextView) findViewById(R.id.tv_moneyout);
		tvTimes1 = (TextView) findViewById(R.id.tv_times1);
		tvTimes2 = (TextView) findViewById(R.id.tv_times2);
		tvTimes3 = (TextView) findViewById(R.id.tv_times3);
		tvTimes4 = (TextView) findViewById(R.id.tv_times4);
		tv_sixmonth = (TextView) findViewById(R.id.tv_sixmonth);
		
		int year;
		int month;
		// Date.getMonth is zero-based, so reading it as a one-based month gives the previous
		// month, which is the last month of the window.
		Date mDate = new Date();
		year = mDate.getYear() + 1900;
		month = mDate.getMonth();
		
		int switchyear;
		int switchmonth;
		
		// The window starts five months before that end month. In March month is 2, so the start
		// is 2+12-5 = 9, September of last year, giving September to February. In August month is
		// 7, which gives 7-5 = 2, February to July.
		if(month < 6){
			switchyear = year-1;
			switchmonth = month+12-5;
		}
		else{
			switchyear = year;
			switchmonth = month-5;
		}
		
		// 一月时上个月为去年十二月
		if(month == 0){
			year = year-1;
			month = 12;
		}
		
		tv_sixmonth.setText(new StringBuilder().append("前6个月使用账单汇总（")
				.append(switchyear).append("年")
				.append(switchmonth).append("月~")
				.append(year).append("年")
				.append(month).append("月）"));
		
		//曲线图相关
		setListener();
		int [] yValue = new int[6];
		Random rm = new Random();
		for(int i=0; i<yValue.length; i++){
			yValue[i] = rm.nextInt(100);
		}
		String [] xValue = {"一月", "二月", "三月", "四月", "五月", "六月", "七月"};
		
		WidgetUtil.createMyTable(mChart, yValue, xValue);
	}
	
	private void setListener(){
		btnSelect.setOnClickListener(this);
		// Starting the fetch here means calling setListener is what sends the network request,
		// after init has looked up the views it fills.
		new GetSix().execute("");
	}
	@Override
	public void onClick(View v) {
	
		if (v.equals(btnSelect)) {
			Intent intent = new Intent();
			// Card type "2" opens the stored-value monthly bill screen and "3" the account-card
			// one. Any other value leaves the intent without a component, so the check below skips
			// startActivity.
			if(cardType.equals("2"))
			{//储值卡
				intent.setClass(this, UnitollMonthlyBillsActivity.class);
			}else if(cardType.equals("3")){//记帐卡
				intent.setClass(this, UnitollMonthlyBillsJZActivity.class);
			}
			
			if (intent.getComponent() != null) {
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 
	 * @description 获取前6各月信息
	 *
	 */
	class GetSix extends AsyncTask<String, String, JSONObject>{

		@Override
		protected JSONObject doInBackground(String... params) {
			
			// Runs off the main thread. The member id and card number come from the application's
			// current user model.
			return new UnitollCardService(UnitollInfoActivity.this).getCardSixMonthMoney(
					CurrApplication.getInstance_2().getUsermdl().getMemberid(),
					CurrApplication.getInstance_2().getUsermdl().getUnitollcard());
		}
		
		@Override
		protected void onPostExecute(JSONObject result) {
			
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			
			PtrCLog.e(TAG, "result:" + result);
			
			// A null result is reported as a network failure. A non-null result whose status check
			// fails shows the server's msg text instead.
			if(result != null){
				if(JUtil.GetJsonStatu(result)){
					
					// Only a successful status reaches setBaseInfo, so mdl is non-null whenever
					// setBaseInfo reads it.
					mdl = (SixMonthMDL) JUtil.fromJson(result, new TypeToken<SixMonthMDL>(){}.getType());
					setBaseInfo();
				}
				else{
					DialogHelper.showTost(UnitollInfoActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
			else{
				
				DialogHelper.showTost(UnitollInfoActivity.this, "网络不给力！");
			}
		}
		
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			
			// The loading dialog shown here is closed in onPostExecute on every outcome, success
			// or not.
			DialogHelper.showLoading(UnitollInfoActivity.this, "获取卡信息中");
		}
		
	}
	
	/**
	 * 
	 * @method setBaseInfo
	 *
	 * @description 设置基本信息
	 *
	 */
	private void setBaseInfo(){
		
		// cardType is updated only when a user model exists. The card number must have at least 12
		// characters for the substrings below.
		if(CurrApplication.getInstance_2().getUsermdl()!=null){
			String cardnum = CurrApplication.getInstance_2().getUsermdl().getUnitollcard();
			cardType = cardnum.substring(5,6);
			if(cardType.equals("2"))
			{
				tvCardType.setText("储值卡：");
			}else{
				tvCardType.setText("记帐卡：");
			}
			// Masks characters 8 to 11. A 20-character number keeps its first eight and last eight
			// characters, with four asterisks between them.
			cardnum = new StringBuilder().append(cardnum.substring(0,8)).append("****").append(cardnum.substring(12)).toString();
			tvCardNum.setText(cardnum);
		}
	
		// Each figure is shown with its unit appended: money in yuan, counts as times, one value
		// as a percentage and one in minutes.
		tvCardPrice.setText(new StringBuilder().append(mdl.getPremonthmoney()).append("元"));
		tvMoneyOut.setText(new StringBuilder().append(mdl.getSixmonthmoney()).append("元"));
		tvTimes1.setText(new StringBuilder().append(mdl.getSixmonthcount()).append("次"));
		tvTimes2.setText(new StringBuilder().append(mdl.getSixmonthpre()).append("%"));
		tvTimes3.setText(new StringBuilder().append(mdl.getSixmonthnostop()).append("次"));
		tvTimes4.setText(new StringBuilder().append(mdl.getSixmonthtime()).append("分钟"));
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
