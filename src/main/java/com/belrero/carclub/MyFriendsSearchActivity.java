/*
 * Runs a member search screen whose list header holds the filters: a keyword box, area and sex
 * pickers shown as dialogs, and a car brand chosen in CarBrandSearchActivity. Picking a filter
 * only stores its value in a field. Pressing the search button reads the keyword, clears the
 * results, resets to page 1 and calls loaddata. loaddata cancels any request still running and
 * starts a Fetchmyfollow task, which sends all filters to MemberrelationService.searchMember and
 * appends the returned rows. An idle stop at the bottom fetches the next page, and an empty fresh
 * search shows the no-results view.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyFollowAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.model.FollowsMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.MemberrelationService;
import com.belrero.widget.dialog.AreaSelectDialog;
import com.belrero.widget.dialog.SexSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFriendsSearchActivity extends BaseActivity {
	private String TAG = "MyFriendsSearchActivity";
	ListView lvmyfollow;
	List<FollowsMDL> list = new ArrayList<FollowsMDL>();
	private int pageindex = 1, pagesize = 10;

	MyFollowAdapter myfollowadapter;

	boolean isRefreshFoot = false;
	/**
	 * Holds the latest request; the scroll listener checks its status so paging waits for it, and
	 * loaddata cancels it when a new search starts.
	 */
	private Fetchmyfollow fetchmyfollow;

	private AlertDialog myDialog = null;
	/**
	 * Each value is sent with every request; the pickers store an empty string when "不限" is chosen
	 * or a filter is cleared.
	 */
	String brand = "", carplace = "", key = "", gender = "", subBrand = "";

	Button btnSearch;
	EditText etSearch;
	LinearLayout llSex, llArea, llCar, llSearch, llNotSearch;
	TextView tvArea, tvSex, tvCar;

	/**
	 * Matched in onActivityResult; BRAND and SUB_BRAND are the extra keys read from the returned
	 * intent.
	 */
	protected int REQUEST_CAR_SEARCH = 1;
	public static final String BRAND = "BRAND";
	public static final String SUB_BRAND = "SUB_BRAND";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_friend_search);

		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("查找");
		lvmyfollow = (ListView) this.findViewById(R.id.listView);
		myfollowadapter = new MyFollowAdapter(this, list);
		lvmyfollow.setAdapter(myfollowadapter);

		View headView = LayoutInflater.from(this).inflate(
				R.layout.list_head_friend_search, null);
		llSearch = (LinearLayout) headView.findViewById(R.id.llSearch);
		llSex = (LinearLayout) headView.findViewById(R.id.llSex);
		llArea = (LinearLayout) headView.findViewById(R.id.llArea);
		llCar = (LinearLayout) headView.findViewById(R.id.llCar);
		etSearch = (EditText) headView.findViewById(R.id.etSearch);
		btnSearch = (Button) headView.findViewById(R.id.btnSearch);
		tvArea = (TextView) headView.findViewById(R.id.tvArea);
		tvCar = (TextView) headView.findViewById(R.id.tvCar);
		tvSex = (TextView) headView.findViewById(R.id.tvSex);
		llNotSearch = (LinearLayout) headView.findViewById(R.id.llNotSearch);

		llSearch.setOnClickListener(clickListener);
		llCar.setOnClickListener(clickListener);
		llSex.setOnClickListener(clickListener);
		llArea.setOnClickListener(clickListener);
		btnSearch.setOnClickListener(clickListener);

		// The header becomes row 0 of the ListView, so totalItemCount in onScroll counts it along
		// with the loaded results.
		lvmyfollow.addHeaderView(headView);

		lvmyfollow.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// list.size() > 0 keeps paging off until a search has returned rows. With only the
				// header shown, 0 + 1 equals 1 and the list counts as at the bottom, but this
				// check still blocks a page 2 request.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && list != null && list.size() > 0
						&& (fetchmyfollow == null
						|| fetchmyfollow.getStatus() != AsyncTask.Status.RUNNING)) {
					// An idle stop at the bottom advances pageindex only when no request is
					// still running, so a running page is never cancelled here.
					pageindex++;
					loaddata(true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}

			}

		});
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.llSearch) {

				// Only reveals the keyword box; its text is read when the search button is
				// pressed.
				etSearch.setVisibility(View.VISIBLE);

			} else if (v.getId() == R.id.llCar) {

				Intent intent = new Intent(MyFriendsSearchActivity.this,
						CarBrandSearchActivity.class);
				// followadd is passed as true to the brand picker, whose answer comes back in
				// onActivityResult under REQUEST_CAR_SEARCH.
				intent.putExtra("followadd", true);
				startActivityForResult(intent, REQUEST_CAR_SEARCH);

			} else if (v.getId() == R.id.llArea) {
				showAreaSelectDialog();

			} else if (v.getId() == R.id.llSex) {
				showSexSelectDialog();

			} else if (v.getId() == R.id.btnSearch) {
				key = etSearch.getText().toString();
				// 调用搜索接口
				list.clear();
				pageindex = 1;
				loaddata(false);

			}
		}
	};

	private void showAreaSelectDialog() {

		final AreaSelectDialog areaDialog = new AreaSelectDialog(this,
				R.style.baseCustomDialog, false);
		areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// An empty province means nothing was chosen, so the label and carplace keep their
				// earlier values.
				if (!TextUtils.isEmpty(areaDialog.province)) {
					if (areaDialog.province.equals("不限")) {
						tvArea.setText("不限");
						carplace = "";
					} else {
						String province = areaDialog.province;
						String city = areaDialog.city;
						// substring takes the last character, which the isEmpty check guarantees
						// exists; a province ending in "市" is used whole, otherwise the chosen
						// city becomes carplace.
						if ("市".equals(province.substring(
								province.length() - 1, province.length()))) {
							tvArea.setText(province);
							carplace = province;
						} else {
							tvArea.setText(city);
							carplace = city;
						}
						tvArea.setText(carplace);
					}

				}
			}
		});
		// Sets x to 0 and y to the screen height minus the window's current height attribute, and
		// stretches the dialog to the screen width.
		Window win = areaDialog.getWindow();
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		params.y = height - areaDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		areaDialog.show();

	}

	private void showSexSelectDialog() {
		final SexSelectDialog sexDialog = new SexSelectDialog(this,
				R.style.baseCustomDialog);
		sexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// An empty sex leaves the label and gender unchanged; "男" maps to "1", "女" to "0"
				// and any other choice to an empty gender.
				if (!TextUtils.isEmpty(sexDialog.sex)) {
					tvSex.setText(sexDialog.sex);
					if (sexDialog.sex.equalsIgnoreCase("男"))
						gender = "1";
					else if (sexDialog.sex.equalsIgnoreCase("女"))
						gender = "0";
					else
						gender = "";
				}
			}
		});
		Window win = sexDialog.getWindow();
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		params.y = height - sexDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		sexDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for this request code that carries data changes the brand
		// filter.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CAR_SEARCH
				&& data != null) {
			CarBrandMDL carBrand = (CarBrandMDL) data
					.getSerializableExtra(BRAND);
			CarBrandMDL carSubBrand = (CarBrandMDL) data
					.getSerializableExtra(SUB_BRAND);
			// With both brand and sub-brand, the label shows the sub-brand name and both ids are
			// kept. A brand alone clears subBrand. A sub-brand without a brand falls to the last
			// branch, which clears both and shows "不限".
			if (carSubBrand != null && carBrand != null) {
				tvCar.setText(carSubBrand.getName());
				subBrand = carSubBrand.getId();
				brand = carBrand.getId();
			} else {
				if (carBrand != null) {
					tvCar.setText(carBrand.getName());
					brand = carBrand.getId();
					subBrand = "";
				} else {
					subBrand = "";
					brand = "";
					tvCar.setText("不限");
				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * isFling is true for scroll paging and false for a new search, and only decides what an empty
	 * page shows.
	 */
	public void loaddata(boolean isFling) {
		// cancel(true) also interrupts the worker thread if doInBackground is still running.
		if (fetchmyfollow != null
				&& fetchmyfollow.getStatus() == AsyncTask.Status.RUNNING)
			fetchmyfollow.cancel(true);
		fetchmyfollow = new Fetchmyfollow(isFling);
		// Arguments go in the order doInBackground reads them: member id, brand, place, keyword,
		// gender, page index, page size, sub-brand.
		fetchmyfollow.execute(CurrApplication.getInstance().getUsermdl()
				.getMemberid(), brand, carplace, key, gender, pageindex + "",
				pagesize + "", subBrand);

	}

	class Fetchmyfollow extends AsyncTask<String, Void, JSONObject> {
		private boolean isFling;

		public Fetchmyfollow(boolean isFling) {
			super();
			this.isFling = isFling;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null && JUtil.GetJsonStatu(result)) {
				List<FollowsMDL> datas = (List<FollowsMDL>) JUtil.fromJson(
						result, new TypeToken<List<FollowsMDL>>() {
						}.getType());
				// Any non-empty page hides the no-results view and appends to the existing rows.
				if (datas != null && datas.size() > 0) {
					llNotSearch.setVisibility(View.GONE);
					list.addAll(datas);
					myfollowadapter.notifyDataSetChanged();
				} else {
					// An empty page while paging only shows a toast and keeps the rows already
					// listed. An empty fresh search refreshes the already cleared list and shows
					// the no-results view.
					if (isFling) {
						DialogHelper.showTost(mContext, "没有更多数据");
					} else {
						DialogHelper.showTost(mContext, "没有该条件用户");
						myfollowadapter.notifyDataSetChanged();
						llNotSearch.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mContext, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0], brand = params[1], carplace = params[2], key = params[3], gender = params[4], index = params[5], size = params[6], subBrand = params[7];

			return new MemberrelationService(mContext)
					.searchMember(memberid, brand, carplace, key, gender,
							index, size, subBrand);
		}

	}
}
