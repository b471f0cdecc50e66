/*
 * Shows one month of the logged-in member's reward log, a page at a time. The previous and next
 * labels and a month picker move choicdate and call resetdata, which empties the list and fetches
 * page 1. Scrolling to the bottom fetches the next page through loaddata. Every fetch goes through
 * istaskRunning. The getPrizeLog result handler appends rows and sets or clears loadBool, the flag
 * that blocks overlapping page loads.
 */
package com.belrero.carclub;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.PrizeLogAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.PrizeLogMDL;
import com.belrero.carclub.util.DateUtil;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.PrizeLogService;
import com.belrero.widget.dialog.DateSelectDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PrizeLogActivity extends BaseActivity {

	ListView lvprizelog;
	getPrizeLog prizeLogtask;
	private TextView tvcenterdate, tvbefore, tvnext;
	int pageindex = 1;
	boolean isRefreshFoot = false;
	PrizeLogAdapter adapter;
	/**
	 * curdate is the current month and the limit for moving forward, and choicdate is the month
	 * being shown. Both hold midnight on the first day of their month.
	 */
	Date curdate, choicdate;
	SimpleDateFormat dateFormat;
	ColorStateList csl;
	private List<PrizeLogMDL> data;
	private List<PrizeLogMDL> prizelogmdls;
	/**
	 * True while a page request is pending, or after an empty later page has ended the log.
	 */
	boolean loadBool = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.prizeloglayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("奖励日志");
		tvcenterdate = (TextView) findViewById(R.id.tvcenterdate);
		tvbefore = (TextView) findViewById(R.id.tvbefore);
		tvnext = (TextView) findViewById(R.id.tvnext);
		tvcenterdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowDateDialog();
			}
		});
		tvbefore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showBefore();
			}
		});
		tvnext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showNext();
			}
		});
		prizeLogtask = new getPrizeLog();
		dateFormat = new SimpleDateFormat("yyyy-MM");
		try {
			// Formatting with yyyy-MM and parsing back drops the day and time, so a moment on the
			// 17th becomes midnight on the 1st of that month.
			curdate = dateFormat.parse(dateFormat.format(new Date()));
			choicdate = curdate;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tvcenterdate.setText(DateUtil.dateToString(curdate, "yyyy年MM月"));
		lvprizelog = (ListView) findViewById(R.id.lvprizelog);
		prizelogmdls = new ArrayList<PrizeLogMDL>();
		data = new ArrayList<PrizeLogMDL>();
		adapter = new PrizeLogAdapter(PrizeLogActivity.this, prizelogmdls);
		lvprizelog.setAdapter(adapter);
		lvprizelog.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Scroll state 0 is the idle state, so the next page is requested when scrolling
				// stops with the last row in view.
				if (scrollState == 0 && isRefreshFoot) {
					pageindex = pageindex + 1;
					loaddata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, 5 as the first visible row plus 10 visible rows gives 15, which
				// equals a total of 15 rows, so the bottom has been reached.
				int lastItem = firstVisibleItem + visibleItemCount;
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else
					isRefreshFoot = false;
			}
		});
		// The first load calls istaskRunning directly, so loadBool stays false.
		istaskRunning(DateUtil.dateToString(curdate, "yyyy-MM-dd"), pageindex
				+ "");
	}

	/**
	 * Clearing the rows first keeps two months' entries from mixing, and paging restarts at 1.
	 */
	public void resetdata() {
		prizelogmdls.clear();
		adapter.notifyDataSetChanged();
		loadBool = false;
		pageindex = 1;
		loaddata();
	}

	/**
	 * Sends choicdate as the first day of its month in yyyy-MM-dd form, together with the current
	 * page number.
	 */
	public void loaddata() {
		if (!loadBool) {
			loadBool = true;
			istaskRunning(DateUtil.dateToString(choicdate, "yyyy-MM-dd"),
					pageindex + "");
		}
	}

	public void showBefore() {
		// No lower limit applies here. Moving back always leaves a later month to return to, so
		// the next label turns blue.
		choicdate = DateUtil.getMonthAfter(choicdate, -1);
		resetdata();
		csl = getResources().getColorStateList(R.color.textblue);
		tvnext.setTextColor(csl);
		tvcenterdate.setText(DateUtil.dateToString(choicdate, "yyyy年MM月"));
	}

	public void searchdate(String date) {
		choicdate = DateUtil.strToDate(date, "yyyy年MM月");
		// Date.compareTo returns -1 when choicdate is earlier than curdate. Blue then marks that
		// next can still move forward, and black marks that the current month or a later one is
		// shown.
		if (choicdate.compareTo(curdate) == -1) {
			resetdata();
			if (choicdate.compareTo(curdate) == -1) {
				// 说明还可以前进
				csl = getResources().getColorStateList(R.color.textblue);
				tvnext.setTextColor(csl);
			}
		} else {
			resetdata();
			csl = getResources().getColorStateList(R.color.textblack1);
			tvnext.setTextColor(csl);
		}
	}

	private class getPrizeLog extends AsyncTask<String, Void, JSONObject> {

		// can use UI thread here
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				boolean isSuccess = JUtil.GetJsonStatu(result);
				if (isSuccess) {
					data.clear();
					data = JUtil.fromJson(result,
							new TypeToken<List<PrizeLogMDL>>() {
							}.getType());
					// A non-empty page is appended and loadBool is cleared, so scrolling can fetch
					// the next page.
					if (data.size() > 0) {
						prizelogmdls.addAll(data);
						adapter.notifyDataSetChanged();
						loadBool = false;
					} else {
						// An empty page after page 1 keeps loadBool true, which ends paging until
						// resetdata runs.
						if (pageindex > 1)// 说明已经加载完毕!
							loadBool = true;
					}
				} else {
					// Errors and null results clear loadBool, so a later scroll can request again.
					String errormsg = JUtil.GetErrorString(result, "msg");
					DialogHelper.showTost(PrizeLogActivity.this, errormsg);
					loadBool = false;
				}
			} else {
				loadBool = false;
			}
		}

		// Runs in the UI thread before doInBackground()
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(PrizeLogActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String nowdate = params[0];
			String page = params[1];
			return new PrizeLogService(PrizeLogActivity.this)
					.getPrizelog(CurrApplication.getInstance_2().getUsermdl()
							.getMemberid(), nowdate, page);
		}
	}

	private void istaskRunning(String date, String page) {
		// An AsyncTask instance runs only once, so each request cancels a still-running task and
		// starts a new one.
		if (prizeLogtask != null
				&& prizeLogtask.getStatus() == AsyncTask.Status.RUNNING) {
			prizeLogtask.cancel(true); // 如果Task还在运行，则先取消它
		}
		prizeLogtask = new getPrizeLog();
		prizeLogtask.execute(date, page);
	}

	public void showNext() {
		// Advances only while choicdate is before curdate, and reaching curdate turns the next
		// label black.
		if (choicdate.compareTo(curdate) == -1) {
			// 可以前进
			choicdate = DateUtil.getMonthAfter(choicdate, 1);
			resetdata();
			tvcenterdate.setText(DateUtil.dateToString(choicdate, "yyyy年MM月"));
			if (choicdate.compareTo(curdate) == -1) {
				// 说明还可以前进
				csl = getResources().getColorStateList(R.color.textblue);
				tvnext.setTextColor(csl);
			} else {
				csl = getResources().getColorStateList(R.color.textblack1);
				tvnext.setTextColor(csl);
			}
		}
	}

	private void ShowDateDialog() {
		final DateSelectDialog dateDialog = new DateSelectDialog(this,
				R.style.baseCustomDialog);
		dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// Only a non-empty pick updates the label and reloads through searchdate. Closing
				// without a pick changes nothing.
				if (!TextUtils.isEmpty(dateDialog.datestring)) {
					tvcenterdate.setText(dateDialog.datestring);
					searchdate(dateDialog.datestring);
				}
			}
		});
		Window win = dateDialog.getWindow();
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		// The dialog spans the screen width, with y set to the screen height minus the dialog
		// window's height.
		params.y = height - dateDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		dateDialog.show();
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
