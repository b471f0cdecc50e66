/*
 * Shows the signed-in member's replies in a paged list and opens the topic behind each one.
 * loaddata starts GetMyReplayTask for the current pageindex and pagesize. onPostExecute appends
 * each page to lists, which the adapter shares. The scroll listener loads the next page when the
 * list comes to rest at its end, and isNotData stops paging after an empty page. Tapping an entry
 * opens a detail screen, and onActivityResult writes the returned praise and reply counts back
 * into the tapped entry.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyReplayAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.MyReplayMDL;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyReplayActivity extends BaseActivity {
	/**
	 * Used both as the screen title and as the HtDetailActivity.MODULE extra.
	 */
	public static String title = "我的评论";
	GetMyReplayTask getMyReplayTask;
	ListView lvmyreplay;
	MyReplayAdapter myreplayadapter;
	/**
	 * Shared with the adapter. It is only appended to or updated in place and never cleared, so
	 * pages accumulate.
	 */
	List<MyReplayMDL> lists = new ArrayList<MyReplayMDL>();
	int pagesize = 10;
	/**
	 * Page number counted from 1. It is incremented before each next-page load and stepped back
	 * when that load fails.
	 */
	int pageindex = 1;
	/**
	 * Set by onScroll whenever the last visible row is the last row of the list.
	 */
	boolean isRefreshFoot = false;
	private boolean isNotData = false;
	/**
	 * Index of the entry opened for detail. It stays -1 until a row is tapped and is
	 * bounds-checked in onActivityResult.
	 */
	private int itemClickPosition = -1;
	protected static final String TAG = "MyReplayActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.myreplaylayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle(title);
		lvmyreplay = (ListView) findViewById(R.id.lvmyreplay);
		myreplayadapter = new MyReplayAdapter(MyReplayActivity.this, lists);
		lvmyreplay.setAdapter(myreplayadapter);
		lvmyreplay.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 当不滚动时
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断滚动到底部
					if (isRefreshFoot && !isNotData
							&& (getMyReplayTask == null || getMyReplayTask.getStatus() != AsyncTask.Status.RUNNING)) {
						// The guard above lets pageindex advance only while no load is running, so
						// one scroll stop triggers at most one request.
						pageindex++;
						loaddata();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// One past the last visible position. For example, a first visible item of 5 with
				// 5 visible gives 10, which equals a total of 10 and marks the end.
				int lastItem = firstVisibleItem + visibleItemCount;

				PtrCLog.e(TAG, "onScroll:" + "firstVisibleItem:"
						+ firstVisibleItem + "  visibleItemCount:"
						+ visibleItemCount + "  totalItemCount:"
						+ totalItemCount);
				if (lastItem == totalItemCount) {

					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}

			}
		});

		lvmyreplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MyReplayMDL myreplaymdl = lists.get(position);
				// Topic type "2" opens TopicHotActivity with only the id. Other types get a
				// TopicMDL copied from the reply's fields and open HtDetailActivity for a result.
				if (myreplaymdl.getTopictype().equals("2")) {
					Intent intent = new Intent(MyReplayActivity.this,
							TopicHotActivity.class);
					intent.putExtra("id", myreplaymdl.getId());
					startActivity(intent);
				} else {
					TopicMDL topicmdl = new TopicMDL();
					topicmdl.setMemberid(myreplaymdl.getMemberid());
					topicmdl.setContent(myreplaymdl.getContent());
					topicmdl.setAddress(myreplaymdl.getAddress());
					topicmdl.setPraiszcount(myreplaymdl.getPraiszcount());
					topicmdl.setPostcount(myreplaymdl.getPostcount());
					topicmdl.setJpg(myreplaymdl.getJpg());
					topicmdl.setIcon(myreplaymdl.getIcon());
					topicmdl.setNickname(myreplaymdl.getNickname());
					topicmdl.setBbslevel(myreplaymdl.getBbslevel());
					topicmdl.setIsgood(myreplaymdl.getIsgood());
					topicmdl.setIstop(myreplaymdl.getIstop());
					topicmdl.setTopictype(myreplaymdl.getTopictype());
					topicmdl.setTags(myreplaymdl.getTags());
					topicmdl.setId(myreplaymdl.getId());
					topicmdl.setReleasetime(myreplaymdl.getReleasetime());
					topicmdl.setIspraisz(myreplaymdl.getIspraisz());
					topicmdl.setOwernickname(myreplaymdl.getOwernickname());
					topicmdl.setCategory(myreplaymdl.getCategory());
					// Recorded so that onActivityResult can apply the returned counts to this row.
					itemClickPosition = position;
					Intent intent = new Intent(MyReplayActivity.this,
							HtDetailActivity.class);
					intent.putExtra("topicmdl", topicmdl);
					intent.putExtra(HtDetailActivity.MODULE, title);

					startActivityForResult(intent, HtDetailActivity.REQUEST_HT_DETAIL);
				}

			}
		});
		loaddata();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == HtDetailActivity.REQUEST_HT_DETAIL && resultCode == RESULT_OK && data != null
				&& itemClickPosition >= 0 && itemClickPosition < lists.size()) {
			// The entry changes only when at least one count came back; in that case IS_PRAISZ is
			// copied whether or not it is present.
			String zanCount = data.getStringExtra("ZAN");
			String pinglunCount = data.getStringExtra("PING");
			if (!TextUtils.isEmpty(zanCount)
					|| !TextUtils.isEmpty(pinglunCount)) {
				MyReplayMDL topicMDL = lists.get(itemClickPosition);
				String isPraisz = data.getStringExtra("IS_PRAISZ");
				topicMDL.setIspraisz(isPraisz);
				if (!TextUtils.isEmpty(zanCount)) {
					topicMDL.setPraiszcount(zanCount);
				}
				if (!TextUtils.isEmpty(pinglunCount)) {
					topicMDL.setPostcount(pinglunCount);
				}

				// Removing and re-adding at the same index keeps the list order before the adapter
				// redraws.
				lists.remove(itemClickPosition);
				lists.add(itemClickPosition, topicMDL);
				myreplayadapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 加载数据
	 */
	private void loaddata() {
		// cancel(false) does not interrupt the running task, but a cancelled AsyncTask skips
		// onPostExecute, so only the newest request updates the list.
		if (getMyReplayTask != null
				&& getMyReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
			getMyReplayTask.cancel(false);
			getMyReplayTask = null;
		}
		getMyReplayTask = new GetMyReplayTask();

		// Without a signed-in user, the request goes out with member id "0".
		String memberId = "0";
		if (CurrApplication.getInstance_2().getUsermdl() == null) {
			memberId = "0";
		} else {
			memberId = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		}
		getMyReplayTask.execute(memberId, pageindex + "", pagesize + "");
	}

	private class GetMyReplayTask extends AsyncTask<String, Void, JSONObject> {
		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result closes the loading dialog and steps back to the page that failed.
			if (result == null && pageindex > 1) {
				pageindex--;
			}
			if (result != null) {
				PtrCLog.e("MainActivity", "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					List<MyReplayMDL> datas = (List<MyReplayMDL>) JUtil
							.fromJson(
									result,
									new TypeToken<List<MyReplayMDL>>() {
									}.getType());
					// An empty page after the first sets isNotData, which ends scroll paging; an
					// empty first page just leaves the list empty.
					if (datas != null && datas.size() > 0) {
						lists.addAll(datas);
						myreplayadapter.notifyDataSetChanged();
					} else {
						if (pageindex > 1) {
							isNotData = true;
							DialogHelper.showTost(MyReplayActivity.this,
									"没有更多数据");
						}
					}
				} else {
					// A failed status steps back to the page that failed, so the next scroll stop
					// requests it again.
					if (pageindex > 1) {
						pageindex--;
					}
					DialogHelper.showTost(MyReplayActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyReplayActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String index = params[1];
			String size = params[2];
			return new TopicService(MyReplayActivity.this)
					.getMyReplay(memberid, index, size);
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
