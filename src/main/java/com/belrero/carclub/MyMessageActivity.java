/*
 * Shows the signed-in member's messages in a paged list and lets the user mark chosen messages as
 * read or delete them. loadData runs a background task that fetches one page of pagesize rows for
 * pageindex and appends them to data, which the adapter shows. When a scroll comes to rest on the
 * last row, the next page is requested. The title-bar button toggles an edit mode that shows
 * checkboxes and the bottom bar. Selections live in the adapter's static map keyed by position,
 * which the click handlers and the task results read and reset.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyMessageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.MessageMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.MessageService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {
	ListView lvmymsg;
	Button btnselectall;
	Button btnSetRead;
	Button btnDelete;
	LinearLayout llbottom;

	/**
	 * Backing list shared with the adapter. Page loads only append to it and a successful delete
	 * empties it, so its positions match the keys of the adapter's selection map.
	 */
	List<MessageMDL> data = new ArrayList<MessageMDL>();
	/**
	 * 1-based number of the last requested page. It is raised before a scroll load and lowered
	 * again by pageFailed if that page fails.
	 */
	int pageindex = 1;
	int pagesize = 15;
	/**
	 * Set by onScroll when the last row is on screen, and read when scrolling stops.
	 */
	boolean isRefreshFoot = false;
	/**
	 * Stops page loads from overlapping. It is true while a scroll-triggered load is running, and
	 * it stays true after an empty later page, so further scrolls to the end request nothing more.
	 */
	boolean loadBool = false;
	MyMessageAdapter mymessageadapter;

	 UserMDL user = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setBaseContentLayout(R.layout.mymessagelayout);
		super.onCreate(savedInstanceState);
		init();

	}

	private void init() {

		setCenterTitle("我的消息");
		// The right-hand title text also holds the edit-mode state: rightclicklistener compares it
		// with the Edit and Done labels.
		setrightstyle("编辑", 0);
		lvmymsg = (ListView) findViewById(R.id.lvmymessage);
		btnselectall = (Button) findViewById(R.id.btnselectall);
		btnSetRead = (Button) findViewById(R.id.btnSetRead);
		btnDelete = (Button) findViewById(R.id.btnDelete);
		llbottom = (LinearLayout) findViewById(R.id.llbottom);

		btnselectall.setOnClickListener(onclicklistener);
		btnDelete.setOnClickListener(onclicklistener);
		btnSetRead.setOnClickListener(onclicklistener);

		mymessageadapter = new MyMessageAdapter(this, data);
		lvmymsg.setAdapter(mymessageadapter);

		lvmymsg.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loading waits until scrolling stops on the last row, so a fling past the end
				// asks for one page, not one per scroll event.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot == true) {
					if (!loadBool) {
						// 开始加载更多数据
						loadBool = true;
						// The page number is raised before the request; if that page fails,
						// pageFailed lowers it again.
						pageindex++;
						loadData();

					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Remember whether the list is scrolled to its last item
				if ((firstVisibleItem + visibleItemCount) == totalItemCount)
					isRefreshFoot = true;
				else
					isRefreshFoot = false;
			}
		});
		loadData();
	}

	private void loadData() {
		user = CurrApplication.getInstance_2().getUsermdl();
		// Arguments are passed as member id, page size, page number; fetchmessage reads them back
		// in that order.
		new fetchmessage().execute(user.getMemberid(), pagesize + "",
				pageindex + "");
	}

	@Override
	public void rightclicklistener() {
		super.rightclicklistener();
		// Edit shows the checkboxes and bottom bar and relabels the button Done; Done reverses all
		// three.
		if ("编辑".equals(getrighttext())) {
			setrightstyle("完成", 0);
			llbottom.setVisibility(View.VISIBLE);
			mymessageadapter.setcheckboxvisable(true);
			mymessageadapter.notifyDataSetChanged();

		} else if ("完成".equals(getrighttext())) {
			setrightstyle("编辑", 0);
			mymessageadapter.setcheckboxvisable(false);
			mymessageadapter.notifyDataSetChanged();
			llbottom.setVisibility(View.GONE);

		}
	}

	private View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnselectall) {
				for (int i = 0; i < data.size(); i++) {
					// Select-all writes true for every position currently in data; the adapter
					// reads the same static map when it draws rows.
					MyMessageAdapter.getIsSelected().put(i, true);
				}
				mymessageadapter.notifyDataSetChanged();
			} else if (v.getId() == R.id.btnSetRead) {
				// Chosen ids are joined with a trailing comma, e.g. ids 7 and 9 give "7,9,", which
				// the trim below turns into "7,9".
				String msgids = "";
				for (int i = 0; i < data.size(); i++) {
					// The map's Boolean is unboxed, so every position up to data.size() needs
					// an entry in the selection map.
					if (MyMessageAdapter.getIsSelected().get(i)) {
						msgids += data.get(i).getMsgid() + ",";
					}
				}
				// Edit mode is closed before any request, whether or not anything was chosen.
				setrightstyle("编辑", 0);
				mymessageadapter.setcheckboxvisable(false);
				mymessageadapter.notifyDataSetChanged();
				llbottom.setVisibility(View.GONE);
				// If nothing was chosen the string stays empty, so the at-least-one prompt is
				// shown and the service is not called.
				if (msgids.length() > 1) {
					msgids = msgids.substring(0, msgids.length() - 1);
					user = CurrApplication.getInstance_2().getUsermdl();
					new setMessageIsRead().execute(user.getMemberid(), msgids);
				} else {
					DialogHelper.showTost(MyMessageActivity.this, "请至少选择一项");
				}
			} else if (v.getId() == R.id.btnDelete) {
				// Ids are collected the same way as for mark-as-read.
				String msgids = "";
				for (int i = 0; i < data.size(); i++) {
					if (MyMessageAdapter.getIsSelected().get(i)) {
						msgids += data.get(i).getMsgid() + ",";
					}
				}
				setrightstyle("编辑", 0);
				mymessageadapter.setcheckboxvisable(false);
				mymessageadapter.notifyDataSetChanged();
				llbottom.setVisibility(View.GONE);
				if (msgids.length() > 1) {
					msgids = msgids.substring(0, msgids.length() - 1);
					user = CurrApplication.getInstance_2().getUsermdl();
					new delMessage().execute(user.getMemberid(), msgids);
				} else {
					DialogHelper.showTost(MyMessageActivity.this, "请至少选择一项");
				}
			}
		}
	};

	private class fetchmessage extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyMessageActivity.this, "");
		}

		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			String size = arg0[1];
			String index = arg0[2];
			// The service takes page number before page size, the reverse of the execute argument
			// order.
			return new MessageService(MyMessageActivity.this)
					.fetchMyMessage(memberid, index, size);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<MessageMDL> list = (List<MessageMDL>) JUtil.fromJson(result,
							new TypeToken<List<MessageMDL>>() {
							}.getType());
					// A non-empty page reopens scroll loading and is appended. The adapter is then
					// given the new total count before the list is redrawn.
					if (list != null && list.size() > 0) {
						loadBool = false;
						data.addAll(list);
						mymessageadapter.notifyselect(data.size());
					} else {
						// An empty later page leaves loadBool true, so scrolling stops requesting
						// pages; an empty first page leaves loadBool as it was.
						if (pageindex > 1)
							loadBool = true;
						DialogHelper.showTost(MyMessageActivity.this, "没有更多数据");
					}
					mymessageadapter.notifyDataSetChanged();
				} else {
					DialogHelper.showTost(MyMessageActivity.this,
							JUtil.GetErrorString(result, "msg"));
					pageFailed();
				}
			} else {
				// A null result rolls the page back the same way as an error status, but shows no
				// toast.
				pageFailed();
			}
		}
	}

	/**
	 * A later page that did not arrive is asked for again on the next scroll to the end.
	 */
	private void pageFailed() {
		// Page 1 is left alone, because the first load never raises pageindex or sets loadBool.
		if (pageindex > 1) {
			pageindex--;
			loadBool = false;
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

	private class setMessageIsRead extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyMessageActivity.this, "");
		}

		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			String messageid = arg0[1];
			return new MessageService(MyMessageActivity.this)
					.setMessageIsRead(memberid, messageid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// On success every selected row gets status "1" and its selection is cleared,
					// so the next edit session starts with nothing chosen. Rows keep their
					// positions, so no reload follows.
					for (int i = 0; i < data.size(); i++) {
						if (MyMessageAdapter.getIsSelected().get(i)) {
							data.get(i).setStatus("1");
						}
						MyMessageAdapter.getIsSelected().put(i, false);
					}
					mymessageadapter.notifyDataSetChanged();
				} else {
					DialogHelper.showTost(MyMessageActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}
	}

	private class delMessage extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyMessageActivity.this, "");
		}

		protected JSONObject doInBackground(String... arg0) {
			String memberid = arg0[0];
			String messageid = arg0[1];
			return new MessageService(MyMessageActivity.this)
					.delMessage(memberid, messageid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// Deleting shifts positions, so the list is rebuilt from page one instead of
					// removing rows in place. loadBool is reopened so that scrolling can page
					// again.
					data.clear();
					loadBool = false;
					pageindex = 1;
					loadData();
				} else {
					DialogHelper.showTost(MyMessageActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}
	}
}
