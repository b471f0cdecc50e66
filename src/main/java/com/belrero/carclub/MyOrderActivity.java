/*
 * Shows the signed-in member's orders in two paged lists, unfinished (status "0") and finished
 * (status "1"), and a radio group picks which ListView is visible. Each list has its own backing
 * list, adapter, page number, at-end flag and in-flight guard. Each also has its own AsyncTask,
 * which calls getMyOrders with member id, status, page and size in that order. onResume reloads
 * the unfinished list from page one through showUnfinish, while picking the finished tab reloads
 * that list from page one every time. Scrolling to rest on a list's last row loads that list's
 * next page, and tapping a row opens the order detail screen.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.OrderAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.OrderMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity {

	ListView lvUnfinish;
	ListView lvFinish;
	RadioButton rbUnFinish;
	/**
	 * When true, the next showUnfinish reloads the unfinished list from page one. onResume sets it
	 * and showUnfinish clears it, so switching back to the tab later only changes which list is
	 * visible.
	 */
	boolean isUnFishFirst = true;
	RadioGroup rbgOrder;

	List<OrderMDL> unfinishs;
	List<OrderMDL> finishs;
	OrderAdapter unfinishAdapter;
	OrderAdapter finishAdapter;

	int pagesize = 10;
	int finish_pageindex = 1;
	int unfinish_pageindex = 1;
	boolean isFinishRefreshFoot = false;
	boolean isUnFinishRefreshFoot = false;
	/**
	 * Per-list in-flight guards. Each is set when a scroll load starts and cleared by a non-empty
	 * page or a failed later page. It stays set after an empty later page, which stops further
	 * loads for that list.
	 */
	boolean finish_loadBool = false;
	boolean unfinish_loadBool = false;
	 UserMDL user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.myorderlayout);
		super.onCreate(savedInstanceState);
		init();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both guards are reopened so each list can page again after the user returns to this
		// screen.
		isUnFishFirst = true;
		finish_loadBool = false;
		unfinish_loadBool = false;
		showUnfinish();
	}

	private void init() {
		setCenterTitle("我的订单");
		rbgOrder = (RadioGroup) findViewById(R.id.rbgOrder);
		lvUnfinish = (ListView) findViewById(R.id.lvUnfinish);
		lvFinish = (ListView) findViewById(R.id.lvFinish);
		rbUnFinish = (RadioButton) findViewById(R.id.rbUnfinish);
		finishs = new ArrayList<OrderMDL>();
		unfinishs = new ArrayList<OrderMDL>();
		finishAdapter = new OrderAdapter(this, finishs);
		unfinishAdapter = new OrderAdapter(this, unfinishs);
		lvFinish.setAdapter(finishAdapter);
		lvUnfinish.setAdapter(unfinishAdapter);

		rbgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rbFinish) {
					showFinish();
				} else if (checkedId == R.id.rbUnfinish) {
					showUnfinish();
				}
			}
		});
		lvUnfinish.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& (isUnFinishRefreshFoot)) {
					if (!unfinish_loadBool) {
						// 开始加载更多数据
						unfinish_loadBool = true;
						unfinish_pageindex++;
						user = CurrApplication.getInstance_2().getUsermdl();
						// Status "0" selects unfinished orders. The page number goes before the
						// page size, matching the order in which doInBackground reads them.
						new loadUnFinishOrder().execute(user.getMemberid(),"0",new StringBuilder(String.valueOf(unfinish_pageindex)).toString(),new StringBuilder(String.valueOf(pagesize)).toString());
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Remember whether the list is scrolled to its last item
				if ((firstVisibleItem + visibleItemCount) == totalItemCount)
					isUnFinishRefreshFoot = true;
				else
					isUnFinishRefreshFoot = false;
			}
		});
		lvFinish.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& (isFinishRefreshFoot)) {
					if (!finish_loadBool) {
						// 开始加载更多数据
						finish_loadBool = true;
						finish_pageindex++;
						user = CurrApplication.getInstance_2().getUsermdl();
						// Status "1" selects finished orders and uses the finished list's own page
						// counter.
						new loadFinishOrder().execute(user.getMemberid(),"1",new StringBuilder(String.valueOf(finish_pageindex)).toString(),new StringBuilder(String.valueOf(pagesize)).toString());
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if ((firstVisibleItem + visibleItemCount) == totalItemCount)
					isFinishRefreshFoot = true;
				else
					isFinishRefreshFoot = false;
			}
		});
		lvUnfinish.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyOrderActivity.this,
						OrderDetailActivity.class);
				// Only the unfinished list passes the product name as paydesc, alongside the order
				// id.
				intent.putExtra("id", unfinishs.get(position).getId());
				intent.putExtra("paydesc", unfinishs.get(position)
						.getProductname());
				startActivity(intent);
			}
		});
		lvFinish.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MyOrderActivity.this,
						OrderDetailActivity.class);
				intent.putExtra("id", finishs.get(position).getId());
				startActivity(intent);
			}
		});
	}

	private void showFinish() {
		lvFinish.setVisibility(View.VISIBLE);
		lvUnfinish.setVisibility(View.GONE);
		user = CurrApplication.getInstance_2().getUsermdl();
		finishs.clear();
		// The adapter is told right away that the list is empty, so the old rows disappear while
		// page one loads.
		finishAdapter.notifyDataSetChanged();
		finish_pageindex = 1;
		new loadFinishOrder().execute(user.getMemberid(), "1",
				finish_pageindex + "", pagesize + "");
	}

	private void showUnfinish() {
		lvFinish.setVisibility(View.GONE);
		lvUnfinish.setVisibility(View.VISIBLE);
		if (isUnFishFirst) {
			// The flag is cleared before setChecked because checking the unfinished button can
			// fire onCheckedChanged, which calls showUnfinish again. With the flag already false,
			// that nested call only sets visibility instead of starting a second load.
			isUnFishFirst = false;
			rbUnFinish.setChecked(true);
			unfinish_pageindex = 1;
			// The list is cleared without notifying the adapter; the redraw comes when
			// loadUnFinishOrder finishes.
			unfinishs.clear();
			user = CurrApplication.getInstance_2().getUsermdl();
			new loadUnFinishOrder().execute(user.getMemberid(), "0",
					unfinish_pageindex + "", pagesize + "");
		}
	}

	private class loadFinishOrder extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<OrderMDL> list = (List<OrderMDL>) JUtil.fromJson(result,
							new TypeToken<List<OrderMDL>>() {
							}.getType());
					// The adapter is redrawn only when rows were added, so an empty result leaves
					// the display unchanged.
					if (list != null && list.size() > 0) {
						finish_loadBool = false;
						finishs.addAll(list);
						finishAdapter.notifyDataSetChanged();
					} else {
						if (finish_pageindex > 1)
							finish_loadBool = true;
						DialogHelper.showTost(MyOrderActivity.this, "没有更多数据");
					}
				} else {
					// A failed later page is rolled back. For example, a failed page 3 returns
					// finish_pageindex to 2 and reopens the guard, so the next scroll to the end
					// asks for page 3 again. A failed page 1 is left as it is.
					if (finish_pageindex > 1) {
						finish_pageindex--;
						finish_loadBool = false;
					}
					DialogHelper.showTost(MyOrderActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else if (finish_pageindex > 1) {
				// A null result rolls back the same way, but shows no toast.
				finish_pageindex--;
				finish_loadBool = false;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog opens before the request runs, and onPostExecute closes it first,
			// whatever the result.
			DialogHelper.showLoading(MyOrderActivity.this, "加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String status = params[1];
			String index = params[2];
			String size = params[3];
			return new UserService(MyOrderActivity.this)
					.getMyOrders(memberid, status, index, size);
		}
	}

	private class loadUnFinishOrder extends
			AsyncTask<String, Integer, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// Logs the raw response before it is parsed.
					PtrCLog.e("Main_","result:" + result.toString());
					List<OrderMDL> list = (List<OrderMDL>) JUtil.fromJson(result,
							new TypeToken<List<OrderMDL>>() {
							}.getType());
					if (list != null && list.size() > 0) {
						unfinish_loadBool = false;
						unfinishs.addAll(list);
					} else {
						if (unfinish_pageindex > 1)
							unfinish_loadBool = true;
						DialogHelper.showTost(MyOrderActivity.this, "没有更多数据");
					}
					// Unlike the finished list, this list is redrawn after every successful
					// response, which also shows the rows that showUnfinish cleared.
					unfinishAdapter.notifyDataSetChanged();
				} else {
					if (unfinish_pageindex > 1) {
						unfinish_pageindex--;
						unfinish_loadBool = false;
					}
					DialogHelper.showTost(MyOrderActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else if (unfinish_pageindex > 1) {
				// A null result rolls the unfinished page back the same way as an error status,
				// but shows no toast.
				unfinish_pageindex--;
				unfinish_loadBool = false;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyOrderActivity.this, "加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String status = params[1];
			String index = params[2];
			String size = params[3];
			return new UserService(MyOrderActivity.this)
					.getMyOrders(memberid, status, index, size);
		}
	}
}
