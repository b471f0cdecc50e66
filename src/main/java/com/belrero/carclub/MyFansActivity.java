/*
 * Lists the logged-in member's fans page by page, and sends a search key with each request. init
 * binds the adapter to list and loads page 1 with an empty key. Stopping the scroll with the last
 * row in view raises pageindex and asks for the next page. loaddata starts a request only while
 * loadBool is false; it sets the flag when it starts and clears it only after a non-empty page
 * arrives. Each non-empty page is appended to both list and all and refreshes the adapter. A
 * keyboard search resets to page 1, empties the shown list and sends the key directly.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyFollowAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.FollowsMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.MemberrelationService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFansActivity extends BaseActivity {
	protected static final String TAG = MyFansActivity.class.getSimpleName();
	ListView lvmyfans;
	MyFollowAdapter myfansadapter;
	/**
	 * Backs the adapter; all gathers the same fetched rows.
	 */
	List<FollowsMDL> list = new ArrayList<FollowsMDL>();
	List<FollowsMDL> all = new ArrayList<FollowsMDL>();
	/**
	 * Sent as text, so each request asks for "10" rows.
	 */
	private int pagesize = 10;
	private int pageindex = 1;
	private String searchKey = "";
	LinearLayout llSearch;
	EditText etSearch;
	boolean isRefreshFoot = false;
	private LinearLayout llLoading;//加载部分

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.lvmyfanslayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("我的粉丝");
		lvmyfans = (ListView) findViewById(R.id.lvmyfans);
		llSearch = (LinearLayout) findViewById(R.id.llSearch);
		etSearch = (EditText) findViewById(R.id.etSearch);
		llLoading = (LinearLayout) findViewById(R.id.llLoading);
		myfansadapter = new MyFollowAdapter(MyFansActivity.this, list);
		lvmyfans.setAdapter(myfansadapter);
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId==EditorInfo.IME_ACTION_SEARCH){
					String key=etSearch.getText().toString();
					searchKey = key;
					pageindex = 1;
					list.clear();
					myfansadapter.notifyDataSetChanged();
					// Goes around loaddata and loadBool, and always asks for page "1" with the new
					// key.
					new fetchmyfans().execute(CurrApplication.getInstance_2()
							.getUsermdl().getMemberid(), "1", pagesize+"",key);
				}
				// Returning false lets the editor still carry out its default action.
				return false;
			}
		});
		lvmyfans.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {
					// pageindex is raised first, so loaddata sends the next page number.
					pageindex++;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True once the last row shows: first row 5 with 10 visible out of 15 gives 5+10
				// == 15.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		llSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the search bar swaps it for the edit field.
				llSearch.setVisibility(View.GONE);
				etSearch.setVisibility(View.VISIBLE);
			}
		});
		loaddata();
	}

	boolean loadBool = false;
	private void loaddata() {
		if (!loadBool) {
			loadBool = true;
			new fetchmyfans().execute(CurrApplication.getInstance_2()
					.getUsermdl().getMemberid(), pageindex + "", pagesize + "",searchKey);
		}
	}

	private class fetchmyfans extends
			AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {

				if (JUtil.GetJsonStatu(result)) {
					List<FollowsMDL> datas = JUtil.fromJson(result,new TypeToken<List<FollowsMDL>>() {
					}.getType());
					if (datas != null && datas.size() > 0) {
						list.addAll(datas);
						all.addAll(datas);
						myfansadapter.notifyDataSetChanged();
						// The only place loadBool is cleared, so further paging needs this
						// non-empty result.
						loadBool = false;
						if (llLoading.getVisibility() != View.GONE) {
							llLoading.setVisibility(View.GONE);
						}
					} else {
						// An empty first page stays silent; only a later page shows the "no more
						// data" toast.
						if (pageindex > 1) {
							DialogHelper.showTost(MyFansActivity.this,
									"没有更多数据");
						}
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyFansActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String index = params[1];
			String size = params[2];
			String key=params[3];
			MemberrelationService memberrelationservice = new MemberrelationService(
					MyFansActivity.this);
			return memberrelationservice.fetchMyFans(memberid, index,
					size,key);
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
