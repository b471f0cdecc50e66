/*
 * Shows a paged, pull-to-refresh list of forum topics in one category, with drop-down panels for
 * picking the topic type, filter tags and a search by keyword, gender, car brand and area, plus an
 * inline reply box. Every filter change goes through resetloaddata, which clears the list and
 * restarts paging, and then loaddata, which packs the current filter fields into a gettopic
 * background task whose rows are appended to the shared list. Scrolling to the end advances
 * pageindex and lastid and calls loaddata again, while the loadBool flag, shared by the scroll
 * listener, loaddata and gettopic, stops a second page request from starting while one is pending.
 * Results from the detail, brand-picker and posting screens come back through onActivityResult,
 * and replies are sent by AddReplayTask after the adapter reports a row through keyborad.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.TrafficAboutAdapter;
import com.belrero.carclub.callback.KeyboardCallback;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.model.TagsMDL;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.ui.ForumTagsHelper;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.TagsUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.TopicService;
import com.belrero.widget.dialog.AreaSelectDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName: CarFrendActivity
 * @Description: 车友晒晒
 */
public class CarFrendActivity extends BaseActivity implements KeyboardCallback {
	protected static final String TAG = "CarFrendActivity";
	/**
	 * 模块的名字
	 */

	public static String title = "车友晒晒";
	/**
	 * Latest reply task; addReplayData cancels it if it is still running before starting another.
	 */
	AddReplayTask addReplayTask;
	/**
	 * Latest page request, kept so resetloaddata can cancel it; a cancelled AsyncTask does not run
	 * onPostExecute, so rows fetched for old filters are not appended.
	 */
	private gettopic topicTask;
	/**
	 * Backing list shared with the adapter; it is changed only on the main thread, and each change
	 * is followed by notifyDataSetChanged.
	 */
	List<TopicMDL> lists = new ArrayList<TopicMDL>();
	TrafficAboutAdapter trafficaboutadapter;
	LinearLayout llchoose, llhtclick, lltagclick, llhtselect,
			lltagselect, llSearchClick, llTrafficSearch;
	ImageView ivhticon, ivtagicon, ivSearchIcon;
	View viewOutside;
	EditText etSearch, editContent;
	TextView tvhttype, tvtags, scount, tvhtall, tvhtnear, tvhtgz,
			tvjinghua, tvclose, tvlvfooter, tvArea;
	TextView tvCar, tvSend, tvCancel;// 车品牌
	CheckBox cball, cbMan, cbWoman;
	ListView lvtraffic;// 车友晒晒
	View llEditPinglun;
	/**
	 * pageindex starts at 1, grows by one per scroll-to-end load and steps back by one when a
	 * later page fails.
	 */
	int pagesize = 10, pageindex = 1;
	String lastid = "0";// lastid,为该分页最后1条的id，在获取下一页时添加上
	// footerview
	View footerview;
	/**
	 * isRefreshFoot is true while the last row, the footer included, is on screen; loadBool marks
	 * a page request as pending.
	 */
	boolean isRefreshFoot = false, loadBool = false;
	/**
	 * Tag boxes built in initCheckBoxTags; null until that runs.
	 */
	private CheckBox[] checkBoxArr;
	String tags = "", topictype = "1";// topictype=1表示所有，2 精华帖子 3 附近帖子 4 我关注的帖子 5搜索
	/**
	 * Number of checked tag boxes other than cball, mirrored into scount.
	 */
	int checkcount = 0;
	/**
	 * Longitude and latitude stay "0" unless the nearby topic type is chosen.
	 */
	String longitude = "0", latitude = "0", memerid = "0";
	String carband;// 车品牌
	String subcarband;// 车子品牌
	String area;// 所在地区
	/**
	 * Stays null until a search is applied; the search button then sets "1", "0" or "".
	 */
	String gender;// 性别

	PtrClassicFrameLayout pflayout;

	/**
	 * Keeps cball and the tag boxes exclusive. Checking cball zeroes the count before unCheckAll,
	 * so the unchecked events that follow are skipped by the checkcount > 0 guard. Example:
	 * checking two tags gives count 2 and unchecks cball; unchecking both takes the count to 0,
	 * and then cball is checked again.
	 */
	private OnCheckedChangeListener checkchangelistener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (buttonView.isChecked()) {
				if (buttonView.getId() == R.id.cball) {
					checkcount = 0;
					ForumTagsHelper.unCheckAll(checkBoxArr);
					buttonView.setChecked(true);
					scount.setText(checkcount + "");
				} else {
					cball.setChecked(false);
					checkcount++;
					scount.setText(checkcount + "");
				}

			} else if (buttonView.getId() != R.id.cball) {
				if (checkcount > 0) {
					checkcount--;
					scount.setText(checkcount + "");
					if (checkcount == 0) {
						cball.setChecked(true);
					}
				}
			}
		}
	};
	/**
	 * Row whose detail screen was opened last, so its counts can be updated from the returned
	 * result; -1 means none.
	 */
	private int itemClickPosition = -1;// 目前点击的是哪项item

	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.carfriendlayout);
		super.onCreate(savedInstanceState);
		// init must run first, because initCheckBoxTags fills lltagselect and relies on scount and
		// the listener being ready.
		init();
		initCheckBoxTags();
	}

	/**
	 * 
	 * @Title: init
	 * @Description: 初始化控件
	 * @return void 返回类型
	 */
	private void init() {
		setCenterTitle(title);
		setrightstyle("", R.drawable.lkaddicon_selector);
		llchoose = (LinearLayout) findViewById(R.id.llchoose);
		llhtclick = (LinearLayout) findViewById(R.id.llhtclick);
		lltagclick = (LinearLayout) findViewById(R.id.lltagclick);
		lvtraffic = (ListView) findViewById(R.id.lvtraffic);
		llhtselect = (LinearLayout) findViewById(R.id.llhtselect);
		lltagselect = (LinearLayout) findViewById(R.id.lltagselect);
		ivhticon = (ImageView) findViewById(R.id.hticon);
		ivtagicon = (ImageView) findViewById(R.id.tagicon);
		ivSearchIcon = (ImageView) findViewById(R.id.ivSearchIcon);
		viewOutside = findViewById(R.id.viewOutside);
		etSearch = (EditText) findViewById(R.id.etSearch);
		cbMan = (CheckBox) findViewById(R.id.cbMan);
		cbWoman = (CheckBox) findViewById(R.id.cbWoman);
		tvCar = (TextView) findViewById(R.id.tvCar);
		tvArea = (TextView) findViewById(R.id.tvArea);
		llSearchClick = (LinearLayout) findViewById(R.id.llSearchClick);
		llTrafficSearch = (LinearLayout) findViewById(R.id.llTrafficSearch);
		tvhttype = (TextView) findViewById(R.id.httype);
		tvtags = (TextView) findViewById(R.id.tags);
		scount = (TextView) findViewById(R.id.scount);
		cball = (CheckBox) findViewById(R.id.cball);
		tvhtall = (TextView) findViewById(R.id.tvallht);
		tvhtnear = (TextView) findViewById(R.id.tvnearht);
		tvhtgz = (TextView) findViewById(R.id.tvgz);
		tvjinghua = (TextView) findViewById(R.id.tvjinghua);
		tvclose = (TextView) findViewById(R.id.tvclose);
		pflayout = (PtrClassicFrameLayout) findViewById(R.id.pflview);
		llEditPinglun = findViewById(R.id.llEditPinglun);
		tvSend = (TextView) findViewById(R.id.tvSend);
		tvCancel = (TextView) findViewById(R.id.tvCancel);
		editContent = (EditText) findViewById(R.id.editContent);

		tvSend.setOnClickListener(onClickListener);
		tvCancel.setOnClickListener(onClickListener);
		llhtclick.setOnClickListener(onClickListener);
		lltagclick.setOnClickListener(onClickListener);
		tvhtall.setOnClickListener(onClickListener);
		tvhtnear.setOnClickListener(onClickListener);
		tvhtgz.setOnClickListener(onClickListener);
		tvjinghua.setOnClickListener(onClickListener);
		tvclose.setOnClickListener(onClickListener);
		tvCar.setOnClickListener(onClickListener);
		tvArea.setOnClickListener(onClickListener);
		viewOutside.setOnClickListener(onClickListener);
		llSearchClick.setOnClickListener(onClickListener);
		// The "hide"/"show" tags record whether each drop-down header is open; onClickListener
		// reads and flips them.
		llhtclick.setTag("hide");
		lltagclick.setTag("hide");

		// adapter
		trafficaboutadapter = new TrafficAboutAdapter(this, lists, title);
		trafficaboutadapter.setKeyboardCallback(this);
		// The footer is added before setAdapter, which older ListView versions require; its text
		// later shows the end-of-data message.
		footerview = LayoutInflater.from(this).inflate(
				R.layout.view_list_bottom_item_layout, null);
		tvlvfooter = (TextView) footerview.findViewById(R.id.tvlvfooter);
		tvlvfooter.setText("");
		footerview.setOnClickListener(null);
		lvtraffic.addFooterView(footerview);
		lvtraffic.setAdapter(trafficaboutadapter);

		// lv事件
		lvtraffic.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				itemClickPosition = position;
				// Topics of type "2" open the hot-topic screen by id only. All others open the
				// detail screen for a result that onActivityResult uses to refresh this row's
				// counts.
				if (lists.get(position).getTopictype().equals("2")) {
					Intent intent = new Intent(CarFrendActivity.this,
							TopicHotActivity.class);
					intent.putExtra("id", lists.get(position).getId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(CarFrendActivity.this,
							HtDetailActivity.class);
					intent.putExtra("topicmdl", lists.get(position));
					intent.putExtra(HtDetailActivity.MODULE, title);
					startActivityForResult(intent, HtDetailActivity.REQUEST_HT_DETAIL);
				}
			}
		});

		lvtraffic.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page once scrolling stops at the bottom and nothing is loading.
				// Example: pageindex 1 becomes 2, and lastid becomes the id of the last row
				// already shown.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {
					pageindex += 1;
					if (lists != null && lists.size() > 0)
						lastid = lists.get(lists.size() - 1).getId();
					else
						lastid = "0";
					loaddata();
					PtrCLog.e(TAG,
							"pageindex:" + pageindex + " , lastid:" + lastid);
				}
				// Starting a touch scroll closes an open reply box and its keyboard.
				if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					if (llEditPinglun.getVisibility() == View.VISIBLE) {
						PtrCLog.e(TAG, "onScrollStateChanged:隐藏");
						llEditPinglun.setVisibility(View.GONE);
						llEditPinglun.setVisibility(View.GONE);
						editContent.clearFocus();
						hideKeyBoard();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// totalItemCount counts the footer, so the end is reached when it is visible.
				// Example: first 5 and visible 6 gives 11, which equals a total of 10 rows plus
				// the footer.
				int lastitem = firstVisibleItem + visibleItemCount;
				if (lastitem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		// First load uses the defaults: topictype "1", empty tags, lastid "0".
		loaddata();
		// Only cball is wired here; the tag boxes get the same listener in initCheckBoxTags.
		cball.setOnCheckedChangeListener(checkchangelistener);
		pflayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				resetloaddata();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Allows the pull gesture only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	/**
	 * 
	 * @Title: initCheckBoxTags
	 * @Description: 初始化选项卡
	 * @return void 返回类型
	 */
	private void initCheckBoxTags() {
		// Tags are loaded for category "2", the same category loaddata sends as its first
		// parameter.
		List<TagsMDL> tagsList = TagsUtils.getTag(mContext, "2");
		PtrCLog.e(TAG, "tags:" + tags);
		checkBoxArr = ForumTagsHelper
				.updateCheckBox(this, tagsList, lltagselect);
		for (int i = 0; i < checkBoxArr.length; i++) {
			checkBoxArr[i].setOnCheckedChangeListener(checkchangelistener);
		}
	}

	/*
	 * 回调数据刷新
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child screen that returns result code 2 triggers a full reload, whatever its request
		// code; the add-post screen is started with request code 2.
		if (resultCode == 2) {
			resetloaddata();
		}
		// Request code 31 is the brand picker started from tvCar.
		if (resultCode == RESULT_OK && requestCode == 31) {
			if (data != null) {
				CarBrandMDL carBrand = (CarBrandMDL) data
						.getSerializableExtra("BRAND");
				CarBrandMDL carSubBrand = (CarBrandMDL) data
						.getSerializableExtra("SUB_BRAND");
				// With a sub-brand, its name is shown and both ids are kept; with a brand only,
				// the sub-brand id is cleared; with neither, both ids are cleared and the label is
				// reset.
				if (carSubBrand != null && carBrand != null) {
					tvCar.setText(carSubBrand.getName());
					subcarband = carSubBrand.getId();
					carband = carBrand.getId();

				} else if (carBrand != null) {
					tvCar.setText(carBrand.getName());
					carband = carBrand.getId();
					subcarband = "";
				} else {
					subcarband = "";
					carband = "";
					tvCar.setText("车辆品牌");
				}
			}
		}
		if (requestCode == HtDetailActivity.REQUEST_HT_DETAIL && resultCode == RESULT_OK) {
			if (data != null
					&& (itemClickPosition >= 0 && itemClickPosition < lists
							.size())) {
				String zanCount = data.getStringExtra("ZAN");
				String pinglunCount = data.getStringExtra("PING");
				String fenxiangCount = data.getStringExtra("FEN");
				// The row changes only when at least one count came back, and then IS_PRAISZ is
				// copied even if it is absent.
				if (!TextUtils.isEmpty(zanCount)
						|| !TextUtils.isEmpty(pinglunCount)
						|| !TextUtils.isEmpty(fenxiangCount)) {
					TopicMDL topicMDL = lists.get(itemClickPosition);
					String isPraisz = data.getStringExtra("IS_PRAISZ");
					topicMDL.setIspraisz(isPraisz);
					if (!TextUtils.isEmpty(zanCount)) {
						topicMDL.setPraiszcount(zanCount);
					}
					if (!TextUtils.isEmpty(pinglunCount)) {
						topicMDL.setPostcount(pinglunCount);
					}
					if (!TextUtils.isEmpty(fenxiangCount)) {
						topicMDL.setSharecount(fenxiangCount);
					}
					// Puts the same object back at the same index, which leaves the list order
					// unchanged before the adapter redraws.
					lists.remove(itemClickPosition);
					lists.add(itemClickPosition, topicMDL);
					trafficaboutadapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 
	 * @Title: islogin
	 * @Description: 是否登录
	 * @return boolean
	 */
	private boolean islogin() {
		// Returns false and opens the login screen when no user is logged in.
		boolean flag = false;
		if (CurrApplication.getInstance_2().islogin) {
			flag = true;
		} else {
			UIUtil.LoginNormal(CarFrendActivity.this);
		}
		return flag;
	}

	/**
	 * 
	 * @Title: rightclicklistener
	 * @Description: 添加帖子
	 * @return void
	 */
	public void rightclicklistener() {
		if (islogin()) {
			Intent intent = new Intent(this, AddCarFriendActivity.class);
			// Request code 2 matches the result code onActivityResult treats as a reload.
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * Order matters: loadBool is cleared before loaddata, which would otherwise skip the request,
	 * and the adapter is notified first so old rows disappear at once.
	 */
	private void resetloaddata() {
		pageindex = 1;
		lastid = "0";
		lists.clear();
		trafficaboutadapter.notifyDataSetChanged();
		if (topicTask != null) {
			// cancel(false) lets the background call finish but stops its onPostExecute from
			// appending stale rows.
			topicTask.cancel(false);
		}
		loadBool = false;
		loaddata();
	}

	/*
	 * 获取车友晒晒帖子
	 */
	private void loaddata() {
		// loadBool keeps a second page request from starting while one is pending. Only a
		// non-empty page, a failed request or resetloaddata clears it, so after a page comes back empty, scrolling
		// to the bottom asks for nothing more until a reset.
		if (!loadBool) {
			loadBool = true;
			topicTask = new gettopic();
			// Argument order must match the indices read in gettopic.doInBackground; memberid is
			// "0" without a user, and the keyword is read from etSearch at call time.
			topicTask.execute("2", pagesize + "", pageindex + "",
					longitude, latitude, topictype,
					CurrApplication.getInstance_2().getUsermdl() == null ? "0"
							: CurrApplication.getInstance_2().getUsermdl()
									.getMemberid(), tags, etSearch.getText()
							.toString(), gender, carband, subcarband, area,
					lastid);
		}
	}

	private void showAreaSelectDialog() {
		final AreaSelectDialog areaDialog = new AreaSelectDialog(this,
				R.style.baseCustomDialog, false);
		areaDialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				// Province and city are read only after the dialog is dismissed.
				String province = areaDialog.province;
				String city = areaDialog.city;
				if (!TextUtils.isEmpty(province)) {
					// The 不限 choice clears the area filter and restores the placeholder label.
					if (province.equals("不限")) {
						tvArea.setText("所在地区");
						area = "";
					} else if (!TextUtils.isEmpty(city)) {
						// A province ending in 市 is used on its own as the area; otherwise the
						// city is used.
						if ("市".equals(province.substring(
								province.length() - 1))) {
							tvArea.setText(province);
							area = province;
						} else {
							tvArea.setText(city);
							area = city;
						}
					} else {
						tvArea.setText(province);
						area = province;
					}
				} else {
					tvArea.setText("所在地区");
					area = "";
				}
			}
		});
		Window win = areaDialog.getWindow();
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		// Places the dialog at the bottom of the screen: its y is the screen height minus the
		// dialog's height attribute, and it spans the full width.
		params.y = height - areaDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		areaDialog.show();
	}

	/**
	 * 
	 * @Title: closedialog
	 * @Description: 关闭dialog
	 * @return void 返回类型
	 */
	private void closedialog() {
		// Closes the topic and tag panel and resets both header arrows.
		if (llchoose.getVisibility() == View.VISIBLE) {
			llchoose.setVisibility(View.GONE);
			ivtagicon.setImageDrawable(getResources().getDrawable(
					R.drawable.xldownicon));
			ivhticon.setImageDrawable(getResources().getDrawable(
					R.drawable.xldownicon));
		}
		// Also hides the search panel whenever the tag header is visible.
		if (lltagclick.getVisibility() == View.VISIBLE) {
			llTrafficSearch.setVisibility(View.GONE);
			ivSearchIcon.setImageResource(R.drawable.xldownicon);
		}
	}

	/**
	 * 
	 * @Title: showdialog
	 * @Description: 显示dialog
	 * @param flag
	 *            1:表示话题，2：Tags，3：搜索
	 * @return void 返回类型
	 */
	private void showdialog(int flag) {
		// Flags 1 and 2 show one of the two panels inside llchoose.
		if (llchoose.getVisibility() == View.GONE) {
			llchoose.setVisibility(View.VISIBLE);
		}
		if (flag == 1) {
			llhtselect.setVisibility(View.VISIBLE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.GONE);
		} else if (flag == 2) {
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.VISIBLE);
			llTrafficSearch.setVisibility(View.GONE);
		} else if (flag == 3) {
			// The search panel lies outside llchoose, so flag 3 hides llchoose entirely.
			llchoose.setVisibility(View.GONE);
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.VISIBLE);
		}

	}

	// 1 所有帖子 2 精华帖子 3 附近帖子 4 我关注的帖子 5搜索
	private OnClickListener onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// A tap toggles the topic panel; opening it marks the tag header as closed, so the
			// next tap on that header opens it.
			if (v.getId() == R.id.llhtclick) {
				if (v.getTag().equals("hide")) {
					showdialog(1);
					v.setTag("show");
					lltagclick.setTag("hide");
					ivhticon.setImageResource(R.drawable.xlupicon);
					ivtagicon.setImageResource(R.drawable.xldownicon);
					ivSearchIcon.setImageResource(R.drawable.xldownicon);
				} else {
					closedialog();
					v.setTag("hide");
				}
			} else if (v.getId() == R.id.llSearchClick) {
				if (llTrafficSearch.getVisibility() == View.VISIBLE) {
					closedialog();
				} else {
					showdialog(3);
					llhtclick.setTag("hide");
					ivSearchIcon.setImageResource(R.drawable.xlupicon);
					ivhticon.setImageResource(R.drawable.xldownicon);
					ivtagicon.setImageResource(R.drawable.xldownicon);
				}
			} else if (v.getId() == R.id.viewOutside) {
				closedialog();
				topictype = "5";
				if (cbMan.isChecked() && cbWoman.isChecked()) {
					gender = "";
				} else if (cbMan.isChecked()) {
					gender = "1";
				} else if (cbWoman.isChecked()) {
					gender = "0";
				} else {
					gender = "";
				}
				resetloaddata();
			} else if (v.getId() == R.id.tvArea) {
				showAreaSelectDialog();
			} else if (v.getId() == R.id.tvCar) {
				Intent intent = new Intent(CarFrendActivity.this,
						CarBrandSearchActivity.class);
				// Starts the brand picker with request code 31, handled in onActivityResult.
				intent.putExtra("followadd", true);
				startActivityForResult(intent, 31);
			} else if (v.getId() == R.id.lltagclick) {
				if (v.getTag().equals("hide")) {
					showdialog(2);
					v.setTag("show");
					llhtclick.setTag("hide");
					ivhticon.setImageResource(R.drawable.xldownicon);
					ivtagicon.setImageResource(R.drawable.xlupicon);
					ivSearchIcon.setImageResource(R.drawable.xldownicon);
				} else {
					closedialog();
					v.setTag("hide");
					tags = ForumTagsHelper.getCheckContent(checkBoxArr);
					resetloaddata();
				}
			} else if (v.getId() == R.id.tvallht) {
				topictype = "1";
				resetloaddata();
				tvhttype.setText("所有话题");
				// The topic header's tag is "show" at this point, so performClick closes the panel
				// and resets the tag.
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvnearht) {
				topictype = "3";
				// Without a known location both coordinates fall back to "0".
				longitude = CurrApplication.getInstance_2().location == null ? "0"
						: (CurrApplication.getInstance_2().location
								.getLongitude() + "");
				latitude = CurrApplication.getInstance_2().location == null ? "0"
						: (CurrApplication.getInstance_2().location
								.getLatitude() + "");
				resetloaddata();
				tvhttype.setText("附近话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvgz) {
				// Followed topics need a logged-in user; otherwise the login screen opens and the
				// filter stays unchanged.
				if (CurrApplication.getInstance_2().islogin) {
					topictype = "4";
					memerid = CurrApplication.getInstance_2().getUsermdl()
							.getMemberid();
					resetloaddata();
					tvhttype.setText("我的关注");
					llhtclick.performClick();
				} else {
					UIUtil.LoginNormal(CarFrendActivity.this);
				}
			} else if (v.getId() == R.id.tvjinghua) {
				topictype = "2";
				resetloaddata();
				tvhttype.setText("精华话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvclose) {
				// Closes the topic panel with no reload; with the tag panel open, it closes it
				// through the header so the checked tags are applied.
				if (llhtselect.getVisibility() == View.VISIBLE) {
					llchoose.setVisibility(View.GONE);
					llhtclick.setTag("hide");
				} else {
					lltagclick.performClick();
				}
			} else if (v.getId() == R.id.tvCancel) {
				llEditPinglun.setVisibility(View.GONE);
				hideKeyBoard();
			} else if (v.getId() == R.id.tvSend) {
				String content = editContent.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					DialogHelper.showTost(CarFrendActivity.this, " 请先输入内容");
				} else {
					llEditPinglun.setVisibility(View.GONE);
					hideKeyBoard();
					// Uses the row and topic recorded by keyborad.
					addReplayData(replayPosition, content, replayTopicMdl);
				}
			}
		}
	};
	// 回复的位置
	int replayPosition = -1;
	// 回复的话题
	TopicMDL replayTopicMdl;

	/**
	 * Expects a logged-in user and a non-null topic, because both ids are read before the task
	 * starts.
	 */
	private void addReplayData(int position, String content, TopicMDL topicmdl) {
		if (addReplayTask != null
				&& addReplayTask.getStatus() == Status.RUNNING) {
			addReplayTask.cancel(true);
			addReplayTask = null;
		}
		addReplayTask = new AddReplayTask(position, topicmdl);
		// Parameters are content, topic id, member id, then "0" for longitude, latitude and
		// postid, in the order doInBackground reads them.
		addReplayTask.execute(content, topicmdl.getId(), CurrApplication
				.getInstance_2().getUsermdl().getMemberid(), "0", "0", "0");
	}

	/**
	 * Posts one reply in the background and, on success, raises that topic's reply count in place.
	 */
	private class AddReplayTask extends AsyncTask<String, Void, JSONObject> {
		private int position;
		private TopicMDL topicMDL;

		public AddReplayTask(int position, TopicMDL topicMDL) {
			super();
			this.position = position;
			this.topicMDL = topicMDL;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					try {
						// A reply count that is not numeric is left as it was.
						int count = Integer.parseInt(topicMDL.getPostcount()) + 1;
						topicMDL.setPostcount(count + "");
					} catch (Exception e) {
					}
					// position was captured when the task was created and is written back only if
					// that row still holds the topic.
					if (position >= 0 && position < lists.size()
							&& lists.get(position) == topicMDL) {
						lists.set(position, topicMDL);
					}
					trafficaboutadapter.notifyDataSetChanged();
					DialogHelper.showTost(CarFrendActivity.this, "评论成功");
					// The input is cleared only on success, so text from a failed reply stays for
					// another try.
					editContent.setText("");
					JUtil.showCreditNews(result, CarFrendActivity.this, false,
							null);
				} else {
					DialogHelper.showTost(CarFrendActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CarFrendActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String content = params[0];
			String topicid = params[1];
			String creatememberid = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String postid = params[5];
			return new TopicService(CarFrendActivity.this)
					.addReplay(content, topicid, creatememberid, longitude,
							latitude, postid);
		}
	}

	/*
	 * 获取帖子
	 */
	private class gettopic extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {

			// Stops the pull-to-refresh header whatever the outcome.
			pflayout.refreshComplete();
			super.onPostExecute(result);
			DialogHelper.closeLoading();

			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<TopicMDL> datas = (List<TopicMDL>) JUtil.fromJson(result,
							new TypeToken<List<TopicMDL>>() {
							}.getType());
					// A non-empty page is appended and paging unlocked.
					if (datas != null && datas.size() > 0) {
						lists.addAll(datas);
						trafficaboutadapter.notifyDataSetChanged();
						loadBool = false;
						tvlvfooter.setText("");
					} else {
						if (pageindex > 1) {
							loadBool = true;
						}
						// The footer and a toast report the end, while pageindex keeps its
						// advanced value.
						tvlvfooter.setText("没有更多数据");
						DialogHelper.showTost(CarFrendActivity.this, "没有更多数据");
					}

				} else {
					// On a server error, paging is unlocked and pageindex steps back, so the next
					// scroll asks for the same page again. Example: page 3 fails, pageindex
					// returns to 2, and the next scroll requests 3.
					loadBool = false;
					if (pageindex > 1) {
						pageindex--;
					}
					DialogHelper.showTost(CarFrendActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}

			} else {
				// A null result is rolled back the same way, without a toast.
				loadBool = false;
				if (pageindex > 1) {
					pageindex--;
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Sets the flag again at task start, matching loaddata.
			loadBool = true;
			DialogHelper.showLoading(CarFrendActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Indices follow the argument order passed in loaddata.
			String category = params[0];
			String pagesize = params[1];
			String pageindex = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String topictype = params[5];
			String memberid = params[6];
			String tags = params[7];
			String keys = params[8];
			String gender = params[9];
			String carband = params[10];
			String subcarband = params[11];
			String area = params[12];
			String lastid = params[13];
			return new TopicService(CarFrendActivity.this)
					.getTopic(category, pagesize, pageindex, longitude,
							latitude, topictype, memberid, tags, keys, gender,
							carband, subcarband, area, lastid);
		}

	}

	@Override
	public void keyborad(int position, TopicMDL topicMdl) {
		replayPosition = position;
		replayTopicMdl = topicMdl;
		if (llEditPinglun.getVisibility() == View.VISIBLE) {
			llEditPinglun.setVisibility(View.GONE);
			editContent.clearFocus();
			hideKeyBoard();
		} else if (llEditPinglun.getVisibility() == View.GONE) {
			// Scrolls the chosen row into view before the box and keyboard appear.
			lvtraffic.setSelection(position);
			llEditPinglun.setVisibility(View.VISIBLE);
			editContent.requestFocus();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(editContent, 0);
		}
	}

	/**
	 * 隐藏软键盘。
	 */
	protected void hideKeyBoard() {
		// The input field's window token is used, so this works even when no view has focus.
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(editContent.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			// A failure to hide the keyboard is only logged and does not interrupt the caller.
			e.printStackTrace();
		}
	}
}
