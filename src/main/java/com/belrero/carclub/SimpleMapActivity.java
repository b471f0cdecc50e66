/*
 * Lists map images in a pull-to-refresh grid and opens a chosen one in SimpleMapDetailActivity by
 * passing its picture address as the "url" extra. init creates the shared data list, binds it to
 * the adapter and starts the first load. Each load is a getSimpleMap task. It shows a loading
 * dialog, fetches JSON from SysService off the main thread, then either refills the list or, when
 * only one map comes back, skips the grid and opens that map's detail screen directly.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.SimpleMapAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.model.SimpleMapMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.SysService;
import com.belrero.widget.pulltorefresh.PullToRefreshBase;
import com.belrero.widget.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SimpleMapActivity extends BaseActivity {
	private PullToRefreshGridView gridview;
	private SimpleMapAdapter adapter;
	/**
	 * Owned by this activity and shared with the adapter, so it is changed in place and the
	 * adapter is notified instead of being replaced.
	 */
	private List<SimpleMapMDL> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.simplemaplayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("高速简图");
		gridview = (PullToRefreshGridView) findViewById(R.id.gvList);
		gridview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		data = new ArrayList<SimpleMapMDL>();
		adapter = new SimpleMapAdapter(this, data);
		gridview.setAdapter(adapter);

		gridview.setOnRefreshListener(refreshListener);

		gridview.setOnItemClickListener(itemClickListener);
		// The argument is ignored by doInBackground; any string works.
		new getSimpleMap().execute("");
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The click position indexes straight into data, which matches the adapter because
			// both use the same list.
			SimpleMapMDL mapmdl = data.get(arg2);
			Intent intent = new Intent(SimpleMapActivity.this,
					SimpleMapDetailActivity.class);
			intent.putExtra("url", mapmdl.getPic());
			startActivity(intent);
		}
	};

	PullToRefreshBase.OnRefreshListener<GridView> refreshListener = new PullToRefreshBase.OnRefreshListener<GridView>() {
		@Override
		public void onRefresh(PullToRefreshBase<GridView> refreshView) {
			// The pull indicator is closed at once; the loading dialog shown by the new task
			// covers the wait instead.
			gridview.onRefreshComplete();
			new getSimpleMap().execute("");
		}
	};

	private class getSimpleMap extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// Parsed with a TypeToken so Gson builds a list of SimpleMapMDL rather than
					// raw maps.
					List<SimpleMapMDL> datas = (List<SimpleMapMDL>) JUtil.fromJson(
							result,
							new TypeToken<List<SimpleMapMDL>>() {
							}.getType());
					// Two or more maps replace the list; an empty or null parse leaves the
					// previous grid untouched.
					if (datas != null && datas.size() > 1) {
						data.clear();
						data.addAll(datas);
						adapter.notifyDataSetChanged();
					} else if (datas != null && datas.size() == 1) {
						SimpleMapMDL mapmdl = datas.get(0);
						Intent intent = new Intent(SimpleMapActivity.this,
								SimpleMapDetailActivity.class);
						intent.putExtra("url", mapmdl.getPic());
						startActivity(intent);
					}
				} else {
					// On a failed status, the server's "msg" field is shown as a toast; a null
					// result shows nothing.
					DialogHelper.showTost(SimpleMapActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(SimpleMapActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			return new SysService(SimpleMapActivity.this)
					.getSimpleMap();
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
