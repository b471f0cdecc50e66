/*
 * Displays one month's bill for a stored-value toll card and lets the user page back through
 * earlier months and forward up to the latest billed month. onCreate records the previous calendar
 * month as both the starting point and the forward limit. Each arrow click changes the year and
 * month fields before starting a CardMonthMoney task. That task fetches the bill in the
 * background, refreshes the title from the fields and fills the count and fee views when the
 * response status succeeds.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CardMonth;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import org.json.JSONObject;

/**
 * 
 * @类描述: 月结账单
 * @功能描述: 获取每月账单详情
 * 
 */
public class UnitollMonthlyBillsActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_bill_cardnum, tv_bill_time;
	private TextView tv_layout1_times1, tv_layout1_times2;
	private TextView tv_layout2_times1, tv_layout2_times2;
	private TextView tv_layout3_times1, tv_layout3_times2, tv_layout3_times3,
			tv_layout3_times4, tv_layout3_times5, tv_layout3_times6;
	private ImageView img_toleft, img_toright;
	private Button btn_call;

	/**
	 * Member id and card number, read once in onCreate and passed to every fetch.
	 */
	String memberid;
	String card;
	/**
	 * Month being displayed, counted from 1 to 12, and its year. The arrow clicks change these
	 * before each fetch.
	 */
	int year;
	int month;

	/**
	 * Latest month that can be shown, fixed in onCreate. The right arrow refuses to go past it.
	 */
	int MAX_YEAR ;
	int MAX_MONTH ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.unitollmonthlybillslayout);
		super.onCreate(savedInstanceState);
		this.setCenterTitle("月结账单");
		init();

		memberid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		card = CurrApplication.getInstance_2().getUsermdl().getUnitollcard();

		// Time.month is zero-based, so taking it as a one-based month selects the previous month.
		// For example, 4 read in May means April.
		Time t = new Time("GMT+8");
		t.setToNow(); // 取得系统时间。
		year = t.year;
		month = t.month;
		// 一月时上个月为去年十二月
		if (month == 0) {
			month = 12;
			year--;
		}
		PtrCLog.e("MainActivity", "year:" + t.year + " , month:" + t.month);
		MAX_YEAR = year;
		MAX_MONTH = month;
		//显示标题
		tv_bill_time.setText(new StringBuilder().append(year).append("年")
				.append(month).append("月账单"));
		
		// 获取当前月账单详情
		new CardMonthMoney().execute(memberid, card, year + "", month + "");

	}

	private void init() {

		tv_bill_cardnum = (TextView) findViewById(R.id.tv_bill_cardnum);
		tv_bill_time = (TextView) findViewById(R.id.tv_bill_time);

		tv_layout1_times1 = (TextView) findViewById(R.id.tv_layout1_times1);
		tv_layout1_times2 = (TextView) findViewById(R.id.tv_layout1_times2);

		tv_layout2_times1 = (TextView) findViewById(R.id.tv_layout2_times1);
		tv_layout2_times2 = (TextView) findViewById(R.id.tv_layout2_times2);

		tv_layout3_times1 = (TextView) findViewById(R.id.tv_layout3_times1);
		tv_layout3_times2 = (TextView) findViewById(R.id.tv_layout3_times2);
		tv_layout3_times3 = (TextView) findViewById(R.id.tv_layout3_times3);
		tv_layout3_times4 = (TextView) findViewById(R.id.tv_layout3_times4);
		tv_layout3_times5 = (TextView) findViewById(R.id.tv_layout3_times5);
		tv_layout3_times6 = (TextView) findViewById(R.id.tv_layout3_times6);

		img_toleft = (ImageView) findViewById(R.id.img_toleft);
		img_toright = (ImageView) findViewById(R.id.img_toright);

		btn_call = (Button) findViewById(R.id.btn_call);
		
		btn_call.setOnClickListener(this);
		img_toleft.setOnClickListener(this);
		img_toright.setOnClickListener(this);

		// 显示部分隐藏的卡号
		String cardno = CurrApplication.getInstance_2().getUsermdl()
				.getUnitollcard();
		cardno = new StringBuilder().append(cardno.substring(0, 8))
				.append("****").append(cardno.substring(12)).toString();
		tv_bill_cardnum.setText(cardno);
		tv_bill_cardnum.setText(cardno);
	}

	/**
	 * A null bill leaves every view with its earlier text.
	 */
	private void updateData(CardMonth mcard) {

		if (mcard != null) {

			tv_layout1_times1.setText(new StringBuilder().append(
					mcard.getPassnum()).append("次"));
			tv_layout1_times2.setText(new StringBuilder().append(
					mcard.getPassrealfee()).append("元"));

			tv_layout2_times1.setText(new StringBuilder().append(
					mcard.getOncenum()).append("次"));
			tv_layout2_times2.setText(new StringBuilder().append(
					mcard.getOncefee()).append("元"));

			tv_layout3_times1.setText(new StringBuilder().append(
					mcard.getOthernum()).append("次"));
			tv_layout3_times2.setText(new StringBuilder().append(
					mcard.getOtherrealfee()).append("元"));

			tv_layout3_times3.setText(new StringBuilder().append(
					mcard.getReturnfee()).append("元"));
			tv_layout3_times4.setText(new StringBuilder().append(
					mcard.getReturnrealfee()).append("元"));
			tv_layout3_times5.setText(new StringBuilder().append(
					mcard.getChargenum()).append("次"));
			tv_layout3_times6.setText(new StringBuilder().append(
					mcard.getChargefee()).append("元"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_toleft:
			
			// Stepping left from January wraps to December of the previous year. There is no lower
			// limit on how far back the user can go.
			month--;
			if(month == 0)
			{
				month = 12;
				year--;
			}

			// 获取详情
			new CardMonthMoney().execute(memberid, card, year + "", month + "");
			break;

		case R.id.img_toright:
			
			// At the limit year, stepping past MAX_MONTH shows a toast and fetches nothing. In an
			// earlier year the step goes ahead, and December wraps to January of the next year.
			if(year == MAX_YEAR && (month+1)>MAX_MONTH)
			{
				DialogHelper.showTost(this, "已经是最新月份数据了");
				return;
			}else{
				month ++;
				if(month == 13)
				{
					month = 1;
					year ++;
				}
				// 获取详情
				new CardMonthMoney().execute(memberid, card, year + "", month + "");
			}
	
			break;
		case R.id.btn_call://客服电话
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			// The case then falls through to default, which only breaks.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);  
			intent.setData(Uri.parse("tel:96533"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		default:
			break;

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

	private class CardMonthMoney extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UnitollMonthlyBillsActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String card = params[1];
			String year = params[2];
			String month = params[3];

			// 是一位的前面加０
			if (month.length() == 1) {
				month = "0" + month;
			}
			JSONObject result;

			result = new UnitollCardService(UnitollMonthlyBillsActivity.this)
					.getCardMonthMoney(memberid, card, year, month);

			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			PtrCLog.e("MainActivity", "result:" + result);
			DialogHelper.closeLoading();
			// The title is read from the activity's fields when the response arrives, so it shows
			// the month last stepped to even when the request failed.
			tv_bill_time.setText(new StringBuilder().append(year).append("年")
					.append(month).append("月账单"));
			
			// A null result only closes the loading dialog and shows nothing else. A failed status
			// shows the server's msg text.
			if (result != null) {
				
				if (JUtil.GetJsonStatu(result)) {
					CardMonth mcard = JUtil.fromJson(result, CardMonth.class);
					updateData(mcard);
					PtrCLog.e("MainActivity", mcard.toString());
					
				} else {
					
					DialogHelper.showTost(UnitollMonthlyBillsActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}

		}
	}
}
