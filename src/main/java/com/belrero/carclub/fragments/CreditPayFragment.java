/*
 * Shows the member's credit spending records as a paged list that loads ten more rows each time
 * the user scrolls to the bottom. After the view exists, onActivityCreated wraps a shared list in
 * CreditPayAdapter, attaches a scroll listener and requests page 1. onScroll keeps isRefreshFoot
 * true while the last row is visible, and when scrolling stops the listener bumps pageindex and
 * calls loaddata. GetCreditRecordTask adds each returned page to lists. An empty later page sets
 * isNotData to end paging, and a null or failed reply steps pageindex back.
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
 * 积分支出记录
 */
public class CreditPayFragment extends Fragment {
	private Activity mActivity;
	private View currentView;
	private ListView lvpay;
	private CreditPayAdapter adapter;
	private List<CreditRecordMDL> lists;
	/**
	 * Holds the most recent request; its RUNNING status blocks a second scroll load until it
	 * finishes.
	 */
	GetCreditRecordTask getCreditRecordTask;
	int pagesize = 10;
	/**
	 * One-based page number, sent as text; it is raised before each scroll load and lowered when
	 * that load fails.
	 */
	int pageindex = 1;
	/**
	 * Set by onScroll on each scroll event and read by onScrollStateChanged when scrolling stops.
	 */
	boolean isRefreshFoot = false;
	private boolean isNotData = false;//是否没有数据了，上拉加载的判断
	private final String TAG="pay";
	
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
		currentView = inflater.inflate(R.layout.fragment_credit_pay, container,
				false);
		return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lvpay = (ListView) currentView.findViewById(R.id.lv_pay);
		lists = new ArrayList<CreditRecordMDL>();
		adapter = new CreditPayAdapter(mActivity, lists);
		lvpay.setAdapter(adapter);
		
		lvpay.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling has stopped at the bottom, no empty
				// page has come back yet and no page request is still running; pageindex moves
				// forward before the request is made.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot && !isNotData
						&& (getCreditRecordTask == null || getCreditRecordTask.getStatus() != AsyncTask.Status.RUNNING)) {
					pageindex++;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: firstVisibleItem 8 plus visibleItemCount 5 gives 13; with
				// totalItemCount 13 the bottom row is showing and isRefreshFoot becomes true.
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
		if (getCreditRecordTask != null
				&& getCreditRecordTask.getStatus() == AsyncTask.Status.RUNNING) {
			// A cancelled AsyncTask never reaches onPostExecute, so a superseded request cannot
			// append its page; the background call itself is not interrupted.
			getCreditRecordTask.cancel(false);
			getCreditRecordTask = null;
		}
		getCreditRecordTask = new GetCreditRecordTask();
		// The member id "0" is sent when the application has no user model.
		String memberid = CurrApplication.getInstance_2().getUsermdl() == null ? "0"
				: CurrApplication.getInstance_2().getUsermdl().getMemberid();
		// The page and size are passed as strings in the order doInBackground reads them back.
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
						// Each page is added to the end of lists, which the adapter shares, and
						// then the adapter is told to redraw.
						lists.addAll(lstdata);
						adapter.notifyDataSetChanged();
					} else {
						// On page 1 an empty reply just leaves the list empty; on a later page it
						// sets isNotData so no more scroll loads start, and pageindex is not
						// rolled back.
						if(pageindex>1){
							isNotData = true;
							DialogHelper.showTost(mActivity, "没有更多数据");
						}
					}
				} else {
					if (pageindex > 1) {
						// Example: a failure on page 2 sets pageindex back to 1, so the next
						// scroll to the bottom asks for page 2 again.
						pageindex--;
					}
					DialogHelper.showTost(mActivity,
							JUtil.GetErrorString(result, "msg"));
				}
			} else if (pageindex > 1) {
				// A null reply steps the page back silently, with no toast.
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
			// The spending query passes no date and sends a fixed "0" as its final argument.
			return new CreditRecordService(mActivity)
					.getCreditRecord(memberid, index, size, "0");
		}

	}
	public class CreditPayAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;
		private List<CreditRecordMDL> datas;

		public CreditPayAdapter(Context context, List<CreditRecordMDL> datas) {
			// Stores the caller's list itself, so rows appended by the task show up once
			// notifyDataSetChanged is called.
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
			// The row id is just the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vholder;
			// A new row view is inflated only when there is none to reuse; its three TextViews are
			// cached in a ViewHolder set as its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_credit_pay_item, null);
				vholder = new ViewHolder();
				vholder.tv_time = (TextView) convertView.findViewById(R.id.tv_pay_time);
				vholder.tv_content = (TextView) convertView.findViewById(R.id.tv_pay_content);
				vholder.tv_numval = (TextView) convertView.findViewById(R.id.tv_pay_credit);
				convertView.setTag(vholder);
			} else {
				vholder = (ViewHolder) convertView.getTag();
			}
			// Reads through the fragment's lists field, which refers to the same list as datas.
			CreditRecordMDL model = lists.get(position);
			if (model != null) {
				if (model.getIntime() != null) {
					// Converts the record time from the full "yyyy-MM-dd HH:mm:ss" timestamp to
					// the shorter output pattern given as the third argument.
					vholder.tv_time.setText(DateUtil.getFommateDate(model.getIntime(),"yyyy-MM-dd HH:mm:ss","yyy-MM-dd"));
				}
				if (model.getContent() != null) {
					vholder.tv_content.setText(model.getContent());
				}
				if (model.getNumval() != null) {
					// Spending amounts are shown exactly as received, with no sign added.
					vholder.tv_numval.setText(model.getNumval());
				}
			}
			return convertView;
		}

		class ViewHolder {
			TextView tv_time, tv_content, tv_numval;
		}

	}
	
}
