/*
 * Lists the member's points-exchange orders, fetched from OrderService in pages of 10 and appended
 * to the list. onScroll notes whether the last row is visible. When scrolling goes idle in that
 * state and no load is running, the page index is advanced and the next page is requested.
 * loadBool serves both as a busy flag and, once an empty page arrives, as an end-of-data stop.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.DuiHuangLogAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.DuiHuangLogMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.OrderService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DuiHuangLogActivity extends BaseActivity{
	ListView lvlogs;
	List<DuiHuangLogMDL> lists;
	DuiHuangLogAdapter duihuanglogadapter;
	int pagesize = 10;
	/**
	 * Page numbers start at 1.
	 */
	int pageindex = 1;
	/**
	 * True while the last row is on screen.
	 */
	boolean isRefreshFoot = false;
	/**
	 * Set while a request is in flight, and left set after an empty page so that loaddata stops
	 * sending requests.
	 */
	boolean loadBool = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setBaseContentLayout(R.layout.duihuangloglayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init()
	{
		this.setCenterTitle("兑换记录");
		lists = new ArrayList<DuiHuangLogMDL>();
		lvlogs  =(ListView)findViewById(R.id.lvlogs);
		duihuanglogadapter= new DuiHuangLogAdapter(lists, this);
		lvlogs.setAdapter(duihuanglogadapter);
		lvlogs.setOnScrollListener(new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// load the next page once scrolling stops at the end of the list
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {
					pageindex++;
					loaddata();
		    }
		}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, first visible 5 and 6 visible rows give 11; with 11 total rows the
				// end is reached. An empty list gives 0 == 0, which also counts as the end.
				final int lastItem = firstVisibleItem + visibleItemCount;
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
			});
		loaddata();
	}
	
	private void loaddata()
	{
		// Ignores calls while a request is pending, so an idle scroll during a load cannot send a
		// duplicate page.
		if(!loadBool)
	    {
		   loadBool = true;
	       new getMyIntrgralOrder().execute(new String[]{CurrApplication.getInstance_2().getUsermdl().getMemberid(),pageindex+"",pagesize+""});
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
	
	private class getMyIntrgralOrder extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<DuiHuangLogMDL> datas = (List<DuiHuangLogMDL>) JUtil.fromJson(result, new TypeToken<List<DuiHuangLogMDL>>() {}.getType());
					if(datas!=null && datas.size()>0)
					{
						lists.addAll(datas);
						duihuanglogadapter.notifyDataSetChanged();
						loadBool = false;
					}else
					{
						// loaddata already set loadBool, and this branch never clears it, so no
						// further pages are requested and pageindex stays on the empty page.
						if(pageindex>1)
						{
						  loadBool = true;
						}
						DialogHelper.showTost(DuiHuangLogActivity.this, "没有更多数据");
					}
				}else
				{
					DialogHelper.showTost(DuiHuangLogActivity.this, JUtil.GetErrorString(result,"msg"));
					// Rolls back the page index so the same page is requested again at the next
					// idle stop at the bottom.
					pageindex--;
					loadBool = false;
				}
			}else
			{
				// A null response is treated like a failure: the page is rolled back and loading
				// is re-enabled, but no message is shown.
				pageindex--;
				loadBool = false;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(DuiHuangLogActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The slots are member id, page index, then page size, matching the array built in
			// loaddata.
			String memberid = params[0];
			String index = params[1];
			String page = params[2];
			return new OrderService(DuiHuangLogActivity.this).getMyIntrgralOrder(memberid, index, page);
		}
	}
	
}
