/*
 * Lists the member's coupons page by page and lets them redeem a new one by code. Pages are
 * fetched by getMyCouPon and appended to lists, and the next page is requested when scrolling
 * stops at the bottom. A successful redemption through queryCouponByCode calls resetdata, which
 * empties the list and reloads from page 1. Tapping a coupon opens its detail screen with its
 * couponid.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.CardPageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CouPonMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CouPonService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardPageActivity extends BaseActivity {
	Button btnduihuang;
	EditText etusercode;
	ListView lvcard;
	CardPageAdapter cardpageadapter;
	List<CouPonMDL> lists=new ArrayList<CouPonMDL>();
	/**
	 * pageindex is 1-based; both values are sent to the service as strings, ten coupons per page.
	 */
	int pagesize=10,pageindex=1;
	/**
	 * isRefreshFoot is kept up to date by onScroll and read by onScrollStateChanged; loadBool
	 * marks a page request in flight.
	 */
	boolean isRefreshFoot=false,loadBool=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.cardlistlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("我的卡券");
		lvcard=(ListView) findViewById(R.id.lvcard);
		cardpageadapter=new CardPageAdapter(this, lists);
		lvcard.setAdapter(cardpageadapter);
		btnduihuang=(Button) findViewById(R.id.btnduihuang);
		etusercode=(EditText) findViewById(R.id.etusercode);
		btnduihuang.setOnClickListener(clicklistener);
		lvcard.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A page is requested only when scrolling stops while the last row is visible, not
				// on every scroll event at the bottom.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot) {
					pageindex++;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// With firstVisibleItem 5 and visibleItemCount 5, lastItem is 10, so the flag is
				// set when totalItemCount is 10. An empty list (0 + 0 == 0) also counts as at the
				// bottom.
				int lastItem = firstVisibleItem + visibleItemCount;
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		lvcard.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,	int arg2, long arg3) {
				// arg2 indexes lists directly, since the list has no header views added.
				Intent intent=new Intent(CardPageActivity.this,CouPonDetailActivity_.class);
				intent.putExtra("couponid", lists.get(arg2).getCouponid());
				startActivity(intent);
			}
		});
		loaddata();
	}

	/**
	 * Called after a successful redemption so the new coupon shows up; resetting loadBool lets the
	 * reload start even if a page request is still pending.
	 */
	private void resetdata(){
		lists.clear();
		pageindex=1;
		loadBool=false;
		loaddata();
	}
	private void loaddata(){
		// loadBool stops a new request while it is set. It is cleared when a load finishes, or by resetdata.
		if(!loadBool){
			loadBool=true;
			// The argument order (page index, page size, member id) must match the order in which
			// doInBackground reads params.
			new getMyCouPon().execute(pageindex+"",pagesize+"",CurrApplication.getInstance_2().getUsermdl().getMemberid());
		}
	}
	private OnClickListener clicklistener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.btnduihuang){
				// An empty field shows an inline error on the input and sends no request.
				if(etusercode.getText().toString().equals("")){
					etusercode.setError("请输入优惠券");
				}else{
					new queryCouponByCode().execute(etusercode.getText().toString(),CurrApplication.getInstance_2().getUsermdl().getMemberid());
				}
			}
		}
	};

	/**
	 * 我的优惠券
	 */
	private class getMyCouPon extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// Cleared before the reply is checked, so a null or failed reply still lets the next
			// scroll request a page.
			loadBool=false;
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<CouPonMDL> datas = (List) JUtil.fromJson(result,new TypeToken<List<CouPonMDL>>(){}.getType());
					// An empty page appends nothing, so reaching the end of the data leaves the
					// list unchanged.
					if (datas != null && datas.size() > 0) {
						lists.addAll(datas);
						cardpageadapter.notifyDataSetChanged();
					}
				} else {
					DialogHelper.showTost(CardPageActivity.this, JUtil.GetErrorString(result,"msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CardPageActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String index = params[0];
			String size = params[1];
			String memberid = params[2];
			return new CouPonService(CardPageActivity.this).getMyCouPon(index, size, memberid);
		}

	}
	/**
	 * 优惠券兑换
	 */
	private class queryCouponByCode extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(CardPageActivity.this, "兑换成功!");
					// Reloads from page 1 so the redeemed coupon appears in the list; the reload
					// opens its own loading dialog.
					resetdata();
				} else {
					DialogHelper.showTost(CardPageActivity.this, JUtil.GetErrorString(result,"msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CardPageActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String code = params[0];
			String memberid = params[1];
			return new CouPonService(CardPageActivity.this).queryCouponByCode(code,memberid);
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
