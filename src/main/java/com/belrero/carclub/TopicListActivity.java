/*
 * Shows a paged list of topics fetched from TopicService.getHotTopic and appends each page to one
 * shared list behind a TopicHotListAdapter. When the user scrolls to the bottom and the list comes
 * to rest, the next page is requested, and loadBool keeps at most one request running. Tapping a
 * row opens TopicHotActivity for that topic.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.TopicHotListAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.model.TopicListMDL;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.webservice.TopicService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopicListActivity extends BaseActivity {

	ListView lvHotlist;
	private TopicHotListAdapter adapter;
	GetHotList getHotTask;

	/**
	 * Page size and 1-based page number sent to the service; pageindex is raised before each later
	 * request.
	 */
	int pagesize = 10;
	int pageindex = 1;

	/**
	 * isRefreshFoot is true while the last row is on screen; loadBool is true while a request
	 * runs, and it stays true once loading should stop.
	 */
	boolean isRefreshFoot = false;
	boolean loadBool = false;
	private List<TopicListMDL> list = new ArrayList<TopicListMDL>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.topichotlistlayout);
		super.onCreate(savedInstanceState);
		setCenterTitle("往期回顾");
		init();
	}

	private void init() {

		lvHotlist = (ListView) findViewById(R.id.lv_hottopic);
		// The adapter wraps the same list instance that onPostExecute appends to, so
		// notifyDataSetChanged is enough to show new rows.
		adapter = new TopicHotListAdapter(this, list);
		lvHotlist.setAdapter(adapter);
		getList();

		lvHotlist.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {
					pageindex++;
					getList();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				// Example: with 10 rows, first visible 5 and 5 visible gives 5 + 5 = 10, so the
				// bottom has been reached.
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		lvHotlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("id", list.get(position).getId());
				intent.putExtra("showMore", false);
				intent.setClass(TopicListActivity.this,
						TopicHotActivity.class);
				startActivity(intent);
			}
		});
	}

	private void getList() {
		// Guard so that a second scroll-idle during a fetch does not start a parallel request.
		if (!loadBool) {
			loadBool = true;
			getHotTask = new GetHotList();
			getHotTask.execute(String.valueOf(pageindex),
					String.valueOf(pagesize));
		}
	}

	class GetHotList extends AsyncTask<String, String, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			// params carries the page index and page size as strings, in the order getList passes
			// them.
			return new TopicService(TopicListActivity.this).getHotTopic(
					params[0], params[1]);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {

					List<TopicListMDL> datas = (List<TopicListMDL>) JUtil.fromJson(result,
							new TypeToken<List<TopicListMDL>>() {
							}.getType());
					if (datas != null && datas.size() > 0) {
						list.addAll(datas);
						adapter.notifyDataSetChanged();
						// loadBool is cleared only here, so after an empty page, a failed status
						// or a null result no further pages are requested.
						loadBool = false;
					} else {
						if (pageindex > 1) {
							loadBool = true;
						}
						DialogHelper.showTost(TopicListActivity.this, "没有更多数据");
					}
				} else {

					DialogHelper.showTost(TopicListActivity.this,
							JUtil.GetErrorString(result, "msg"));

				}
			} else {
				DialogHelper.showTost(TopicListActivity.this, "网络不给力！");
			}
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
