/*
 * Shows the member's credit income records as a paged list that loads ten more rows each time the
 * user scrolls to the bottom. onActivityCreated binds an adapter to the shared lists, installs a
 * scroll listener and loads page 1. onScroll records whether the last row is on screen in
 * isRefreshFoot, and onScrollStateChanged then advances pageindex and calls loaddata.
 * GetCreditRecordTask appends each page to lists and refreshes the adapter. An empty later page
 * sets isNotData to stop further loads, and a failed request moves pageindex back so the same page
 * is asked for again.
 */
package com.belrero.carclub.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.R;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CreditRecordMDL;
import com.belrero.carclub.util.DateUtil;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CreditRecordService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 积分收入记录
 */
public class CreditIncomeFragment extends Fragment {
	private Activity mActivity;
	private View currentView;
	private ListView lvincome;
	private CreditIncomeAdapter adapter;
	private List<CreditRecordMDL> lists;
	/**
	 * Holds the latest request; the scroll listener checks its status so that only one page
	 * request runs at a time.
	 */
	GetCreditRecordTask getCreditRecordTask;
	int pagesize = 10;
	/**
	 * One-based page number sent to the server as a string; it goes up before each scroll load and
	 * down again on failure.
	 */
	int pageindex = 1;
	/**
	 * Written by onScroll on every scroll event and read when scrolling stops.
	 */
	boolean isRefreshFoot = false;
	private boolean isNotData = false;//是否没有数据了，上拉加载的判断
	private final String TAG="income";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivity = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		currentView = inflater.inflate(R.layout.fragment_credit_income, container,
				false);
		return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lvincome = (ListView) currentView.findViewById(R.id.lv_income);
		lists = new ArrayList<CreditRecordMDL>();
		adapter = new CreditIncomeAdapter(mActivity, lists);
		lvincome.setAdapter(adapter);
		lvincome.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A new page is requested only when scrolling comes to rest at the bottom, no empty
				// page has been seen yet and no page request is still running; pageindex is advanced
				// before the request.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot && !isNotData
						&& (getCreditRecordTask == null || getCreditRecordTask.getStatus() != AsyncTask.Status.RUNNING)) {
					pageindex++;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: firstVisibleItem 5 plus visibleItemCount 6 gives 11, which equals
				// totalItemCount 11, so the last row is visible; an empty list gives 0 == 0 and
				// also counts as the bottom.
				int lastItem = firstVisibleItem + visibleItemCount;
				PtrCLog.e(TAG, "onScroll:firstVisibleItem:" + firstVisibleItem + "  visibleItemCount:" + visibleItemCount + "  totalItemCount:" + totalItemCount);
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}

		});
		loaddata();
	}

	protected void loaddata() {
		// cancel(false) does not interrupt the background call, but a cancelled AsyncTask skips
		// onPostExecute, so its page is never added.
		if (getCreditRecordTask != null
				&& getCreditRecordTask.getStatus() == AsyncTask.Status.RUNNING) {
			getCreditRecordTask.cancel(false);
			getCreditRecordTask = null;
		}
		getCreditRecordTask = new GetCreditRecordTask();
		// Falls back to member id "0" when no user model is present.
		String memberid = CurrApplication.getInstance_2().getUsermdl() == null ? "0"
				: CurrApplication.getInstance_2().getUsermdl().getMemberid();
		// The parameter order (member id, page, size) matches the indexes read in doInBackground.
		getCreditRecordTask.execute(memberid, pageindex + "", pagesize + "");
	}
	
	private class GetCreditRecordTask extends
			AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				PtrCLog.e("CreditIncomeFrag", "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					List<CreditRecordMDL> lstdata = JUtil.fromJson(result,
							new TypeToken<List<CreditRecordMDL>>() {
							}.getType());
					if (lstdata != null && lstdata.size() > 0) {
						// Pages are appended, not replaced; the adapter holds this same list
						// instance, so notifyDataSetChanged shows the new rows.
						lists.addAll(lstdata);
						adapter.notifyDataSetChanged();
					} else {
						// An empty first page only leaves the list empty. An empty later page sets
						// isNotData, which blocks every later scroll load, and pageindex stays on
						// that empty page.
						if(pageindex>1){
							isNotData = true;
							DialogHelper.showTost(mActivity, "没有更多数据");
						}
					}
				} else {
					if (pageindex > 1) {
						// Rollback example: if page 3 fails, pageindex returns to 2, so the next
						// scroll to the bottom asks for page 3 again.
						pageindex--;
					}
					DialogHelper.showTost(mActivity,
							JUtil.GetErrorString(result, "msg"));
				}
			} else if (pageindex > 1) {
				// A null result rolls the page back the same way but shows no toast.
				pageindex--;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mActivity, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String index = params[1];
			String size = params[2];
			// The income query also sends the current date string from DateUtil and a fixed "1" as
			// its final argument.
			return new CreditRecordService(mActivity)
					.getCreditRecord(memberid, DateUtil.getCurrDateStr(), index,
							size, "1");
		}

	}
	
	public class CreditIncomeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;
		private List<CreditRecordMDL> datas;

		public CreditIncomeAdapter(Context context, List<CreditRecordMDL> datas) {
			// Keeps a reference to the caller's list rather than a copy, so items the task appends
			// appear after notifyDataSetChanged.
			this.datas = datas;
			this.mContext = context;
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the position itself; records have no separate id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vholder;
			// Holder pattern: the three TextViews are looked up once per inflated row and stored
			// in its tag, so reused rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_credit_income_item, null);
				vholder = new ViewHolder();
				vholder.tv_time = (TextView) convertView.findViewById(R.id.tv_income_time);
				vholder.tv_content = (TextView) convertView.findViewById(R.id.tv_income_content);
				vholder.tv_numval = (TextView) convertView.findViewById(R.id.tv_income_credit);
				convertView.setTag(vholder);
			} else {
				vholder = (ViewHolder) convertView.getTag();
			}
			// Reads from the fragment's lists, which is the same instance the adapter was built
			// with.
			CreditRecordMDL model = lists.get(position);
			if (model != null) {
				if (model.getIntime() != null) {
					// Converts the record time from the full "yyyy-MM-dd HH:mm:ss" pattern to the
					// shorter output pattern passed as the third argument.
					vholder.tv_time.setText(DateUtil.getFommateDate(model.getIntime(),"yyyy-MM-dd HH:mm:ss","yyy-MM-dd"));
				}
				if (model.getContent() != null) {
					vholder.tv_content.setText(model.getContent());
				}
				if (model.getNumval() != null) {
					// Income amounts get a "+" prefix, so a numval of "20" shows as "+20".
					vholder.tv_numval.setText("+" + model.getNumval());
				}
			}
			return convertView;
		}

		class ViewHolder {
			TextView tv_time, tv_content, tv_numval;
		}

	}
}
