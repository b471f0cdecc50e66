/*
 * Lists the members the logged-in user follows, and reloads from page 1 each time the screen
 * resumes. Paging uses the same last-row-and-idle scroll rule as the fans list, guarded by
 * isLoading, which onPreExecute sets and onPostExecute clears whatever the result. Fetched rows go
 * into both all and the adapter's list. Typing in the search field filters list locally from all
 * by nickname, while a keyboard search asks the server with the typed key. The title's right
 * button opens the friend search screen.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class MyFollowActivity extends BaseActivity {
	ListView lvmyfollow;
	MyFollowAdapter myfollowadapter;
	/**
	 * list is what the adapter shows; all keeps every row fetched since the last reset, as the
	 * source for local filtering.
	 */
	List<FollowsMDL> list = new ArrayList<FollowsMDL>();
	List<FollowsMDL> all = new ArrayList<FollowsMDL>();
	private int pageindex = 1;
	private int pagesize = 10;
	LinearLayout llSearch;
	EditText etSearch;
	private AlertDialog myDialog = null;
	boolean isRefreshFoot = false;
	boolean isLoading = false;
	/**
	 * Sent with every page request; empty until a keyboard search sets it.
	 */
	private String searchkey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.lvfollowlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("我的关注");
		lvmyfollow = (ListView) findViewById(R.id.lvmyfollow);
		llSearch = (LinearLayout) findViewById(R.id.llSearch);
		etSearch = (EditText) findViewById(R.id.etSearch);
		myfollowadapter = new MyFollowAdapter(MyFollowActivity.this, list);
		lvmyfollow.setAdapter(myfollowadapter);
		lvmyfollow.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !isLoading) {
					pageindex++;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A search asks for page 1 with the typed key, empties list and all, and later
				// pages keep using the same key.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String key = etSearch.getText().toString();
					searchkey = key;
					pageindex = 1;
					list.clear();
					all.clear();
					loaddata();
				}
				return false;
			}
		});

		// Each change rebuilds list from all: non-empty text keeps rows whose nickname contains
		// it, matching by case, so "Li" matches "Lily" but not "lily"; empty text restores all
		// rows.
		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.clear();
				if (!TextUtils.isEmpty(s.toString())) {
					for (FollowsMDL fansmdl : all) {
						if (fansmdl.getNickname().contains(s.toString()))
							list.add(fansmdl);
					}
				} else {
					list.addAll(all);
				}
				myfollowadapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		llSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				llSearch.setVisibility(View.GONE);
				etSearch.setVisibility(View.VISIBLE);
			}
		});
		// Makes the title's right button visible with the label "添加"; its clicks arrive in
		// rightclicklistener below.
		setrightstyle("添加", View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this is the first load too. Emptying both
		// lists here keeps rows from piling up on each return from the search screen.
		pageindex = 1;
		list.clear();
		all.clear();
		myfollowadapter.notifyDataSetChanged();
		loaddata();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void rightclicklistener() {
		Intent intent = new Intent(MyFollowActivity.this,
				MyFriendsSearchActivity.class);
		startActivity(intent);
	}

	/**
	 * Nothing is requested without a logged-in user. An idle stop at the last row loads the next
	 * page only when no request is in flight.
	 */
	public void loaddata() {
		if (CurrApplication.getInstance_2().getUsermdl() != null) {
			new fetchmyfollow().execute(CurrApplication.getInstance_2()
					.getUsermdl().getMemberid(), pageindex + "", pagesize + "",searchkey);
		}
	}

	private class fetchmyfollow extends
			AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Cleared before the result is checked, so a failed or empty response does not block
			// later scroll loads.
			isLoading = false;
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<FollowsMDL> datas = JUtil.fromJson(result, new TypeToken<List<FollowsMDL>>() {
					}.getType());
					// An empty or unparsable page adds nothing; pageindex keeps the value the
					// scroll listener raised it to.
					if (datas != null && datas.size() > 0) {
						list.addAll(datas);
						all.addAll(datas);
						myfollowadapter.notifyDataSetChanged();
					} else {
						// The "no more data" toast is skipped for page 1, so an empty first result
						// shows only the empty list.
						if (pageindex > 1) {
							DialogHelper.showTost(MyFollowActivity.this,
									"没有更多数据");
						}
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isLoading = true;
			DialogHelper.showLoading(MyFollowActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The order matches loaddata: member id, page index, page size, then the search key.
			String memberid = params[0];
			String index = params[1];
			String size = params[2];
			String key=params[3];
			MemberrelationService memberrelationservice = new MemberrelationService(
					MyFollowActivity.this);
			return memberrelationservice.fetchMyFollows(memberid,
					index, size,key);
		}
	}
}
