/*
 * Shows the member's points balance and a paged list of point activities, loading ten items per
 * page as the list is scrolled to its bottom. loaddata starts a getmyintrgral task for the current
 * pageindex, and that task appends the returned items to lists, which backs the adapter. The
 * scroll listener and the task share isRefreshFoot, loadBool and pageindex. onScroll records
 * whether the last row is visible, and when scrolling stops there with no request pending, the
 * page number advances and the next page is requested. The first page's response also fills the
 * header with the balance, tip, nickname and icon.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.MyCreditAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.ActivityMDL;
import com.belrero.carclub.model.MyJiFengMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CreditTaskService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCreditActivity extends BaseActivity {
	ImageView ivmyicon;
	TextView tvnickname;
	TextView tvmyjif,tvtips;
	ListView mycreditlist;
	MyJiFengMDL jifengmdl = null;
	/**
	 * pageindex starts at 1, and the request for page 1 is made from init.
	 */
	int pagesize = 10, pageindex = 1;
	List<ActivityMDL> lists;
	MyCreditAdapter creditadapter;
	/**
	 * isRefreshFoot is true while the last row is on screen. While loadBool is true, no new
	 * request is started.
	 */
	boolean isRefreshFoot = false, loadBool = false;
	ImageLoader imageloader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.mycreditlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		this.setCenterTitle("我的积分");
		setrightstyle("兑换记录", 0);
		lists = new ArrayList<ActivityMDL>();
		mycreditlist = (ListView) findViewById(R.id.lvcreditlist);
		ivmyicon = (ImageView) findViewById(R.id.ivmyicon);
		tvnickname = (TextView) findViewById(R.id.tvnickname);
		tvmyjif = (TextView) findViewById(R.id.tvmyjif);
		tvtips = (TextView) findViewById(R.id.tvtips);
		creditadapter = new MyCreditAdapter(MyCreditActivity.this, lists);
		mycreditlist.setAdapter(creditadapter);
		mycreditlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(MyCreditActivity.this,
						MyCreditDetailActivity.class);
				// arg2 is the row position, and it indexes lists directly because the adapter
				// shows that same list.
				intent.putExtra("pid", lists.get(arg2).getId());
				startActivity(intent);
			}
		});
		mycreditlist.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (isRefreshFoot && !loadBool) {
						// The page number advances before the request is made, and only when no
						// request is pending.
						pageindex++;
						loaddata();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				// With 10 rows loaded and rows 4 to 9 visible, 4 + 6 equals 10, so the bottom has
				// been reached.
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		loaddata();
	}

	/**
	 * The right title button, labelled by setrightstyle in init, opens DuiHuangLogActivity.
	 */
	@Override
	public void rightclicklistener() {
		Intent intent = new Intent(MyCreditActivity.this,
				DuiHuangLogActivity.class);
		startActivity(intent);
	}

	private void loadmyinfo() {
		if (jifengmdl != null) {
			tvtips.setText(jifengmdl.getMessagetip());
			tvmyjif.setText(jifengmdl.getIntrgral());
			if (CurrApplication.getInstance_2().getUsermdl() != null)
				tvnickname.setText(CurrApplication.getInstance_2().getUsermdl()
						.getNickname());
			// The icon is loaded only when a current user exists and its icon string is longer
			// than 35 characters. Otherwise ivmyicon is left as it is.
			if (CurrApplication.getInstance_2().getUsermdl() != null
					&& CurrApplication.getInstance_2().getUsermdl().getIcon() != null
					&& CurrApplication.getInstance_2().getUsermdl().getIcon()
							.length() > 35) {
				imageloader.displayImage(CurrApplication.getInstance_2()
						.getUsermdl().getIcon(), ivmyicon, ImageLoadHelper
						.getoptions(40.0F, MyCreditActivity.this));
			}
		}
	}

	private void loaddata() {
		// loadBool is set here and cleared when a non-empty page or an error arrives. An empty
		// response therefore leaves further scroll loads blocked.
		if (!loadBool) {
			loadBool = true;
			// When there is no current user, no request is made and loadBool stays true.
			if (CurrApplication.getInstance_2().getUsermdl() != null) {
				getmyintrgral getmyinfo = new getmyintrgral();
				getmyinfo.execute(CurrApplication.getInstance_2().getUsermdl()
						.getMemberid(), pageindex + "", pagesize + "");
			}
		}

	}

	private class getmyintrgral extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (JUtil.GetJsonStatu(result)) {
				jifengmdl = JUtil.fromJson(result, MyJiFengMDL.class);
				if (jifengmdl != null) {
					// The header is filled only from the first page's response; later pages only
					// add rows.
					if (pageindex == 1) {
						loadmyinfo();
					}
					List<ActivityMDL> datas = jifengmdl.getActivity();
					if (datas != null && datas.size() > 0) {
						lists.addAll(datas);
						creditadapter.notifyDataSetChanged();
						loadBool = false;
					} else {// 说明没有更多数据
						// An empty first page shows no toast. An empty later page shows a toast
						// and keeps loadBool true, so further scrolling makes no more requests.
						if (pageindex > 1) {
							loadBool = true;
							DialogHelper.showTost(MyCreditActivity.this, "没有更多数据");
						}
					}
				}
			} else {
				// On failure the page number is stepped back, so a failed page 3 returns pageindex
				// to 2 and the next scroll retries page 3.
				loadBool = false;
				if (pageindex > 1) {
					pageindex--;
				}
				DialogHelper.showTost(MyCreditActivity.this,
						JUtil.GetErrorString(result, "msg"));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyCreditActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String index = params[1];
			String page = params[2];
			CreditTaskService creditservice = new CreditTaskService(
					MyCreditActivity.this);
			// The page number and page size go ahead of the member id in the service call.
			return creditservice.myintrgral(index, page, memberid);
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
