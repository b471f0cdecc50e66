/*
 * Shows a six-month usage summary for the current member's card. After the host activity is
 * created, it binds the text views and starts GetSix to fetch the summary on a background thread.
 * GetSix shows a loading dialog before the call and closes it afterward. On a successful JSON
 * reply it parses the data into mdl and calls setBaseInfo to fill the views; a null reply or a
 * failed status shows a toast instead. mActivity, kept from onAttach, is the context for the
 * service and the dialogs.
 */
package com.belrero.carclub.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.SixMonthMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONObject;

public class ScoreFragment extends Fragment{
	/**
	 * Host activity, set in onAttach and cleared in onDestroy; used as the context for the web
	 * service and every dialog.
	 */
	private Activity mActivity;
	private View currentView;
	private TextView tvMoneyOut,tvTimes1,tvTimes2,tvTimes3,tvTimes4,tv_sixmonth;
	/**
	 * Set by GetSix only when the reply status is successful; setBaseInfo reads it, so it must not
	 * run before this is filled.
	 */
	private SixMonthMDL mdl;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivity = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		currentView = inflater.inflate(R.layout.fragment_score, container,false);
		return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must be bound before the task starts, because onPostExecute writes into them
		// through setBaseInfo.
		initId();
		// The string argument is never read by doInBackground.
		new GetSix().execute("");
	}

	private void initId(){
		tvMoneyOut = (TextView)currentView.findViewById(R.id.tv_moneyout);
		tvTimes1 = (TextView)currentView.findViewById(R.id.tv_times1);
		tvTimes2 = (TextView)currentView.findViewById(R.id.tv_times2);
		tvTimes3 = (TextView)currentView.findViewById(R.id.tv_times3);
		tvTimes4 = (TextView)currentView.findViewById(R.id.tv_times4);
		tv_sixmonth  = (TextView)currentView.findViewById(R.id.tv_sixmonth);
	}
	
	private void initData(){
		Date date = new Date();
		// Date.getYear counts years from 1900, so adding 1900 gives the calendar year; getMonth is
		// zero-based, so 0 is January.
		int year = date.getYear()+1900;
		int month = date.getMonth();
		
		int startyear = 0;
		int startmonth = 0;
		// The window reaches five months back. For month index 2 the branch takes the previous
		// year with startmonth 2+12-5 = 9; for index 8 it keeps the year with startmonth 3.
		if(month<6){
			startyear = year-1;
			startmonth = month+12-5;
		}else{
			startyear = year;
			startmonth = month-5;
		}
		int[] yValue = new int[6];
		Random random = new Random();
		for (int i = 0; i < yValue.length; i++) {
			// nextInt(100) gives each value in the range 0 to 99.
			yValue[i] = random.nextInt(100);
		}
		String[] xValue = new String[]{"一月","二月","三月","四月","五月","六月","七月"};
	}
	private void setBaseInfo(){
		// Money and discount are formatted to two decimals, so "12.5" becomes "12.50". If parsing
		// fails, the raw string is shown unchanged; this includes a null value, where parseDouble
		// throws.
		String money = mdl.getSixmonthmoney();
		try{
			double moneyLong = Double.parseDouble(money);
			NumberFormat nf = new DecimalFormat("0.00"); //保留两位小数  
			money = nf.format(moneyLong);
			
		}catch(Exception e){
			
		}
		String discount = mdl.getSixmonthpre();
		try{
			double discountLong = Double.parseDouble(discount);
			NumberFormat nf = new DecimalFormat("0.00"); //保留两位小数  
			discount = nf.format(discountLong);
		}catch(Exception e){
			
		}
		// Units are appended after each value: yuan for money, times for counts, percent for the
		// discount, and minutes for time used.
		tvMoneyOut.setText(money+"元");
		tvTimes1.setText(mdl.getSixmonthcount()+"次");//通行次数
		tvTimes2.setText(discount+"%");//享受折扣
		tvTimes3.setText(mdl.getSixmonthnostop()+"次");//免停车
		tvTimes4.setText(mdl.getSixmonthtime()+"分钟");//已使用时间
		// The header shows the period from the start year and month to the end year and month,
		// both taken from the reply.
		String str = "前6个月使用账单汇总（"+mdl.getStartyear()+"年"+mdl.getStartmonth()+"月~"+mdl.getEndyear()+"年"+mdl.getEndmonth()+"月）";
		tv_sixmonth.setText(str);
	}
	
	/**
	 * Asynchronous fetch: onPreExecute shows the loading dialog, doInBackground calls the service
	 * off the main thread, and onPostExecute handles the result on the main thread.
	 */
	class GetSix extends AsyncTask<String,String,JSONObject>{

		@Override
		protected JSONObject doInBackground(String... params) {
			// Member id and card come from the application's current user model, so a user must be
			// set before this runs.
			return new UnitollCardService(mActivity).getCardSixMonthMoney(CurrApplication.getInstance_2().getUsermdl().getMemberid(),CurrApplication.getInstance_2().getUsermdl().getUnitollcard());
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The loading dialog is closed first, so it closes whether the reply succeeds, fails,
			// or is null.
			DialogHelper.closeLoading();
			PtrCLog.e("Main_", "result:"+result);
			if (result!=null) {
				if (JUtil.GetJsonStatu(result)) {
					// The whole reply object is mapped onto SixMonthMDL through a Gson TypeToken.
					mdl = (SixMonthMDL) JUtil.fromJson(result, new TypeToken<SixMonthMDL>(){}.getType());
					setBaseInfo();
				}else {
					DialogHelper.showTost(mActivity, JUtil.GetErrorString(result, "msg"));
				}
			}else{
				DialogHelper.showTost(mActivity, "网络不给力！");
			}
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mActivity, "获取卡信息中");
		}
		
	}
}
